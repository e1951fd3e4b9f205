package com.mivorio.dev311495.app295711;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /** Makes count apps known that take a shared JPEG. */
    static void addShareTargets(int count) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
        for (int i = 0; i < count; i++) {
            ResolveInfo target = new ResolveInfo();
            target.activityInfo = new ActivityInfo();
            target.activityInfo.packageName = "org.example.target" + i;
            target.activityInfo.name = "org.example.target" + i + ".Receive";
            target.activityInfo.applicationInfo = new ApplicationInfo();
            target.activityInfo.applicationInfo.packageName = target.activityInfo.packageName;
            target.nonLocalizedLabel = "Target " + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(share, target);
        }
    }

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
        addShareTargets(2);
        Gallery49963_Content viewer = ViewerTest.open(2);
        ActivityChooserView chooser = findChooser(viewer.getWindow().getDecorView());
        assertNotNull(chooser);
        chooser.performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(null, 1, 1);

        Intent started = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("org.example.target1.Receive", started.getComponent().getClassName());
        assertEquals("Blue Peak", started.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri stream = started.getParcelableExtra(Intent.EXTRA_STREAM);
        byte[] shared;
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            shared = in.readAllBytes();
        }
        byte[] photo;
        try (InputStream in = viewer.getAssets().open("Gallery49963/gallery_295711_311495_49963/photo3.jpg")) {
            photo = in.readAllBytes();
        }
        assertArrayEquals(photo, shared);
    }
}
