package android.app.wallpaper;

/** Empty class that Robolectric 4.18.1's WallpaperManager shadow needs and the SDK 35 jar lacks. */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
