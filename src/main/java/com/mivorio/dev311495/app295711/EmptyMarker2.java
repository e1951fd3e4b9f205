/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.mivorio.dev311495.app295711;

public interface EmptyMarker2 {
}
