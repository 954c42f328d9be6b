/*
 * Fills a style-26 zone with an auto-playing banner of programs from one subject's VOD list,
 * sorted by start time. Binding hides the banner when the group has no elements. Otherwise it
 * sizes the item, moves the page indicator, and loads the subject named by the first element's
 * ChannelID. Data comes from SoftTimedCache under a key built from that subject ID, or else from a
 * SubjectVodList query whose reply is cached. Each VOD becomes an element through
 * VodContentHelper, and the pages are drawn by SubscribeCalendarBannerHolder. The subject ID
 * stored as the view's tag lets a reply meant for an earlier bind be dropped.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.PHMEntity;
import gmcc.home.phm.manager.PHMDataManager;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

//表示一个专区栏目内容区域(组item) 样式26
public class SubscribeBannerHolder extends BaseItemHolder {
    private Banner banner;
    /**
     * Kept so setupBanner can hand it to the page holder, which may run later from a network
     * callback.
     */
    private Fragment fragment;

    @Override
    public void onBindGroupWithData(Fragment fragment, BaseViewHolder holder, PHMEntity.GroupsBean groupsBean, PHMDataManager phmDataManager) {
        super.onBindGroupWithData(fragment, holder, groupsBean, phmDataManager);
        this.fragment = fragment;
        ArrayList<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = phmDataManager.getElements(groupsBean.id);
        banner = holder.getView(R.id.home_item_subscribe_banner);
        // A new binder is made for every bind while the view is recycled, so the subject a reply
        // belongs to is kept on the view, not in this binder.
        banner.setTag(R.id.home_item_subscribe_banner, null);
        // 如果数据为空则隐藏区域
        if (elements == null || elements.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // Applies the size registered for 1031, the same value later passed to
            // VodContentHelper.buildElement for each page.
            ViewSizeManager.getInstance().applySize(holder.itemView, 1031);
            adjustIndicatorLayout();
            // Only the first element's ChannelID is used; the other elements only decide whether
            // the banner is visible.
            String subjectId = elements.get(0).extraData.ChannelID;
            loadSubjectData(subjectId);
        }
    }

    private void setupBanner(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        // 对item排序，安装各自开播时间进行排序
        sortByStartTime(elements);

        // Pages report item clicks back to this holder through the listener set here.
        SubscribeCalendarBannerHolder holder = new SubscribeCalendarBannerHolder(fragment);
        holder.setItemClickListener(this);
        // Pages auto-play every 5000 ms in a loop, starting from page 0. The sorted list is passed
        // in as the page data.
        banner.setAutoPlay(true)
                .setBannerStyle(6)
                .setIndicatorGravity(7)
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(5000)
                .setLoop(true)
                .setCurrentPage(0)
                .setPages(elements, holder)
                .start();
    }

    /**
     * Sorts in place. An element with an empty start time is placed after one that has a start
     * time, and the rest are ordered ascending by the parsed date, so the earliest start comes
     * first.
     */
    private void sortByStartTime(List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements) {
        Collections.sort(elements, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByStartTime((PHMEntity.NavsBean.PageListBean.ElementsBean) o1, (PHMEntity.NavsBean.PageListBean.ElementsBean) o2);
            }

            public int compareByStartTime(PHMEntity.NavsBean.PageListBean.ElementsBean elements1, PHMEntity.NavsBean.PageListBean.ElementsBean elements2) {
                String timeString1 = elements1.extraData.getStartTime();
                String timeString2 = elements2.extraData.getStartTime();

                if (TextUtils.isEmpty(timeString1)) {
                    return 1;
                }
                if (TextUtils.isEmpty(timeString2)) {
                    return -1;
                }
                Date date1 = TimeUtils.string2Date(timeString1);
                Date date2 = TimeUtils.string2Date(timeString2);

                return Long.compare(date1.getTime(), date2.getTime());
            }
        });
    }

    /**
     * Uses reflection to read the Banner's private "indicator" field and replace its layout: full
     * width, 115 dp above the bottom and 15 dp from the right. Any failure, such as a missing
     * field or a different view type, is caught and printed, and the default placement stays.
     */
    private void adjustIndicatorLayout() {
        try {
            Field field = banner.getClass().getDeclaredField("indicator");
            field.setAccessible(true);
            LinearLayout value = (LinearLayout) field.get(banner);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ConvertUtils.dp2px(115);
            layoutParams.rightMargin = ConvertUtils.dp2px(15);
            value.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSubjectData(String subjectId) {
        // The tag is set before the empty check, so an empty ID also makes any pending reply for
        // an older subject fail the match below.
        banner.setTag(R.id.home_item_subscribe_banner, subjectId);
        if (TextUtils.isEmpty(subjectId)) {
            Logger2.d("[ItemSubscribeBannerHold]: 样式26 subjectID为空");
            return;
        }

        // 判断缓存
        String cacheKey = "[ItemSubscribeBannerHold]:" + "_cache_" + subjectId;
        // A cache hit fills the banner at once and sends no request.
        FiveGFeaturesEntity entity = (FiveGFeaturesEntity) SoftTimedCache.get(cacheKey);
        if (entity != null) {
            showBannerData(entity);
            return;
        }

        new SubjectVodList(0, 20).queryVodList(subjectId, new ApiCallback<FiveGFeaturesEntity>() {

            @Override
            public void onBegin(Disposable disposable) {

            }

            @Override
            public void onSuccess(FiveGFeaturesEntity entity) {
                // The reply is cached even if the view has moved on, so a later bind for the same
                // subject can use it.
                SoftTimedCache.put(cacheKey, entity, 60);
                // Only shows the data if the view still expects this subject. A recycled view
                // bound to another subject ignores the reply.
                if (subjectId.equals(banner.getTag(R.id.home_item_subscribe_banner))) {
                    showBannerData(entity);
                }
            }

            @Override
            public void onError(String text, int errorCode) {
                // Errors are only logged, and the banner keeps whatever pages it already had.
                Logger2.d("[ItemSubscribeBannerHold]:" + text);
            }
        });
    }

    private void showBannerData(FiveGFeaturesEntity entity) {
        List<FiveGFeaturesEntity.VODsBean> vodsBeans = entity.VODs;
        Logger2.logArgs(new Object[]{"[ItemSubscribeBannerHold]:" + entity});
        // An empty VOD list leaves the banner as it was.
        if (EmptyUtils.isListEmpty(vodsBeans)) {
            Logger2.d("数据异常");
            return;
        }
        List<PHMEntity.NavsBean.PageListBean.ElementsBean> elements = new ArrayList<>();
        for (FiveGFeaturesEntity.VODsBean vod : vodsBeans) {
            // 构建新的element
            elements.add(VodContentHelper.buildElement(vod, 1031));
        }
        // setupBanner sorts this new list before setting it as the pages.
        setupBanner(elements);
    }
}
