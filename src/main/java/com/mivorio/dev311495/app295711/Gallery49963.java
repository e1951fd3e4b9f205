/*
 * Sets up the grid of thumbnails, a long-press menu for setting the wallpaper and a receiver for
 * wallpaper changes, then asks AdManager for a panel to show in the ad container. The receiver is
 * registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
 * photoPath turns a position into the asset path that the viewer and the wallpaper code both use.
 */
package com.mivorio.dev311495.app295711;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The launcher screen: a grid of the photos' thumbnails above the ad panel.
 */
public class Gallery49963 extends Activity {
    /** The assets folder that the photo and thumbnail arrays name their files in. */
    static final String PHOTO_FOLDER = "Gallery49963/gallery_295711_311495_49963/";

    /**
     * Thumbnail edge in pixels, read in onCreate before the grid's adapter is created with this
     * activity.
     */
    int thumbnailSize;
    boolean wallpaperRequested = false;
    private final WallpaperSetReceiver wallpaperReceiver = new WallpaperSetReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        this.thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new IndexGridAdapter(this, this));
        grid.setOnItemClickListener(new GalleryItemClickListener(this));
        registerForContextMenu(grid);
        registerReceiver(this.wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

        // selectAd may return null, and then the screen shows no ad. With DOWN, the panel slides
        // down out of sight 20 s after it is shown.
        AdPanel ad = new AdManager().selectAd();
        if (ad != null) {
            ad.show(this, (ViewGroup) findViewById(R.id.ad_container), SlideDirection.DOWN);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(this.wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(R.string.set_as_wallpaper);
    }

    /**
     * The context menu's one item, Set as wallpaper: the long-pressed photo goes to the
     * WallpaperManager.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Because the grid was registered for the context menu, the menu info is an
        // AdapterContextMenuInfo, whose position indexes the photo array.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        this.wallpaperRequested = ImageUtils.setWallpaper(this, photoPath(this, position));
        return true;
    }

    /**
     * The asset path of the photo at that position.
     */
    static String photoPath(Context context, int position) {
        // Example: position 2 gives PHOTO_FOLDER followed by the third name in the photo files
        // array. A position past the end of the array throws ArrayIndexOutOfBoundsException.
        return PHOTO_FOLDER + context.getResources().getStringArray(R.array.Gallery49963_photo_files)[position];
    }

    /**
     * Called once the requested wallpaper is set, so later changes show no toast.
     */
    static void onWallpaperSet(Gallery49963 gallery) {
        gallery.wallpaperRequested = false;
    }
}
