/*
 * Declares no members, so it only inherits from AbstractMarker.
 */
package com.mivorio.dev311495.app295711;

public final class DefaultAdProvider extends AbstractMarker {
}
