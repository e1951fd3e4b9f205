/*
 * Adds nothing to ClassNamesProvider; it gives that contract a second name.
 */
package com.mivorio.dev311495.app295711;

public interface ClassNamesSource extends ClassNamesProvider {
}
