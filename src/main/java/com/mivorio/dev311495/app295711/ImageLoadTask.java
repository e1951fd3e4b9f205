/*
 * Runs on the image loader's worker thread and drains the loader's list of pending requests one at
 * a time. Each request is served from the bitmap cache when present, otherwise decoded from the
 * app's assets, put in the cache and handed back. Either way delivery is posted to the loader's
 * handler, so callbacks run on that handler's thread, not on the worker. The list and loaderThread
 * are read and changed here under the loader's lock.
 */
package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class ImageLoadTask implements Runnable {
    final ImageLoader imageLoader;

    ImageLoadTask(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public final void run() {
        PendingImageRequest request;
        synchronized (this) {
            do {
                synchronized (imageLoader) {
                    if (imageLoader.pendingRequests.size() <= 0) {
                        // This thread is ending, so the next request starts a new one.
                        imageLoader.loaderThread = new Thread(this);
                        return;
                    }
                    // Removes from the front of the list, inside the same lock as the size check.
                    request = (PendingImageRequest) imageLoader.pendingRequests.remove(0);
                }
                // A null entry stops the worker without storing a fresh loaderThread.
                if (request == null) {
                    return;
                } else if (imageLoader.cache.contains(request.url) && imageLoader.cache.get(request.url) != null) {
                    // Cache hit: CachedDrawableSetter reads the cache again on the handler thread.
                    imageLoader.handler.post(new CachedDrawableSetter(this, request));
                } else {
                    Context context = null;
                    // The context comes through a reference; when it yields null the request is
                    // dropped with no callback.
                    if (imageLoader.contextRef != null) {
                        context = (Context) imageLoader.contextRef.get();
                    }
                    if (context != null) {
                        final InputStream openInputStream;
                        try {
                            // request.url is an asset path, opened relative to the assets folder.
                            openInputStream = context.getResources().getAssets().open(request.url);
                            try {
                                // The decode reads this stream twice and calls reset() between the
                                // passes.
                                final Bitmap decodeSampledBitmap = ImageUtils.decodeSampledBitmap(openInputStream);
                                // A stream that can't be decoded gives null, and then the request
                                // gets no callback and nothing is cached.
                                if (decodeSampledBitmap != null) {
                                    imageLoader.cache.put(request.url, decodeSampledBitmap);
                                    BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), decodeSampledBitmap);
                                    imageLoader.handler.post(new LoadedDrawableSetter(this, request, bitmapDrawable));
                                }
                            } finally {
                                // Closed in finally so a failed decode still releases the asset
                                // stream.
                                openInputStream.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            } while (request != null);
        }
    }
}
