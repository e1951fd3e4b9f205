/*
 * Checks sharing from the photo viewer. The chooser in the viewer's window sends the shown photo's
 * title and bytes to the picked app, and the submenu lists up to four targets and puts the rest
 * under See all. A chooser with no targets is disabled, and chooser models are kept one per
 * history file whatever context asks. addShareTargets registers fake receiving apps with
 * Robolectric's package manager before the share intent is set.
 */
package com.mivorio.dev311495.app295711;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.SubMenu;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /** Makes apps from to to - 1 known as taking a shared JPEG. */
    static void addShareTargets(int from, int to) {
        // Every target is registered against this one intent, ACTION_SEND of image/jpeg, which is
        // what the provider queries.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
        for (int i = from; i < to; i++) {
            ResolveInfo target = new ResolveInfo();
            target.activityInfo = new ActivityInfo();
            // Package, class and label all carry the index, so a started activity's class name
            // shows which target was picked.
            target.activityInfo.packageName = "org.example.target" + i;
            target.activityInfo.name = "org.example.target" + i + ".Receive";
            target.activityInfo.applicationInfo = new ApplicationInfo();
            target.activityInfo.applicationInfo.packageName = target.activityInfo.packageName;
            target.nonLocalizedLabel = "Target " + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(share, target);
        }
    }

    /**
     * Searches the view tree depth first and returns the first ActivityChooserView found, or null
     * when there is none.
     */
    private static ActivityChooserView findChooser(View view) {
        if (view instanceof ActivityChooserView) {
            return (ActivityChooserView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActivityChooserView found = findChooser(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sharesThePhotoOnScreen() throws Exception {
        addShareTargets(0, 2);
        Gallery49963_Content viewer = ViewerTest.open(2);
        ActivityChooserView chooser = findChooser(viewer.getWindow().getDecorView());
        assertNotNull(chooser);
        // Clicking the chooser opens the target list; item 1 is the second registered target.
        chooser.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(null, 1, 1);

        Intent started = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("org.example.target1.Receive", started.getComponent().getClassName());
        // The subject is the shown photo's title, the same title ViewerTest reads on page 2.
        assertEquals("Blue Peak", started.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = started.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] shared;
        // The shared stream must open through the content resolver and give the same bytes as the
        // photo's asset, so the photo goes out unchanged.
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            shared = in.readAllBytes();
        }
        byte[] photo;
        try (InputStream in = viewer.getAssets().open("Gallery49963/gallery_295711_311495_49963/photo3.jpg")) {
            photo = in.readAllBytes();
        }
        assertArrayEquals(photo, shared);
    }

    @Test
    public void subMenuListsFourTargetsThenSeeAllWithEveryOne() {
        Gallery49963_Content viewer = ViewerTest.open(0);
        ShareActionProvider provider = new ShareActionProvider(viewer);
        // Its own history file gives this provider its own model, apart from the viewer's.
        provider.setHistoryFileName("three.xml");
        addShareTargets(0, 3);
        provider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"));
        SubMenu subMenu = new MenuBuilder(viewer).addSubMenu("Share");
        provider.onPrepareSubMenu(subMenu);
        // Three targets fit, so each is a plain item with no See all entry.
        assertEquals(3, subMenu.size());
        assertEquals("Target 2", subMenu.getItem(2).getTitle().toString());
        assertFalse(subMenu.getItem(2).hasSubMenu());

        addShareTargets(3, 6);
        provider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"));
        provider.onPrepareSubMenu(subMenu);
        // With six targets, four are listed directly and the fifth item is See all, whose submenu
        // holds all six.
        assertEquals(5, subMenu.size());
        SubMenu seeAll = subMenu.getItem(4).getSubMenu();
        assertEquals("See all", subMenu.getItem(4).getTitle().toString());
        assertEquals(6, seeAll.size());
        ((MenuItemImpl) seeAll.getItem(5)).invoke();
        assertEquals("org.example.target5.Receive", shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chooserIsUnusableWithoutTargetsAndModelsAreKeptPerFile() {
        Gallery49963_Content viewer = ViewerTest.open(0);
        ShareActionProvider provider = new ShareActionProvider(viewer);
        provider.setHistoryFileName("none.xml");
        provider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("image/jpeg"));
        // With no targets for the intent, the action view comes back disabled.
        assertFalse(provider.onCreateActionView().isEnabled());

        // Models are cached by file name, so an activity and its application context get the same
        // one, while different files get different ones.
        assertSame(ActivityChooserModel.get(viewer, "none.xml"), ActivityChooserModel.get(viewer.getApplicationContext(), "none.xml"));
        assertNotSame(ActivityChooserModel.get(viewer, "none.xml"), ActivityChooserModel.get(viewer, "three.xml"));
    }
}
