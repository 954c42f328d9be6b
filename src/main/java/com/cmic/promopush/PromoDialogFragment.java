/*
 * Shows one cached promo image in a dialog with a close button. getNewInstance packs the app id,
 * push id, pixel size, promo and log bundle into the arguments and sets the listener.
 * onViewCreated reads them back, sizes the image, decodes the cached file on a worker thread and
 * wires the two clicks. Each click dismisses the dialog, tells the listener, posts an event built
 * with EventBundles and sends the log bundle through RzLogSender. onResume sizes the window from
 * the same width and height.
 */
package com.cmic.promopush;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.cmic.promopush.bean.PromoContentBean;
import com.cmic.tyrz_android_common.utils.ConcurrentBundle;
import com.cmic.tyrz_android_common.utils.RzDensityUtil;
import com.cmic.tyrz_android_common.utils.RzLogSender;
import com.cmic.tyrz_android_common.utils.RzLogUtils;
import com.cmic.tyrz_android_common.utils.ThreadUtils;
import com.cmic.tyrz_android_common.utils.TimeUtils;
import com.cmic.tyrz_android_common.utils.UrlUtils;

public class PromoDialogFragment extends DialogFragment {
    private static final String HEIGHT = "height";
    private static final String LOG = "Log";
    private static final String DATA = "data";
    private static final String WIDTH = "width";
    private static final String APPID = "appid";
    private static final String PUSHID = "pushId";
    /**
     * Set only through setDialogListener and held as a field rather than in the arguments; both
     * click handlers check it for null.
     */
    private OnPromoDialogCallBack mListener;

    public void setDialogListener(OnPromoDialogCallBack listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which is why it happens here
        // and not in onViewCreated.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //Remove the dialog title.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        } else {
            RzLogUtils.d("PromoPush", "onCreateView dialogWindow is null");
        }
        View rootView = inflater.inflate(R.layout.rl_dialog_promo, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            //make background transparent.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            RzLogUtils.d("PromoPush", "dialogWindow is null");
        }
        // These casts match what getNewInstance stored, so the arguments must come from
        // getNewInstance.
        final PromoContentBean promo = (PromoContentBean) getArguments().getSerializable(DATA);
        final ConcurrentBundle logBundle = (ConcurrentBundle) getArguments().getSerializable(LOG);
        final String appid = getArguments().getString(APPID);
        final String pushid = getArguments().getString(PUSHID);
        final ImageView adImage = view.findViewById(R.id.iv_ad);
        final ImageView closeButton = view.findViewById(R.id.iv_close);
        // Uses the same path PromoCacheManager downloads to, so the dialog shows the cached file
        // for this ad URL.
        final String adImgPath = PromoCacheManager.getInstance().getImagePath(getActivity(), promo.getAdUrl());
        RzLogUtils.d("PromoPush", " fragment load adImgPath" + adImgPath);
        changeAdImageLength(adImage);
        //Decode the bitmap file off the main thread.
        ThreadUtils.executeSubThread(new ThreadUtils.SafeRunnable() {
            @Override
            protected void runSub() {
                final Bitmap bitmap = BitmapFactory.decodeFile(adImgPath);
                // A missing or unreadable file gives null, which leaves the image empty while the
                // close button still works.
                if (bitmap != null) {
                    // Views may only be changed on the main thread, so the decoded bitmap is
                    // posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adImage.setImageBitmap(bitmap);
                        }
                    });
                } else {
                    RzLogUtils.d("PromoPush", "ad bitmap is null");
                }
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies and reports; the exit event carries the
                // unmodified goUrl.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(promo.getActId(), promo.getContactId());
                }
                ConcurrentBundle bundle = EventBundles.newBundle();
                EventBundles.putEventName(bundle, "$pop_up_sdk");
                // PromoPush.getInstance is called with the stored app id and push id to read the
                // current rzzzid for the event.
                EventBundles.putRzzzId(bundle, PromoPush.getInstance(getActivity(), appid, pushid).getmRzzzId());
                EventBundles.putContactId(bundle, promo.getContactId());
                EventBundles.putActId(bundle, promo.getActId());
                EventBundles.putGoUrl(bundle, promo.getGoUrl());
                EventBundles.putAdUrl(bundle, promo.getAdUrl());
                EventBundles.markExit(bundle);
                EventReporter.postEvent(getActivity(), appid, pushid, bundle);
                //log
                EventBundleHelper.setContactId(logBundle, promo.getContactId());
                EventBundleHelper.setActId(logBundle, promo.getActId());
                EventBundleHelper.setResponseTime(logBundle, TimeUtils.getCurrentTime());
                RzLogSender.sendLog(getActivity(), appid, logBundle);
            }
        });
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // the close button or an image click.
        setCancelable(false);

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                String rzzzId = PromoPush.getInstance(getActivity(), appid, pushid).getmRzzzId();
                String goUrl = promo.getGoUrl();
                if (!TextUtils.isEmpty(goUrl)) {
                    // Only a non-empty goUrl gets the query, e.g. rzzzid=R&appid=A&pushid=P added
                    // by UrlUtils.appendUri; an empty goUrl stays empty.
                    goUrl = UrlUtils.appendUri(goUrl, "rzzzid=" + rzzzId + "&appid=" + appid + "&pushid=" + pushid);
                }
                RzLogUtils.d("PromoPush", "window click result gourl is " + goUrl);
                if (mListener != null) {
                    mListener.onImageClick(promo.getActId(), promo.getContactId(), goUrl);
                }
                ConcurrentBundle bundle = EventBundles.newBundle();
                EventBundles.putEventName(bundle, "$pop_up_sdk");
                EventBundles.putRzzzId(bundle, PromoPush.getInstance(getActivity(), appid, pushid).getmRzzzId());
                EventBundles.putContactId(bundle, promo.getContactId());
                EventBundles.putActId(bundle, promo.getActId());
                // The click event records the original goUrl, while the listener and the log
                // bundle get the one with the appended query.
                EventBundles.putGoUrl(bundle, promo.getGoUrl());
                EventBundles.putAdUrl(bundle, promo.getAdUrl());
                EventBundles.markClick(bundle);
                EventReporter.postEvent(getActivity(), appid, pushid, bundle);

                EventBundleHelper.setContactId(logBundle, promo.getContactId());
                EventBundleHelper.setActId(logBundle, promo.getActId());
                EventBundleHelper.setResponseTime(logBundle, TimeUtils.getCurrentTime());
                EventBundleHelper.setRzzzid(logBundle, rzzzId);
                EventBundleHelper.setGoUrl(logBundle, goUrl);
                RzLogSender.sendLog(getActivity(), appid, logBundle);
            }
        });


    }

    /**
     * Builds the fragment for one promo; width and height are pixel sizes used for both the image
     * and the dialog window.
     */
    public static PromoDialogFragment getNewInstance(String appid, String pushid, int width, int height, PromoContentBean bean, ConcurrentBundle log, OnPromoDialogCallBack listener) {
        Bundle args = new Bundle();
        args.putString(APPID, appid);
        args.putString(PUSHID, pushid);
        args.putInt(WIDTH, width);
        args.putInt(HEIGHT, height);
        args.putSerializable(DATA, bean);
        args.putSerializable(LOG, log);
        PromoDialogFragment p = new PromoDialogFragment();
        p.setArguments(args);
        p.setDialogListener(listener);
        return p;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            // The width is the image width; the height adds RzDensityUtil.dipToPx(…, 40.0F) to the
            // image height. For example, 600 px plus a 120 px result gives a 720 px window.
            dialogWindow.setLayout(getArguments().getInt(WIDTH), getArguments().getInt(HEIGHT) + RzDensityUtil.dipToPx(getActivity(), 40.0F));
        } else {
            RzLogUtils.d("PromoPush", "dialogWindow is null");
        }
    }

    /**
     * Sets the image view to the width and height arguments in pixels, matching the window sized
     * in onResume.
     */
    private void changeAdImageLength(ImageView adImage) {
        android.view.ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
        layoutParams.width = getArguments().getInt(WIDTH);
        layoutParams.height = getArguments().getInt(HEIGHT);
        adImage.setLayoutParams(layoutParams);
    }
}
