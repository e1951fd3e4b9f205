package com.mivorio.dev311495.app295711;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Entries are soft references, so the GC may clear a bitmap while its key stays in the map. The
 * loader's worker and the main thread both use it, so each call holds the cache's lock.
 */
public final class MemoryBitmapCache implements BitmapCache {

    private final HashMap entries;

    public MemoryBitmapCache() {
        entries = new HashMap();
    }

    @Override
    public final synchronized boolean contains(final String s) {
        return entries.containsKey(s);
    }

    @Override
    public final synchronized Bitmap get(final String s) {
        // Returns null for a cleared entry. An absent key throws NullPointerException, so callers
        // check contains first.
        return (Bitmap) ((SoftReference) entries.get(s)).get();
    }

    @Override
    public final synchronized void put(final String s, final Bitmap bitmap) {
        entries.put(s, new SoftReference(bitmap));
    }
}
