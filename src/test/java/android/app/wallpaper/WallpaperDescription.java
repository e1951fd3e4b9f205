package android.app.wallpaper;

/**
 * Test-only shim: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which the SDK 35
 * android-all lacks; with it present, WallpaperManager loads under Robolectric.
 */
public class WallpaperDescription {
}
