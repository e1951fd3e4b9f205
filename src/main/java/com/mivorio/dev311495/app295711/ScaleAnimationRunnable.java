/*
 * Animates a zoom by posting itself again on the view's handler until the duration has passed,
 * each run zooming to the scale for the time elapsed.
 */
package com.mivorio.dev311495.app295711;

final class ScaleAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float startScale;
    final float deltaScale;
    final float centerX;
    final float centerY;

    ScaleAnimationRunnable(ImageViewTouchBase imageViewTouchBase, float duration, long startTime, float startScale, float deltaScale, float centerX, float centerY) {
        this.view = imageViewTouchBase;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at duration, so the last run lands exactly on the end scale.
        float currentMs = Math.min(this.duration, (float) (now - this.startTime));
        // deltaScale is per millisecond: start 1.0, delta 0.002 and 250 ms in give scale 1.5.
        this.view.zoomTo(this.startScale + (this.deltaScale * currentMs), this.centerX, this.centerY);
        if (currentMs < this.duration) {
            this.view.handler.post(this);
        }
    }
}
