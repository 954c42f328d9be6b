/*
 * Shows a video loading indicator with a live download speed tip. Construction reads a size
 * attribute and builds the views once, and the item count under a remote config key picks the
 * mode: zero gives a frame animation, one shows that item's image, and any other count fills a
 * ViewFlipper with one image per item. startLoading starts the animation or flipper and, when the
 * tip view exists, a one-second Rx timer that samples received bytes, writes a kb/s tip and calls
 * an optional listener. The timer keeps running until the hosting activity is finishing;
 * stopLoading does not dispose it.
 */
package com.bellarel.basemodel.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.net.TrafficStats;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.evledex.commonmodel.bean.NewConfigSet;

import gmcc.video.sdk.ContextActivities;
import gmcc.video.sdk.ImageLoader;
import gmcc.video.sdk.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

public class PlayerLoadingView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LottieAnimationView lottieView;
    private ViewFlipper adFlipper;//广告框
    private TextView tipView; // 加载提示框
    private Context context;
    /**
     * Indicator size in dp, taken from the loadingViewSize attribute, 80 by default.
     */
    private int loadingSize;
    /**
     * Set once and never cleared here, so only the first startLoading call creates the speed
     * timer.
     */
    private boolean speedTimerStarted;
    /**
     * Non-null only in zero-count mode; startLoading and stopLoading use it to decide what to
     * drive.
     */
    private AnimationDrawable loadingAnimation;

    public PlayerLoadingView(Context context) {
        this(context, null);
    }

    public PlayerLoadingView(Context context, AttributeSet attrs) {
        // Delegates with -1, which the three-argument constructor passes as both default style
        // attribute and default style resource.
        this(context, attrs, -1);
    }

    public PlayerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        this.context = context;
        loadingSize = 80;
        // The array is read first and recycled right after; any read after recycle would be
        // invalid.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PlayerLoadingView, defStyleAttr, defStyleAttr);
        loadingSize = typedArray.getInt(R.styleable.PlayerLoadingView_loadingViewSize, loadingSize);
        typedArray.recycle();
        // Must run after context and loadingSize are set, since it inflates with the former and
        // sizes views with the latter.
        initViews();
    }

    /**
     * Resizes only lottieView in every mode, unlike setLoadingSize; for example 40 dp at density 3
     * gives 120 px.
     */
    public void setImageSize(int size) {
        if (PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1569, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing before the views are built or while the view has no layout params.
        if (lottieView == null || lottieView.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = lottieView.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px((float) size);
        layoutParams.height = SizeUtils.dp2px((float) size);

        lottieView.setLayoutParams(layoutParams);
    }

    //广告的开关
    private int getAdvertImageSize() {
        // The count is not cached in a field; initViews, initAdViews and setLoadingSize each call
        // this again.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1570, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return NewConfigSet.getItemCount("SMART_ANDROID_VIDEO_LOADING");
    }
    private String getAdText(int i) {
        // The string at index i is handed to ImageLoader as the image source for that slot.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1571, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return NewConfigSet.getItemAt(i, "SMART_ANDROID_VIDEO_LOADING");
    }


    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A non-null lottieView means the views already exist, so a repeated call builds nothing
        // twice.
        if (lottieView != null) {
            return;
        }
        View.inflate(context, R.layout.base_loading_view, this);
        lottieView =findViewById(R.id.base_player_loading_iv);
        tipView= findViewById(R.id.base_player_loading_tip);
        adFlipper= findViewById(R.id.base_player_loading_flipper);
        //先判断广告开关
        if (getAdvertImageSize() != 0) {
            initAdViews();
        }else{
            // The drawable is cast to AnimationDrawable, so this resource must be an animation
            // list; the frames start only in startLoading.
            lottieView.setBackground(context.getResources().getDrawable(R.drawable.player_loading_anim));
            loadingAnimation = (AnimationDrawable) lottieView.getBackground();
        }


        // Runs after the mode is chosen, because setLoadingSize picks its target by the same
        // config count.
        setLoadingSize(loadingSize);
    }

    private void initAdViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1572, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // One item means a single static image in lottieView with the flipper hidden; it returns
        // before any flipping starts.
        if (getAdvertImageSize() == 1) { // 静态
            ImageLoader.loadImage(getContext(), getAdText(0), lottieView);
            lottieView.setVisibility(View.VISIBLE);
            adFlipper.setVisibility(View.GONE);
            return;
        }
        // Any other count, for example three, hides lottieView and gives the flipper three image
        // views.
        lottieView.setVisibility(View.GONE);
        adFlipper.setVisibility(View.VISIBLE);
        // Clears old children so a rebuild does not duplicate images.
        adFlipper.removeAllViews();
        for (int i = 0, c = getAdvertImageSize(); i < c; i++) {
            // Inflating with a null root drops the layout params declared on the XML root, so the
            // flipper's default params apply.
            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.base_loading_view_ad, null);
            ImageLoader.loadImage(getContext(), getAdText(i), imageView);
            adFlipper.addView(imageView);
        }
        adFlipper.startFlipping();
        // Relies on the flipper having an in-animation; after each one ends, the whole flipper
        // plays the shake animation.
        adFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1581, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                Animation loadAnimation = AnimationUtils.loadAnimation(PlayerLoadingView.this.getContext(), R.anim.anim_ad_shake);
                PlayerLoadingView.this.adFlipper.startAnimation(loadAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void setTipState(int visibility) {
        // Takes a View visibility constant and does nothing when the layout has no tip view.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 1574, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || tipView == null) {
            return;
        }

        tipView.setVisibility(visibility);
    }

    public void setLoadingSize(int sizeDp) {
        if (PatchProxy.proxy(new Object[]{new Integer(sizeDp)}, this, changeQuickRedirect, false, 1575, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (lottieView == null) {
            return;
        }
        // Zero items sizes lottieView; any other count, including the single-image mode, sizes
        // adFlipper.
        View targetView = getAdvertImageSize() != 0 ? adFlipper : this.lottieView;
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        // For example the default 80 dp at density 2.75 becomes 220 px for both width and height.
        layoutParams.width = ConvertUtils.dp2px((float) sizeDp);
        layoutParams.height = ConvertUtils.dp2px((float) sizeDp);
        targetView.setLayoutParams(layoutParams);
    }

    public void startLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The frame animation starts only in zero-count mode, while startFlipping is called in
        // every mode.
        if (loadingAnimation!=null){
            loadingAnimation.start();
        }
        adFlipper.startFlipping();
        // The speed timer exists only to feed the tip view, so it is skipped without one.
        if (tipView != null) {
            startSpeedTimer();
        }
    }

    public void stopLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1577, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In frame-animation mode this returns early, leaving the flipper alone; neither branch
        // disposes the speed timer.
        if (loadingAnimation !=null){
            loadingAnimation.stop();
            return;
        }
        adFlipper.stopFlipping();
    }

    /**
     * Previous sample in kilobytes; with lastTimeMillis it forms the baseline for the next speed
     * reading.
     */
    private long lastRxBytes = 0;
    /**
     * Zero means no sample has been taken yet, so the first speed computed is 0.
     */
    private long lastTimeMillis = 0;
    private OnTimeUpdateListener timeUpdateListener;
    /**
     * Returned when two samples fall in the same millisecond, which avoids dividing by zero.
     */
    private long lastSpeed;
    /**
     * Kept so a tick can dispose its own subscription once the activity is finishing.
     */
    private Disposable timerDisposable;

    public void setOnTimeUpdateListener(OnTimeUpdateListener onTimeUpdateListener) {
        timeUpdateListener = onTimeUpdateListener;
    }

    public interface OnTimeUpdateListener {
        /**
         * Called on the main thread after each one-second tip refresh.
         */
        public void onTimeUpdate();
    }


    private void startSpeedTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (speedTimerStarted) {
            return;
        }
        speedTimerStarted = true;
        // The first value arrives after one second and then once per second; observeOn puts each
        // tick on the main thread where the tip view is changed.
        timerDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Long aLong) throws Exception {
                onTick(aLong);
            }

            public void onTick(Long tick) throws Exception {
                if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 1582, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stops sampling for good once the hosting activity is finishing;
                // speedTimerStarted stays true, so startLoading does not restart it.
                if (ContextActivities.findActivity(PlayerLoadingView.this.getContext()).isFinishing()) {
                    PlayerLoadingView.this.timerDisposable.dispose();
                    return;
                }
                PlayerLoadingView.this.setNetText(PlayerLoadingView.this.calculateNetSpeed(PlayerLoadingView.this.context));
                if (PlayerLoadingView.this.timeUpdateListener != null) {
                    PlayerLoadingView.this.timeUpdateListener.onTimeUpdate();
                }
            }
        });
    }


    //显示最新的网速
    private void setNetText(long speed) {
        if (PatchProxy.proxy(new Object[]{new Long(speed)}, this, changeQuickRedirect, false, 1579, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (tipView == null) {
            return;
        }

        // An empty or missing config text falls back to the built-in message.
        String s = NewConfigSet.getString("SMART_ANDROID_VIDEO_LOADING_TEXT");
        if (TextUtils.isEmpty(s)) {
            // MessageFormat groups digits by locale, so a speed of 1234 shows as 1,234kb/s in an
            // English locale.
            tipView.setText(MessageFormat.format("{0}kb/s  努力加载中...", Long.valueOf(speed)));
        }else {
            // The config text becomes part of the pattern, so any braces or single quotes in it
            // are parsed by MessageFormat.
            tipView.setText(MessageFormat.format("{0}kb/s  " + s, Long.valueOf(speed)));
        }

    }


    /**
     * 计算网速
     *
     * @param context
     */
    private long calculateNetSpeed(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1580, new Class[]{Context.class}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else if (context == null) {
            return 0;
        } else {
            long speed = 0;
            // The per-app count only decides whether to sample; when supported, the value used is
            // the device-wide total in kilobytes, otherwise 0.
            long nowRxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == -1 ? 0 : TrafficStats.getTotalRxBytes() / 1024;
            long nowTimeMillis = System.currentTimeMillis();
            long millisDuration = nowTimeMillis - lastTimeMillis;
            if (millisDuration == 0) {
                return lastSpeed;
            }
            // The first sample only records a baseline and returns 0.
            if (lastTimeMillis != 0) {
                // For example 2048 KB more after 1000 ms gives 2048, and 100 KB after 500 ms gives
                // 200 kb/s.
                speed = ((nowRxBytes - lastRxBytes) * 1000) / millisDuration;
            }
            // The current sample becomes the baseline for the next tick.
            lastTimeMillis = nowTimeMillis;
            lastRxBytes = nowRxBytes;
            lastSpeed = speed;
            return speed;
        }
    }


}
