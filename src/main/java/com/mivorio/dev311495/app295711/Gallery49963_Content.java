/*
 * Hosts a ViewPager of photo pages, keeps the share action's intent pointed at the photo on
 * screen, toggles the action bar and page captions on a tap, and sets the on-screen photo as
 * wallpaper from a context menu. updateShareIntent runs when the options menu is created and on
 * every page change, and it returns at once until the menu has supplied the ShareActionProvider.
 * The wallpaper receiver is paired between onCreate and onDestroy.
 */
package com.mivorio.dev311495.app295711;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;

/**
 * The viewer: swipes through the photos, starting at the one given as extra index_position.
 */
public class Gallery49963_Content extends SherlockFragmentActivity {

    /**
     * Both flags start true and only toggleControls flips them here, always together, so they stay
     * equal.
     */
    boolean controlsVisible = true;
    boolean captionsVisible = true;
    boolean wallpaperRequested = false;
    private final WallpaperSetContentReceiver wallpaperReceiver = new WallpaperSetContentReceiver(this);
    private PhotoPagerAdapter adapter;
    private ViewPager pager;
    private ShareActionProvider shareActionProvider = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer);
        this.adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
        this.pager = (ViewPager) findViewById(R.id.pager);
        this.pager.setAdapter(this.adapter);
        // The page is set before the listener is attached, so this first selection does not call
        // updateShareIntent; onCreateOptionsMenu covers it instead.
        this.pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
        this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateShareIntent();
            }
        });
        registerReceiver(this.wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(this.wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.viewer, menu);
        // The provider is taken from the share item while the menu is built, and updateShareIntent
        // does nothing before this point.
        this.shareActionProvider = (ShareActionProvider) menu.findItem(R.id.share).getActionProvider();
        updateShareIntent();
        return true;
    }

    /**
     * Points the share action at the photo on screen.
     */
    final void updateShareIntent() {
        if (this.shareActionProvider == null) {
            return;
        }
        int position = this.pager.getCurrentItem();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // The stream is a PhotoProvider content URI for the same asset path the viewer shows, and
        // the read-permission flag lets the receiving app open it.
        intent.putExtra(Intent.EXTRA_STREAM, PhotoProvider.uriFor(Gallery49963.photoPath(this, position)));
        // Titles are indexed by the same position, so the titles array must be at least as long as
        // the photo files array.
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getStringArray(R.array.Gallery49963_photo_titles)[position]);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.shareActionProvider.setShareIntent(intent);
    }

    /**
     * A tap on the photo: the action bar and the captions of the live pages slide away, or back.
     */
    final void toggleControls() {
        this.controlsVisible = !this.controlsVisible;
        this.captionsVisible = !this.captionsVisible;
        if (this.controlsVisible) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
        // A null from getFragment is skipped, so only the pages the adapter returns are told.
        for (int i = 0; i < this.adapter.getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) this.adapter.getFragment(i);
            if (page != null) {
                page.setCaptionsVisible(this.captionsVisible);
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(R.string.set_as_wallpaper);
    }

    /**
     * The context menu's one item, Set as wallpaper: the photo on screen goes to the
     * WallpaperManager.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The wallpaper comes from the pager's current item, not from the long-pressed view.
        this.wallpaperRequested = ImageUtils.setWallpaper(this, Gallery49963.photoPath(this, this.pager.getCurrentItem()));
        return true;
    }

    /**
     * Called once the requested wallpaper is set, so later changes show no toast.
     */
    static void onWallpaperSet(Gallery49963_Content content) {
        content.wallpaperRequested = false;
    }
}
