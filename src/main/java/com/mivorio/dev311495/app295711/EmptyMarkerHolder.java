/*
 * Holds one shared EmptyMarker, created when this class initializes.
 */
package com.mivorio.dev311495.app295711;

final class EmptyMarkerHolder {
    public static final EmptyMarker marker;

    static {
        marker = new EmptyMarker();
    }
}
