/*
 * Shows a list of notices in a ViewFlipper that swaps between them every 5000 ms with custom in
 * and out animations. setNotices builds one single-line TextView per notice and tags it with its
 * index. Each TextView routes clicks to this view, which forwards that index to the registered
 * NoticeClickListener.
 */
package gmcc.g5.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.ParseUtils;
import gmcc.video.sdk.R;

import java.util.List;

/**
 * 公告（运营）广告显示自定义控件
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Optional; while it is null, notice clicks are ignored.
     */
    private NoticeClickListener listener;

    public NoticeView(Context context) {
        super(context);
        init(context);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5007, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        setFlipInterval(5000);
        // Adds 2dp of padding on each side, converted to pixels by dpToPx with the display
        // density.
        setPadding(dpToPx(2.0f), dpToPx(2.0f), dpToPx(2.0f), dpToPx(2.0f));
        setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.anim_notice_view_in));
        setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.anim_notice_view_out));
    }

    public void setNotices(List<? extends CharSequence> notices) {
        if (PatchProxy.proxy(new Object[]{notices}, this, changeQuickRedirect, false, 5008, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears the earlier notices first, so each call replaces the whole set; an empty list
        // leaves the flipper with no children.
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            TextView textView = new TextView(this.context);
            textView.setSingleLine();
            textView.setText(notices.get(i));
            textView.setTextSize(12.0f);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(ParseUtils.parseColor("#ff333333"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // Stores the notice's position in the list for onClick to read back; for example, the
            // third notice carries the tag 2.
            textView.setTag(Integer.valueOf(i));
            textView.setOnClickListener(this);
            addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5009, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the Integer index that setNotices stored on the clicked TextView.
        int pos = ((Integer) v.getTag()).intValue();
        if (this.listener != null) {
            this.listener.onNoticeClick(pos);
        }
    }

    public void setOnNoticeClickListener(NoticeClickListener listener2) {
        this.listener = listener2;
    }

    private int dpToPx(float i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(i)}, this, changeQuickRedirect, false, 5010, new Class[]{Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by display density and the
        // cast truncates it. For example, 2dp at density 2.75 gives 5.5, which becomes 5 px.
        return (int) TypedValue.applyDimension(1, i, this.context.getResources().getDisplayMetrics());
    }

    public interface NoticeClickListener {
        void onNoticeClick(int i);
    }
}
