/*
 * Checks whether an activity is still live rather than finishing, so that callers can skip
 * animations on a screen that is going away.
 */
package com.mivorio.dev311495.app295711;

import android.app.Activity;

final class ActivityChecker {
    private ActivityChecker() {
    }

    /**
     * An activity that is finishing runs no more animations.
     */
    static boolean canAnimate(Activity activity) {
        return !activity.isFinishing();
    }
}
