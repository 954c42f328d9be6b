/*
 * Shows a bottom-positioned, cancelable dialog that explains a picture-quality option with a
 * title, an image and a legend. The quality string travels in the fragment arguments so onCreate
 * can restore it, and initView uses it to pick between a default set of texts and image and a 4K
 * set. onResume stretches the window to the screen size in full-screen mode. The dialog dismisses
 * itself on any configuration change or when its close icon is tapped.
 */
package gmcc.video.sdk;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClarityDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView closeButton;
    private ImageView clarityImage;
    private TextView legendText;
    private String quality;
    private TextView titleText;

    /**
     * The system re-creates a restored dialog through this constructor; onCreate reads the quality
     * back from the arguments.
     */
    public ClarityDialog() {
    }

    /**
     * Stores the quality in both the field and the arguments bundle, since the argument copy is
     * what onCreate reads back after re-creation.
     */
    public ClarityDialog(String str) {
        this.quality = str;
        Bundle arguments = new Bundle();
        arguments.putString("quality", str);
        setArguments(arguments);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // When a loaded Robust patch handles this call, isSupported is true and the body below is
        // skipped; onCreate, onResume, initView and the close listener start with the same check.
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 4329, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(configuration);
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4330, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        setPosition(DialogPosition.BOTTOM);
        super.onCreate(bundle);
        // Expects arguments set by the String constructor; a bundle without the key gives null,
        // which initView treats as the default quality.
        quality = getArguments().getString("quality");
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.BuyVideoDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_question;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        getDialog().getWindow().setLayout((int) DeviceInfo.getScreenWidth(getActivity()), (int) DeviceInfo.getScreenHeight(getActivity()));
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4332, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.closeButton = view.findViewById(R.id.ico_close);
        this.legendText = view.findViewById(R.id.tv_app_clarity_legend);
        this.clarityImage = view.findViewById(R.id.iv_app_clarity_img);
        this.titleText = view.findViewById(R.id.iv_app_clarity_title);
        int img = R.mipmap.pic_yuexiangjingshi;
        String clarityTitle ="粤享晶彩";
        String clarityLegend = "粤享5G专属高清晰画面，给您带来更极致的观看体验。";
        // The null check keeps the defaults for a missing quality; only the exact string
        // "10000000" switches to the 4K title, image and legend.
        if (this.quality != null && this.quality.equals("10000000")) {
            clarityTitle = "4K超高清";
            img = R.mipmap.pic_clarity_4kcaogaoqing;
            clarityLegend = "4K画质，超高清分辨率，高达800万像素的画面，给您更清晰的细节，更真实的质感。";
        }
        this.titleText.setText(clarityTitle);
        this.clarityImage.setImageResource(img);
        this.legendText.setText(clarityLegend);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4333, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismiss();
            }
        });
    }
}
