/*
 * Binds VOD entries into cards of home_item_style26_adapter_layout. bindItem converts each entry
 * to a page element with VodContentHelper, then shows its first name, a cover picture and a corner
 * mark taken from the VOD's custom fields. Tapping the cover hands the element to ElementManager
 * for navigation. The item data and card name for that jump come from the SubscribeCallback set
 * through setFormatter.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播内容列表适配器
 */
public class VideoCardAdapter extends BaseQuickAdapter<FiveGFeaturesEntity.VODsBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Fragment fragment;
    /**
     * Null until setFormatter is called; the click handler uses it for item data and the card
     * name.
     */
    private SubscribeCallback formatter;


    public VideoCardAdapter(Fragment fragment, List<FiveGFeaturesEntity.VODsBean> data) {
        super(R.layout.home_item_style26_adapter_layout, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, FiveGFeaturesEntity.VODsBean item) {
        bindItem(helper, item);
    }

    public void bindItem(BaseViewHolder helper, FiveGFeaturesEntity.VODsBean vodsBean) {
        if (PatchProxy.proxy(new Object[]{helper, vodsBean}, this, changeQuickRedirect, false, 5375,
                new Class[]{BaseViewHolder.class, FiveGFeaturesEntity.VODsBean.class}, void.class).isSupported) {
            return;
        }
        ImageView ivCover = helper.getView(R.id.item_indicator_video_cover);
        TextView tvName = helper.getView(R.id.item_indicator_video_name);
        CornerMarkView cornerMarkView = helper.getView(R.id.banner_video_type);
        // The built element must carry at least one elementData with a non-null name list, since
        // index 0 and its names are read next; 1020 is passed to buildElement as is.
        final PHMEntity.NavsBean.PageListBean.ElementsBean element = VodContentHelper.buildElement(vodsBean, 1020);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean data = element.elementDatas.get(0);
        // The cover uses the VOD's picture of type 2, not a URL from the built element.
        ImageLoader.loadCroppedImage(fragment, VodContentHelper.getPictureUrlByType(vodsBean, 2), ivCover, R.mipmap.glide_loading, 4);
        tvName.setText(
                data.name.size() > 0 ? data.name.get(0).value : ""
        );
        // Unlike the other adapters, this one reads the superscript from the VOD's custom field
        // named superScript; empty or null hides the mark.
        String superScriptContent = VodContentHelper.getCustomFieldValue(vodsBean, "superScript");
        if (!TextUtils.isEmpty(superScriptContent)) {
            cornerMarkView.setCornerType(superScriptContent);
            cornerMarkView.setVisibility(View.VISIBLE);
        } else {
            cornerMarkView.setVisibility(View.GONE);
        }
        // setOnClickListener replaces the previous listener, so a recycled view jumps to the entry
        // it was last bound to.
        ivCover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5376,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                String itemData = null;
                if (formatter != null) {
                    // Position is found at click time with indexOf, so it reflects later list
                    // changes; it is -1 once the entry is gone, and the first equal entry wins.
                    int pos = getData().indexOf(vodsBean);
                    itemData = formatter.buildItemData(pos, element);
                }
                ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = new ArrayList<>();
                elements.add(element);
                // ElementManager's list is replaced with a one-element list holding just this
                // element before the jump.
                ElementManager.getInstance().setElementList(elements);
                ElementManager.getInstance().jumpByElement(fragment, element, itemData, formatter.getCardInfo().name);
            }
        });
    }

    public void setFormatter(SubscribeCallback formatter) {
        this.formatter = formatter;
    }

}
