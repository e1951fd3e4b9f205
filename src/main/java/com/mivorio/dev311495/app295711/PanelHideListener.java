/*
 * Passes its SlidingPanel to the ViewAnimationListener constructor and adds nothing else.
 */
package com.mivorio.dev311495.app295711;

/**
 * Hides the panel once its slide-down has ended.
 */
final class PanelHideListener extends ViewAnimationListener {
    PanelHideListener(SlidingPanel panel) {
        super(panel);
    }
}
