/*
 * Callback passed to ImageLoader.loadBitmap with each queued image request.
 */
package com.mivorio.dev311495.app295711;

import android.graphics.drawable.BitmapDrawable;

public interface ImageCallback {
    void onImageLoaded(BitmapDrawable d);
}
