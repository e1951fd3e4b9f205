/*
 * Turns taps, double taps, long presses, drags and flings on the touch image view into clicks,
 * zoom steps and pans. It shares state with the view and its scale listener: scaleFactor, the
 * scaling flag and the scale detector's progress, which blocks drags and flings while a pinch is
 * running.
 */
package com.mivorio.dev311495.app295711;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    ImageViewGestureListener(ImageViewTouch imageViewTouch) {
        this.view = imageViewTouch;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // A tap goes to the view's click handling first; only an unhandled tap reaches the
        // default.
        boolean handled = this.view.performClick();
        if (handled) {
            return true;
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        float scale = this.view.getScale();
        // The next zoom level comes from the view; it's clamped to between 0.9 and the maximum
        // zoom and kept in scaleFactor, so a later pinch starts from it.
        float targetScale = this.view.nextDoubleTapScale(scale, this.view.getMaxZoom());
        float newScale = Math.min(this.view.getMaxZoom(), Math.max(targetScale, 0.9f));
        this.view.scaleFactor = newScale;
        this.view.zoomTo(newScale, e.getX(), e.getY(), 200.0f);
        this.view.invalidate();
        return super.onDoubleTap(e);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // Skipped once a pinch has set scaling, so a finger held during a pinch doesn't count as a
        // long press.
        if (!this.view.scaling) {
            this.view.performLongClick();
            ImageViewTouch.onLongClickPerformed();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Either event can be null, and then no scroll is made.
        if (e1 == null || e2 == null) {
            return false;
        }
        // Drags pan only with one pointer, outside a pinch and when zoomed; at scale 1.0 the image
        // stays put.
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1 || this.view.scaleDetector.isInProgress() || this.view.getScale() == 1.0f) {
            return false;
        }
        // distanceX and distanceY are the last position minus the new one, so they are negated to
        // move the image with the finger.
        this.view.scrollBy(-distanceX, -distanceY);
        this.view.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        if (startEvent.getPointerCount() > 1 || endEvent.getPointerCount() > 1 || this.view.scaleDetector.isInProgress()) {
            return false;
        }
        // Unlike a drag, a fling runs even at scale 1.0.
        this.view.flingBy(velocityX / 3.0f, velocityY / 3.0f);
        this.view.invalidate();
        return super.onFling(startEvent, endEvent, velocityX, velocityY);
    }
}
