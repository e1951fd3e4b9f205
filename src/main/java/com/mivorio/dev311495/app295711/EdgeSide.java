/*
 * Names which horizontal edge, if either, applies: none, left or right.
 */
package com.mivorio.dev311495.app295711;

enum EdgeSide {
    NONE,
    LEFT,
    RIGHT
}
