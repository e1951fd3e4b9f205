/*
 * Passed to AdPanel.show, as the tests do with UP, to pick the slide way.
 */
package com.mivorio.dev311495.app295711;

/**
 * Which way a panel slides out of sight: UP for a panel at the top, DOWN for one at the bottom.
 */
public enum SlideDirection {
    UP,
    DOWN
}
