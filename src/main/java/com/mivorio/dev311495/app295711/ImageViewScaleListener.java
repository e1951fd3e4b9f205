/*
 * Applies each pinch step to the touch view as a zoom around the pinch focus.
 */
package com.mivorio.dev311495.app295711;

final class ImageViewScaleListener implements ScaleListener {
    final ImageViewTouch view;

    ImageViewScaleListener(ImageViewTouch imageViewTouch) {
        this.view = imageViewTouch;
    }

    @Override
    public final boolean onScale(float scale, float scaleFocusX, float scaleFocusY) {
        this.view.scaling = true;
        // The factor is relative to the last step: scaleFactor 2.0 times 1.1 gives 2.2, clamped to
        // between 0.9 and the maximum zoom.
        float newScale = Math.min(this.view.getMaxZoom(), Math.max(this.view.scaleFactor * scale, 0.9f));
        this.view.zoomTo(newScale, scaleFocusX, scaleFocusY);
        this.view.scaleFactor = Math.min(this.view.getMaxZoom(), Math.max(newScale, 0.9f));
        this.view.doubleTapDirection = 1;
        this.view.invalidate();
        return true;
    }
}
