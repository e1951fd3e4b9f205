/*
 * Pans the view by a total of targetX and targetY over 500 ms with cubic ease-out, posting itself
 * again on the view's handler each frame. After the last frame, a nonzero left or top from
 * getCenter is passed to scrollBy.
 */
package com.mivorio.dev311495.app295711;

import android.graphics.RectF;

final class ZoomAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    /**
     * The eased offset applied so far; each run pans only the difference from it.
     */
    float lastX;
    float lastY;

    ZoomAnimationRunnable(ImageViewTouchBase imageViewTouchBase, long startTime, float targetX, float targetY) {
        this.view = imageViewTouchBase;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min(this.duration, (float) (now - this.startTime));
        // With targetX 100 at 250 ms: t1 is -0.5, so 100 × (1 − 0.125) gives 87.5 covered.
        float newX = Easing.easeOutCubic(currentMs, this.targetX, this.duration);
        float newY = Easing.easeOutCubic(currentMs, this.targetY, this.duration);
        this.view.panBy(newX - this.lastX, newY - this.lastY);
        this.lastX = newX;
        this.lastY = newY;
        if (currentMs < this.duration) {
            this.view.handler.post(this);
            return;
        }
        // Reached only after the final frame.
        RectF centerRect = this.view.getCenter();
        if (centerRect.left != 0.0f || centerRect.top != 0.0f) {
            this.view.scrollBy(centerRect.left, centerRect.top);
        }
    }
}
