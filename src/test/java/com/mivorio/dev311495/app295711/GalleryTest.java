/*
 * Drives the gallery activity under Robolectric and checks its behaviour end to end. It covers
 * thumbnails loading into the grid, a tap opening the viewer at that index, and a long press
 * setting the wallpaper with one toast on the change broadcast. It also covers the banner's click
 * and timed hide, ad selection, decode sample sizes, the image loader's cache and worker hand-off,
 * and the path tag that keeps late images out of reused views. Background work reaches views
 * through the main looper, so tests idle that looper, some after sleeping, before they assert.
 */
package com.mivorio.dev311495.app295711;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Runs the activity to resumed, so its grid and ad container exist before a test looks them
     * up.
     */
    private Gallery49963 start() {
        return Robolectric.buildActivity(Gallery49963.class).setup().get();
    }

    @Test
    public void thumbnailsReachTheGrid() throws Exception {
        Gallery49963 gallery = start();
        GridView grid = (GridView) gallery.findViewById(R.id.grid);
        // Thumbnails come from a background thread and reach the views through the main looper.
        // This polls up to 200 times, sleeping 20 ms to let work finish and then idling the
        // looper, about four seconds at most.
        for (int i = 0; i < 200 && !allThumbnailsShown(grid); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The grid should hold three photos, and the first thumbnail should decode 96 pixels wide.
        assertEquals(3, grid.getChildCount());
        assertTrue(allThumbnailsShown(grid));
        Bitmap first = ((BitmapDrawable) ((ImageView) grid.getChildAt(0).findViewById(R.id.thumbnail)).getDrawable()).getBitmap();
        assertEquals(96, first.getWidth());
    }

    /**
     * Counts an empty grid as not ready; before layout there are no children, and the loop below
     * would then pass at once.
     */
    private static boolean allThumbnailsShown(GridView grid) {
        if (grid.getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void tapOpensTheViewerOnThatPhoto() {
        Gallery49963 gallery = start();
        GridView grid = (GridView) gallery.findViewById(R.id.grid);
        // Position and id 2 pick the third photo, and the viewer must receive that index under
        // index_position.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery49963_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void longPressSetsThePhotoAsWallpaper() {
        Gallery49963 gallery = start();
        GridView grid = (GridView) gallery.findViewById(R.id.grid);
        // The long click must be consumed, and it leaves a dialog whose first entry sets the
        // wallpaper.
        assertTrue(grid.getChildAt(1).performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        assertTrue(gallery.wallpaperRequested);
        // The full photo, 1600 wide, becomes the system wallpaper, not the 96-wide thumbnail.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(1600, wallpaper.getWidth());

        // The first change broadcast after a request shows the success toast and clears
        // wallpaperRequested. The second finds the flag false, so the toast count stays at 1.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.wallpaperRequested);
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void bannerShowsAndOpensItsAddress() {
        Gallery49963 gallery = start();
        ViewGroup container = (ViewGroup) gallery.findViewById(R.id.ad_container);
        // At start the activity places exactly one panel, the banner, in its ad container.
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner.performClick());
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString().startsWith("http://www.appbuilder.example/"));
        // The banner is still visible after 19 seconds and gone by 21, so its hide falls between
        // those times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void adManagerPicksTheStaticBannerEveryTime() {
        // Two separate managers return the same panel, so the chosen banner is shared rather than
        // made per manager. Selecting marks it shown and records the manager as its selector.
        AdManager manager = new AdManager();
        AdPanel first = manager.selectAd();
        assertTrue(first instanceof StaticBannerAd);
        assertSame(manager, first.selector);
        assertTrue(first.shown);
        assertSame(first, new AdManager().selectAd());
    }

    @Test
    public void sampleSizeKeepsTheDecodeWithinTheLimits() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 3000;
        options.outHeight = 2000;
        // 3000 by 2000 against a 1024 by 1024 request should give 4, a 750 by 500 decode; a
        // 96-pixel image needs no reduction and gets 1.
        assertEquals(4, ImageUtils.calculateInSampleSize(options, 1024, 1024));
        options.outWidth = 96;
        options.outHeight = 96;
        assertEquals(1, ImageUtils.calculateInSampleSize(options, 1024, 1024));
        // A texture limit below 1024 takes the place of the requested size.
        ImageUtils.maxTextureWidth = 512;
        try {
            options.outWidth = 3000;
            options.outHeight = 2000;
            // With the limit at 512, the same image should give 8, a 375 by 250 decode.
            assertEquals(8, ImageUtils.calculateInSampleSize(options, 1024, 1024));
        } finally {
            // maxTextureWidth is static, so it is set back to 0 even when an assertion fails,
            // keeping 512 out of later tests.
            ImageUtils.maxTextureWidth = 0;
        }
    }

    @Test
    public void loaderAnswersAtOnceOnlyFromItsCache() {
        ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
        Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A bitmap put straight into the cache comes back at once; an uncached path returns null
        // and leaves the decode to a worker.
        loader.cache.put("cached.jpg", cached);
        assertSame(cached, loader.loadBitmap("cached.jpg", null).getBitmap());
        assertNull(loader.loadBitmap(Gallery49963.PHOTO_FOLDER + "thumb1.jpg", null));
    }

    @Test
    public void aLoadQueuedAsTheWorkerFinishesIsStillServed() throws Exception {
        final ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous callback count deliveries, since a captured local
        // int could not be changed.
        final int[] served = new int[1];
        final ImageCallback count = new ImageCallback() {
            public void onImageLoaded(BitmapDrawable d) {
                served[0]++;
            }
        };
        final CountDownLatch queued = new CountDownLatch(1);
        // While this thread holds its group's lock, a worker thread that has ended cannot leave
        // the group (Java 17), so it is still alive when the second load comes. That load runs on
        // a thread of its own, as a worker making its successor waits on the same lock.
        synchronized (Thread.currentThread().getThreadGroup()) {
            loader.loadBitmap(Gallery49963.PHOTO_FOLDER + "thumb1.jpg", count);
            // Waits, for up to four seconds, until the main looper has work, which means the first
            // worker has posted its result.
            for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(10);
            }
            // Gives the first worker time to reach its end while the group lock still keeps it
            // from leaving.
            Thread.sleep(100);
            new Thread() {
                public void run() {
                    loader.loadBitmap(Gallery49963.PHOTO_FOLDER + "thumb2.jpg", count);
                    queued.countDown();
                }
            }.start();
            // Waits at most 200 ms, because the second load may block on the group lock until this
            // block exits.
            queued.await(200, TimeUnit.MILLISECONDS);
        }
        // Drains the looper until both callbacks have run, proving the second path was served
        // rather than dropped.
        for (int i = 0; i < 200 && served[0] < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, served[0]);
    }

    @Test
    public void imageCallbackSetsOnlyTheViewStillTaggedWithItsPath() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        BitmapDrawable drawable = new BitmapDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        view.setTag("other.jpg");
        // A view retagged with another path is left without a drawable.
        new SoftImageCallback(view, "thumb1.jpg").onImageLoaded(drawable);
        assertNull(view.getDrawable());
        // A null tag is ignored as well.
        view.setTag(null);
        new SoftImageCallback(view, "thumb1.jpg").onImageLoaded(drawable);
        assertNull(view.getDrawable());
        // A tag that differs from the path only in letter case still matches, and once the
        // drawable is set the tag is cleared.
        view.setTag("THUMB1.jpg");
        new SoftImageCallback(view, "thumb1.jpg").onImageLoaded(drawable);
        assertSame(drawable, view.getDrawable());
        assertNull(view.getTag());
    }

    @Test
    public void panelShowsOnlyWithAnActivityAGroupAndAView() {
        Gallery49963 gallery = start();
        ViewGroup container = (ViewGroup) gallery.findViewById(R.id.ad_container);
        StaticBannerAd banner = new StaticBannerAd("http://banner.example/");
        // show refuses a null activity or a null container.
        assertFalse(banner.show(null, container, SlideDirection.UP));
        assertFalse(banner.show(gallery, null, SlideDirection.UP));
        AdPanel cannotShow = new AdPanel() {
            @Override
            protected boolean canShow() {
                return false;
            }

            @Override
            protected int getLayoutId() {
                return R.layout.static_banner_ad;
            }

            @Override
            protected boolean setupView(View view) {
                return true;
            }
        };
        // A panel whose canShow is false returns false and adds nothing, so the container keeps
        // only the banner placed at start.
        assertFalse(cannotShow.show(gallery, container, SlideDirection.UP));
        assertEquals(1, container.getChildCount());

        // A finishing activity still gets the panel, but it no longer slides away.
        gallery.finish();
        // After finish, show still returns true and adds a second child. That child is still
        // visible after 21 seconds, past the time the first banner hides.
        assertTrue(banner.show(gallery, container, SlideDirection.UP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.VISIBLE, container.getChildAt(1).getVisibility());
    }
}
