/*
 * Gives every item of a RecyclerView the same spacing: getItemOffsets runs for each item and fills
 * its outer rect from a key-to-pixel map. The map is stored by reference, not copied, so changes
 * made to it later affect every layout measured after them.
 */
package gmcc.video.sdk;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Item spacing for lists: the same offsets, in pixels, around every item. The map keys are
 * top_decoration, left_decoration, right_decoration and bottom_decoration; a missing key leaves
 * that side at 0.
 */
public class DecorationItem extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> spacings;

    public DecorationItem(HashMap<String, Integer> spacings) {
        this.spacings = spacings;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom in that order, so the keys are passed in that
        // order rather than top first.
        outRect.set(spacing("left_decoration"), spacing("top_decoration"),
                spacing("right_decoration"), spacing("bottom_decoration"));
    }

    private int spacing(String key) {
        // Both the map and the entry are null-checked, so a null map, an absent key or a null
        // value all give 0 instead of failing on unboxing.
        Integer value = spacings == null ? null : spacings.get(key);
        return value == null ? 0 : value;
    }
}
