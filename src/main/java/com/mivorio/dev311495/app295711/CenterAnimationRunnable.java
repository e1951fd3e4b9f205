/*
 * Defers a call that shows a state's bitmap with its rotation on the touch view, with or without
 * animation.
 */
package com.mivorio.dev311495.app295711;

final class CenterAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final ImageViewState state;
    final boolean animate;

    /**
     * The animate flag is passed through unchanged to setImageRotateBitmap.
     */
    CenterAnimationRunnable(ImageViewTouchBase imageViewTouchBase, ImageViewState state, boolean animate) {
        this.view = imageViewTouchBase;
        this.state = state;
        this.animate = animate;
    }

    @Override
    public final void run() {
        this.view.setImageRotateBitmap(this.state.bitmap, this.state.getRotation(), this.animate);
    }
}
