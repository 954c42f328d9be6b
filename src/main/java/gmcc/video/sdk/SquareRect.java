/*
 * Builds a square on the rectangle's shorter side, with top at 0, centred across the width; the
 * rectangle's own offset is ignored.
 */
package gmcc.video.sdk;

import android.graphics.Rect;

public class SquareRect {

    public static Rect toSquare(Rect rect) {
        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        int cw = w / 2;
        int ch = h / 2;
        int left, top, right, bottom;
        // For example, 100 by 60 gives (20, 0, 80, 60), and 60 by 100 gives (0, 0, 60, 60).
        if (w > h) {
            int half = ch;
            left = cw - half;
            top = 0;
            right = cw + half;
            bottom = ch * 2;
        } else {
            int half = cw;
            left = cw - half;
            top = 0;
            right = cw + half;
            bottom = cw * 2;
        }

        return new Rect(left, top, right, bottom);
    }
}
