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
 * realtime database, and nearly every string it uses is read from preferences that chaaruhaas()
 * fills at start-up.
 */
public class descending extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String dheerendra;
    String york;
    boolean schneider;
    influenced fonts;
    influenced venue;
    String isaivalan;
    String waltz;
    String joshua;
    String definately;
    String inflatable;
    String biography;
    String bent;
    String timeout;
    String sanctions;
    String tomb;
    String stories;
    String larry;
    String strike;
    Long hare, motto;
    DatabaseReference span;
    FirebaseDatabase jaldev;
    jamadagni surplus;
    influenced gcse;
    jamadagni mutations;
    jamadagni mLocalConfig;
    long fisting, vale, sachit = 0;
    String plot;
    String deadline;
    String malls;
    String tens;
    String ears;
    String periodical;
    String induction;
    String markers;
    String bowling;
    String shreyas;
    String swamp;
    String buffalo;
    String benny;
    String swords;
    String cascade;
    String condemned;
    String restricted;
    SharedPreferences vase;
    SharedPreferences.Editor under;
    private ArrayList<Integer> attempted;
    private ArrayList<Integer> bhagat;
    private Gallery ravindrasvarup;
    private tactics granny;
    private Bitmap cats;
    private ImageView acoustic;
    int replacing = 0;
    String designated;
    String colored;
    String reduction;
    String editorial;
    int regarded;
    int polyester;
    long nuggets;
    long heritage = 0;
    boolean shatrujit;
    boolean auditory;
    int raise;

    // Turns a hex string back into text by XOR-ing each byte with the repeated key.
    private static String xorHexDecode(String input, String key){

        StringBuilder saidapet = new StringBuilder();

        // Each output character comes from two hex digits, so the key only needs input.length()/2
        // characters. For example, a 6-digit input gives 3 characters, and a 2-character key is
        // doubled to 4.
        while(key.length() < input.length()/2){

            key = key + key;
        }

        // The input must have an even length and hold only hex digits. An odd length makes
        // substring throw, and a non-hex pair makes parseInt throw.
        for(int i = 0; i < input.length(); i += 2){

            int judo = Integer.parseInt(input.substring(i, i+2), 16);
            // Output character i uses key character i, the same pairing xorHexEncode uses, so
            // decoding with the same key reverses encoding.
            int currentChar = judo ^ ((int) key.charAt(i/2));
            saidapet.append(Character.toString((char) currentChar));

        }

        return saidapet.toString();
    }

    // XORs each character with the repeated key and writes the result as two-digit hex.
    private static String xorHexEncode(String input, String key){

        String saidapet = "";

        while(key.length() < input.length()){

            key = key + key;
        }

        for(int i = 0; i < input.length(); i++){

            int currentChar = Integer.valueOf((int)(input.charAt(i))) ^ Integer.valueOf((int)(key.charAt(i)));
            String curHexValue = Integer.toHexString(currentChar);

            // toHexString drops leading zeros, for example 0x0a becomes "a", so it is padded to
            // "0a" to keep every character at two digits for xorHexDecode. Characters above 0xFF
            // give more than two digits and cannot be split back.
            if(curHexValue.length() < 2){

                curHexValue = "0" + curHexValue;
            }

            if(i == 0){

                saidapet = curHexValue;
            } else{

                saidapet = saidapet + curHexValue;
            }
        }

        return saidapet;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        sachit = 0;
        heritage = 0;
        vase = getSharedPreferences("steps", MODE_PRIVATE);
        under = vase.edit();

        chaaruhaas();

        dheerendra = "";
        york = vase.getString("tour", dheerendra);
        stories = vase.getString("derived", dheerendra);
        plot = vase.getString("investors", dheerendra);
        deadline = vase.getString("estimate", dheerendra);
        malls = vase.getString("yogisa", dheerendra);
        tens = vase.getString("perpetual", dheerendra);
        ears = vase.getString("provided", dheerendra);
        periodical = vase.getString("batman", dheerendra);
        designated = vase.getString("massage", dheerendra);
        reduction = vase.getString("scrub", dheerendra);
        editorial = vase.getString("faults", dheerendra);
        colored = vase.getString("poorest", dheerendra);
        induction = vase.getString("rangers", dheerendra);
        markers = vase.getString("parvesh", dheerendra);
        bowling = vase.getString("refresh", dheerendra);
        shreyas = vase.getString("purchaser", dheerendra);
        swamp = vase.getString("zahir", dheerendra);
        buffalo = vase.getString("xiii", dheerendra);
        benny = vase.getString("concert", dheerendra);

        swords = vase.getString("sisters", dheerendra);
        cascade = vase.getString("blower", dheerendra);
        condemned = vase.getString("nigel", dheerendra);
        waltz = vase.getString("foods", dheerendra);
        joshua = vase.getString("swap", dheerendra);
        definately = vase.getString("bookmark", dheerendra);
        inflatable = vase.getString("assistance", dheerendra);
        biography = vase.getString("variations", dheerendra);
        bent = vase.getString("equestrian", dheerendra);
        timeout = vase.getString("nederlands", dheerendra);
        sanctions = vase.getString("footnote", dheerendra);
        tomb = vase.getString("bahubali", dheerendra);
        stories = vase.getString("derived", dheerendra);
        strike = vase.getString("prescott", dheerendra);
        larry = vase.getString("notion", dheerendra);
        restricted = vase.getString("alone", dheerendra);

        // These keys must hold decimal numbers. A missing key falls back to york, and a value that
        // is not a number throws and ends onCreate.
        fisting = Long.parseLong(vase.getString("accord", york));
        vale = Long.parseLong(vase.getString("melinda", york));
        regarded = Integer.parseInt(vase.getString("accord", york));

        regarded = Integer.parseInt(vase.getString("accord", york));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        replacing = 0;

        lips.readSettings(this);
        // nextInt needs regarded above 0 and gives 0..regarded-1, so nuggets lies in 1..regarded.
        // For example, regarded = 10 gives 1 to 10.
        nuggets = new Random().nextInt(regarded) + 1;

        under = vase.edit();

        under.putString("skeptical", tens);
        // "they" counts activity creations. The three counters after it start again from 0 on
        // every creation.
        under.putLong("they", vase.getLong("they", 0) + 1);
        under.putLong("excellence", 0);
        under.putLong("ibook", 0);
        under.putLong("transistor", 0);

            // Each of the eight names gets its own draw in 1..regarded, stored under "ambarish"
            // plus that name.
            long deadl = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + deadline, deadl);
            long mall = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + malls, mall);
            long ear = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + ears, ear);
            long periodica = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + periodical, periodica);
            long reductio = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + reduction, reductio);
            long editoria = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + editorial, editoria);
            long inductio = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + induction, inductio);
            long markee = new Random().nextInt(regarded) + 1;
            under.putLong("ambarish" + markers, markee);

        // "object" starts true on every creation. Only serious() clears it, and a cleared flag
        // blocks the gated lips calls until the next onCreate.
        under.putBoolean("object", true);
        // "cardiology" stays false unless serious() finds glossy equal to buffalo. While it is
        // true, the error paths show toasts.
        under.putBoolean("cardiology", false);
        under.putString("granite", vase.getString("pens", dheerendra));
        under.apply();
        vase = getSharedPreferences("steps", MODE_PRIVATE);

        // The UI is built before the network check, so the gallery does not wait on the database.
        mira();

        Gson akaya = new Gson();
        // "angeles" caches the jamadagni record as JSON, and "translated" caches its coin value.
        String LeJoie = vase.getString("angeles", dheerendra);
        venue = new influenced();
        motto = Long.valueOf(0);

        if (!LeJoie.equals(dheerendra)) {
            venue.abdulkhaaliq = akaya.fromJson(LeJoie, jamadagni.class);
            motto = vase.getLong("translated", 0);
            venue.coin = motto;
        }

            // With nothing cached, konica() stores a default record built from the bundled
            // settings, with coin = fisting.
            if (motto == 0) {
                konica();
                motto = fisting;
            }

            // The remote check runs only with an active connection and Play services. Every
            // fallback path uses the cached record only when its coin is at least fisting.
            if (lubricants()) {
                try {

                    if (carrying(this)) {

                        hare = null;
                        jaldev = FirebaseDatabase.getInstance();
                        span = jaldev.getReference(bowling + vase.getString("mandated", dheerendra)).child("coin");
                        schneider = false;

                        DatabaseReference rainy = jaldev.getReference(bowling + vase.getString("mandated", dheerendra)).child("coin");
                        ValueEventListener breezy = new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot req1) {

                                schneider = true;
                                hare = req1.getValue(Long.class);

                                // With no coin at the remote path, a default record is written
                                // there and the remote coin is taken to be fisting.
                                if (hare == null) {
                                    parnad();
                                    hare = new Long((Long) fisting);
                                }

                                // A matching coin means the cache is used as it is. A remote coin
                                // of 999 is also accepted, but only when the cached coin is at
                                // least fisting. Otherwise neeraf() fetches the whole remote
                                // record first.
                                if (hare.equals(motto)) {
                                    serious();
                                } else if (hare == 999 && motto >= fisting) {
                                    serious();
                                } else {
                                    neeraf();
                                }

                            }

                            @Override
                            public void onCancelled(DatabaseError errorBody) {
                                // schneider records that a reply arrived, whether data or an
                                // error.
                                schneider = true;

                                if (getSharedPreferences("steps", Context.MODE_PRIVATE).getBoolean("cardiology", false)) {
                                    Toast.makeText(descending.this, errorBody.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                if (motto >= fisting) {
                                    serious();
                                }

                            }
                        };
                        rainy.addListenerForSingleValueEvent(breezy);

                    } else {
                        if (getSharedPreferences("steps", Context.MODE_PRIVATE).getBoolean("cardiology", false)) {
                            Toast.makeText(descending.this, "brandon", Toast.LENGTH_LONG).show();
                        }
                        if (motto >= fisting) {
                            serious();
                        }
                    }
                } catch (Exception e) {
                    if (getSharedPreferences("steps", Context.MODE_PRIVATE).getBoolean("cardiology", false)) {
                        Toast.makeText(descending.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    if (motto >= fisting) {
                        serious();
                    }
                }
            } else {
                if (motto >= fisting) {
                    serious();
                }
            }

    }

    private void encrypted() {

        // The request code is raise. onRequestPermissionsResult ignores the code and uses
        // polyester to decide what to resume.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                raise);
    }


    /**
     * Builds the default record and writes it remotely under coin = fisting, without caching it
     * locally. jaldev must already be set, as it is in the listener that calls this method.
     */
    private void parnad() {

        surplus = new jamadagni();
        // parseLong throws if the bundled settings lack any of these numeric keys.
        surplus.sarvanavel = Long.parseLong(vase.getString("eugene", dheerendra));
        surplus.heathrow = 0;
        surplus.luxury = Long.parseLong(vase.getString("dropping", dheerendra));
        surplus.tend = Long.parseLong(vase.getString("gibraltar", dheerendra));
        surplus.anterior = Long.parseLong(vase.getString("sincere", dheerendra));
        surplus.starbucks = vase.getString("validation", dheerendra);
        surplus.jackets = vase.getString("bank", dheerendra);
        surplus.gangesh = vase.getString("harvard", dheerendra);
        surplus.glossy = benny;
        surplus.halt11 = dheerendra;
        surplus.halt12 = dheerendra;
        surplus.halt21 = dheerendra;
        surplus.halt22 = dheerendra;
        surplus.halt31 = dheerendra;
        surplus.halt32 = dheerendra;
        surplus.halt41 = dheerendra;
        surplus.halt42 = dheerendra;

        influenced obsolete = new influenced();
        obsolete.coin = fisting;
        obsolete.abdulkhaaliq = surplus;
        jaldev.getReference(bowling + vase.getString("mandated", dheerendra)).setValue(obsolete);

    }

    /**
     * Builds the same default record as parnad(), but only caches it locally, as JSON plus its
     * coin.
     */
    private void konica() {

        surplus = new jamadagni();
        surplus.sarvanavel = Long.parseLong(vase.getString("eugene", dheerendra));
        surplus.heathrow = 0;
        surplus.luxury = Long.parseLong(vase.getString("dropping", dheerendra));
        surplus.tend = Long.parseLong(vase.getString("gibraltar", dheerendra));
        surplus.anterior = Long.parseLong(vase.getString("sincere", dheerendra));
        surplus.starbucks = vase.getString("validation", dheerendra);
        surplus.jackets = vase.getString("bank", dheerendra);
        surplus.gangesh = vase.getString("harvard", dheerendra);
        surplus.glossy = benny;
        surplus.halt11 = dheerendra;
        surplus.halt12 = dheerendra;
        surplus.halt21 = dheerendra;
        surplus.halt22 = dheerendra;
        surplus.halt31 = dheerendra;
        surplus.halt32 = dheerendra;
        surplus.halt41 = dheerendra;
        surplus.halt42 = dheerendra;

        Gson sylvester = new Gson();
        String justin = sylvester.toJson(surplus);
        under.putLong("translated", fisting);
        under.putString("angeles", justin);
        under.apply();
        vase = getSharedPreferences("steps", MODE_PRIVATE);

    }

    /**
     * Replaces the cache with the full remote record, then applies it. A null snapshot leaves the
     * cache as it was and skips serious().
     */
    private void neeraf() {

        jaldev.getReference(bowling + vase.getString("mandated", dheerendra))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        gcse = null;
                        gcse = dataSnapshot.getValue(influenced.class);

                        if (gcse != null ) {

                            under = vase.edit();
                            Gson sylvester = new Gson();

                            String justin = sylvester.toJson(gcse.abdulkhaaliq);

                            under.putString("angeles", justin);
                            under.putLong("translated", gcse.coin);
                            under.apply();
                            vase = getSharedPreferences("steps", MODE_PRIVATE);
                            serious();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(descending.this, "returning", Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Applies the cached record, which must be present under "angeles".
     */
    private void serious() {

        vase.getString("angeles", dheerendra);

        Gson cheap = new Gson();
        String tho = vase.getString("angeles", dheerendra);

        mutations = cheap.fromJson(tho, jamadagni.class);

        // A launch clears "object" when its draw exceeds sarvanavel. For example, with regarded =
        // 10 and sarvanavel = 7, the draws 8, 9 and 10 clear it, so 3 launches in 10 on average.
        if (nuggets > mutations.sarvanavel) {

            under.putBoolean("object", false);
            under.apply();
            vase = getSharedPreferences("steps", MODE_PRIVATE);

        }

        // When glossy matches, only error toasts are turned on and both lips blocks are skipped.
        if (mutations.glossy.equals(buffalo)) {

            under.putBoolean("cardiology", true);
            under.apply();
            vase = getSharedPreferences("steps", MODE_PRIVATE);

        } else {

            // Null fields become the empty default before being passed to upstream.
            if (mutations.halt21 == null) {
                mutations.halt21 = dheerendra;
            }

            upstream addiction = new upstream(mutations.halt21);

            // All four conditions must hold: both lips counts below the record's limits, "harder"
            // below 1, and "object" still true.
            if (lips.showCount(this, ears) < addiction.showLimit && lips.clickCount(this, ears) < addiction.clickLimit
                    && vase.getLong("harder", 0) < 1 && vase.getBoolean("object", false)) {
                if (lips.isAdDue(this, ears, addiction.firstCount, addiction.cooldownCount, addiction.maxCount)) {
                    lips.setAdType(addiction.network);

                    lips.loadAndShow(addiction.adId, this, addiction.interval, ears);
                }
            }

            if (mutations.halt22 == null) {
                mutations.halt22 = dheerendra;
            }

            upstream checked = new upstream(mutations.halt22);

            if (lips.showCount(this, periodical) < checked.showLimit && lips.clickCount(this, periodical) < checked.clickLimit
                    && vase.getLong("harder", 0) < 1 && vase.getBoolean("object", false)) {

                lips.setAdType(checked.network);
                lips.preload(checked.adId, this, periodical);

            }

        }


    }

    /**
     * Runs the halt22 block again. The adapter calls it once enough gallery items have been drawn.
     */
    private void cadet() {

        Gson kongadu = new Gson();

        jamadagni nzebira = kongadu.fromJson(vase.getString("angeles", dheerendra), jamadagni.class);
        mutations = nzebira;

        if (mutations.halt22 == null) {
            mutations.halt22 = dheerendra;
        }

        upstream checked = new upstream(mutations.halt22);

        if (lips.showCount(this, periodical) < checked.showLimit && lips.clickCount(this, periodical) < checked.clickLimit
                && vase.getLong("harder", 0) < 1 && vase.getBoolean("object", false)) {
            if (lips.isAdDue(this, periodical, checked.firstCount, checked.cooldownCount, checked.maxCount)) {
                if (lips.isPreloaded(this)) {
                    lips.showPreloaded(this, checked.interval, periodical);
                }
            }
        }
    }

    /**
     * Only the write permission is checked. The request in encrypted() also asks for read.
     */
    public boolean integer() {

        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

    }

    public boolean carrying(Context context) {

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (result != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;

    }

    /**
     * Names that do not resolve as resources of type larry are skipped. Because of that, a
     * position in bhagat matches the same position in attempted and in R.array.engineered only
     * when every name resolves.
     */
    private void malicious(Resources resources, String packageName, int wallpapersArrayResource, int thumbnailsArrayResource) {
        // Load image IDs.
        String[] wallpapers = resources.getStringArray(wallpapersArrayResource);
        for (String curWallpaper : wallpapers) {
            int id = resources.getIdentifier(curWallpaper, larry, packageName);
            if (id != 0) {
                bhagat.add(id);
            }
        }

        // Load thumbnail IDs.
        String[] thumbnails = resources.getStringArray(thumbnailsArrayResource);
        for (String curThumb : thumbnails) {
            int id = resources.getIdentifier(curThumb, larry, packageName);
            if (id != 0) {
                attempted.add(id);
            }
        }
    }

    private void germans() {

        // The capacity is only an initial size. The lists grow to however many names resolve.
        final int numOfWallpapers = 24;

        attempted = new ArrayList<Integer>(numOfWallpapers);
        bhagat = new ArrayList<Integer>(numOfWallpapers);

        Resources resources = getResources();
        String packageName = getApplication().getPackageName();
        int wallpapers = R.array.engineered;
        int thumbnails = R.array.searched;
        malicious(resources, packageName, wallpapers, thumbnails);
    }

    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater sich;

        ImageAdapter(descending sowhatnow) {

            sich = sowhatnow.getLayoutInflater();
        }

        public int getCount() {

            return attempted.size();
        }

        public Object getItem(int position) {

            return position;
        }

        public long getItemId(int position) {

            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // replacing counts every getView call, redraws of recycled views included, not
            // distinct items. The first trigger needs more than luxury + 5 calls, for example the
            // 16th call when luxury is 10. Each later trigger needs more than tend calls since the
            // last reset.
            replacing++;
            Gson barbed = new Gson();
            String traded = vase.getString("angeles", dheerendra);
            mutations = barbed.fromJson(traded, jamadagni.class);

            if (mutations != null) {
                if (sachit == 0) {
                    if (replacing - 5 > mutations.luxury) {
                        cadet();
                        replacing = 0;
                        sachit = sachit + 1;
                    }
                } else {
                    if (replacing > mutations.tend) {
                        cadet();
                        replacing = 0;
                        sachit = sachit + 1;
                    }
                }
            }

            ImageView imageView = null;
            // A recycled view is reused to avoid inflating a new one for each item.
            if (convertView == null) {
                imageView = (ImageView) sich.inflate(
                        R.layout.recruited, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            int thumbnailId = attempted.get(position);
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
     * Decodes the full-size wallpaper for a position off the UI thread and shows it in acoustic.
     */
    class tactics extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options greenville;

        descending tastes;

        tactics(descending tastes) {

            this.tastes = tastes;
            greenville = new BitmapFactory.Options();
            greenville.inDither = false;
            // Decoded at full 32-bit quality without dithering.
            greenville.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already in progress, and cancel(true) marks the task.
         * onPostExecute checks both.
         */
        void amil() {

            greenville.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {

            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(tastes.getResources(),
                        tastes.bhagat.get(params[0]), greenville);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaper) {

            if (wallpaper == null) {
                return;
            }
            // A cancelled task's bitmap is freed rather than shown, so a stale result never
            // replaces a newer selection.
            if (isCancelled() || greenville.mCancel) {
                wallpaper.recycle();
            } else {

                // The previous preview is freed, and cats then tracks the new bitmap so the next
                // result can free it in turn.
                if (tastes.cats != null) {
                    tastes.cats.recycle();
                }
                ImageView view = tastes.acoustic;
                view.setImageBitmap(wallpaper);
                descending.trivia(tastes, wallpaper);
                Drawable wallpaperThumbnail = view.getDrawable();
                wallpaperThumbnail.setFilterBitmap(true);
                wallpaperThumbnail.setDither(true);
                view.postInvalidate();
                // Clearing granny stops onItemSelected from cancelling a task that has already
                // finished.
                descending.crocodile(tastes, null);

            }
        }
    }

    // Decodes the bundled raw settings file and stores its key/value pairs in the preferences.
    private String chaaruhaas() {

        BufferedReader cougars = null;

        try {

            InputStream peter = getResources().openRawResource(R.raw.stylus);
            cougars = new BufferedReader(new InputStreamReader(peter));

            // The buffer is sized from available() and filled by a single read. The raw file is
            // decoded as one string.
            char[] denny = new char[peter.available()];
            cougars.read(denny);
            cougars.close();

            // The key comes from these two fixed strings, which must match those used to produce
            // the raw file, or decoding yields different text.
            String houses = xorHexDecode(new String(denny), xorHexEncode("com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpapergoogle", "repapllaw.dnuorgkcab.remmus.rewolf.erutan.hcaeb.repapllaw.remmuS.moc"));

            under = vase.edit();
            // A line counts only if splitting on double quotes gives at least four parts. For
            // example, "a" = "b" splits into "", a, " = ", b, which stores a -> b. Other lines are
            // ignored.
            String[] shorten = houses.split("\n");
            int i = 0;

            while (i < shorten.length) {
                String[] gripper = shorten[i].split("\"");
                if (gripper.length > 3) {
                    String name = gripper[1];
                    String value = gripper[3];
                    under.putString(name, value);

                }
                i++;
            }
            under.apply();
            vase = getSharedPreferences("steps", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {

            if (cougars != null) {
                try {
                    cougars.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        return "";
    }

    private void mira() {

        // germans() must run before the adapter is attached, because getCount reads attempted.
        setContentView(R.layout.workload);
        replacing = 0;
        germans();
        setContentView(R.layout.workload);

        ravindrasvarup = (Gallery) findViewById(R.id.karen);
        ravindrasvarup.setAdapter(new ImageAdapter(this));
        ravindrasvarup.setOnItemSelectedListener(this);
        // With callbacks off during a fling, selection fires once the gallery stops, so only one
        // decode starts per stop.
        ravindrasvarup.setCallbackDuringFling(false);

        findViewById(R.id.woven).setOnClickListener(this);
        findViewById(R.id.giles).setOnClickListener(this);
        findViewById(R.id.scams).setOnClickListener(this);

        acoustic = (ImageView) findViewById(R.id.brisbane);
    }

    private boolean lubricants() {
        ConnectivityManager cultures = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cultures.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Counts a set-wallpaper action and opens bhajan.
     */
    public void inputs() {

        under = vase.edit();
        under.putString("westerns", vase.getString("lyme", dheerendra));
        under.putLong("excellence", vase.getLong("excellence", 0) + 1);
        under.putLong("forums", vase.getLong("forums", 0) + 1);
        under.apply();
        vase = getSharedPreferences("steps", MODE_PRIVATE);
        startActivity(new Intent(this, bhajan.class));
    }

    public void anjasa() {

        under = vase.edit();
        // grip is set by warez(), so anjasa() must run after it.
        under.putString("westerns", vase.getString("courthouse", dheerendra) + vase.getString("isles", dheerendra) + joshua + grip + waltz + bent);
        under.putLong("ibook", vase.getLong("ibook", 0) + 1);
        under.putLong("morning", vase.getLong("morning", 0) + 1);
        under.apply();
        vase = getSharedPreferences("steps", MODE_PRIVATE);
        startActivity(new Intent(this, bhajan.class));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Only the latest selection may update the preview, so an unfinished decode is cancelled
        // first.
        if (granny != null && granny.getStatus() != AsyncTask.Status.FINISHED) {
            granny.amil();
        }
        if (!shatrujit) {
            granny = (tactics) new tactics(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    String grip;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.giles) {
            // From API 23, storage needs a runtime grant. polyester records which action to resume
            // once permission is granted.
            if (Build.VERSION.SDK_INT >= 23) {
                if (integer()) {
                    if (warez(ravindrasvarup.getSelectedItemPosition())) {
                        anjasa();
                    }
                } else {
                    polyester = 1;
                    encrypted();
                }
            } else {
                if (warez(ravindrasvarup.getSelectedItemPosition())) {
                    anjasa();
                }
            }

    } else if (id == R.id.woven) {

        aurora(ravindrasvarup.getSelectedItemPosition());

    } else if (id == R.id.scams) {

        if (Build.VERSION.SDK_INT >= 23) {
            if (integer()) {
                austria(ravindrasvarup.getSelectedItemPosition());
            } else {
                polyester = 2;
                encrypted();
            }
        } else {
            austria(ravindrasvarup.getSelectedItemPosition());
        }

    }
}

    /**
     * Writes the selected wallpaper as a PNG under the cache directory and offers it through a
     * share chooser.
     */
    private void austria(int i) {

        Resources res = getResources();
        int resId = bhagat.get(i);
        InputStream is = res.openRawResource(resId);
        Bitmap mBitmap = BitmapFactory.decodeStream(is);
        File brand12 = new File(getCacheDir(), condemned);

        FileOutputStream out;

        try {

            is.close();
            brand12.mkdirs();
            // The written path and newFile name the same file only when inflatable supplies the
            // path separator.
            out = new FileOutputStream(brand12 + inflatable + cascade + waltz + biography);
            // PNG compression ignores the quality argument.
            mBitmap.compress(Bitmap.CompressFormat.PNG, regarded, out);
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        File newFile = new File(brand12, cascade + waltz + biography);
        // getUriForFile throws IllegalArgumentException unless a provider with this authority
        // covers the file's directory.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent12 = new Intent();
            shareIntent12.setAction(Intent.ACTION_SEND);
            shareIntent12.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent12.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent12.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent12, restricted));

        }

    }

    /**
     * createNewFile leaves an existing file in place and the stream then truncates it, so saving
     * to an existing path leaves exactly the new bytes.
     */
    public void procedure(InputStream is, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file, false);

        try {
            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns -1 at the end of the stream.
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
        } finally {
            is.close();
            fos.close();
        }
        // The file is registered with the media store only after both streams are closed.
        criterion(file);
    }

    private void criterion(File file) {

        ContentValues value = new ContentValues();
        // The column names and MIME prefix come from the bundled settings.
        value.put(joshua + timeout, file.getAbsolutePath());
        value.put(tomb, cascade + "/*");
        value.put(sanctions, System.currentTimeMillis());
        ContentResolver contentResolver = getContentResolver();
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);

    }

    @Override
    protected void onDestroy() {

        lips.release(this);
        super.onDestroy();

        // A decode still running is cancelled so it cannot touch views after destruction.
        if (granny != null && granny.getStatus() != AsyncTask.Status.FINISHED) {
            granny.cancel(true);
            granny = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        vase = getSharedPreferences("steps", MODE_PRIVATE);
        // heritage counts resumes since onCreate. The first is the launch itself, and the gated
        // block runs from the second resume onward.
        heritage++;
        vase.getString("skeptical", dheerendra).equals(plot);

        if (heritage > 1) {
            boolean pavlov = false;

            if (heritage == 2) {

                if (!vase.getString("skeptical", dheerendra).equals(swamp)) {
                    vase.getString("skeptical", dheerendra).equals(swamp);
                }
                pavlov = true;
            }

            if (heritage > 2) {
                pavlov = true;
            }

            if (pavlov) {

                // Relies on mutations having been set earlier by serious(), cadet() or the
                // adapter.
                if (mutations.halt22 == null) {
                    mutations.halt22 = dheerendra;
                }

                upstream cuckoo = new upstream(mutations.halt22);

                if (lips.showCount(this, periodical) < cuckoo.showLimit && lips.clickCount(this, periodical) < cuckoo.clickLimit
                        && vase.getLong("harder", 0) < 1 && vase.getBoolean("object", false)) {
                    if (lips.isPreloaded(this)) {
                        if (!lips.preloadKey.equals(periodical)) {
                            lips.release(this);
                            lips.setAdType(cuckoo.network);
                            lips.preload(cuckoo.adId, this, periodical);
                        }
                    } else {
                        lips.setAdType(cuckoo.network);

                        lips.preload(cuckoo.adId, this, periodical);
                    }
                }

            }

            if (!pavlov) {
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

            // polyester says which action was waiting for permission: 1 saves, 2 shares.
            if (polyester == 1) {
                if (warez(ravindrasvarup.getSelectedItemPosition())) {
                    anjasa();
                }
            }
            if (polyester == 2) {

                austria(ravindrasvarup.getSelectedItemPosition());
            }

        }

    }

    /**
     * Sets the selected raw wallpaper as the system wallpaper. The counters in inputs() are
     * updated only if that succeeds.
     */
    private void aurora(int i) {

        try {

            Resources res = getResources();
            InputStream is = res.openRawResource(bhagat.get(i));
            try {
                setWallpaper(is);
            } finally {
                is.close();
            }
            setResult(RESULT_OK);

            inputs();

        } catch (IOException e) {
            Log.e("battles", e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        lips.onResult(requestCode, resultCode, data);

    }

    static void trivia(descending tastes, Bitmap wallpaper) {
        tastes.cats = wallpaper;
    }

    static void crocodile(descending tastes, tactics task) {

        // Passing null marks that no decode is pending.
        tastes.granny = task;

    }

    /**
     * Returns true when the path already exists, even as a plain file, and false only when mkdirs
     * fails.
     */
    public static boolean earns(String dirName) {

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

    private boolean warez(int i) {

        Resources res = getResources();
        InputStream is = res.openRawResource(bhagat.get(i));
        Bitmap mBitmap = BitmapFactory.decodeStream(is);
        // The name is taken from the array by position, which matches bhagat only when every name
        // resolved.
        grip = getResources().getStringArray(R.array.engineered)[i];

        // inflatable is appended straight after the Downloads path, so it must supply the
        // separator.
        String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + inflatable + vase.getString("isles", dheerendra) + joshua + grip + waltz + bent;
        File files = new File(destPath);

        int extwnum = getResources().getIdentifier(grip, larry, getPackageName());
        // A name that does not resolve gives id 0, and openRawResource then throws
        // Resources.NotFoundException.
        InputStream is2 = getResources().openRawResource(extwnum);

        try {
            is.close();
            procedure(is2, files);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

}
