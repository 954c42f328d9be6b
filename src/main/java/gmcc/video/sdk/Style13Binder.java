/*
 * Binds a group as one large image followed by a grid of the remaining elements.
 * onBindGroupWithData stores the fragment, holder and elements, and hides the root for an empty
 * group. Otherwise it binds the first element as the big image, puts the rest into a
 * HomeStyle13Adapter and wires the MoreChangeView actions. The stored fragment and holder let
 * onDataLoaded rebuild the big image from new data, so it must run after a bind. A click on the
 * big image registers the elements field with ElementManager and jumps to the first element, while
 * grid clicks go to this binder as the adapter's item click callback.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.widget.CustomGridViewWidget;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.MoreChangeView;
import gmcc.home.phm.manager.PHMDataManager;
import gmcc.g5.sdk.ElementManager;

import java.util.ArrayList;
import java.util.List;

public class Style13Binder extends SubscribeCallback implements MoreChangeView.OnChangeListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeStyle13Adapter smallGridAdapter;
    /**
     * Kept from the last bind or data load, and read by the big image's click handler at click
     * time.
     */
    private ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements;
    /**
     * Stored so onDataLoaded, which gets only the new list, can redraw the big image on the same
     * holder.
     */
    private Fragment boundFragment;
    private BaseViewHolder boundHolder;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean group, PHMDataManager data) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, group, data}, this, changeQuickRedirect, false, 5566, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindGroupWithData(fragment, holder, group, data);
        this.boundFragment = fragment;
        this.boundHolder = holder;
        this.elements = data.getElements(group.id);

        // An empty or null list collapses the group before bindBigImage, which would fail on
        // elements.get(0).
        if (elements == null || elements.size() == 0) {
            holder.getView(R.id.home_item_root_group).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.home_item_root_group).setVisibility(View.VISIBLE);

        // The group's first name entry, or "" when the name list is empty, is passed to
        // bindMoreChange as the name for the more button.
        String showmore = group.name.size() > 0 ? group.name.get(0).value : "";


        // All three steps read the same list: bindBigImage takes index 0, setupSmallGrid takes the
        // rest, and bindMoreChange takes the full size.
        bindBigImage(fragment, holder, elements);
        setupSmallGrid(fragment, holder, elements);
        bindMoreChange(holder, group, elements, showmore);

    }

    private void bindBigImage(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, elements}, this, changeQuickRedirect, false, 5567, new Class[]{Fragment.class, BaseViewHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView bigImage = holder.getView(R.id.item_big_with_small_image);
        // Requires a non-empty list and a non-empty elementDatas on the first element; both
        // callers check the list for emptiness first.
        PHMEntity.NavsBean.PageListBean.ElementsBean firstElement = elements.get(0);
        PHMEntity.NavsBean.PageListBean.ElementsBean.ElementDatasBean elementDatasBean = firstElement.elementDatas.get(0);

        // 应用尺寸
        int forecastId = 1008;
        // The big image is sized by the fixed id 1008, the same id that bindMoreChange passes to
        // bindChange.
        ViewSizeManager.getInstance().applySize(bigImage, forecastId);

        // 加载图片
        ImageLoader.loadCroppedImage(fragment, elementDatasBean.contentURL, bigImage,
                R.mipmap.glide_loading, 4);

        // 设置标题和描述
        bindItemTitle(firstElement, holder.getView(R.id.item_big_with_small_name));
        bindItemText(firstElement, holder.getView(R.id.item_big_with_small_instructions));

        // 点击事件
        bigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5572, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Index 0 is passed because the big image always shows the first element. The list
                // is read from the field at click time, so it reflects the data current when the
                // user taps.
                String extra = buildItemData(0, firstElement);
                ElementManager.getInstance().setElementList(Style13Binder.this.elements);
                ElementManager.getInstance().jumpByElement(fragment, firstElement, extra, cardInfo.id);
            }
        });
        // 上角标显示
        CornerMarkView cornerMarkView = holder.getView(R.id.corner_mark_type_view);
        String galleryImageSuperScript = ElementManager.getInstance().getSuperScript(firstElement);
        // The corner mark shows only when ElementManager returns a non-empty superscript, and is
        // hidden again otherwise so that a reused holder drops an old mark.
        if (!TextUtils.isEmpty(galleryImageSuperScript)) {
            cornerMarkView.setCornerType(galleryImageSuperScript);
            cornerMarkView.setVisibility(View.VISIBLE);
        }else {
            cornerMarkView.setVisibility(View.GONE);
        }
    }

    private void setupSmallGrid(Fragment fragment, BaseViewHolder holder, List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        if (PatchProxy.proxy(new Object[]{fragment, holder, elements}, this, changeQuickRedirect, false, 5568, new Class[]{Fragment.class, BaseViewHolder.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copied before index 0 is removed so the caller's list, which the elements field also
        // holds, keeps its first element; e.g. five elements give a grid of the four at indexes 1
        // to 4.
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> copyElements = new ArrayList<>(elements);
        // 第一个元素已作为大图展示
        copyElements.remove(0);
        CustomGridViewWidget view = holder.getView(R.id.home_item_big_with_small_grid);
        smallGridAdapter = new HomeStyle13Adapter(fragment, copyElements);
        smallGridAdapter.setItemClickCallback(this);// 设置点击事件回调
        view.setAdapter(smallGridAdapter);
    }

    private void bindMoreChange(BaseViewHolder holder, PHMEntity.GroupsBean group,
                                List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements, String name) {
        if (PatchProxy.proxy(new Object[]{holder, group, elements, name}, this, changeQuickRedirect, false, 5569, new Class[]{BaseViewHolder.class, PHMEntity.GroupsBean.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String anotherChangeId = TextUtils.isEmpty(group.extraData.Anotherchange) ? "0" : group.extraData.Anotherchange;
        String showmoreId = TextUtils.isEmpty(group.extraData.Showmore) ? "0" : group.extraData.Showmore;
        // A local view, not a field, because onDataLoaded here never reads the change text.
        MoreChangeView moreChangeView = holder.getView(R.id.home_item_more_change_view);
        String moreText = moreChangeView.getMoreTv().getText().toString();
        moreChangeView.bindMore(showmoreId, group.extraData.ChannelID,group.extraData.ShowmoreStyle, name, () -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{moreText}, this, changeQuickRedirect, false, 5571, new Class[]{String.class}, ItemInfo.class);
            if (result.isSupported) {
                return (ItemInfo) result.result;
            }
            GameEntry gameEntry = new GameEntry(null, moreText, null, null);
            return createItemInfo(gameEntry);
        });
        // Passes the full element count, including the big image's element, together with this
        // binder as the change listener.
        moreChangeView.bindChange(anotherChangeId, group.extraData.AnotherchangeID, elements.size(), 1008, this);
    }

    @Override
    public void onDataLoaded(List<PHMEntity.NavsBean.PageListBean.ElementsBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5570, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The big image, its click and the elements field take the new data, and the small grid
        // takes the rest after the first element.
        if (data == null || data.isEmpty()) {
            smallGridAdapter.updateElements(data);
            return;
        }
        // Stored as a copy, so later changes to the caller's list do not reach the list that click
        // handlers register.
        this.elements = new ArrayList<>(data);
        bindBigImage(boundFragment, boundHolder, this.elements);
        // subList(1, size) drops the element now shown as the big image and is copied because
        // subList is only a view over data; e.g. three elements leave a grid of two.
        smallGridAdapter.updateElements(new ArrayList<>(data.subList(1, data.size())));
    }
}
