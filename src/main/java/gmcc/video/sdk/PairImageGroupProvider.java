/*
 * Binds a home-page group that shows two cropped images side by side, using the element list the
 * data manager returns for the group's id. The first two elements feed the left and right images,
 * and tapping an image builds report info for that element and passes both to the jump manager.
 * The first element also supplies the shared title and text. The group's extra data decides
 * whether a "more" bar shows and where a tap on it leads, and the group's first name value decides
 * whether the bar title row shows. Data handed back through the callback interface is ignored.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 两张图片横排列展示
 */
public class PairImageGroupProvider extends BaseItemHolder implements MoreChangeView.DataCallback {

    /**
     * Read by the PatchProxy.proxy guards of the outer class and its lambda; when an installed
     * patch reports a call as supported, the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean item
            , PHMDataManager dataManager) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, item, dataManager}, this, changeQuickRedirect, false, 5863, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, item, dataManager);
        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(item.id);
        // An empty list gives no first element, so no title or text is bound; with
        // exactly one element only its title and text are bound and both images keep whatever the
        // recycled view showed.
        PHMEntity.NavsBean.PageListBean.ElementsBean elementBean = elements.isEmpty() ? null : elements.get(0);
        RoundedImageView imageView_left = holder.getView(R.id.item_bg_img_left);
        RoundedImageView imageView_right = holder.getView(R.id.item_bg_img_right);
        TextView tv_item_title = holder.getView(R.id.item_title_tv);
        TextView tv_item_content = holder.getView(R.id.item_content_tv);
        // Images and their click handlers are bound only when at least two elements exist; only
        // the first two are used and any further elements are ignored. Each image loads the
        // contentURL of its element's first data entry.
        if (elements.size() >= 2) {
            ImageLoader.loadCroppedImage(fragment.getContext(), elements.get(0).elementDatas.get(0).contentURL, imageView_left, R.mipmap.glide_loading, 4);
            imageView_left.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5866, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // holder.getPosition() is read when the tap happens, not at bind time, so the
                    // report uses the row's position at that moment.
                    String blockInfo = buildItemData(holder.getPosition(), elements.get(0));
                    ElementJumpManager.getInstance().jumpByElement(fragment, elements.get(0), blockInfo, cardInfo.id);
                }
            });

            ImageLoader.loadCroppedImage(fragment.getContext(), elements.get(1).elementDatas.get(0).contentURL, imageView_right, R.mipmap.glide_loading, 4);
            imageView_right.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5867, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    String blockInfo = buildItemData(holder.getPosition(), elements.get(1));
                    ElementJumpManager.getInstance().jumpByElement(fragment, elements.get(1), blockInfo, cardInfo.id);
                }
            });
        }
        if (elementBean != null) {
            bindItemTitle(elementBean, tv_item_title);
            bindItemText(elementBean, tv_item_content);
        }

        // A missing or empty Showmore is treated as "0". Only the exact strings "1" through "7"
        // show the bar; for example "3" shows it, while "8" or "" hides it.
        String More = TextUtils.isEmpty(item.extraData.Showmore) ? "0" : item.extraData.Showmore;
        View moreBarMore = holder.getView(R.id.home_item_bar_more);
        if (More.equals("1") || More.equals("2") || More.equals("3") || More.equals("4") || More.equals("5") || More.equals("6") || More.equals("7")) {
            moreBarMore.setVisibility(View.VISIBLE);
        } else {
            moreBarMore.setVisibility(View.GONE);
        }
        holder.setTextColor(R.id.home_item_bar_more, item.extraData.getMoreTextColor());
        // The listener is attached even while the bar is hidden. It captures More from bind time,
        // but reads the bar's text at click time for the report.
        moreBarMore.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{moreBarMore, More, elements, fragment, item, v}, this, changeQuickRedirect, false, 5865, new Class[]{View.class, String.class, ArrayList.class, Fragment.class, PHMEntity.GroupsBean.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            String more = ((TextView) moreBarMore).getText().toString();
            BaseContentAttr contentAttr = new BaseContentAttr(null, more, null, null);
            String blockInfo = formatItemKey(contentAttr);
            // Only modes "6" and "7" store the full element list in the jump manager before the
            // category jump.
            if (More.equals("6") || More.equals("7")) {
                ElementJumpManager.getInstance().setElementList(elements);
            }
            ElementJumpManager.getInstance().jumpByCategory(fragment.getContext(), More, item.extraData.ChannelID, "name", blockInfo, getCardInfo().id);
        });

        String title;
        // Only the first name entry is used; an empty name list gives "", which hides the whole
        // title row and skips bindBarTitle.
        title = item.name.size() > 0 ? item.name.get(0).value : "";
        View tuo_ll = holder.getView(R.id.tuo_ll);
        if (!TextUtils.isEmpty(title)) {
            tuo_ll.setVisibility(View.VISIBLE);
            bindBarTitle(fragment, holder, item, title);
        } else {
            tuo_ll.setVisibility(View.GONE);
        }

    }

    /**
     * Intentionally empty; this group does not refresh its contents from the change callback.
     */
    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {

    }

    /**
     * Sets the bar title and its colour from the group's extra data, and loads the group's
     * background URL into the bar icon; with no background URL the icon is hidden instead.
     */
    private void bindBarTitle(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean item, String title) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, item, title}, this, changeQuickRedirect, false, 5864, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.home_item_bar_title, title);
        holder.setTextColor(R.id.home_item_bar_title, item.extraData.getTitleTextColor());
        ImageView imageView = holder.getView(R.id.home_item_bar_icon);
        if (TextUtils.isEmpty(item.background)) {
            imageView.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImage(fragment, item.background, imageView, R.mipmap.glide_loading);
        }
    }
}
