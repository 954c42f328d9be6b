/*
 * Binds a card with a row of tabs above a horizontally scrolling carousel of video cards, and also
 * acts as an image-load target that paints the card's background. bind is the entry: it stores the
 * fragment and holder, hides the card when the group has no elements, then wires the "more" label
 * (which also starts the background load into this object), builds one tab per element, sets up
 * the carousel, and loads the video list for the first element's channel. Tapping a tab reloads
 * the list for that tab's channel, and loadVodList cancels any request still running so only the
 * latest selection fills the carousel. The setup order matters: rootView must be set before the
 * background callbacks arrive, and the adapter and scroll view must exist before a list response
 * lands.
 */
package gmcc.video.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.g5.widget.banner.DiscreteScrollView;
import gmcc.home.phm.manager.PHMDataManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Extends the raw CustomTarget type, so the image callbacks receive untyped resources that are
 * cast where used.
 */
public class ItemIndicatorAndBannerHolder extends CustomTarget {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BaseViewHolder holder;
    private DiscreteScrollView scrollView;
    private VideoCardAdapter adapter;
    private BaseItemHolder itemHolder;
    private PHMEntity.NavsBean.PageListBean.ElementsBean selectedElement;
    private View rootView;
    private Fragment fragment;
    /**
     * The subscription for the running video-list query, held so a new tab selection can cancel
     * it.
     */
    private Disposable vodDisposable;

    public ItemIndicatorAndBannerHolder() {
        // One BaseItemHolder is created per instance, used as the card adapter's formatter and
        // exposed through getItemHolder.
        this.itemHolder = new BaseItemHolder();
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The loaded resource is cast to Drawable before being applied as the root background.
        applyBackground((Drawable) resource, transition);
    }

    public void bind(final Fragment fragment, BaseViewHolder baseViewHolder, PHMEntity.GroupsBean model, PHMDataManager dataManager) {
        // The Robust PatchProxy guard returns early when a redirect handles the call; every method
        // below opens with the same check.
        if (PatchProxy.proxy(new Object[]{fragment, baseViewHolder, model, dataManager}, this, changeQuickRedirect, false, 5690, new Class[]{Fragment.class, BaseViewHolder.class, PHMEntity.GroupsBean.class, PHMDataManager.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fragment and holder are stored because the helper methods take no holder or context
        // arguments and read these fields instead.
        this.fragment = fragment;
        this.holder = baseViewHolder;
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = dataManager.getElements(model.id);
        // rootView is assigned before the emptiness check, so both the hidden state and any later
        // background callback act on this holder's root.
        rootView = baseViewHolder.getView(R.id.home_item_root_group);
        if (elements == null || elements.size() == 0) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        String title = model.name.size() > 0 ? model.name.get(0).value : "";
        // bindMoreButton also starts the background image load into this target, which is safe
        // only because rootView is already set.
        bindMoreButton(model, title, fragment);
        setupIndicator(elements);
        // The carousel and its adapter must exist before loadVodList, whose success callback
        // writes into both.
        setupScrollView();
        // The first element is preselected; with three tabs, tab 0's channel is loaded first.
        // selectedElement remains set until a successful response clears it.
        PHMEntity.NavsBean.PageListBean.ElementsBean elementsBean = elements.get(0);
        loadVodList(elementsBean.extraData.ChannelID);
        selectedElement = elementsBean;
    }

    private void bindMoreButton(final PHMEntity.GroupsBean model, final String title, final Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{model, title, fragment}, this, changeQuickRedirect, false, 5691, new Class[]{PHMEntity.GroupsBean.class, String.class, Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // this.fragment equals the fragment parameter here, since bind assigned it just before
        // calling this method.
        ImageLoader.loadImageIntoTarget(this.fragment, model.background, this);
        String Showmore = model.extraData.Showmore;
        Showmore = TextUtils.isEmpty(Showmore) ? "0" : Showmore;
        TextView more = holder.getView(R.id.home_item_bar_more);
        // An empty Showmore is treated as "0"; only the values "1" to "5" make the label visible.
        if (Showmore.equals("1") || Showmore.equals("2") || Showmore.equals("3") || Showmore.equals("4") || Showmore.equals("5")) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        final String finalShowmore = Showmore;
        more.setOnClickListener(view -> {
            // The guard passes a null target and the static flag because the lambda uses only
            // captured values, not the holder instance.
            if (PatchProxy.proxy(new Object[]{fragment, finalShowmore, model, title, view}, null, changeQuickRedirect, true, 5697, new Class[]{Fragment.class, String.class, PHMEntity.GroupsBean.class, String.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // This jump passes no click key and no card id, only the Showmore value, channel id
            // and title.
            ElementJumpManager.getInstance().jumpByCategory(fragment.getContext(), finalShowmore, model.extraData.ChannelID, title, null, null);
        });
    }

    private void setupScrollView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        scrollView = holder.getView(R.id.home_item_discrete_scrollview);
        // Flings do not slide the carousel, and off-center cards are scaled down to as little as
        // 70% of full size.
        scrollView.setSlideOnFling(false);
        scrollView.setItemTransformer(new ItemTransformer.TransformerBuilder()
                .setMinScale(0.7f)
                .build());
        scrollView.setOverScrollEnabled(true);
        scrollView.setSlideOnFlingThreshold(1000);
        adapter = new VideoCardAdapter(fragment, new ArrayList());
        adapter.setFormatter(itemHolder);
        // The card adapter is wrapped before being attached; later setNewData calls go to the
        // inner adapter, and the wrapper presents that data to the scroll view.
        ScrollAdapterWrapper wrapper = ScrollAdapterWrapper.wrap(adapter);
        scrollView.setAdapter(wrapper);
    }

    private void setupIndicator(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        if (PatchProxy.proxy(new Object[]{elements}, this, changeQuickRedirect, false, 5693, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        MagicIndicator magicIndicator = holder.getView(R.id.home_item_indicator);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this.fragment.getContext());
        // The scroll pivot keeps the selected tab about a quarter of the way in from the left edge
        // when the tab row scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5698, new Class[0], Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // One tab per element; a null list gives zero tabs.
                return elements != null ? elements.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, changeQuickRedirect, false, 5699, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                if (result.isSupported) {
                    return (IPagerTitleView) result.result;
                }
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                // Each tab is tied to the element at the same index, and its click handler reuses
                // that captured element.
                final PHMEntity.NavsBean.PageListBean.ElementsBean bean = elements.get(index);
                pagerTitleView.setText(getTitleText(bean));
                pagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Unselected titles are white at about 60% opacity (0x99 of 0xFF); the selected
                // title is opaque white.
                int normalColor = ParseUtils.parseColor("#99FFFFFF");
                int selectedColor = ParseUtils.parseColor("#FFFFFF");
                pagerTitleView.setNormalColor(normalColor);
                pagerTitleView.setSelectedColor(selectedColor);
                pagerTitleView.setTextSize(14);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5702, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The tap itself drives selection: onPageSelected marks the tab,
                        // onPageScrolled with zero offset places the indicator fully under it, and
                        // the tab's channel list is then loaded.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        loadVodList(bean.extraData.ChannelID);
                    }
                });
                return pagerTitleView;
            }

            private String getTitleText(PHMEntity.NavsBean.PageListBean.ElementsBean bean) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5700, new Class[]{PHMEntity.NavsBean.PageListBean.ElementsBean.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                String text = "";
                try {
                    // Any missing link in this chain, such as an empty elementDatas or name list,
                    // throws and is caught, leaving the tab title as "".
                    text = bean.elementDatas.get(0).name.get(0).value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return text;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5701, new Class[]{Context.class}, IPagerIndicator.class);
                if (result.isSupported) {
                    return (IPagerIndicator) result.result;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a white line raised 3dp from the bottom edge.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(ParseUtils.parseColor("#ffffff"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
    }

    private void loadVodList(String rollType) {
        if (PatchProxy.proxy(new Object[]{rollType}, this, changeQuickRedirect, false, 5694, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first keeps an earlier, slower response from overwriting the list of the tab
        // just selected.
        if (vodDisposable != null) {
            vodDisposable.dispose();
            vodDisposable = null;
        }
        // With an empty channel id, the call logs and stops after the old request has already been
        // cancelled, so the carousel keeps its previous cards.
        if (TextUtils.isEmpty(rollType)) {
            Logger3.logAssert("[ItemIndicatorAndBannerHolder] 样式26 subjectID为空");
            return;
        }
        SubjectVodList subjectVodList = new SubjectVodList(0, 20);
        subjectVodList.queryVodList(rollType,new ResultCallback2<FiveGFeaturesEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FiveGFeaturesEntity fiveGFeaturesEntity) {
                if (PatchProxy.proxy(new Object[]{fiveGFeaturesEntity}, this, changeQuickRedirect, false, 5703, new Class[]{FiveGFeaturesEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<FiveGFeaturesEntity.VODsBean> vodsBeans = fiveGFeaturesEntity.VODs;
                if (vodsBeans != null && vodsBeans.size() > 0) {
                    // A non-empty result replaces the cards and scrolls to the middle, e.g. 20
                    // items gives position 10; a null or empty result leaves the current cards in
                    // place.
                    adapter.setNewData(vodsBeans);
                    scrollView.scrollToPosition(vodsBeans.size() / 2);
                }
                // Any successful response clears selectedElement, whether or not it returned
                // cards.
                if (selectedElement != null) {
                    selectedElement = null;
                }
            }

            @Override
            public void onError(String aErrorMsg, int code) {
                if (PatchProxy.proxy(new Object[]{aErrorMsg, Integer.valueOf(code)}, this, changeQuickRedirect, false, 5704, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors are only logged; the carousel keeps whatever it showed before.
                Logger3.d("ItemIndicatorAndBannerHolder" + aErrorMsg);
            }

            @Override
            public void onBegin(Disposable disposable) {
                // The new subscription is stored here so the next loadVodList can dispose it.
                vodDisposable = disposable;
            }
        });
    }

    public void applyBackground(Drawable resource, Transition<? super Drawable> transition) {
        if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 5695, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
            return;
        }
        // The background load is only started from bindMoreButton, after bind has set rootView.
        rootView.setBackground(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (PatchProxy.proxy(new Object[]{placeholder}, this, changeQuickRedirect, false, 5696, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the load is cleared, the placeholder drawable resource is shown as the background
        // in its place.
        rootView.setBackgroundResource(R.mipmap.glide_loading);
    }

    /**
     * Returns the same formatter instance that the card adapter uses.
     */
    public BaseItemHolder getItemHolder() {
        return itemHolder;
    }
}
