package com.mivorio.dev311495.app295711;

/**
 * Has no state.
 */
public final class EmptyToken {
    EmptyToken() {
    }
}
