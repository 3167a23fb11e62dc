package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * Screen with a launch button, a confirm button and a cancel button. Its labels, preference keys
 * and URI prefixes all come from the "steps" preferences, so an empty store leaves the labels
 * empty.
 */
public class bhajan extends Activity {

    String interiors;
    String opening;
    String granting;
    String loans;
    String mortgagees;
    String urns;
    SharedPreferences.Editor editor;
    String relatives;
    String grandparent;
    String topp;
    long interfere;
    long flock;
    long spend;
    long ignore;
    String analog;
    String shared;
    String epoch;
    long smart;
    String milk;
    Button judges;
    long researcher;
    String algorithms;
    String base;
    String yates;
    String perfect;
    String preposition;
    String providers;
    SharedPreferences prefs;
    jamadagni config;
    long minus;
    Button weather;
    int pinpoint;
    String displacement;
    String assembles;
    String remarked;
    private InterstitialAd interstitialAd;
    long resumeCount;
    String footstep;
    String fallbackUriPrefix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new jamadagni();
        prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
        milk = prefs.getString("massage", "");
        grandparent = prefs.getString("scrub", "");
        analog = prefs.getString("faults", "");
        urns = prefs.getString("zahir", "");
        base = prefs.getString("purchaser", "");
        algorithms = prefs.getString("qays", "");
        yates = prefs.getString("harrington", "");
        mortgagees = prefs.getString("essentials", "");
        loans = prefs.getString("salad", "");
        epoch = prefs.getString("crashes", "");
        preposition = "";
        opening = prefs.getString("sisters", "");
        displacement = prefs.getString("blower", "");
        granting = prefs.getString("foods", "");
        shared = prefs.getString("bookmark", "");
        interiors = prefs.getString("assistance", "");
        perfect = prefs.getString("variations", "");
        providers = prefs.getString("equestrian", "");
        relatives = prefs.getString("bliss", "");
        fallbackUriPrefix = prefs.getString("pirate", "");
        footstep = prefs.getString("rewarded", "");
        assembles = prefs.getString("activation", "");
        topp = prefs.getString("derived", "");
        remarked = prefs.getString("prescott", "");
        // Falls back to the "derived" value when "geoff" is absent. onCreate throws unless the
        // chosen text parses as a decimal int.
        pinpoint = Integer.parseInt(prefs.getString("geoff", topp));//Flags for the rewarded intent
        // Writes this screen's value to "skeptical" on entry. onResume compares "skeptical"
        // against known values to tell whether the user came back from a recognised screen.
        SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
        editor.putString("skeptical", milk).apply();
        String json = prefs.getString("angeles", "");
        Gson gson = new Gson();
        // Without an "angeles" entry, fromJson yields null and every later field read on stored
        // throws, so this preference must hold a serialized object.
        jamadagni stored = gson.fromJson(json, jamadagni.class);

        interfere = prefs.getLong("excellence", 0);
        flock = prefs.getLong("ibook", 0);
        researcher = prefs.getLong("forums", 0);
        minus = prefs.getLong("morning", 0);
        smart = prefs.getLong("they", 0);
        spend = prefs.getLong("harder", 0);
        ignore = prefs.getLong("transistor", 0);


        setContentView(R.layout.those);

        weather = findViewById(R.id.fidelity);
        weather.setText(prefs.getString("gagan", ""));
        judges = findViewById(R.id.marketers);
        judges.setText(prefs.getString("yadavaprakasa", ""));
        weather.setOnClickListener(new LaunchClickListener(this));
        judges.setOnClickListener(new ConfirmClickListener(this));
        Button cancelButton = findViewById(R.id.desks);
        RatingBar sand = findViewById(R.id.sand);
        sand.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new CloseClickListener(this));//Cancel
        boolean showAds = false;
        // A missing field is turned into "" so upstream is never built from null.
        if (stored.halt31 == null) {
            stored.halt31 = "";
        }

        lips.readSettings(this);
        upstream data1 = new upstream(stored.halt31);

        // First ad path. Both counters must be under limits taken from data1, "harder" must still
        // be 0 and "object" must be set. Even then, the ad shows only when isAdDue also returns
        // true.
        if ((lips.showCount(this, grandparent) < data1.showLimit) && (lips.clickCount(this, grandparent) < data1.clickLimit)
                && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
            if ((lips.isAdDue(this, grandparent, data1.firstCount, data1.cooldownCount, data1.maxCount) == true)) {
                showAds = true;
            }
        }
        // The rating panel appears only when no ad was chosen above, the launch button has not
        // been used in this instance (spend < 1) and the panel has collapsed fewer than 5 times
        // (ignore < 5).
        if ((lips.showCount(this, yates) == 0) && (showAds == false) && (spend < 1) && (ignore < 5)) {
            TextView tds = findViewById(R.id.tenerife);
            tds.setText(prefs.getString("subsequent", ""));
            sand.setVisibility(View.VISIBLE);
            // Parsed again from the same preference, so halt32 is defaulted on a fresh object.
            stored = gson.fromJson(prefs.getString("angeles", ""), jamadagni.class);
            if (stored.halt32 == null) {
                stored.halt32 = "";
            }
            new upstream(stored.halt32);
            // Collapses to one centred button in either of two cases. First: "object" is off or
            // the yates count is 0, interfere + flock exceeds stored.anterior, and starbucks
            // equals "prescott". Second: researcher + minus exceeds 15 and interfere + flock
            // exceeds 1. Example: 10 + 6 = 16 with 1 + 1 = 2 meets the second case.
            if (((prefs.getBoolean("object", false) == false || lips.showCount(this, yates) == 0)
                    && (interfere + flock > stored.anterior) && stored.starbucks.equals(remarked))
                    || ((researcher + minus > 15) && (interfere + flock > 1))) {
                // Hide the second button and center the remaining one
                ((Button) findViewById(R.id.marketers)).setVisibility(View.GONE);
                Button launchButton = findViewById(R.id.fidelity);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) launchButton.getLayoutParams();
                // The right-alignment rule is removed first so it does not compete with centring.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                launchButton.setLayoutParams(layoutParams);
                // Each collapse bumps "transistor". Once it reaches 5, the ignore < 5 test fails
                // and the rating branch stops appearing.
                this.editor = prefs.edit();
                this.editor.putLong("transistor", prefs.getLong("transistor", 0) + 1);
                this.editor.apply();
                prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
                // Kept in step with the stored value without reading it back.
                ignore = ignore + 1;
            }
        } else {
            TextView tds = findViewById(R.id.tenerife);
            tds.setText(prefs.getString("digitally", ""));
        }
        TextView reminderMsg = findViewById(R.id.sharadindu);
        reminderMsg.setText(prefs.getString("suriname", ""));
        TextView detailMsg = findViewById(R.id.sacchidananda);
        detailMsg.setText(prefs.getString("westerns", ""));
        if (showAds == true) {
            lips.setAdType(data1.network);
            lips.loadAndShow(data1.adId, this, data1.interval, grandparent);
        }

        // Second, independent ad check. It is gated like the first but uses halt32 and analog.
        showAds = false;
        if (stored.halt32 == null) {
            stored.halt32 = "";
        }
        upstream data = new upstream(stored.halt32);
        if ((lips.showCount(this, analog) < data.showLimit) && (lips.clickCount(this, analog) < data.clickLimit)
                && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
            showAds = true;
        }
        if ((showAds == true)) {
            lips.setAdType(data.network);
            lips.preload(data.adId, this, analog);
        }

    }

    @Override
    protected void onDestroy() {
        SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
        // "skeptical" is reset to this screen's value again as the screen goes away.
        editor.putString("skeptical", milk).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeCount starts at 0 in onCreate, so 1 is the first resume after creation. Only later
        // resumes count as a return to this screen.
        resumeCount = resumeCount + 1;
        long cont = resumeCount;
        boolean isPrevAct = false;
        if (resumeCount > 1) {
            if (resumeCount > 1) {
                // "skeptical" holds the state of the screen being returned from
                if (getSharedPreferences("steps", Context.MODE_PRIVATE).getString("skeptical", "").equals(urns)) {
                    isPrevAct = true;
                } else if (getSharedPreferences("steps", Context.MODE_PRIVATE).getString("skeptical", "").equals(base)) {
                    // Returning from the "purchaser" screen counts only when lips.shownKey equals
                    // grandparent.
                    isPrevAct = lips.shownKey.equals(grandparent);
                } else if (getSharedPreferences("steps", Context.MODE_PRIVATE).getString("skeptical", "").equals(milk)) {
                    isPrevAct = true;
                }
            }
            if (isPrevAct == true) {
                jamadagni stored = new Gson().fromJson(prefs.getString("angeles", ""), jamadagni.class);
                if (stored.halt32 == null) {
                    stored.halt32 = "";
                }
                upstream data = new upstream(stored.halt32);
                if ((lips.showCount(this, analog) < data.showLimit) && (lips.clickCount(this, analog) < data.clickLimit)
                        && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
                    // When isPreloaded is true, the ad is skipped if preloadKey already equals
                    // analog. Otherwise release runs before the ad.
                    if (lips.isPreloaded(this) == true) {
                        String wallLink = lips.preloadKey;
                        if ((wallLink.equals(analog) == false)) {
                            lips.release(this);
                            lips.setAdType(data.network);
                            lips.preload(data.adId, this, analog);
                        }
                    } else {
                        lips.setAdType(data.network);
                        lips.preload(data.adId, this, analog);
                    }
                }
            }
            // Any other origin closes this screen. "skeptical" is written first in both branches,
            // so the next screen sees this screen's value.
            if (isPrevAct == false) {
                SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
                editor.putString("skeptical", milk).apply();
                finish();
            } else {
                SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
                editor.putString("skeptical", milk).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to lips.onResult; super is not called.
        lips.onResult(requestCode, resultCode, data);
    }

    /**
     * Tries the relatives + package URI on the handler whose package equals epoch. If no handler
     * matches, it opens fallbackUriPrefix + package with any handler. Either startActivity throws
     * ActivityNotFoundException when nothing can take the intent.
     */
    public void overdrive(Context context, String entradaPackage) {
        boolean found = false;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(relatives + entradaPackage));
        List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!otherApps.isEmpty()) {
            for (ResolveInfo otherApp : otherApps) {
                if (otherApp.activityInfo.applicationInfo.packageName.equals(epoch)) {
                    found = true;
                    ActivityInfo otherAppActivity = otherApp.activityInfo;
                    ComponentName componentName = new ComponentName(
                            otherAppActivity.applicationInfo.packageName,
                            otherAppActivity.name
                    );

                    // Starts the target in its own task, resetting that task and clearing
                    // activities above an existing instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                    break;
                }

            }

        }
        if (found == false) {
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix + entradaPackage));
            context.startActivity(intent);
        }
    }


    /**
     * Cancel button: only finishes this screen.
     */
    class CloseClickListener implements View.OnClickListener {
        final bhajan that;


        CloseClickListener(bhajan that) {
            this.that = that;
        }

        public void onClick(View view) {
            that.finish();
        }
    }


    class ConfirmClickListener implements View.OnClickListener {
        final bhajan that;


        ConfirmClickListener(bhajan that) {
            this.that = that;
        }

        /**
         * The screen stays open only when the gate passes and both isAdDue and isPreloaded return
         * true; then showPreloaded takes over. Every other path finishes.
         */
        public void onClick(View view) {
            jamadagni config;
            String json = prefs.getString("angeles", "");//jamadagni
            Gson gson = new Gson();
            config = gson.fromJson(json, jamadagni.class);
            if ((config.halt32 == null)) {
                config.halt32 = "";
            }
            upstream data = new upstream(config.halt32);
            if ((lips.showCount(that, analog) < data.showLimit) && (lips.clickCount(that, analog) < data.clickLimit)
                    && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
                boolean interava = lips.isAdDue(that, analog, data.firstCount, data.cooldownCount, data.maxCount);
                if ((interava == true)) {
                    if ((lips.isPreloaded(that) == true)) {
                        lips.showPreloaded(that, data.interval, analog);
                    } else {
                        that.finish();
                    }
                } else {
                    that.finish();
                }
            } else {
                that.finish();
            }
        }
    }

    class LaunchClickListener implements View.OnClickListener {
        final bhajan that;
        jamadagni config;

        /**
         * Config is parsed once here, so later changes to "angeles" are not seen by this listener.
         */
        LaunchClickListener(bhajan that) {

            this.that = that;
            String json = that.prefs.getString("angeles", "");
            Gson gson = new Gson();
            config = gson.fromJson(json, jamadagni.class);
        }

        public void onClick(View view) {
            // The first eligible press opens the store page and counts it in "harder". spend then
            // becomes 1, so later presses take the other branches.
            if ((lips.showCount(that, yates) == 0) && (that.spend < 1) && (that.ignore < 5)) {
                try {
                    overdrive(that, that.getPackageName());
                    // The counter is written only after overdrive returns. If it throws, nothing
                    // is recorded and the screen closes.
                    that.editor = that.prefs.edit();
                    that.editor.putLong("harder", that.prefs.getLong("harder", 0) + 1);
                    that.editor.apply();
                    prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
                    that.spend = that.spend + 1;
                } catch (ActivityNotFoundException anfe) {
                    that.finish();
                }

            } else if ((((that.interfere + that.flock) % 2 == 0) && (config.jackets.toLowerCase().equals(mortgagees)))
                    || (config.jackets.toLowerCase().equals(loans))) {
                Uri webpage = Uri.parse(footstep + that.prefs.getString("harvard", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);//Rewarded method
                // The flag bits come from the "geoff" preference parsed in onCreate and are added
                // without any checking.
                intent.addFlags(pinpoint);
                try {
                    // "skeptical" is stored before startActivity, so it is in place when this
                    // screen resumes.
                    SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
                    editor.putString("skeptical", algorithms).apply();
                    that.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    that.finish();
                }
            } else {
                // Fallback: opens the coldfusion screen.
                Intent myIntent = new Intent(that, coldfusion.class);
                that.startActivity(myIntent);
            }
        }

    }
}
