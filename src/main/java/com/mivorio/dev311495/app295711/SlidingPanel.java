/*
 * A LinearLayout that slides into and out of view at the bottom of a RelativeLayout parent.
 * setPanelVisible acts only when the requested state differs from isOpen. Opening pins the panel
 * to the parent's bottom, makes it visible and can slide it up by its own height. Closing slides
 * it down with a fade and passes the animation's end to PanelHideListener, but sets GONE at once
 * when no animation is requested or no part of the panel is on screen. The duration comes from the
 * first SlidingPanel styleable attribute, 300 ms by default. SavedState writes the open state as
 * an int to a parcel.
 */
package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {
    private int animationDuration = 300;
    private boolean isOpen = false;
    private Animation fadeAnimation = null;

    public SlidingPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SlidingPanel, 0, 0);

        // Reads index 0 of the SlidingPanel styleable and falls back to 300. The TypedArray is
        // recycled right after the read.
        animationDuration = a.getInt(0, 300);
        a.recycle();

        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    Animation.AnimationListener animationListener = new PanelHideListener(this);

    public final void setPanelVisible(boolean bVisible, boolean bShowAnimation) {
        if (bVisible != isOpen) {
            TranslateAnimation ta = null;
            Rect rect = new Rect();
            // False when no part of the panel is on screen; closing then skips the slide and sets
            // GONE directly.
            boolean isVisible = getLocalVisibleRect(rect);
            AnimationSet as = new AnimationSet(true);

            // Set before any animation starts, so a repeated call with the same value during the
            // animation does nothing.
            isOpen = bVisible;
            if (isOpen) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                this.setLayoutParams(lp);
                setVisibility(VISIBLE);
                if (bShowAnimation) {
                    // Starts one panel height below the final spot: a 120 px panel begins 120 px
                    // lower and ends at offset 0.
                    ta = new TranslateAnimation(0, 0, getHeight(), 0);
                }
            } else if (bShowAnimation && isVisible) {
                // The panel stays VISIBLE while it slides down; the listener set on this animation
                // receives its end.
                ta = new TranslateAnimation(0, 0, 0, getHeight());
                ta.setAnimationListener(animationListener);
                as.addAnimation(fadeAnimation);
            } else {
                setVisibility(GONE);
            }
            // When opening without animation ta stays null, so the panel just appears with no
            // animation.
            if (bShowAnimation && (ta != null)) {
                as.addAnimation(ta);
                as.setDuration(animationDuration);
                as.setInterpolator(new AccelerateInterpolator(1.0f));
                startAnimation(as);
            }
        }
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR   = new SavedStateCreator();
        int                                    openState;


        SavedState(final Parcel parcel) {
            super(parcel);
            // Reads openState after the superclass state, in the same order that writeToParcel
            // writes them.
            this.openState = parcel.readInt();
        }


        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            super.writeToParcel(parcel, n);
            parcel.writeInt(this.openState);
        }
    }
}
