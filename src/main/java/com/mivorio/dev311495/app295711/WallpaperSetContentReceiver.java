/*
 * Reacts to a broadcast by showing a long success toast and calling the viewer screen's static
 * onWallpaperSet with that screen.
 */
package com.mivorio.dev311495.app295711;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetContentReceiver extends BroadcastReceiver {
    final Gallery49963_Content content;

    WallpaperSetContentReceiver(Gallery49963_Content content) {
        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Acts only when this screen requested the wallpaper.
        if (this.content.wallpaperRequested) {
            // The toast uses the receiver's context and the wallpaper_set_successfully string.
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery49963_Content.onWallpaperSet(this.content);
        }
    }
}
