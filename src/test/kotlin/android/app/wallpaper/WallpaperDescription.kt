// Stand-in for the SDK 36 class named in Robolectric 4.18's ShadowWallpaperManager signatures (robolectric#11520):
// without it WallpaperManager cannot load on SDK 35.
package android.app.wallpaper

class WallpaperDescription
