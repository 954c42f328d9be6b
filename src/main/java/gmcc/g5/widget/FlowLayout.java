/*
 * Lays children out left to right, wrapping to a new row when the next child's width plus margins
 * would pass the available width, and can cap how many rows are shown. onMeasure walks the
 * children to size the view from row widths and heights; onLayout repeats the same wrapping, fills
 * lines and lineHeights, and places each child from the top-left corner. addTags fills the layout
 * with clickable text chips whose tag holds their text, and a click passes that text to the
 * OnItemClickListener. Every child must carry MarginLayoutParams, since both passes cast to it.
 */
package gmcc.g5.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import gmcc.video.sdk.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClickListener(String str);
    }

    /**
     * Maximum number of rows to show; 0 means no limit.
     */
    private int lineCount;
    /**
     * Rows of children and their heights, rebuilt on each onLayout call and read only there.
     */
    private List<List<View>> lines = new ArrayList();
    private List<Integer> lineHeights = new ArrayList();
    private List<Integer> spareList = new ArrayList(5);
    /**
     * Each chip created by addTags is appended here.
     */
    List<TextView> textViews = new ArrayList();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 4978, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // Row heights recorded as rows close, read only when lineCount caps the height.
        ArrayList arrayList = new ArrayList();
        // With no children the loop is skipped and any non-exact size comes out as 0.
        int childCount = getChildCount();
        int lineWidth = 0;
        int maxWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children are measured with this view's own specs; their margins are added on top
            // below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            int newLineWidth = lineWidth + childWidth;
            // Wrap rule: close the current row, add its height to the total and start a new row
            // with this child. Example: width 300, a row already 250 wide and a child 80 wide with
            // margins gives 330, so the child opens the next row.
            if (newLineWidth > sizeWidth) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                arrayList.add(Integer.valueOf(childHeight));
                lineHeight = childHeight;
                lineWidth = childWidth;
            } else {
                lineHeight = Math.max(lineHeight, childHeight);
                if (i == childCount - 1) {
                    arrayList.add(Integer.valueOf(lineHeight));
                }
                lineWidth = newLineWidth;
            }
            // The last child closes the final row, which no wrap step would otherwise add to the
            // total.
            if (i == childCount - 1) {
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                // cap the height to the configured number of lines
                if (this.lineCount != 0 && childHeight * this.lineCount < totalHeight) {
                    // Example: lineCount 2, every child 40 tall, three rows: the total of 120
                    // exceeds 80, the first two recorded heights sum to 80, and the height becomes
                    // 80; the floor keeps at least lineCount rows of the last child's height.
                    int minHeight = childHeight * this.lineCount;
                    totalHeight = 0;
                    for (int i2 = 0; i2 < this.lineCount; i2++) {
                        if (i2 < arrayList.size()) {
                            totalHeight += ((Integer) arrayList.get(i2)).intValue();
                        }
                    }
                    if (totalHeight <= minHeight) {
                        totalHeight = minHeight;
                    }
                }
            }
        }
        // 1073741824 is MeasureSpec.EXACTLY: an exact spec is used as given, otherwise the width
        // is the widest row and the height the summed rows.
        setMeasuredDimension(modeWidth != 1073741824 ? maxWidth : sizeWidth, modeHeight == 1073741824 ? sizeHeight : totalHeight);
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 4979, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rows are rebuilt from scratch so that repeated layout passes do not pile up old rows.
        this.lines.clear();
        this.lineHeights.clear();
        int measuredWidth = getWidth();
        List<View> arrayList = new ArrayList<>();
        int measureWidth = 0;
        int measureHeight = 0;
        int lineCount2 = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap test as in onMeasure; on a wrap the finished row and its height are
            // stored, and lineCount2 counts the rows completed so far.
            if ((w + measureWidth + layoutParams.leftMargin) + layoutParams.rightMargin > measuredWidth) {
                this.lineHeights.add(Integer.valueOf(measureHeight));
                this.lines.add(arrayList);
                measureHeight = ((layoutParams.topMargin + h) + layoutParams.bottomMargin) + 0;
                measureWidth = 0;
                arrayList = new ArrayList<>();
                lineCount2++;
            }
            // Once lineCount rows are full the loop stops, and the remaining children get no
            // position in this pass.
            if (this.lineCount == 0 || lineCount2 != this.lineCount) {
                measureWidth += (layoutParams.leftMargin + w) + layoutParams.rightMargin;
                measureHeight = Math.max(measureHeight, (h + layoutParams.topMargin) + layoutParams.bottomMargin);
                arrayList.add(child);
            } else {
                break;
            }
        }
        // The row still open when the loop ends is stored as well.
        this.lineHeights.add(Integer.valueOf(measureHeight));
        this.lines.add(arrayList);
        int lineNum = this.lines.size();
        int top = 0;
        for (int i2 = 0; i2 < lineNum; i2++) {
            List<View> lineViews = this.lines.get(i2);
            int lineHeight = this.lineHeights.get(i2).intValue();
            // Each row starts at x 0, and rows stack by their stored heights; the view's padding
            // is not applied.
            int left2 = 0;
            for (int j = 0; j < lineViews.size(); j++) {
                View view = lineViews.get(j);
                // Gone children take no room in a row, yet they still counted toward the row width
                // while rows were split.
                if (view.getVisibility() != View.GONE) {
                    MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                    int lc = left2 + lp.leftMargin;
                    int tc = top + lp.topMargin;
                    view.layout(lc, tc, view.getMeasuredWidth() + lc, view.getMeasuredHeight() + tc);
                    left2 += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                }
            }
            top += lineHeight;
        }
    }

    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect, false, 4980, new Class[]{AttributeSet.class}, LayoutParams.class);
        return proxy.isSupported ? (LayoutParams) proxy.result : new MarginLayoutParams(getContext(), attrs);
    }

    public void addTags(String[] tags, int resId) {
        if (PatchProxy.proxy(new Object[]{tags, new Integer(resId)}, this, changeQuickRedirect, false, 4981, new Class[]{String[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // One MarginLayoutParams with 4 dp margins on every side is shared by all chips added in
        // this call.
        MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 4.0f);
        layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 4.0f);
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 4.0f);
        layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 4.0f);
        for (int i = 0; i < tags.length; i++) {
            // Null or empty strings are skipped, so fewer chips than tags.length can be added.
            if (!TextUtils.isEmpty(tags[i])) {
                TextView textView = new TextView(getContext());
                textView.setText(tags[i]);
                // The text is kept as the view's tag so the click handler can pass it back.
                textView.setTag(tags[i]);
                textView.setPadding(DensityUtils.dpToPx(getContext(), 15.0f), DensityUtils.dpToPx(getContext(), 6.0f), DensityUtils.dpToPx(getContext(), 15.0f), DensityUtils.dpToPx(getContext(), 6.0f));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(resId);
                textView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View v) {
                        // Clicks are dropped while no listener is set.
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4983, new Class[]{View.class}, Void.TYPE).isSupported || FlowLayout.this.onItemClickListener == null) {
                            return;
                        }
                        FlowLayout.this.onItemClickListener.itemClickListener((String) v.getTag());
                    }
                });
                this.textViews.add(textView);
                addView(textView, layoutParams);
            }
        }
    }

    public void clearTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes every child, not only chips; lineCount and the listener stay as set.
        removeAllViews();
    }

    public void setLineCount(int lineCount2) {
        // Does not request a new layout itself; the value takes effect on the next measure and
        // layout, and 0 removes the cap.
        this.lineCount = lineCount2;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }
}
