/*
 * Renders a link span without its underline by overriding the draw-state update; it is created
 * without a URL.
 */
package gmcc.video.sdk;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * 文字字符串中去掉超链接的下划线
 */
public class NoUnderlineUrlSpan extends URLSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    protected NoUnderlineUrlSpan() {
        super((String) null);
    }
}
