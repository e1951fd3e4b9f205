/*
 * Reacts to a broadcast by showing a long success toast and calling the gallery's static
 * onWallpaperSet with that gallery.
 */
package com.mivorio.dev311495.app295711;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
    final Gallery49963 gallery;

    WallpaperSetReceiver(Gallery49963 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Acts only when this gallery requested the wallpaper.
        if (this.gallery.wallpaperRequested) {
            // The toast uses the receiver's context and the wallpaper_set_successfully string.
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery49963.onWallpaperSet(this.gallery);
        }
    }
}
