/*
 * Stateless class; its package-private constructor keeps creation inside this package.
 */
package com.mivorio.dev311495.app295711;

public final class EmptyMarker {
    EmptyMarker() {
    }
}
