/*
 * Delivers an already cached bitmap to a request's callback, as a task the image loader posts to
 * its handler.
 */
package com.mivorio.dev311495.app295711;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedDrawableSetter implements Runnable {
    final ImageLoadTask parent;
    final PendingImageRequest request;

    CachedDrawableSetter(ImageLoadTask parent, PendingImageRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            // The cache is read again when the task runs, so if the entry was dropped after
            // posting, no callback is made.
            Bitmap bitmap = this.parent.imageLoader.cache.get(this.request.url);
            if (bitmap != null) {
                this.request.callback.onImageLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
