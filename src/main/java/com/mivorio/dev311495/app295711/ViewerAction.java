/*
 * Names five kinds of viewer operation: center, move, zoom, layout and reset.
 */
package com.mivorio.dev311495.app295711;

public enum ViewerAction {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
