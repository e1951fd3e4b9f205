/*
 * Cubic ease-out: as t goes from 0 to d, the result rises from 0 to b.
 */
package com.mivorio.dev311495.app295711;

public final class Easing {
    public static float easeOutCubic(float t, float b, float d) {
        float t1 = (t / d) - 1.0f;
        return (((t1 * (t1 * t1)) + 1.0f) * b) + 0.0f;
    }
}
