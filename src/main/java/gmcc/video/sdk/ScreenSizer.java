/*
 * Turns an integer layout-type code into a pixel width and height for a view, and can write that
 * size into a view's layout params. Every size derives from the screen width, read once when the
 * lazily built singleton is created. Most cases subtract a dp margin, divide by a column count,
 * then divide the width by an aspect ratio, truncating to int along the way. The applySize
 * overloads route through computeSpec and then change the view's existing layout params, so one
 * call both updates the view and returns the size applied.
 */
package gmcc.video.sdk;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public class ScreenSizer {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile ScreenSizer instance;
    /**
     * Read once at construction and final, so later changes to the screen width are not reflected
     * in any computed size.
     */
    private final int screenWidth = ScreenUtils.getScreenWidth();
    private final int screenHeight = ScreenUtils.getScreenHeight();

    private ScreenSizer() {
    }

    /**
     * Creates the instance on first call under a class lock; the second null check stops two
     * threads that both passed the first check from each constructing one.
     */
    public static ScreenSizer getInstance() {
        if (instance == null) {
            synchronized (ScreenSizer.class) {
                if (instance == null) {
                    instance = new ScreenSizer();
                }
            }
        }
        return instance;
    }

    /**
     * Passes a null extras array rather than an empty one, which matters for type 1022, where only
     * a null check picks the branch.
     */
    public ViewSize computeSize(int size) {
        return computeSpec(size, false, null);
    }

    // Computes the width and height in pixels for the given size type; unknown types give 0 x 0.
    public ViewSize computeSpec(int size, boolean onScreen, String... extras) {
        ViewSize viewSize = new ViewSize();
        int width;
        int height;
        switch (size) {
            default:
                width = 0;
                height = 0;
                break;
            case 1001:
                // With onScreen the width spans the full screen; otherwise a 20dp margin is
                // removed first.
                width = onScreen ? scaleDimension(this.screenWidth, 0, 1.0F) : scaleDimension(this.screenWidth, 20, 1.0F);
                height = scaleToRatio(width, 1.9531F);
                break;
            case 1003:
                // Half of the width left after a 26dp margin; height comes from heightForWidth
                // instead of scaleToRatio, so it is rounded differently.
                width = (screenWidth - ConvertUtils.dp2px(26)) / 2;
                height = heightForWidth(width);
                break;
            case 1004:
                width = scaleDimension(this.screenWidth, 32, 2.25F);
                height = scaleToRatio(width, 1.77F);
                break;
            case 1005:
            case 1024:
                // Any non-empty extras switches to full screen width with a smaller ratio, so a
                // taller view; a null or empty array keeps the 20dp-margin layout.
                if (extras != null && extras.length > 0) {
                    width = scaleDimension(this.screenWidth, 0, 1.0F);
                    height = scaleToRatio(width, 1.13F);
                } else {
                    width = scaleDimension(this.screenWidth, 20, 1.0F);
                    height = scaleToRatio(width, 1.7777F);
                }
                break;
            case 1006:
                width = scaleDimension(this.screenWidth, 32, 3.0F);
                height = scaleToRatio(width, 0.75F);
                break;
            case 1007:
            case 1018:
            case 1027:
                width = scaleDimension(this.screenWidth, 26, 2.0F);
                height = scaleToRatio(width, 1.7777F);
                break;
            case 1008:
            case 1011:
            case 1013:
            case 1031:
                width = scaleDimension(this.screenWidth, 20, 1.0F);
                height = scaleToRatio(width, 1.9531F);
                break;
            case 1009:
            case 1015:
                width = scaleDimension(this.screenWidth, 0, 1.0F);
                height = scaleToRatio(width, 1.9531F);
                break;
            case 1012:
            case 1021:
            case 1033:
                width = scaleDimension(this.screenWidth, 38, 3.4F);
                height = scaleToRatio(width, 0.75F);
                break;
            case 1014:
                width = scaleDimension(this.screenWidth, 20, 1.0F);
                // Height here is derived from the full screen width, not from the margined width
                // computed just above.
                height = (int) (this.screenWidth / 2.51F);
                break;
            case 1022:
                // Unlike the other cases this tests only for null, so an empty array from a direct
                // varargs call with no extras still takes the full-width branch.
                if (extras != null) {
                    width = scaleDimension(this.screenWidth, 0, 1.0F);
                    height = scaleToRatio(width, 0.75F);
                } else {
                    width = scaleDimension(this.screenWidth, 26, 2.0F);
                    height = scaleToRatio(width, 1.7777F);
                }
                break;
            case 1023:
                width = scaleDimension(this.screenWidth, 42, 3.25F);
                height = scaleToRatio(width, 1.77F);
                break;
            case 1025:
                width = scaleDimension(this.screenWidth, 26, 2.0F);
                height = scaleToRatio(width, 0.75F);
                break;
            case 1026:
                width = scaleDimension(this.screenWidth, 32, 2.25F);
                height = scaleToRatio(width, 0.75F);
                break;
            case 1035:
                float ratio;
                // Case-insensitive match on the first extra; anything else, including null or
                // empty, uses the default ratio.
                if (extras != null && extras.length > 0 && !TextUtils.isEmpty(extras[0]) && "small".equals(extras[0].toLowerCase())) {
                    ratio = 2.5214F;
                } else {
                    ratio = 1.9531F;
                }
                width = screenWidth - (int) ConvertUtils.dp2px(36);
                height = (int) (width / ratio);
                break;
            case 1036:
                width = (screenWidth - ConvertUtils.dp2px(45)) / 2;
                height = (int) (width / 1.7777);
                break;
            case 1037:
                width = (int) ((screenWidth - ConvertUtils.dp2px(36)) / 2.5);
                height = (int) (width / 1.7777);
                break;
            case 1038:
            case 1051:
                width = screenWidth - ConvertUtils.dp2px(36);
                height = (int) (width / 1.7777);
                break;
            case 1039:
                width = (screenWidth - ConvertUtils.dp2px(54)) / 3;
                height = (int) (width / 0.75);
                break;
            case 1041:
            case 1042:
            case 1044:
                width = screenWidth - ConvertUtils.dp2px(36);
                height = (int) (width / 1.77);
                break;
            case 1043:
            case 1048:
            case 1055:
                width = (int) ((screenWidth - ConvertUtils.dp2px(45)) / 3.1);
                height = (int) (width / 0.75);
                break;
            case 1045:
                width = screenWidth - ConvertUtils.dp2px(36);
                height = (int) (width / 2.5214);
                break;
            case 1049:
                // Height is fixed from the three-column width before width may be replaced, so
                // non-empty extras widens the view without changing its height.
                width = scaleDimension(this.screenWidth, 32, 3.0F);
                height = scaleToRatio(width, 0.75F);
                if (extras != null && extras.length > 0)
                    width = scaleDimension(this.screenWidth, 40, 1.0F);
                break;
            case 1054:
                width = (screenWidth - ConvertUtils.dp2px(45)) / 2;
                // Exact match on "1" with no case folding, unlike the "small" and "two" checks.
                if (extras != null && extras.length > 0 && !TextUtils.isEmpty(extras[0]) && "1".equals(extras[0])) {
                    height = (int) (width / 1.7777);
                } else {
                    height = (int) (width / 0.75);
                }
                break;
            case 1057:
                width = (int) ((screenWidth - ConvertUtils.dp2px(46)) / 3.1F);
                height = (int) (width / 0.75F);
                viewSize.setWidth(width);
                viewSize.setHeight(height);
                break;
            case 1059:
                width = scaleDimension(this.screenWidth, 35, 1.0F);
                height = scaleToRatio(width, 1.7777F);
                break;
            case 3004:
                // "two" in any letter case gives two side-by-side widths from a 76dp margin;
                // otherwise a single wide strip with 68dp removed.
                if (extras != null && extras.length > 0 && !TextUtils.isEmpty(extras[0]) && "two".equals(extras[0].toLowerCase())) {
                    width = (screenWidth - ConvertUtils.dp2px(76)) / 2;
                    height = (int) (width / 1.7);
                } else {
                    width = screenWidth - ConvertUtils.dp2px(68);
                    height = (int) (width / 4.2);
                }
                break;
            case 3006:
                width = screenWidth - ConvertUtils.dp2px(36);
                height = (int) (width / 1.9);
                break;
            case 3008:
                width = (screenWidth - ConvertUtils.dp2px(44)) / 2;
                height = (int) (width / 1.7777);
                break;
        }
        viewSize.setWidth(width);
        viewSize.setHeight(height);
        return viewSize;
    }

    // Subtracts a margin given in dp from the dimension and divides the rest by the given count.
    private int scaleDimension(int original, int offset, float ratio) {
        return (int) ((original - SizeUtils.dp2px(offset)) / 1.0F / ratio);
    }

    /**
     * Integer division happens before the multiply, so the result is always a multiple of 9: width
     * 500 gives 500 / 16 = 31, then 279 rather than 281.
     */
    private int heightForWidth(int width) {
        return width / 16 * 9;
    }

    /**
     * Uses the singleton's computeSpec and edits the view's current layout params in place, so the
     * view must already have params or the field writes throw a NullPointerException;
     * setLayoutParams is then called so the view picks up the change.
     */
    public ViewSize applySize(View view, int size, boolean onScreen, String... extras) {
        ViewSize viewSize = getInstance().computeSpec(size, onScreen, extras);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = viewSize.getWidth();
        params.height = viewSize.getHeight();
        view.setLayoutParams(params);
        return viewSize;
    }

    /**
     * Forwards a null extras array, so 1022 and the other extras-dependent types take their
     * no-extras branches.
     */
    public ViewSize applySize(View view, int size, boolean onScreen) {
        return applySize(view, size, onScreen, null);
    }

    public ViewSize applySize(View view, int size) {
        return applySize(view, size, false);
    }

    /**
     * Truncating division; for example width 437 with ratio 1.77 gives 246.89, returned as 246.
     */
    private int scaleToRatio(int width, float ratio) {
        return (int) (width / ratio);
    }
}
