/*
 * Lets an implementer handle a pinch as plain numbers. The default bridge divides the detector's
 * current span by its previous one, so fingers moving from 40 to 80 apart pass a factor of 2,
 * along with the detector's midpoint.
 */
package com.mivorio.dev311495.app295711;

/**
 * Hears each pinch step as a scale factor about a focus point. As a MultiTouchListener, it takes
 * the factor from the detector's spans and the focus from its midpoint.
 */
interface ScaleListener extends MultiTouchListener {
    boolean onScale(float scale, float focusX, float focusY);

    @Override
    default boolean onScale(MultiTouchDetector detector) {
        return onScale(detector.getCurrentSpan() / detector.getPreviousSpan(), detector.midX, detector.midY);
    }
}
