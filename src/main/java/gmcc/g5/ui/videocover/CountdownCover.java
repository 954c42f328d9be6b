/*
 * A player cover that works in one of two modes, chosen by the constructor. In countdown mode it
 * shows the days, hours and minutes left until an end time given in epoch seconds, ticks once a
 * second through an Rx interval, and calls CountdownListener.onCountdownFinish when the time runs
 * out. In the other mode it shows a title and a not-connected message and switches between a
 * landscape and a portrait layout on configuration changes. When setTitle receives a JSON list of
 * recommendations, it shows them in a horizontal list, with a cover image and corner mark for the
 * first one. Both modes send back-button taps to onCloseClick.
 */
package gmcc.g5.ui.videocover;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.bellarel.basemodel.base.BaseActivity;
import com.bellarel.basemodel.widget.mark.CornerMarkView;

import gmcc.g5.retrofit.entity.FiveGFeaturesEntity;
import gmcc.g5.retrofit.entity.HuaweiRecomList;
import gmcc.video.sdk.BaseContentAttr;
import gmcc.video.sdk.DensityUtils;
import gmcc.video.sdk.EventReporter;
import gmcc.video.sdk.ImageLoader2;
import gmcc.video.sdk.PageView;
import gmcc.video.sdk.PlaybackEventPoster;
import gmcc.video.sdk.R;
import gmcc.video.sdk.RecommendAdapter;
import gmcc.video.sdk.RxHelper;
import gmcc.video.sdk.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountdownCover extends RelativeLayout implements PageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout notConnectLayout;
    private LinearLayout maxLayout;
    private RelativeLayout smallLayout;
    private TextView titleText;
    private TextView title1Text;
    private TextView title;
    private ImageView playCoverIcon;
    private TextView recommendTitleText;
    private RecyclerView recommendList;
    /**
     * Epoch seconds, compared on every tick against System.currentTimeMillis() / 1000.
     */
    private Long endTime;
    /**
     * In countdown mode it is subscribed to a one-second interval and disposed by updateCountdown
     * once the end is reached; in the other mode it stays null.
     */
    private DisposableObserver<Long> timer;
    private CountdownListener listener;
    private TextView dayText;
    private TextView hourText;
    private TextView minuteText;
    private CornerMarkView cornerMark;
    private LinearLayout timeLayout;
    private TextView notConnectText, notConnectText1;
    private ImageView completeBackView;
    /**
     * Fixed by the constructor for the life of the view; only the non-countdown constructor looks
     * up the landscape, portrait and recommendation views.
     */
    private boolean countdownMode;

    public CountdownCover(BaseActivity activity, String text, Long endTime, CountdownListener closeListener, final FiveGFeaturesEntity.VODsBean vodsBean) {
        super(activity);
        View view = View.inflate(activity, R.layout.layout_countdown_cover, null);
        countdownMode = true;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dayText = view.findViewById(R.id.txt_day);
        completeBackView = view.findViewById(R.id.iv_complete_back);
        hourText = view.findViewById(R.id.txt_hour);
        minuteText = view.findViewById(R.id.txt_minute);
        title = view.findViewById(R.id.txt_title_1);
        notConnectLayout = view.findViewById(R.id.ll_not);
        title.setText(text);
        this.listener = closeListener;
        this.endTime = endTime;

        notConnectLayout.setVisibility(VISIBLE);
        completeBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4750, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // closeListener is the constructor parameter, captured by the anonymous class; if
                // it is null, the back button does nothing.
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
            }
        });

        if (timer == null) {
            timer = new DisposableObserver<Long>() {
                @Override
                public void onNext(Long onTick) {
                    if (PatchProxy.proxy(new Object[]{onTick}, this, changeQuickRedirect, false, 4751, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The time left is recomputed from the wall clock on every tick rather than by
                    // counting ticks, so a late tick does not make the display drift.
                    long toNowSeconds = endTime - System.currentTimeMillis() / 1000;
                    updateCountdown(toNowSeconds, vodsBean);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            };
        } else {
            timer.dispose();
        }
        // The cover is drawn once straight away so the numbers appear before the first tick, one
        // second later. It runs after the timer exists, so a start already reached finishes once
        // and disposes the timer before it is subscribed.
        updateCountdown(endTime - System.currentTimeMillis() / 1000, vodsBean);
        // RxHelper subscribes the timer with the activity as its tag; because the timer is the
        // observer, disposing it ends the ticks.
        RxHelper.subscribeWithTag(Observable.interval(1, TimeUnit.SECONDS), timer, activity);

        addView(view, layoutParams);
    }

    /**
     * Non-countdown mode has no end time and no timer, and the time row is hidden.
     */
    public CountdownCover(BaseActivity activity, String text, CountdownListener closeListener) {
        super(activity);
        countdownMode = false;
        View view = View.inflate(activity, R.layout.layout_countdown_cover, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dayText = view.findViewById(R.id.txt_day);
        completeBackView = view.findViewById(R.id.iv_complete_back);
        hourText = view.findViewById(R.id.txt_hour);
        minuteText = view.findViewById(R.id.txt_minute);
        titleText = view.findViewById(R.id.txt_title);
        timeLayout = view.findViewById(R.id.ll_time);
        titleText.setText(text);
        this.listener = closeListener;
        maxLayout = view.findViewById(R.id.ll_max);
        smallLayout = view.findViewById(R.id.rl_small);
        title1Text = view.findViewById(R.id.txt_title1);
        playCoverIcon = view.findViewById(R.id.ico_playcover);
        cornerMark = view.findViewById(R.id.video_play_recommend_flag);
        notConnectText = (TextView) view.findViewById(R.id.txt_not_connect);
        notConnectText1 = (TextView) view.findViewById(R.id.txt_not_connect1);
        title1Text.setText(text);
        // Starts in the portrait arrangement, with the not-connected texts shown and the
        // recommendation views hidden until setTitle receives a non-empty list.
        smallLayout.setVisibility(VISIBLE);
        playCoverIcon.setVisibility(GONE);
        notConnectText.setVisibility(VISIBLE);
        notConnectText1.setVisibility(VISIBLE);
        recommendList = view.findViewById(R.id.rl_tuijian);
        recommendList.setVisibility(GONE);
        recommendTitleText = view.findViewById(R.id.txt_tuijian);
        recommendTitleText.setVisibility(GONE);
        completeBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4755, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (closeListener != null) {
                    closeListener.onCloseClick();
                }
            }
        });
        timeLayout.setVisibility(GONE);
        addView(view, layoutParams);
    }

    /**
     * Shows whole days, hours and minutes, with minutes rounded down; when a minute or less is
     * left it shows 0 days, 0 hours and 1 minute instead of zero.
     */
    private void updateCountdown(Long toNowSeconds, FiveGFeaturesEntity.VODsBean vodsBean) {
        if (PatchProxy.proxy(new Object[]{toNowSeconds, vodsBean}, this, changeQuickRedirect, false, 4742, new Class[]{Long.class, FiveGFeaturesEntity.VODsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with 45 seconds left the cover shows 0, 0, 1; at 0 or below the finish callback
        // fires. Both the callback and the timer disposal need a listener, and the disposal stops
        // further ticks.
        if (toNowSeconds <= 60) {
            dayText.setText("0");
            hourText.setText("0");
            minuteText.setText("1");
            if (toNowSeconds <= 0) {
                if (listener != null) {
                    listener.onCountdownFinish(vodsBean);
                    if (timer != null) {
                        timer.dispose();
                    }
                }
            }
            return;
        }
        // Example: 90061 seconds gives day 90061 / 86400 = 1, hour 3661 / 3600 = 1 and minute 61 /
        // 60 = 1, so the cover shows 1, 1, 1.
        long day = toNowSeconds / (24 * 60 * 60);
        long hour = (toNowSeconds % (24 * 60 * 60)) / (60 * 60);
        long minute = (toNowSeconds % (60 * 60)) / (60);
        long second = toNowSeconds % 60;
        if (0 < day) {
            dayText.setText(day + "");
            hourText.setText(hour + "");
            minuteText.setText(minute + "");
        } else {
            dayText.setText("0");
            hourText.setText(hour + "");
            minuteText.setText(minute + "");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4743, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // Countdown mode never looked up maxLayout or smallLayout, so the method returns before
        // touching them.
        if (countdownMode) {
            return;
        }
        // Landscape shows the large layout; any other orientation value, including undefined,
        // shows the small one.
        maxLayout.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? VISIBLE : GONE);
        smallLayout.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? GONE : VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 4744, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The argument is parsed as a JSON array of RecommendEntity. recommendList is set only by
        // the non-countdown constructor, so nothing happens in countdown mode or for null or empty
        // input.
        if (recommendList == null || recommendTitleText == null || TextUtils.isEmpty(title)) {
            return;
        }

        Type type = new TypeToken<List<HuaweiRecomList.RecommendEntity>>() {
        }.getType();
        final List<HuaweiRecomList.RecommendEntity> recommends = new Gson().fromJson(title, type);
        // An empty list leaves the not-connected texts in place and keeps the recommendation views
        // hidden.
        if (recommends.size() <= 0) {
            return;
        }
        // From here the cover swaps the not-connected message for the recommendation views; each
        // call builds a new layout manager, adapter and click listeners.
        recommendList.setVisibility(VISIBLE);
        recommendTitleText.setVisibility(VISIBLE);
        playCoverIcon.setVisibility(VISIBLE);
        notConnectText.setVisibility(GONE);
        notConnectText1.setVisibility(GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendList.setLayoutManager(linearLayoutManager);
        final RecommendAdapter recommendAdapter = new RecommendAdapter(R.layout.item_video_play_recommend_landscape, recommends, true);
        recommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{recommendAdapter, adapter, view, new Integer(position)}, null, changeQuickRedirect, true, 4749, new Class[]{RecommendAdapter.class, BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // The tapped position is reported both in the formatted event name and in
            // BaseContentAttr, and the item's vodId is posted to PlaybackEventPoster.
            HuaweiRecomList.RecommendEntity bean = (HuaweiRecomList.RecommendEntity) recommendAdapter.getItem(position);
            BaseContentAttr attr = new BaseContentAttr(bean.vodId, bean.vodName, String.valueOf(position), null);
            EventReporter.reportContentClickDefault(String.format("播放详情页_为你推荐_%d", position), attr, "", "");
            PlaybackEventPoster.postMessageText(bean.vodId);
        });

        // The first recommendation fills the cover image, and 4 dp converted to pixels is passed
        // to the loader; getPictureUrl returns null for a null entry.
        ImageLoader2.loadImageWithPlaceholder(getContext(), getPictureUrl(recommends.get(0)), playCoverIcon, DensityUtils.dpToPx(getContext(), 4.0F));
        if (recommends.get(0) != null) {
            updateCornerMark(cornerMark, recommends.get(0).extensionInfo);
        } else {
            cornerMark.setVisibility(GONE);
        }

        playCoverIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4756, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping the cover acts like tapping list position 0, except that a null first
                // entry shows a toast and reports nothing.
                if (recommends.get(0) == null) {
                    ToastUtils2.INSTANCE.showToast("视频不存在");
                    return;
                }
                BaseContentAttr attr = new BaseContentAttr(recommends.get(0).vodId, recommends.get(0).vodName, String.valueOf(0), null);
                EventReporter.reportContentClickDefault(String.format("播放详情页_为你推荐_%d", 0), attr, "", "");
                PlaybackEventPoster.postMessageText(recommends.get(0).vodId);
            }
        });
    }

    private String getPictureUrl(HuaweiRecomList.RecommendEntity recommendEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recommendEntity}, this, changeQuickRedirect, false, 4745, new Class[]{HuaweiRecomList.RecommendEntity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prefers the still image and falls back to poster, which may itself be null, when still
        // is null or empty; a null entity or a null picture gives null.
        if (recommendEntity == null || recommendEntity.picture == null) {
            return null;
        }
        if (!TextUtils.isEmpty(recommendEntity.picture.still))
            return recommendEntity.picture.still;
        else
            return recommendEntity.picture.poster;
    }


    public void updateCornerMark(CornerMarkView cornerMarkView, List<HuaweiRecomList.ExtraEntity> extensionInfo) {
        if (PatchProxy.proxy(new Object[]{cornerMarkView, extensionInfo}, this, changeQuickRedirect, false, 4746, new Class[]{CornerMarkView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        String chipValue = getChipLibraryValue(extensionInfo);
        if (TextUtils.isEmpty(chipValue)) {
            cornerMarkView.setVisibility(GONE);
            return;
        }
        cornerMarkView.setVisibility(VISIBLE);
        // Codes are tested by substring in this order and the first match wins, so a value
        // containing both HJHY and DPDB gets the gold mark; a value that matches none hides the
        // mark.
        if (chipValue.contains("ZSHY")) {
            //钻石VIP
            cornerMarkView.setCornerType("钻石VIP");
        } else if (chipValue.contains("HJHY")) {
            //黄金VIP
            cornerMarkView.setCornerType("黄金VIP");
        } else if (chipValue.contains("XLDB")) {
            //系列付费
            cornerMarkView.setCornerType("系列付费");
            // Only the series mark gets a label, and only when a non-empty SeriesName entry
            // exists.
            String seriesName = getSeriesNameValue(extensionInfo);
            if (!TextUtils.isEmpty(seriesName)) {
                cornerMarkView.setLabel(seriesName);
            }
        } else if (chipValue.contains("DPDB")) {
            cornerMarkView.setCornerType("付费");
        } else {
            cornerMarkView.setVisibility(GONE);
        }
    }

    private String getChipLibraryValue(List<HuaweiRecomList.ExtraEntity> extensionInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extensionInfo}, this, changeQuickRedirect, false, 4747, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the value of the first entry whose key is exactly ChipLibrary; returns null for
        // a null or empty list or when no key matches.
        if (extensionInfo == null || extensionInfo.size() == 0) {
            return null;
        }

        for (HuaweiRecomList.ExtraEntity extraEntity : extensionInfo) {
            if ("ChipLibrary".equals(extraEntity.key)) {
                return extraEntity.value;
            }
        }
        return null;
    }

    private String getSeriesNameValue(List<HuaweiRecomList.ExtraEntity> extensionInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extensionInfo}, this, changeQuickRedirect, false, 4748, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Expects a non-null list; its one caller reaches it only after getChipLibraryValue
        // returned a non-empty value, which needs a non-null list.
        for (HuaweiRecomList.ExtraEntity extraEntity : extensionInfo) {
            if ("SeriesName".equals(extraEntity.key)) {
                return extraEntity.value;
            }
        }
        return null;
    }

    @Override
    public View getView() {
        // PageView hosts receive the cover itself as the view to add.
        return this;
    }

    /**
     * A class with empty default methods rather than an interface, so a caller overrides only the
     * callbacks it needs.
     */
    public static class CountdownListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Receives the VODsBean passed to the countdown constructor once the time left reaches
         * zero.
         */
        public void onCountdownFinish(FiveGFeaturesEntity.VODsBean v){

        }

        public void onCloseClick() {

        }
    }
}
