/*
 * Listens to an Animation and acts only when it ends, hiding the one view it was built with; start
 * and repeat do nothing.
 */
package com.mivorio.dev311495.app295711;

import android.view.View;
import android.view.animation.Animation;

/**
 * Takes the view out of the layout once it has slid away.
 */
class ViewAnimationListener implements Animation.AnimationListener {
    final View view;

    ViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE also frees the view's layout space; ViewerTest sees a caption
        // panel turn GONE only after its slide-out has had time to finish.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
