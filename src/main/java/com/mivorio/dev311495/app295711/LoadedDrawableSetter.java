/*
 * Hands a freshly decoded drawable to a request's callback, as a task the worker thread posts to
 * the loader's handler.
 */
package com.mivorio.dev311495.app295711;

import android.graphics.drawable.BitmapDrawable;

final class LoadedDrawableSetter implements Runnable {
    final ImageLoadTask parent;
    final PendingImageRequest request;
    final BitmapDrawable drawable;
    LoadedDrawableSetter(ImageLoadTask parent, PendingImageRequest request, BitmapDrawable drawable) {
        this.parent = parent;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Requests without a callback are still decoded and cached; only delivery is skipped.
        if (this.request.callback != null) {
            this.request.callback.onImageLoaded(this.drawable);
        }
    }
}
