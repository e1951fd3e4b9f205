/*
 * Decodes asset image streams downscaled by a power of two, and sets an asset as the system
 * wallpaper. decodeSampledBitmap reads the stream twice: once for bounds only, then for pixels
 * with the sample size calculateInSampleSize derives, so the stream has to support reset.
 */
package com.mivorio.dev311495.app295711;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    /**
     * Texture limits; zero or below counts as unset, and 1024 is used instead.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;

    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        int texMaxWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        int texMaxHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;

        // A limit caps the size only when it is below 1024; with 512 the cap is 512, while with
        // 1024 or 2048 the requested size is used.
        int maxWidth = 1024 > texMaxWidth ? texMaxWidth : reqWidth;
        int maxHeight = 1024 > texMaxHeight ? texMaxHeight : reqHeight;

        // Doubles until both scaled sides fit; e.g. 3000x2000 with 1024 limits: 1, then 2 (1500
        // still too wide), then 4, since 750x500 fits.
        while (true) {
            if (height / inSampleSize <= maxHeight && width / inSampleSize <= maxWidth) {
                return inSampleSize;
            }
            inSampleSize *= 2;
        }
    }

    public static Bitmap decodeSampledBitmap(InputStream imageStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds pass: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;

        try {
            // Rewinds to the start for the pixel pass; a failed reset is only logged and the
            // second decode still runs.
            imageStream.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }
        return BitmapFactory.decodeStream(imageStream, null, options);
    }

    /**
     * Hands a photo from the assets to the WallpaperManager; false when it can't be read or set.
     */
    static boolean setWallpaper(Context context, String assetPath) {
        try {
            InputStream imageStream = context.getAssets().open(assetPath);
            try {
                WallpaperManager.getInstance(context).setStream(imageStream);
            } finally {
                // Closed in finally, so the stream is released even when setStream throws and
                // false is returned.
                imageStream.close();
            }
            return true;
        } catch (IOException e) {
            Log.w("ImageUtils", "Setting the wallpaper failed: " + e);
            return false;
        }
    }
}
