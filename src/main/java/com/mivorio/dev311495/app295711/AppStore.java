/*
 * Gives three constants, each with an integer code, and a way to pick the current one.
 */
package com.mivorio.dev311495.app295711;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);

    private final int code;

    private AppStore(int i) {
        this.code = i;
    }

    /**
     * Checks the constants in declaration order and returns the first whose code is 0; GOOGLE_PLAY
     * holds 0, so the first check already returns it.
     */
    public static AppStore current() {
        if (GOOGLE_PLAY.code == 0) {
            return GOOGLE_PLAY;
        }
        if (AMAZON_APP_STORE.code == 0) {
            return AMAZON_APP_STORE;
        }
        if (SAMSUNG_APP_STORE.code == 0) {
            return SAMSUNG_APP_STORE;
        }
        return GOOGLE_PLAY;
    }
}
