/*
 * Passes every touch to a MultiTouchDetector for pinches and to a GestureDetector for taps, double
 * taps, scrolls and flings, and each detector's listener is given this view. Zoom and pan
 * animations are posted as runnables on the base class's handler. scaleFactor, scaling and
 * doubleTapDirection are package-visible state shared with those helpers.
 */
package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The viewer's photo: pinch to zoom, double tap to zoom in and back, drag and fling to pan. A tap
 * performs a click and a long press a long click.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_ZOOM = 4.0f;

    float scaleFactor = 1.0f;
    boolean scaling = false;
    /**
     * 1 while double taps zoom in. It becomes -1 once the maximum is reached, so that the next tap
     * returns to 1.
     */
    int doubleTapDirection = 1;
    final MultiTouchDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleDetector = new MultiTouchDetector(context, new ImageViewScaleListener(this));
        this.gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, the scale detector first. Returning true keeps the view
        // receiving the rest of the gesture.
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.scaling = false;
            // A photo pinched below its fitted size goes back to it.
            if (getScale() < 1.0f) {
                this.scaleFactor = 1.0f;
                zoomTo(1.0f, getWidth() / 2.0f, getHeight() / 2.0f, 200.0f);
            }
        }
        return true;
    }

    float getMaxZoom() {
        return MAX_ZOOM;
    }

    /**
     * Zooms about (x, y) over durationMs.
     */
    void zoomTo(float scale, float x, float y, float durationMs) {
        float startScale = getScale();
        // The last argument is the scale change per millisecond; for example, going from 1 to 2
        // over 200 ms gives 0.005.
        this.handler.post(new ScaleAnimationRunnable(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, x, y));
    }

    /**
     * The scale a double tap goes to: twice the current one, up to the maximum, while zooming in;
     * once the maximum is reached, the next tap goes back to 1.
     */
    float nextDoubleTapScale(float scale, float maxZoom) {
        if (this.doubleTapDirection == 1 && scale < maxZoom) {
            // Example with a maximum of 4: 1 gives 2; 2 gives 4 and flips the direction; the next
            // tap gives 1. From 3, a tap gives min(6, 4) = 4.
            float next = Math.min(scale * 2.0f, maxZoom);
            if (next >= maxZoom) {
                this.doubleTapDirection = -1;
            }
            return next;
        }
        this.doubleTapDirection = 1;
        return 1.0f;
    }

    /**
     * Pans by (dx, dy) with an eased 500 ms animation that ends within the photo's edges.
     */
    void flingBy(float dx, float dy) {
        this.handler.post(new ZoomAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * True while the photo hides more of itself on that side, so that a ViewPager around it turns
     * the page only once the photo's edge is reached.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getBitmapRect();
        // The 1-pixel slack keeps rounding from blocking the page turn: a left edge at -0.5 counts
        // as reached.
        return direction < 0 ? rect.left < -1.0f : rect.right > getWidth() + 1.0f;
    }

    static void onLongClickPerformed() {
    }
}
