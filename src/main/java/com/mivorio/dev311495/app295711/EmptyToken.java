package com.mivorio.dev311495.app295711;

/**
 * Has no state. The byte constructor only delegates to the private one.
 */
public final class EmptyToken {
    private EmptyToken() {
    }

    EmptyToken(final byte b) {
        this();
    }
}
