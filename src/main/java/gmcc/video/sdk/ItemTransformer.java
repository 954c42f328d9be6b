/*
 * Works out a scale for each carousel item from its signed offset from the centre and applies it
 * to both axes around the item's middle. The limits come from TransformerBuilder, which defaults
 * to 0.8 and 1, and are fixed once built. transformItem must be called again whenever an item's
 * position changes, for example on every scroll step.
 */
package gmcc.video.sdk;

import android.view.View;

/**
 * Scales carousel items by their distance from the centre: the centred item (position 0) is drawn
 * at maxScale, items one step or more away (position -1 or 1) at minScale, and items in between
 * in proportion. Built with TransformerBuilder.
 */
public class ItemTransformer {
    private final float minScale;
    private final float maxScale;

    private ItemTransformer(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    /**
     * @param position offset of the item from the centre in item widths, e.g. -0.5 for half an
     *                 item to the left
     */
    public void transformItem(View item, float position) {
        // Clamped to 1, so items more than one step away stay at minScale; the sign is dropped, so
        // left and right items shrink alike.
        float distance = Math.min(1f, Math.abs(position));
        // A linear blend: with limits 0.8 and 1, position -0.5 gives 1 - 0.2 * 0.5 = 0.9, position
        // 0 gives 1 and position 2 gives 0.8.
        float scale = maxScale - (maxScale - minScale) * distance;
        // The pivot is set to the centre so the item shrinks toward its middle rather than its
        // top-left corner; it uses the current size, so before layout the pivot is 0.
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class TransformerBuilder {
        private float minScale = 0.8f;
        private float maxScale = 1f;

        /**
         * Values are not checked; a minScale above maxScale makes side items larger than the
         * centred one.
         */
        public TransformerBuilder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public TransformerBuilder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public ItemTransformer build() {
            return new ItemTransformer(minScale, maxScale);
        }
    }
}
