/*
 * An immutable pair of a bitmap and its rotation, held while a bitmap waits for the view's first
 * layout.
 */
package com.mivorio.dev311495.app295711;

import android.graphics.Bitmap;

/**
 * A bitmap and the rotation, in degrees, that it is shown at.
 */
final class ImageViewState {
    final Bitmap bitmap;
    private final int rotation;

    ImageViewState(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    final int getRotation() {
        return this.rotation;
    }
}
