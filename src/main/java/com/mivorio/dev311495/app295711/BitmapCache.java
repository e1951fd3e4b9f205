/*
 * Maps a source string to a bitmap: check, fetch and store.
 */
package com.mivorio.dev311495.app295711;

import android.graphics.Bitmap;

public interface BitmapCache {

    boolean contains(String key);

    Bitmap get(String src);

    void put(String src, Bitmap b);
}
