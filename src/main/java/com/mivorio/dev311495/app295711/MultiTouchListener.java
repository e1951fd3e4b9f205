/*
 * Receives each two-finger step; returning true makes the detector take the current event as its
 * new previous one.
 */
package com.mivorio.dev311495.app295711;

public interface MultiTouchListener {
    boolean onScale(MultiTouchDetector detector);
}
