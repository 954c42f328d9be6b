/*
 * Robolectric tests that build BaseBar and CornerMarkView from synthetic attribute sets. They
 * check that the title texts, corner radii and label height follow the attributes.
 */
package com.bellarel.basemodel.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.bellarel.basemodel.widget.mark.CornerMarkView;
import com.blankj.utilcode.util.ConvertUtils;

import gmcc.video.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK's custom views read their styleable attributes. */
@RunWith(RobolectricTestRunner.class)
public class SdkViewAttributesTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh activity as the
     * views' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void baseBarShowsItsTitleAttributes() {
        BaseBar bar = new BaseBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.barLeftTitle, "返回")
                .addAttribute(R.attr.barCenterTitle, "观看历史")
                .addAttribute(R.attr.barRightTitle, "编辑").build());
        assertEquals("返回", ((TextView) bar.findViewById(R.id.base_bar_title_left)).getText().toString());
        assertEquals("观看历史", ((TextView) bar.findViewById(R.id.base_bar_title_center)).getText().toString());
        assertEquals("编辑", bar.getRightTitleTv().getText().toString());
    }

    @Test
    public void cornerMarkShapeAttributeChoosesCornersAndLabelSize() {
        // dp2px depends on screen density, so the expected radii are computed the same way rather
        // than written as pixels.
        float four = ConvertUtils.dp2px(4f);
        float eight = ConvertUtils.dp2px(8f);
        // No attribute: shape 0, top-right 4dp and bottom-left 8dp.
        assertArrayEquals(new float[]{0, 0, four, four, 0, 0, eight, eight}, radii(new CornerMarkView(activity)), 0f);
        // getCornerRadii pairs x and y values for top-left, top-right, bottom-right and
        // bottom-left. Shape 3 rounds top-right and bottom-left by 8dp; shape 1 rounds all four
        // corners by 4dp.
        assertArrayEquals(new float[]{0, 0, eight, eight, 0, 0, eight, eight}, radii(mark("3")), 0f);
        assertArrayEquals(new float[]{four, four, four, four, four, four, four, four}, radii(mark("1")), 0f);
        // Shape 2 keeps shape 0's corners and shrinks the label to 14dp high.
        CornerMarkView small = mark("2");
        assertArrayEquals(new float[]{0, 0, four, four, 0, 0, eight, eight}, radii(small), 0f);
        assertEquals(ConvertUtils.dp2px(14f), small.getCornerMaskTv().getLayoutParams().height);
    }

    private CornerMarkView mark(String shape) {
        // The shape value goes in as a string and is read as the view's shape attribute.
        return new CornerMarkView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.shape, shape).build());
    }

    private static float[] radii(CornerMarkView view) {
        // Every radii call sets the same corner type and checks for the VIP label first, so the
        // shapes are compared on an identical mark.
        view.setCornerType("独播&1|VIP&2");
        assertEquals("VIP", view.getLabel());
        // The cast fails the test if the label background is not a GradientDrawable.
        return ((GradientDrawable) view.getCornerMaskTv().getBackground()).getCornerRadii();
    }
}
