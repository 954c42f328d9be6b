/*
 * Holds one recommendation reply with an action ID, a result and groups of recommended VODs. It
 * reports its public type field as the item type, so one adapter can mix several layouts.
 */
package gmcc.g5.retrofit.entity.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

public class RecomResultEntity implements MultiItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String recmActionID;
    public FiveGVodDetailsEntity.ResultBean result;
    public RecmContent[] recmContents;

    /**
     *  RecomResultEntity 增加 type 属性用与同一个adapter中存放不同类型的数据
     */
    public int type;

    @Override
    public int getItemType() {
        // Returns 0 unless type was assigned.
        return type;
    }

    public static class RecmContent {
        public String recmContentType;
        public int total;
        public FiveGFeaturesEntity.VODsBean[] recmVODs;
    }

}
