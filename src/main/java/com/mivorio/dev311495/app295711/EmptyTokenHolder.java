/*
 * Holds one shared EmptyToken, created once at class initialization.
 */
package com.mivorio.dev311495.app295711;

final class EmptyTokenHolder {
    public static final EmptyToken token;

    static {
        token = new EmptyToken();
    }
}
