/*
 * A Runnable that starts an animation on a view and holds the view only weakly, so a pending task
 * does not keep it alive. It does nothing if the view was collected, the animation is null, or the
 * view is GONE.
 */
package com.mivorio.dev311495.app295711;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
    private final WeakReference viewRef;
    private final Animation     animation;


    public DelayedAnimationStarter(final View view, final Animation animation) {
        this.viewRef = new WeakReference(view);
        this.animation = animation;
    }


    @Override
    public final void run() {
        final View view = (View) this.viewRef.get();
        if (view != null && this.animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(this.animation);
        }
    }
}
