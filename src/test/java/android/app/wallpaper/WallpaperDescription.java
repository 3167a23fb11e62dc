package android.app.wallpaper;

/**
 * Lets the host load its wallpaper service: Robolectric 4.18.1's ShadowWallpaperManager names this
 * Android 16 class in its method signatures, and SDK 35 lacks it, so WallpaperManager (and with it
 * Context.setWallpaper) fails to load without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
