/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.mivorio.dev311495.app295711;

public abstract class AbstractMarker {
}
