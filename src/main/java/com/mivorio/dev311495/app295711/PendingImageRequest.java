/*
 * Fixed record of one queued image load: owning loader, source url, and the callback given to
 * loadBitmap.
 */
package com.mivorio.dev311495.app295711;

final class PendingImageRequest {
    public PendingImageRequest(final ImageLoader owner, final String url, final ImageCallback callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }
    final ImageLoader owner;
    final String url;
    final ImageCallback callback;
}
