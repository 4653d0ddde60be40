package com.sylalix.mobile.home.views.scrollview.transform;

import android.view.View;

/**
 * Scales the items of a DiscreteScrollView by their distance from the centre: the centred item
 * has maxScale, items one item-width away (or more) have minScale.
 */
public class ScaleTransformer {

    private float minScale = 0.8f;
    private float maxScale = 1f;

    /**
     * @param position offset of the item's centre from the view's centre, in item sizes
     *                 (0 centred, -1 one to the left or above, 1 one to the right or below)
     */
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
