/*
 * Drives the photo viewer activity, opened at a given index, and checks paging with captions and a
 * tap that hides and shows both the action bar and every page's caption panel. It also checks a
 * long press setting the shown photo as wallpaper, the caption panel moving only when its state
 * changes, and the adapter dropping destroyed pages. Its static helpers open the viewer, reach a
 * page's view and photo through the adapter, advance the main looper's clock and press a view;
 * ShareTest and ZoomTest reuse them.
 */
package com.mivorio.dev311495.app295711;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * The intent carries the photo index under index_position, and setup runs the activity to
     * resumed.
     */
    static Gallery49963_Content open(int position) {
        Intent intent = new Intent().putExtra("index_position", position);
        return Robolectric.buildActivity(Gallery49963_Content.class, intent).setup().get();
    }

    /**
     * Reaches the page through the adapter's fragment, so it works only for pages the adapter
     * currently holds.
     */
    static View page(Gallery49963_Content viewer, int position) {
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        return ((PhotoPagerAdapter) pager.getAdapter()).getFragment(position).getView();
    }

    static ImageViewTouch photo(Gallery49963_Content viewer, int position) {
        return (ImageViewTouch) page(viewer, position).findViewById(R.id.photo);
    }

    /**
     * Advances the main looper's clock by ms, running posted and delayed work, such as animations,
     * that falls due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses the view's middle for pressMs, then lets go. */
    static void press(View view, long pressMs) {
        // Both events share one down time; the tests use 50 ms as a tap and 1000 ms as a long
        // press.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(pressMs);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void swipesThroughPhotosWithCaptions() {
        Gallery49963_Content viewer = open(1);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // Each photo decodes at its own full width, 800 for index 1 and 600 for index 2.
        assertEquals(800, ((BitmapDrawable) photo(viewer, 1).getDrawable()).getBitmap().getWidth());
        assertEquals("Green Field", text(page(viewer, 1), R.id.title));
        assertEquals("A green square on white.", text(page(viewer, 1), R.id.caption));

        pager.setCurrentItem(2);
        // Idling lets the pager finish scrolling and build page 2 before it is read.
        idle(1000);
        assertEquals(600, ((BitmapDrawable) photo(viewer, 2).getDrawable()).getBitmap().getWidth());
        assertEquals("Blue Peak", text(page(viewer, 2), R.id.title));
        assertEquals(View.VISIBLE, page(viewer, 2).findViewById(R.id.caption_panel).getVisibility());
    }

    @Test
    public void tapTogglesActionBarAndCaptions() {
        Gallery49963_Content viewer = open(1);
        press(photo(viewer, 1), 50);
        // One tap hides the action bar and the caption panels of all three pages, not only the
        // tapped one; a second tap brings them all back.
        idle(1000);
        assertFalse(viewer.getSupportActionBar().isShowing());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, page(viewer, i).findViewById(R.id.caption_panel).getVisibility());
        }
        press(photo(viewer, 1), 50);
        idle(1000);
        assertTrue(viewer.getSupportActionBar().isShowing());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, page(viewer, i).findViewById(R.id.caption_panel).getVisibility());
        }
    }

    @Test
    public void longPressSetsThePhotoOnScreenAsWallpaper() {
        Gallery49963_Content viewer = open(2);
        // Holding for 1000 ms makes this a long press, which opens the wallpaper menu.
        press(photo(viewer, 2), 1000);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        assertTrue(viewer.wallpaperRequested);
        // The wallpaper is photo index 2 at full size, 1200 wide.
        assertEquals(1200, shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        idle(0);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.wallpaperRequested);
    }

    @Test
    public void panelOpensAndClosesOnlyOnAChange() {
        Gallery49963_Content viewer = open(0);
        SlidingPanel panel = (SlidingPanel) page(viewer, 0).findViewById(R.id.caption_panel);
        // Showing a panel that is already shown starts no animation.
        panel.setPanelVisible(true, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNull(panel.getAnimation());

        // Hiding without animation makes it GONE at once. After it is forced VISIBLE, an animated
        // hide does nothing, since the panel still counts itself hidden.
        panel.setPanelVisible(false, false);
        assertEquals(View.GONE, panel.getVisibility());
        panel.setVisibility(View.VISIBLE);
        panel.setPanelVisible(false, true);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Showing again pins the panel to the parent's bottom. The animated hide then keeps it
        // VISIBLE until the slide ends within 1000 ms, when it turns GONE.
        panel.setPanelVisible(true, false);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) panel.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        idle(100);
        panel.setPanelVisible(false, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        idle(1000);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void adapterForgetsDestroyedPages() {
        Gallery49963_Content viewer = open(0);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.pager);
        PhotoPagerAdapter adapter = (PhotoPagerAdapter) pager.getAdapter();
        assertNotNull(adapter.getFragment(0));
        assertNull(adapter.getFragment(2));
        // After a jump straight to page 2, the adapter no longer holds page 0's fragment but does
        // hold page 2's.
        pager.setCurrentItem(2, false);
        idle(1000);
        assertNull(adapter.getFragment(0));
        assertNotNull(adapter.getFragment(2));
    }
}
