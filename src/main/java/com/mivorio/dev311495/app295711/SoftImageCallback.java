/*
 * Sets a loaded drawable on an ImageView only while the view still carries the tag it was
 * requested for.
 */
package com.mivorio.dev311495.app295711;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class SoftImageCallback implements ImageCallback {
    /**
     * A soft reference, so a pending load doesn't by itself keep the view alive.
     */
    private final SoftReference viewRef;
    private final String tagKey;

    public SoftImageCallback(ImageView imageView, String tagKey) {
        this.viewRef = new SoftReference(imageView);
        this.tagKey = tagKey;
    }

    @Override
    public final void onImageLoaded(BitmapDrawable drawable) {
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            // A null or non-string tag means the view no longer waits for a load, so the result is
            // dropped.
            if (tag != null && (tag instanceof String)) {
                String str = (String) tag;
                // The tag and key are compared ignoring case.
                boolean eq = str != null ? str.equalsIgnoreCase(this.tagKey) : true;
                if (eq) {
                    imageView.setImageDrawable(drawable);
                    // Clears the tag so a second delivery for the same path is ignored.
                    imageView.setTag(null);
                }
            }
        }
    }
}
