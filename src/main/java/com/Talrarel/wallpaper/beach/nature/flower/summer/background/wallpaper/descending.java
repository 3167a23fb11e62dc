/*
 * Shows the bundled wallpapers in a scrolling gallery with a large preview, and lets the user set
 * the selected one as the system wallpaper, save it to Downloads or share it through a chooser.
 * onCreate first fills the "steps" preferences from a bundled hex-encoded settings file and reads
 * nearly every later string from them. It then builds the screen and checks a cached jamadagni
 * record against a coin value in the realtime database before applyRecord() acts on the record.
 * The record's fields and the lips helper decide when ads load and show, from applyRecord(), from
 * the adapter's getView counting and from onResume. Selecting a gallery item starts a tactics task
 * that decodes the full image in the background, while save and share wait for a storage grant on
 * newer Android versions, with pendingAction carrying the choice across the request.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that shows the bundled wallpapers in a gallery, with buttons to set, save or share the
 * selected one. It also keeps a jamadagni record in step between the "steps" preferences and the
 * realtime database, and nearly every string it uses is read from preferences that loadSettings()
 * fills at start-up.
 */
public class descending extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String emptyString;
    String defaultNumber;
    boolean replied;
    influenced fonts;
    influenced cachedEntry;
    String isaivalan;
    String nameSuffix;
    String swap;
    String definately;
    String pathSeparator;
    String shareExtension;
    String saveExtension;
    String pathColumn;
    String dateColumn;
    String mimeTypeColumn;
    String flagsFallback;
    String resourceType;
    String collapseMarker;
    /**
     * remoteCoin is the coin read from the database and cachedCoin the one stored under
     * "translated"; onCreate compares the two to decide whether the cached record can be used as
     * it is.
     */
    Long remoteCoin, cachedCoin;
    DatabaseReference coinReference;
    FirebaseDatabase database;
    jamadagni defaultRecord;
    influenced fetchedEntry;
    jamadagni record;
    jamadagni mLocalConfig;
    /**
     * defaultCoin and vale are parsed from the "accord" and "melinda" settings. adRuns counts
     * adapter-triggered ad checks, and while it is 0 the first trigger still uses the luxury + 5
     * threshold in getView.
     */
    long defaultCoin, vale, adRuns = 0;
    String plot;
    String deadline;
    String malls;
    String screenTag;
    String halt21Label;
    String halt22Label;
    String halt41Label;
    String markers;
    String databasePath;
    String adScreenTag;
    String delayScreenTag;
    String errorToastGlossy;
    String defaultGlossy;
    String errorSuffix;
    String mimePrefix;
    String shareFolder;
    String chooserTitle;
    /**
     * Shared by every method here. editor is replaced by a fresh prefs.edit() in onCreate,
     * loadSettings, fetchRecord and the counter methods, while applyRecord and cacheDefaultRecord
     * reuse whichever editor is current.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Resource ids resolved by name in loadImageIds. The gallery shows thumbnailIds, while set,
     * save, share and the preview decode index wallpaperIds with the selected position.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> wallpaperIds;
    private Gallery gallery;
    /**
     * The running preview decode. The task clears this itself on success, so onItemSelected and
     * onDestroy only cancel unfinished work.
     */
    private tactics previewTask;
    /**
     * The bitmap now shown in preview, kept so that the next decode result can recycle it.
     */
    private Bitmap previewBitmap;
    private ImageView preview;
    /**
     * Counts getView calls since the last adapter-triggered ad check reset it to 0.
     */
    int viewCount = 0;
    String followUpScreenTag;
    String moreAppsScreenTag;
    String halt31Label;
    String halt32Label;
    /**
     * Upper bound for every random draw. It is parsed from "accord", the same key as defaultCoin,
     * and share() also passes it as the PNG quality.
     */
    int drawRange;
    /**
     * 1 for save and 2 for share. It is set just before a storage permission request and read in
     * onRequestPermissionsResult.
     */
    int pendingAction;
    /**
     * This launch's draw in 1..drawRange, which applyRecord compares against record.sarvanavel.
     */
    long launchDraw;
    /**
     * Number of onResume calls since onCreate. It restarts at 0 on every creation.
     */
    long resumeCount = 0;
    /**
     * While true, onItemSelected starts no preview decode.
     */
    boolean shatrujit;
    boolean auditory;
    int permissionRequestCode;

    // Turns a hex string back into text by XOR-ing each byte with the repeated key.
    private static String xorHexDecode(String input, String key){

        StringBuilder result = new StringBuilder();

        // The input holds two hex digits per byte, so the key is doubled until it has at least
        // input.length()/2 characters, one per decoded byte.
        while(key.length() < input.length()/2){

            key = key + key;
        }

        // Each pair of hex digits is one byte, XORed with the key character at byte index i/2. For
        // example, the pair "4a" is 74, and a key character with code 1 gives 75. With an
        // odd-length input, the last substring runs past the end and throws.
        for(int i = 0; i < input.length(); i += 2){

            // parseInt with radix 16 throws NumberFormatException on any pair that is not hex.
            int value = Integer.parseInt(input.substring(i, i+2), 16);
            int currentChar = value ^ key.charAt(i/2);
            result.append(Character.toString((char) currentChar));

        }

        return result.toString();
    }

    // XORs each character with the repeated key and writes the result as two-digit hex.
    private static String xorHexEncode(String input, String key){

        String result = "";

        // Here the key must cover every input character, because each input character maps to one
        // key character and to two output digits.
        while(key.length() < input.length()){

            key = key + key;
        }

        for(int i = 0; i < input.length(); i++){

            // The value fits in two hex digits only while both characters are below 256. Wider
            // characters give a longer hex string that xorHexDecode would read as more than one
            // byte.
            int currentChar = input.charAt(i) ^ key.charAt(i);
            String curHexValue = Integer.toHexString(currentChar);

            // Values below 16 get a leading zero so that every character takes exactly two digits.
            // For example, 10 becomes "0a".
            if(curHexValue.length() < 2){

                curHexValue = "0" + curHexValue;
            }

            if(i == 0){

                result = curHexValue;
            } else{

                result = result + curHexValue;
            }
        }

        return result;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // Both counters restart here, so a recreated activity starts its ad pacing from scratch.
        adRuns = 0;
        resumeCount = 0;
        // All persistent state of this activity lives in the "steps" file, and loadSettings()
        // needs prefs set before it can write into it.
        prefs = getSharedPreferences("steps", MODE_PRIVATE);
        editor = prefs.edit();

        // loadSettings() must run before the reads below, because every string and number they
        // fetch comes from the decoded settings.
        loadSettings();

        emptyString = "";
        // defaultNumber is itself a setting, and it is the fallback for the numeric keys parsed
        // below.
        defaultNumber = prefs.getString("tour", emptyString);
        flagsFallback = prefs.getString("derived", emptyString);
        plot = prefs.getString("investors", emptyString);
        deadline = prefs.getString("estimate", emptyString);
        malls = prefs.getString("yogisa", emptyString);
        screenTag = prefs.getString("perpetual", emptyString);
        halt21Label = prefs.getString("provided", emptyString);
        halt22Label = prefs.getString("batman", emptyString);
        followUpScreenTag = prefs.getString("massage", emptyString);
        halt31Label = prefs.getString("scrub", emptyString);
        halt32Label = prefs.getString("faults", emptyString);
        moreAppsScreenTag = prefs.getString("poorest", emptyString);
        halt41Label = prefs.getString("rangers", emptyString);
        markers = prefs.getString("parvesh", emptyString);
        databasePath = prefs.getString("refresh", emptyString);
        adScreenTag = prefs.getString("purchaser", emptyString);
        delayScreenTag = prefs.getString("zahir", emptyString);
        errorToastGlossy = prefs.getString("xiii", emptyString);
        defaultGlossy = prefs.getString("concert", emptyString);

        errorSuffix = prefs.getString("sisters", emptyString);
        mimePrefix = prefs.getString("blower", emptyString);
        shareFolder = prefs.getString("nigel", emptyString);
        nameSuffix = prefs.getString("foods", emptyString);
        swap = prefs.getString("swap", emptyString);
        definately = prefs.getString("bookmark", emptyString);
        pathSeparator = prefs.getString("assistance", emptyString);
        shareExtension = prefs.getString("variations", emptyString);
        saveExtension = prefs.getString("equestrian", emptyString);
        pathColumn = prefs.getString("nederlands", emptyString);
        dateColumn = prefs.getString("footnote", emptyString);
        mimeTypeColumn = prefs.getString("bahubali", emptyString);
        flagsFallback = prefs.getString("derived", emptyString);
        collapseMarker = prefs.getString("prescott", emptyString);
        resourceType = prefs.getString("notion", emptyString);
        chooserTitle = prefs.getString("alone", emptyString);

        // These keys must hold decimal numbers. A missing key falls back to defaultNumber, and a
        // value that is not a number throws and ends onCreate.
        defaultCoin = Long.parseLong(prefs.getString("accord", defaultNumber));
        vale = Long.parseLong(prefs.getString("melinda", defaultNumber));
        drawRange = Integer.parseInt(prefs.getString("accord", defaultNumber));

        drawRange = Integer.parseInt(prefs.getString("accord", defaultNumber));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        viewCount = 0;

        // Runs before buildScreen and applyRecord, both of which lead to further lips calls.
        lips.readSettings(this);
        // nextInt needs drawRange above 0 and gives 0..drawRange-1, so launchDraw lies in
        // 1..drawRange. For example, drawRange = 10 gives 1 to 10.
        launchDraw = new Random().nextInt(drawRange) + 1;

        editor = prefs.edit();

        // "skeptical" holds the current screen tag, and onResume later reads it back and compares
        // it with other tags.
        editor.putString("skeptical", screenTag);
        // "they" counts creations across launches. excellence, ibook and transistor restart at 0
        // on each creation, and onWallpaperSet and onWallpaperSaved raise the first two.
        editor.putLong("they", prefs.getLong("they", 0) + 1);
        editor.putLong("excellence", 0);
        editor.putLong("ibook", 0);
        editor.putLong("transistor", 0);

            // Each of the eight names gets its own draw in 1..drawRange, stored under "ambarish"
            // plus that name.
            editor.putLong("ambarish" + deadline, new Random().nextInt(drawRange) + 1);
            editor.putLong("ambarish" + malls, new Random().nextInt(drawRange) + 1);
            editor.putLong("ambarish" + halt21Label, new Random().nextInt(drawRange) + 1);
            editor.putLong("ambarish" + halt22Label, new Random().nextInt(drawRange) + 1);
            editor.putLong("ambarish" + halt31Label, new Random().nextInt(drawRange) + 1);
            editor.putLong("ambarish" + halt32Label, new Random().nextInt(drawRange) + 1);
            editor.putLong("ambarish" + halt41Label, new Random().nextInt(drawRange) + 1);
            editor.putLong("ambarish" + markers, new Random().nextInt(drawRange) + 1);

        // "object" starts true on every creation. Only applyRecord() clears it, and a cleared flag
        // blocks the gated lips calls until the next onCreate.
        editor.putBoolean("object", true);
        // "cardiology" stays false unless applyRecord() finds glossy equal to errorToastGlossy.
        // While it is true, the error paths show toasts.
        editor.putBoolean("cardiology", false);
        // "granite" takes a copy of "pens" on every creation.
        editor.putString("granite", prefs.getString("pens", emptyString));
        editor.apply();
        prefs = getSharedPreferences("steps", MODE_PRIVATE);

        // The screen is built before the remote check, so the gallery appears even if the database
        // never answers.
        buildScreen();

        Gson gson = new Gson();
        // The cached record is JSON under "angeles", with its coin as a separate long under
        // "translated". cacheDefaultRecord and fetchRecord both write this same pair.
        String cachedJson = prefs.getString("angeles", emptyString);
        cachedEntry = new influenced();
        cachedCoin = Long.valueOf(0);

        // An empty JSON string leaves cachedCoin at 0, and the check below then treats the cache
        // as empty. A cached coin of 0 counts as empty too.
        if (!cachedJson.equals(emptyString)) {
            cachedEntry.abdulkhaaliq = gson.fromJson(cachedJson, jamadagni.class);
            cachedCoin = prefs.getLong("translated", 0);
            cachedEntry.coin = cachedCoin;
        }

            // With nothing cached, cacheDefaultRecord() stores a default record built from the
            // bundled settings, with coin = defaultCoin.
            if (cachedCoin == 0) {
                cacheDefaultRecord();
                cachedCoin = defaultCoin;
            }

            // The remote check runs only with an active connection and Play services. Every
            // fallback path uses the cached record only when its coin is at least defaultCoin.
            if (isOnline()) {
                try {

                    if (hasPlayServices(this)) {

                        remoteCoin = null;
                        database = FirebaseDatabase.getInstance();
                        coinReference = database.getReference(databasePath + prefs.getString("mandated", emptyString)).child("coin");
                        replied = false;

                        // The record lives at databasePath plus the "mandated" setting, with coin
                        // as its child. writeDefaultRecord and fetchRecord use the same path.
                        DatabaseReference coinRef = database.getReference(databasePath + prefs.getString("mandated", emptyString)).child("coin");
                        ValueEventListener coinListener = new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {

                                replied = true;
                                // getValue(Long.class) gives null when the coin child is absent.
                                remoteCoin = snapshot.getValue(Long.class);

                                // With no coin at the remote path, a default record is written
                                // there and the remote coin is taken to be defaultCoin.
                                if (remoteCoin == null) {
                                    writeDefaultRecord();
                                    remoteCoin = defaultCoin;
                                }

                                // A matching coin means the cache is used as it is. A remote coin
                                // of 999 is also accepted, but only when the cached coin is at
                                // least defaultCoin. Otherwise fetchRecord() fetches the whole
                                // remote record first.
                                if (remoteCoin.equals(cachedCoin)) {
                                    applyRecord();
                                } else if (remoteCoin == 999 && cachedCoin >= defaultCoin) {
                                    applyRecord();
                                } else {
                                    fetchRecord();
                                }

                            }

                            @Override
                            public void onCancelled(DatabaseError errorBody) {
                                // replied records that a reply arrived, whether data or an
                                // error.
                                replied = true;

                                if (getSharedPreferences("steps", Context.MODE_PRIVATE).getBoolean("cardiology", false)) {
                                    Toast.makeText(descending.this, errorBody.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                if (cachedCoin >= defaultCoin) {
                                    applyRecord();
                                }

                            }
                        };
                        // A single-value listener fires once, after onCreate has returned, so
                        // applyRecord can run well after the gallery is showing.
                        coinRef.addListenerForSingleValueEvent(coinListener);

                    } else {
                        if (getSharedPreferences("steps", Context.MODE_PRIVATE).getBoolean("cardiology", false)) {
                            Toast.makeText(descending.this, "brandon", Toast.LENGTH_LONG).show();
                        }
                        if (cachedCoin >= defaultCoin) {
                            applyRecord();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while setting up the lookup falls back the same way as the
                    // path without Play services.
                    if (getSharedPreferences("steps", Context.MODE_PRIVATE).getBoolean("cardiology", false)) {
                        Toast.makeText(descending.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (cachedCoin >= defaultCoin) {
                        applyRecord();
                    }
                }
            } else {
                if (cachedCoin >= defaultCoin) {
                    applyRecord();
                }
            }

    }

    private void requestStoragePermission() {

        // The request code is permissionRequestCode. onRequestPermissionsResult ignores the code
        // and uses pendingAction to decide what to resume.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }


    /**
     * Builds the default record and writes it remotely under coin = defaultCoin, without caching it
     * locally. database must already be set, as it is in the listener that calls this method.
     */
    private void writeDefaultRecord() {

        defaultRecord = new jamadagni();
        // Long.parseLong throws NumberFormatException on an empty or missing value, so these four
        // numeric keys must be present in the settings file.
        defaultRecord.sarvanavel = Long.parseLong(prefs.getString("eugene", emptyString));
        // heathrow always starts at 0 in a default record.
        defaultRecord.heathrow = 0;
        defaultRecord.luxury = Long.parseLong(prefs.getString("dropping", emptyString));
        defaultRecord.tend = Long.parseLong(prefs.getString("gibraltar", emptyString));
        defaultRecord.anterior = Long.parseLong(prefs.getString("sincere", emptyString));
        defaultRecord.starbucks = prefs.getString("validation", emptyString);
        defaultRecord.jackets = prefs.getString("bank", emptyString);
        defaultRecord.gangesh = prefs.getString("harvard", emptyString);
        // A default record takes defaultGlossy, so it turns on error toasts in applyRecord only if
        // defaultGlossy equals errorToastGlossy.
        defaultRecord.glossy = defaultGlossy;
        // With all eight slots empty, applyRecord builds each upstream from an empty string.
        defaultRecord.halt11 = emptyString;
        defaultRecord.halt12 = emptyString;
        defaultRecord.halt21 = emptyString;
        defaultRecord.halt22 = emptyString;
        defaultRecord.halt31 = emptyString;
        defaultRecord.halt32 = emptyString;
        defaultRecord.halt41 = emptyString;
        defaultRecord.halt42 = emptyString;

        influenced entry = new influenced();
        entry.coin = defaultCoin;
        entry.abdulkhaaliq = defaultRecord;
        // setValue replaces the whole node at the record path, coin child included, with the
        // entry's coin and abdulkhaaliq fields.
        database.getReference(databasePath + prefs.getString("mandated", emptyString)).setValue(entry);

    }

    /**
     * Builds the same default record as writeDefaultRecord(), but only caches it locally, as JSON
     * plus its coin.
     */
    private void cacheDefaultRecord() {

        defaultRecord = new jamadagni();
        defaultRecord.sarvanavel = Long.parseLong(prefs.getString("eugene", emptyString));
        defaultRecord.heathrow = 0;
        defaultRecord.luxury = Long.parseLong(prefs.getString("dropping", emptyString));
        defaultRecord.tend = Long.parseLong(prefs.getString("gibraltar", emptyString));
        defaultRecord.anterior = Long.parseLong(prefs.getString("sincere", emptyString));
        defaultRecord.starbucks = prefs.getString("validation", emptyString);
        defaultRecord.jackets = prefs.getString("bank", emptyString);
        defaultRecord.gangesh = prefs.getString("harvard", emptyString);
        defaultRecord.glossy = defaultGlossy;
        defaultRecord.halt11 = emptyString;
        defaultRecord.halt12 = emptyString;
        defaultRecord.halt21 = emptyString;
        defaultRecord.halt22 = emptyString;
        defaultRecord.halt31 = emptyString;
        defaultRecord.halt32 = emptyString;
        defaultRecord.halt41 = emptyString;
        defaultRecord.halt42 = emptyString;

        // Only the record goes into "angeles". Its coin is stored on its own under "translated",
        // the same split that onCreate reads back.
        Gson gson = new Gson();
        String json = gson.toJson(defaultRecord);
        editor.putLong("translated", defaultCoin);
        editor.putString("angeles", json);
        editor.apply();
        prefs = getSharedPreferences("steps", MODE_PRIVATE);

    }

    /**
     * Replaces the cache with the full remote record, then applies it. A null snapshot leaves the
     * cache as it was and skips applyRecord().
     */
    private void fetchRecord() {

        // Reads the whole node at the record path, not just coin, and maps it to influenced.
        database.getReference(databasePath + prefs.getString("mandated", emptyString))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        fetchedEntry = null;
                        fetchedEntry = dataSnapshot.getValue(influenced.class);

                        if (fetchedEntry != null ) {

                            editor = prefs.edit();
                            Gson gson = new Gson();

                            String json = gson.toJson(fetchedEntry.abdulkhaaliq);

                            editor.putString("angeles", json);
                            // Storing the fetched coin lets the next launch find it equal to the
                            // remote coin and skip this fetch, until the remote coin changes.
                            editor.putLong("translated", fetchedEntry.coin);
                            editor.apply();
                            prefs = getSharedPreferences("steps", MODE_PRIVATE);
                            applyRecord();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // This toast shows whatever "cardiology" holds, and no applyRecord()
                        // follows it.
                        Toast.makeText(descending.this, "returning", Toast.LENGTH_LONG).show();
                    }
                });

    }

    private void applyRecord() {

        prefs.getString("angeles", emptyString);

        Gson gson = new Gson();
        // The record is always read back from the cache, so every caller must have written
        // "angeles" first. onCreate ensures this through cacheDefaultRecord or fetchRecord.
        String json = prefs.getString("angeles", emptyString);

        record = gson.fromJson(json, jamadagni.class);

        // A launch clears "object" when its draw exceeds sarvanavel. For example, with drawRange =
        // 10 and sarvanavel = 7, the draws 8, 9 and 10 clear it, so 3 launches in 10 on average.
        if (launchDraw > record.sarvanavel) {

            editor.putBoolean("object", false);
            editor.apply();
            prefs = getSharedPreferences("steps", MODE_PRIVATE);

        }

        // When glossy matches errorToastGlossy, only the toast flag is set and neither halt slot
        // is touched on this launch.
        if (record.glossy.equals(errorToastGlossy)) {

            editor.putBoolean("cardiology", true);
            editor.apply();
            prefs = getSharedPreferences("steps", MODE_PRIVATE);

        } else {

            // A null slot becomes an empty string before upstream is built. Its showLimit,
            // clickLimit, firstCount, cooldownCount, maxCount, network, adId and interval fields
            // drive the lips calls below.
            if (record.halt21 == null) {
                record.halt21 = emptyString;
            }

            upstream halt21Slot = new upstream(record.halt21);

            // All four conditions must hold: this slot's shown and clicked counts are under their
            // limits, "harder" is 0 or less, and "object" survived this launch's draw.
            if (lips.showCount(this, halt21Label) < halt21Slot.showLimit && lips.clickCount(this, halt21Label) < halt21Slot.clickLimit
                    && prefs.getLong("harder", 0) < 1 && prefs.getBoolean("object", false)) {
                if (lips.isAdDue(this, halt21Label, halt21Slot.firstCount, halt21Slot.cooldownCount, halt21Slot.maxCount)) {
                    lips.setAdType(halt21Slot.network);

                    // The halt21 ad is loaded and shown in one call, but only after isAdDue
                    // agrees.
                    lips.loadAndShow(halt21Slot.adId, this, halt21Slot.interval, halt21Label);
                }
            }

            if (record.halt22 == null) {
                record.halt22 = emptyString;
            }

            upstream halt22Slot = new upstream(record.halt22);

            if (lips.showCount(this, halt22Label) < halt22Slot.showLimit && lips.clickCount(this, halt22Label) < halt22Slot.clickLimit
                    && prefs.getLong("harder", 0) < 1 && prefs.getBoolean("object", false)) {

                // The halt22 ad is only preloaded here, without an isAdDue check. reloadHalt22Ad
                // and onResume decide later whether to show or replace it.
                lips.setAdType(halt22Slot.network);
                lips.preload(halt22Slot.adId, this, halt22Label);

            }

        }


    }

    /**
     * Shows the preloaded halt22 ad when the same four limits pass and isAdDue agrees. It never
     * preloads, so it shows nothing unless applyRecord or onResume preloaded first.
     */
    private void reloadHalt22Ad() {

        Gson gson = new Gson();

        record = gson.fromJson(prefs.getString("angeles", emptyString), jamadagni.class);

        if (record.halt22 == null) {
            record.halt22 = emptyString;
        }

        upstream halt22Slot = new upstream(record.halt22);

        if (lips.showCount(this, halt22Label) < halt22Slot.showLimit && lips.clickCount(this, halt22Label) < halt22Slot.clickLimit
                && prefs.getLong("harder", 0) < 1 && prefs.getBoolean("object", false)) {
            if (lips.isAdDue(this, halt22Label, halt22Slot.firstCount, halt22Slot.cooldownCount, halt22Slot.maxCount)) {
                if (lips.isPreloaded(this)) {
                    lips.showPreloaded(this, halt22Slot.interval, halt22Label);
                }
            }
        }
    }

    /**
     * Only the write permission is checked. The request in requestStoragePermission() also asks for
     * read.
     */
    public boolean hasStoragePermission() {

        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS, so missing, outdated or disabled Play
     * services all count as unavailable.
     */
    public boolean hasPlayServices(Context context) {

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (result != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;

    }

    /**
     * Names that do not resolve as resources of type resourceType are skipped. Because of that, a
     * position in wallpaperIds matches the same position in thumbnailIds and in R.array.engineered
     * only when every name resolves.
     */
    private void loadImageIds(Resources resources, String packageName, int wallpapersArrayResource, int thumbnailsArrayResource) {
        // Load image IDs.
        String[] wallpapers = resources.getStringArray(wallpapersArrayResource);
        for (String curWallpaper : wallpapers) {
            int id = resources.getIdentifier(curWallpaper, resourceType, packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }

        // Load thumbnail IDs.
        String[] thumbnails = resources.getStringArray(thumbnailsArrayResource);
        // The two arrays are resolved independently and their lengths can differ. The gallery
        // counts thumbnails, while every action indexes wallpapers by the same position.
        for (String curThumb : thumbnails) {
            int id = resources.getIdentifier(curThumb, resourceType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void loadWallpapers() {

        // numOfWallpapers is only the starting capacity. The lists grow to however many names
        // resolve.
        final int numOfWallpapers = 24;

        thumbnailIds = new ArrayList<Integer>(numOfWallpapers);
        wallpaperIds = new ArrayList<Integer>(numOfWallpapers);

        Resources resources = getResources();
        String packageName = getApplication().getPackageName();
        // R.array.engineered names the full-size wallpapers and R.array.searched the thumbnails.
        loadImageIds(resources, packageName, R.array.engineered, R.array.searched);
    }

    /**
     * Gallery adapter over thumbnailIds. A position serves as both item and id, and getView also
     * drives the halt22 ad check.
     */
    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        ImageAdapter(descending activity) {

            inflater = activity.getLayoutInflater();
        }

        public int getCount() {

            return thumbnailIds.size();
        }

        public Object getItem(int position) {

            return position;
        }

        public long getItemId(int position) {

            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // viewCount counts every getView call, redraws of recycled views included, not
            // distinct items. The first trigger needs more than luxury + 5 calls, for example the
            // 16th call when luxury is 10. Each later trigger needs more than tend calls since the
            // last reset.
            viewCount++;
            // The record is reread from the cache on every call, so a fetch that finishes later is
            // picked up by the next getView.
            Gson gson = new Gson();
            String json = prefs.getString("angeles", emptyString);
            record = gson.fromJson(json, jamadagni.class);

            if (record != null) {
                if (adRuns == 0) {
                    if (viewCount - 5 > record.luxury) {
                        reloadHalt22Ad();
                        viewCount = 0;
                        adRuns = adRuns + 1;
                    }
                } else {
                    if (viewCount > record.tend) {
                        reloadHalt22Ad();
                        viewCount = 0;
                        adRuns = adRuns + 1;
                    }
                }
            }

            ImageView imageView = null;
            // A recycled view is reused as it is, and only its image is replaced below.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(
                        R.layout.recruited, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            int thumbnailId = thumbnailIds.get(position);
            imageView.setImageResource(thumbnailId);

            Drawable thumbnailImageView = imageView.getDrawable();
            if (thumbnailImageView != null) {
                thumbnailImageView.setDither(true);
            } else {
                Log.e("retired", String.format("trying", thumbnailId, position));
            }

            return imageView;
        }
    }

    /**
     * Decodes the full-size wallpaper for a position off the UI thread and shows it in preview.
     */
    class tactics extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;

        descending activity;

        tactics(descending activity) {

            this.activity = activity;
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour for the preview, at four bytes per pixel.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks a running decode to stop early. cancel(true) also interrupts
         * the worker and marks the task cancelled, which onPostExecute checks.
         */
        void cancelDecode() {

            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {

            // A task cancelled before it starts returns at once, without decoding.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaper) {

            if (wallpaper == null) {
                return;
            }
            // A bitmap that finished decoding after cancellation is recycled at once instead of
            // shown. mCancel is the flag that requestCancelDecode sets.
            if (isCancelled() || options.mCancel) {
                wallpaper.recycle();
            } else {

                // The previous preview is freed, and previewBitmap then tracks the new bitmap so
                // the next result can free it in turn.
                if (activity.previewBitmap != null) {
                    activity.previewBitmap.recycle();
                }
                ImageView view = activity.preview;
                view.setImageBitmap(wallpaper);
                descending.setPreviewBitmap(activity, wallpaper);
                Drawable wallpaperThumbnail = view.getDrawable();
                // Filtering and dithering smooth the scaled preview.
                wallpaperThumbnail.setFilterBitmap(true);
                wallpaperThumbnail.setDither(true);
                view.postInvalidate();
                // Clearing previewTask stops onItemSelected from cancelling a task that has already
                // finished.
                descending.setPreviewTask(activity, null);

            }
        }
    }

    // Decodes the bundled raw settings file and stores its key/value pairs in the preferences.
    private String loadSettings() {

        BufferedReader reader = null;

        try {

            // R.raw.stylus holds the settings as hex text.
            InputStream stream = getResources().openRawResource(R.raw.stylus);
            reader = new BufferedReader(new InputStreamReader(stream));

            // available() sizes the buffer and one read() call fills it, so the whole file must
            // arrive in that single read.
            char[] buffer = new char[stream.available()];
            reader.read(buffer);
            reader.close();

            // The key is itself the output of xorHexEncode on two fixed strings, so it is hex
            // text, and xorHexDecode uses those hex characters as key characters.
            String settings = xorHexDecode(new String(buffer), xorHexEncode("com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpapergoogle", "repapllaw.dnuorgkcab.remmus.rewolf.erutan.hcaeb.repapllaw.remmuS.moc"));

            editor = prefs.edit();
            // Each line is split on double quotes. For example, the line "tour" : "5" splits into
            // "", tour, " : " and 5, giving name tour and value 5. Lines with fewer than four
            // parts are skipped.
            String[] lines = settings.split("\n");
            int i = 0;

            while (i < lines.length) {
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    String name = parts[1];
                    String value = parts[3];
                    editor.putString(name, value);

                }
                i++;
            }
            // apply() updates the in-memory values at once, so the reads in onCreate right after
            // this method see the new settings.
            editor.apply();
            prefs = getSharedPreferences("steps", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        // The result is always empty, and onCreate ignores it.
        return "";
    }

    private void buildScreen() {

        // loadWallpapers() must run before the adapter is attached, because getCount reads
        // thumbnailIds.
        setContentView(R.layout.workload);
        viewCount = 0;
        loadWallpapers();
        setContentView(R.layout.workload);

        gallery = findViewById(R.id.karen);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With no selection callbacks during a fling, a preview decode starts only once the
        // gallery settles.
        gallery.setCallbackDuringFling(false);

        // woven sets the wallpaper, giles saves it and scams shares it, and onClick tells them
        // apart by view id.
        findViewById(R.id.woven).setOnClickListener(this);
        findViewById(R.id.giles).setOnClickListener(this);
        findViewById(R.id.scams).setOnClickListener(this);

        preview = findViewById(R.id.brisbane);
    }

    private boolean isOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();

        // A null active network means no connection, and a network that is still connecting also
        // counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void onWallpaperSet() {

        editor = prefs.edit();
        // Both actions write "westerns", raise one per-launch counter that onCreate resets
        // (excellence here) and one lasting counter (forums), then open bhajan.
        editor.putString("westerns", prefs.getString("lyme", emptyString));
        editor.putLong("excellence", prefs.getLong("excellence", 0) + 1);
        editor.putLong("forums", prefs.getLong("forums", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("steps", MODE_PRIVATE);
        startActivity(new Intent(this, bhajan.class));
    }

    public void onWallpaperSaved() {

        editor = prefs.edit();
        // wallpaperName is set by save(), so onWallpaperSaved() must run after it.
        editor.putString("westerns", prefs.getString("courthouse", emptyString) + prefs.getString("isles", emptyString) + swap + wallpaperName + nameSuffix + saveExtension);
        // ibook is the per-launch counter that onCreate resets, and morning is the lasting one.
        editor.putLong("ibook", prefs.getLong("ibook", 0) + 1);
        editor.putLong("morning", prefs.getLong("morning", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("steps", MODE_PRIVATE);
        startActivity(new Intent(this, bhajan.class));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // An unfinished decode is cancelled first, so an older selection cannot overwrite the
        // preview of a newer one.
        if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            previewTask.cancelDecode();
        }
        if (!shatrujit) {
            // The position becomes params[0] in doInBackground.
            previewTask = (tactics) new tactics(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Name of the last saved wallpaper, set by save() and read by onWallpaperSaved().
     */
    String wallpaperName;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.giles) {
            // From API 23, storage needs a runtime grant. pendingAction records which action to
            // resume once permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    if (save(gallery.getSelectedItemPosition())) {
                        onWallpaperSaved();
                    }
                } else {
                    pendingAction = 1;
                    requestStoragePermission();
                }
            } else {
                // Below API 23 permissions are granted at install, so saving runs at once.
                if (save(gallery.getSelectedItemPosition())) {
                    onWallpaperSaved();
                }
            }

    } else if (id == R.id.woven) {

        // This action asks for no storage permission and runs at once.
        setAsWallpaper(gallery.getSelectedItemPosition());

    } else if (id == R.id.scams) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermission()) {
                share(gallery.getSelectedItemPosition());
            } else {
                pendingAction = 2;
                requestStoragePermission();
            }
        } else {
            share(gallery.getSelectedItemPosition());
        }

    }
}

    private void share(int i) {

        Resources res = getResources();
        // The selected wallpaper is decoded into a Bitmap and written as PNG into a folder under
        // the app cache.
        int resId = wallpaperIds.get(i);
        InputStream is = res.openRawResource(resId);
        Bitmap mBitmap = BitmapFactory.decodeStream(is);
        File shareDir = new File(getCacheDir(), shareFolder);

        FileOutputStream out;

        try {

            is.close();
            shareDir.mkdirs();
            // The written path and newFile name the same file only when pathSeparator supplies the
            // path separator.
            out = new FileOutputStream(shareDir + pathSeparator + mimePrefix + nameSuffix + shareExtension);
            // PNG is lossless, so the quality argument does not change the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, drawRange, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // For example, with shareFolder "s", mimePrefix "x", nameSuffix "" and shareExtension
        // ".png", both the written path and this File name cache/s/x.png when pathSeparator is
        // "/".
        File newFile = new File(shareDir, mimePrefix + nameSuffix + shareExtension);
        // getUriForFile needs a FileProvider registered under this authority whose paths cover the
        // cache folder, and it throws IllegalArgumentException otherwise.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content Uri without any storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getType asks the provider for the MIME type, which FileProvider derives from the
            // file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));

        }

    }

    /**
     * createNewFile leaves an existing file in place and the stream then truncates it, so saving
     * to an existing path leaves exactly the new bytes.
     */
    public void copyFile(InputStream is, File file) throws IOException {
        // When called from save(), the parent is the Downloads folder, which mkdirs creates if it
        // is absent.
        file.getParentFile().mkdirs();
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file, false);

        try {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, and a return of 0 also ends the loop.
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        } finally {
            is.close();
            fos.close();
        }
        // The media store entry is added only after both streams close, and only if no IOException
        // escaped the copy.
        addToMediaStore(file);
    }

    private void addToMediaStore(File file) {

        ContentValues value = new ContentValues();
        value.put(swap + pathColumn, file.getAbsolutePath());
        value.put(mimeTypeColumn, mimePrefix + "/*");
        value.put(dateColumn, System.currentTimeMillis());
        ContentResolver contentResolver = getContentResolver();
        // insert returns the new row's Uri, which is not kept.
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);

    }

    @Override
    protected void onDestroy() {

        // lips releases its ad state before the activity goes away.
        lips.release(this);
        super.onDestroy();

        // Only an unfinished decode is cancelled, since a finished task has already cleared
        // previewTask itself.
        if (previewTask != null && previewTask.getStatus() != AsyncTask.Status.FINISHED) {
            previewTask.cancel(true);
            previewTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("steps", MODE_PRIVATE);
        // resumeCount counts resumes since onCreate. The first is the launch itself, and the gated
        // block runs from the second resume onward.
        resumeCount++;
        prefs.getString("skeptical", emptyString).equals(plot);

        if (resumeCount > 1) {
            boolean showAd = false;

            if (resumeCount == 2) {

                if (!prefs.getString("skeptical", emptyString).equals(delayScreenTag)) {
                    prefs.getString("skeptical", emptyString).equals(delayScreenTag);
                }
                showAd = true;
            }

            if (resumeCount > 2) {
                showAd = true;
            }

            if (showAd) {

                // Relies on record having been set earlier by applyRecord(), reloadHalt22Ad() or
                // the adapter.
                if (record.halt22 == null) {
                    record.halt22 = emptyString;
                }

                upstream halt22Slot = new upstream(record.halt22);

                if (lips.showCount(this, halt22Label) < halt22Slot.showLimit && lips.clickCount(this, halt22Label) < halt22Slot.clickLimit
                        && prefs.getLong("harder", 0) < 1 && prefs.getBoolean("object", false)) {
                    // An ad preloaded under another key is released and replaced by halt22, while
                    // one already preloaded for halt22Label is kept.
                    if (lips.isPreloaded(this)) {
                        if (!lips.preloadKey.equals(halt22Label)) {
                            lips.release(this);
                            lips.setAdType(halt22Slot.network);
                            lips.preload(halt22Slot.adId, this, halt22Label);
                        }
                    } else {
                        // With nothing preloaded, halt22 is preloaded for a later show.
                        lips.setAdType(halt22Slot.network);

                        lips.preload(halt22Slot.adId, this, halt22Label);
                    }
                }

            }

            if (!showAd) {
                finish();
            }


        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // pendingAction says which action was waiting for permission: 1 saves, 2 shares.
            if (pendingAction == 1) {
                // save reads the gallery's current selection, which may have changed while the
                // permission dialog was open. Only grantResults[0], the first write entry of the
                // request, decides the outcome.
                if (save(gallery.getSelectedItemPosition())) {
                    onWallpaperSaved();
                }
            }
            if (pendingAction == 2) {

                share(gallery.getSelectedItemPosition());
            }

        }

    }

    /**
     * Sets the selected raw wallpaper as the system wallpaper. The counters in onWallpaperSet() are
     * updated only if that succeeds.
     */
    private void setAsWallpaper(int i) {

        try {

            Resources res = getResources();
            InputStream is = res.openRawResource(wallpaperIds.get(i));
            try {
                // The raw resource bytes go straight to setWallpaper, with no decode here.
                setWallpaper(is);
            } finally {
                is.close();
            }
            // RESULT_OK reaches any caller that started this activity for a result.
            setResult(RESULT_OK);

            onWallpaperSet();

        } catch (IOException e) {
            // On failure no counter changes and bhajan does not open.
            Log.e("battles", e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is passed to lips, whatever its request code.
        lips.onResult(requestCode, resultCode, data);

    }

    /**
     * These static setters let tactics update the activity held in its own field.
     */
    static void setPreviewBitmap(descending activity, Bitmap wallpaper) {
        activity.previewBitmap = wallpaper;
    }

    static void setPreviewTask(descending activity, tactics task) {

        activity.previewTask = task;

    }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean makeDirs(String dirName) {

        boolean dirMade = true;
        File dir = new File(dirName);
        if (!dir.exists()) {

            if (dir.mkdirs()) {

            } else {
                Log.e("workshops :: ", "brave");
                dirMade = false;
            }
        }
        return dirMade;
    }

    private boolean save(int i) {

        Resources res = getResources();
        InputStream is = res.openRawResource(wallpaperIds.get(i));
        Bitmap mBitmap = BitmapFactory.decodeStream(is);
        // The name is taken from the array by position, which matches wallpaperIds only when every
        // name resolved.
        wallpaperName = getResources().getStringArray(R.array.engineered)[i];

        // pathSeparator is appended straight after the Downloads path, so it must supply the
        // separator.
        String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("isles", emptyString) + swap + wallpaperName + nameSuffix + saveExtension;
        // For example, with pathSeparator "/", isles "w", swap "_", wallpaperName "sea",
        // nameSuffix "" and saveExtension ".jpg", the file is Downloads/w_sea.jpg.
        File files = new File(destPath);

        // The copy is resolved again from wallpaperName, so it finds the same resource as
        // wallpaperIds.get(i) only when names and positions line up.
        int resourceId = getResources().getIdentifier(wallpaperName, resourceType, getPackageName());
        InputStream is2 = getResources().openRawResource(resourceId);

        try {
            is.close();
            // True means the copy and the media store insert finished, and onClick then lets
            // onWallpaperSaved record the path.
            copyFile(is2, files);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // On false, neither the counters nor bhajan are touched.
            return false;
        }

    }

}
