// Stand-in for MagicIndicator's LinePagerIndicator (not the real library): a rounded line under
// the selected title that slides (and blends colour) with the pager. MODE_EXACTLY draws a line of
// fixed width centred under the title; otherwise the line spans the title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float yOffset;
    private final float lineHeight;
    private final float lineWidth;
    private List<Integer> colors;
    private List<PositionData> positionDataList;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, from, to));
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        float left1, right1, left2, right2;
        // Every mode but MODE_EXACTLY, including the default 0, follows the text here. In the
        // library, 0 is MODE_MATCH_EDGE, its default, which spans the whole title from mLeft to
        // mRight, and only MODE_WRAP_CONTENT (1) follows the text.
        if (mode == MODE_EXACTLY) {
            left1 = current.mLeft + (current.width() - lineWidth) / 2f;
            right1 = left1 + lineWidth;
            left2 = next.mLeft + (next.width() - lineWidth) / 2f;
            right2 = left2 + lineWidth;
        } else {
            left1 = current.mContentLeft;
            right1 = current.mContentRight;
            left2 = next.mContentLeft;
            right2 = next.mContentRight;
        }
        rect.left = left1 + (left2 - left1) * positionOffset;
        rect.right = right1 + (right2 - right1) * positionOffset;
        rect.bottom = getHeight() - yOffset;
        rect.top = rect.bottom - lineHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ends are always rounded by half the line height here, whereas the library's round
        // radius defaults to 0, which gives square ends.
        canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, paint);
    }

    /** The line follows onPageScrolled, which the pager also sends for the page it settles on. */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }
}
