/*
 * Tests of the main screen descending from launch to its actions. They cover the settings it
 * decodes into preferences, the gallery and preview, setting the system wallpaper, and saving to
 * Downloads and the MediaStore with and without storage permission. They also cover sharing a PNG
 * through a content Uri and how the database record is seeded, fetched, cached, or left alone
 * without Play services or a network. Pictures are compared by the pixel at (0, 0) of the decoded
 * resource, and saved files byte for byte with the raw resource.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

public class descendingTest extends Phone {

    @Test
    public void startFromTheLauncherDecodesTheSettingsFillsTheGalleryAndShowsTheFirstWallpaper() throws Exception {
        descending main = launch();

        // "accord" holds the default coin as a decimal string and must be positive once the launch
        // has decoded the settings.
        assertTrue(Long.parseLong(setting("accord")) > 0);
        Gallery gallery = main.findViewById(R.id.karen);
        assertEquals(main.getResources().getStringArray(R.array.engineered).length, gallery.getAdapter().getCount());
        assertEquals(wallpaper(0).getPixel(0, 0), preview(main).getPixel(0, 0));
    }

    @Test
    public void selectingAnotherWallpaperShowsItInThePreview() throws Exception {
        descending main = launch();
        ((Gallery) main.findViewById(R.id.karen)).setSelection(2);
        // A selection decodes the new picture in the background, so the test waits until the
        // preview's first pixel matches position 2.
        waitFor(() -> preview(main).getPixel(0, 0) == wallpaper(2).getPixel(0, 0));

        assertEquals(wallpaper(2).getPixel(0, 0), preview(main).getPixel(0, 0));
    }

    @Test
    public void setMakesTheSelectedWallpaperTheSystemWallpaperAndOpensTheFollowUpScreen() throws Exception {
        descending main = launch();
        ((Gallery) main.findViewById(R.id.karen)).setSelection(1);
        main.findViewById(R.id.woven).performClick();

        // Robolectric's WallpaperManager shadow keeps the bitmap set for FLAG_SYSTEM, so the
        // wallpaper can be read back and compared.
        Bitmap system = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaper(1).getPixel(0, 0), system.getPixel(0, 0));
        assertEquals(bhajan.class.getName(), next(main).getComponent().getClassName());
        // Setting the wallpaper also stores under "westerns" the value held by "lyme".
        assertEquals(setting("lyme"), setting("westerns"));
    }

    @Test
    public void saveCopiesTheWallpaperToDownloadsAndTheMediaStore() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        descending main = launch();
        main.findViewById(R.id.giles).performClick();

        // Comparing bytes rather than pixels requires the file to be an exact copy of the raw
        // resource, not a re-encoded bitmap.
        assertArrayEquals(wallpaperBytes(0), Files.readAllBytes(saved(0).toPath()));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(main.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues entry = inserts.get(0).getContentValues();
        assertEquals(saved(0).getAbsolutePath(), entry.getAsString(setting("swap") + setting("nederlands")));
        assertEquals(setting("blower") + "/*", entry.getAsString(setting("bahubali")));
        assertEquals(bhajan.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void savingTheSameWallpaperAgainLeavesOneCopyOfIt() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        descending main = launch();
        main.findViewById(R.id.giles).performClick();
        // The target path depends only on the wallpaper's name, so a second save of position 0
        // hits the same file and must leave its bytes equal to the resource.
        main.findViewById(R.id.giles).performClick();

        assertArrayEquals(wallpaperBytes(0), Files.readAllBytes(saved(0).toPath()));
    }

    @Test
    public void saveWithoutStoragePermissionAsksForItAndSavesOnceGranted() throws Exception {
        descending main = launch();
        main.findViewById(R.id.giles).performClick();

        // Without the grant, the press only asks for permission, so nothing is written yet.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(List.of(request.requestedPermissions).contains(WRITE_EXTERNAL_STORAGE));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(main).getAction());
        assertFalse(saved(0).exists());

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so this
        // reports every requested permission as granted.
        int[] granted = new int[request.requestedPermissions.length];
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertArrayEquals(wallpaperBytes(0), Files.readAllBytes(saved(0).toPath()));
        assertEquals(bhajan.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void shareOffersThePngThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        descending main = launch();
        ((Gallery) main.findViewById(R.id.karen)).setSelection(2);
        main.findViewById(R.id.scams).performClick();

        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri's authority is the package name, and its last segment names the PNG
        // inside the cache subfolder given by "nigel".
        assertEquals(app.getPackageName(), stream.getAuthority());
        assertEquals("image/png", app.getContentResolver().getType(stream));
        File png = new File(new File(app.getCacheDir(), setting("nigel")), stream.getLastPathSegment());
        assertEquals(wallpaper(2).getPixel(0, 0), BitmapFactory.decodeFile(png.getPath()).getPixel(0, 0));
    }

    @Test
    public void anEmptyDatabaseGetsTheDefaultRecord() throws Exception {
        launch();

        // With an empty database, the launch writes the default record under recordPath() with the
        // coin from "accord" and stores that coin under "translated".
        long coin = Long.parseLong(setting("accord"));
        assertEquals(Long.valueOf(coin), read(recordPath() + "/coin", Long.class));
        assertEquals(setting("concert"), read(recordPath(), influenced.class).abdulkhaaliq.glossy);
        assertEquals(coin, steps.getLong("translated", 0));
    }

    @Test
    public void aRecordOfAnotherCoinIsFetchedCachedAndApplied() throws Exception {
        launch();
        jamadagni record = cachedRecord();
        // The "xiii" value in glossy must set "cardiology" after the fetch. starbucks marks the
        // record so the cache can be checked for it.
        record.glossy = setting("xiii");
        record.starbucks = "fetched";
        publish(record);
        launch();

        // The fetched coin replaces the stored one, and the fetched record replaces the cached
        // one.
        assertEquals((long) read(recordPath() + "/coin", Long.class), steps.getLong("translated", 0));
        assertEquals("fetched", cachedRecord().starbucks);
        assertTrue(steps.getBoolean("cardiology", false));
    }

    @Test
    public void withoutPlayServicesOrANetworkTheDatabaseIsNotAsked() throws Exception {
        // Without the Play services package, the launch must not write the record.
        shadowOf(app.getPackageManager()).deletePackage("com.google.android.gms");
        launch();
        assertNull(read(recordPath(), influenced.class));

        // Calling switchOn again reinstalls Play services and empties the database, so the second
        // half tests only the missing network.
        switchOn();
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        assertNull(read(recordPath(), influenced.class));
        // With no fetch, the stored coin still equals the default in "accord".
        assertEquals(Long.parseLong(setting("accord")), steps.getLong("translated", 0));
    }

    /**
     * The cast needs a BitmapDrawable in the preview; it fails while the preview is empty.
     */
    private static Bitmap preview(descending main) {
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.brisbane)).getDrawable()).getBitmap();
    }

    private String wallpaperName(int position) {
        return app.getResources().getStringArray(R.array.engineered)[position];
    }

    /**
     * The resource type name comes from the "notion" preference, and the entry name from the
     * engineered array.
     */
    private int wallpaperId(int position) {
        return app.getResources().getIdentifier(wallpaperName(position), setting("notion"), app.getPackageName());
    }

    private Bitmap wallpaper(int position) {
        return BitmapFactory.decodeResource(app.getResources(), wallpaperId(position));
    }

    private byte[] wallpaperBytes(int position) throws Exception {
        try (InputStream in = app.getResources().openRawResource(wallpaperId(position))) {
            return in.readAllBytes();
        }
    }

    /**
     * The path expected for a saved wallpaper is the Downloads directory followed by preference
     * pieces around the wallpaper's name.
     */
    private File saved(int position) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + setting("assistance") + setting("isles") + setting("swap") + wallpaperName(position)
                + setting("foods") + setting("equestrian"));
    }
}
