package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    final Handler handler = new Handler();

    final BitmapCache cache;
    final ArrayList pendingRequests;
    private final ImageLoadTask workerRunnable = new ImageLoadTask(this);
    WeakReference contextRef = null;

    private ImageLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        this.pendingRequests = new ArrayList();
        contextRef = new WeakReference<Context>(context);
    }

    Thread loaderThread = new Thread(workerRunnable);

    /**
     * Returns a drawable at once on a cache hit. Otherwise it queues the request for the worker
     * and returns null. It holds the loader's lock, as the worker does while it looks at the queue,
     * so a worker that found the queue empty has already left a new thread in its place.
     */
    public final synchronized BitmapDrawable loadBitmap(final String src, final ImageCallback callback) {
        // A key can be present while get returns null, because the GC may have cleared the soft
        // reference. Such an entry falls through and is queued again.
        if (cache.contains(src)) {
            final Bitmap b = cache.get(src);
            if (b != null) {
                return new BitmapDrawable(b);
            }
        }

        pendingRequests.add(new PendingImageRequest(this, src, callback));
        // A Thread can start only once, so a finished worker is replaced by a new thread on the
        // same runnable. A running worker is left to take the new request.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        } else if (loaderThread.getState() == Thread.State.TERMINATED) {
            loaderThread = new Thread(workerRunnable);
            loaderThread.start();
        }
        return null;
    }
}
