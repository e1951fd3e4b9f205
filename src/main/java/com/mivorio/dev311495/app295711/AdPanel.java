/*
 * Subclasses decide whether to show, which layout to inflate and how to fill it in. show builds
 * the view through createView and adds it to the given group. For UP or DOWN it also posts a slide
 * that moves the view out of sight after a delay.
 */
package com.mivorio.dev311495.app295711;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base for panels inflated from a layout and added to a view group, optionally sliding away after
 * a delay.
 */
public abstract class AdPanel {
    AdSelector selector;
    boolean shown = false;

    protected abstract boolean canShow();
    protected abstract int getLayoutId();
    protected abstract boolean setupView(View view);

    public View createView(LayoutInflater layoutInflater) {
        View view = null;
        // The layout id is fetched before canShow is checked, so getLayoutId runs even when
        // nothing will be shown.
        final int layoutId = getLayoutId();
        // If canShow() is false or there is no inflater, the result is null, and show() then
        // returns false.
        if (canShow() && layoutInflater != null) {
            view = layoutInflater.inflate(layoutId, null);
            if (view != null) {
                // setupView's result is ignored; the inflated view is returned either way.
                setupView(view);
            }
        }
        return view;
    }

    public boolean show(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection) {
        // A null activity or group returns false before canShow is called or anything is inflated.
        if (activity == null || viewGroup == null) {
            return false;
        }
        View createView = createView(activity.getLayoutInflater());
        if (createView == null) {
            return false;
        }
        // The view is added before the animation check, so it stays visible even when the activity
        // cannot animate.
        viewGroup.addView(createView);
        // slideDirection must not be null, because switching on a null enum throws
        // NullPointerException, and by then the view is already in the group.
        switch (slideDirection) {
            case UP:
                if (ActivityChecker.canAnimate(activity)) {
                    // The no-argument Handler binds to the calling thread's looper, so the delayed
                    // start runs back on the thread that called show.
                    final Handler handler = new Handler();

                    // Relative to the view itself, Y goes from 0 to -1, moving the view up by its
                    // full height over 500 ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                    translateAnimation.setDuration(500);
                    // A factor of 1.0 gives the plain accelerating curve, so the slide starts
                    // slowly and speeds up.
                    translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                    translateAnimation.setAnimationListener(new ViewAnimationListener(createView));

                    // The slide starts 20000 ms (20 s) after the panel is shown.
                    handler.postDelayed(new DelayedAnimationStarter(createView, translateAnimation), 20000);
                }
                return true;
            case DOWN:
                if (ActivityChecker.canAnimate(activity)) {
                    final Handler handler = new Handler();

                    // Y goes from 0 to 1, moving the view down by its own height.
                    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                    translateAnimation.setDuration(500);
                    translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                    translateAnimation.setAnimationListener(new ViewAnimationListener(createView));

                    // The same 20 s delay as UP. canAnimate is checked when show runs, not when
                    // the delay ends.
                    handler.postDelayed(new DelayedAnimationStarter(createView, translateAnimation), 20000);
                }
                return true;
            // Other directions add the view without animating and still report success.
            default:
                return true;
        }
    }
}
