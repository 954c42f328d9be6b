/*
 * Wraps a recommendation reply as one list item: a result status, an action ID and content groups
 * of VOD beans, with the item's view type taken from the public type field.
 */
package gmcc.g5.retrofit.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

public class RecomResultEntity implements MultiItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FiveGVodDetailsEntity.ResultBean result;
    public String recmActionID;
    public int type;
    public RecmContent[] recmContents;

    public static class RecmContent {
        public String recmContentType;
        public FiveGFeaturesEntity.VODsBean[] recmVODs;
        public int total;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
