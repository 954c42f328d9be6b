/*
 * Full-screen overlay for choosing when playback is closed: off, after the video finishes, or
 * after 30, 60 or 90 minutes. A static showing flag stops showDialog from opening a second
 * instance until dismissDialog clears it. initView highlights the option whose label matches the
 * label stored in app prefs, and falls back to the off option when nothing is stored. Tapping an
 * option stores its label and applies its effect: either an end time of 0 or a minute count posted
 * through PlaybackEventPoster. The options are then swapped for a tip that closes the dialog three
 * seconds later, while a tap outside the options closes it at once.
 */
package gmcc.video.sdk;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class VideoRestScreenSelectDialog extends BaseDialogFragment implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView offOption, finishOption, timer30Option, timer60Option, timer90Option, tipView;
    private View selectView;
    /**
     * Holds the stored option as label text and is compared with each option's visible text. The
     * saved value therefore only matches while the layout labels stay the same.
     */
    private String selectedOption;
    /**
     * Static, so every instance shares it. showDialog sets it and dismissDialog is the only place
     * that clears it.
     */
    private static boolean showing;


    public static boolean isShowing() {
        return showing;
    }

    public static void showDialog(FragmentManager fragmentManager){
         if (PatchProxy.proxy(new Object[]{fragmentManager}, null, changeQuickRedirect, true, 4334,
                 new Class[]{FragmentManager.class}, Void.TYPE).isSupported) {
         return;
     }
         // A second call while the flag is set returns without creating another fragment.
         if (showing){
            return;
         }
        // The flag is raised before show, so a call that arrives before this fragment is attached
        // is already rejected.
        showing = true;
        VideoRestScreenSelectDialog fragment = new VideoRestScreenSelectDialog();
        fragment.setCancelable(true);
        fragment.show(fragmentManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4335,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LoginDialogStyle);
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public int getFixedWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_dialog_video_rest_screen_select;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4336,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        offOption = view.findViewById(R.id.video_rest_screen_off);
        finishOption = view.findViewById(R.id.video_rest_screen_finish);
        timer30Option = view.findViewById(R.id.video_rest_screen_30_minute);
        timer60Option = view.findViewById(R.id.video_rest_screen_60_minute);
        timer90Option  = view.findViewById(R.id.video_rest_screen_90_minute);
        tipView = view.findViewById(R.id.video_rest_screen_tip);
        selectView = view.findViewById(R.id.video_rest_screen_select);
        offOption.setOnClickListener(this::onClick);
        finishOption.setOnClickListener(this::onClick);
        timer30Option.setOnClickListener(this::onClick);
        timer60Option.setOnClickListener(this::onClick);
        timer90Option.setOnClickListener(this::onClick);
        // The root view shares the same handler. onClick recognises it because it is not a
        // TextView, and dismisses the dialog.
        view.setOnClickListener(this::onClick);

        // This is null or empty when no option has been saved yet, or after the timer cover clears
        // it; TextUtils.isEmpty covers both cases.
        selectedOption = (ServiceLocator.getAppPrefs().getRestScreenOption());
        TextView[] optionViews = { offOption, finishOption, timer30Option, timer60Option, timer90Option };
        for (TextView optionView : optionViews) {
            String text = optionView.getText().toString();
            // Example: if the stored label equals the 60-minute option's text, only that view is
            // bolded. A null label bolds offOption instead, and a non-empty label that matches no
            // option leaves every option in the normal style.
            if ((TextUtils.isEmpty(selectedOption) && optionView == offOption)
                    || (!TextUtils.isEmpty(selectedOption) && selectedOption.equals(text))) {
                optionView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                optionView.setTextColor(ParseUtils.parseColor("#33c2ff"));
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are
                // set from its minimum size before it is placed under the text.
                Drawable selectedDrawable = getResources().getDrawable(R.drawable.app_bg_video_reset_screen_select_bottom_line);
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                optionView.setCompoundDrawables(null,null,null,selectedDrawable);
            } else {
                optionView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                optionView.setTextColor(ParseUtils.parseColor("#ffffff"));
                optionView.setCompoundDrawables(null,null,null,null);
            }

        }


    }

    @Override
    public int getFixedHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4337,
                new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Takes the full screen height, pairing with the full width from getFixedWidth.
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4338,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the five option TextViews and the root view carry this listener. Any non-TextView
        // is therefore the background tap, which closes the dialog without saving anything.
        if (!(v instanceof TextView)) {
            dismissDialog();
            return;
        }

        // Off and finish both write an end time of 0. The timed options post their minute count
        // instead and leave the end time unchanged.
        if (v == offOption) {
            ServiceLocator.getAppPrefs().setRestScreenEndTime(0L);
            showTip("不启用定时关闭");
        }else if(v ==finishOption) {
            ServiceLocator.getAppPrefs().setRestScreenEndTime(0L);
            showTip("视频将在播放完毕后关闭");
        }else if(v == timer30Option) {
            PlaybackEventPoster.postIndex(30);
            showTip("视频将在30分钟后关闭");
        }else if(v == timer60Option) {
            PlaybackEventPoster.postIndex(60);
            showTip("视频将在60分钟后关闭");
        }else if(v == timer90Option) {
            PlaybackEventPoster.postIndex(90);
            showTip("视频将在90分钟后关闭");
        }
        // Every option tap reaches this line, so the tapped label is always saved. initView
        // compares against it the next time the picker opens.
        TextView textView = (TextView) v;
        ServiceLocator.getAppPrefs().setRestScreenOption(textView.getText().toString());
    }

    private void showTip(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4339,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The selection panel is hidden and the background made transparent, so only the tip shows
        // for its three seconds.
        tipView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
        selectView.setVisibility(View.GONE);
        getView().setBackgroundColor(Color.TRANSPARENT);

        // After three seconds, on the main thread, the dialog closes through dismissDialog, which
        // also clears showing.
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 4342,
                            new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dismissDialog();
                });
    }

    @Override
    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4340,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.dismissDialog();
        // Clearing the flag is what lets showDialog open the picker again.
        showing = false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4341,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Runs after super.onResume so that the dialog's window exists when immersive mode is
        // applied.
        ImmersiveUtils.setImmersiveForDialog(getDialog());
    }
}
