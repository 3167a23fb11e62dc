/*
 * Screen that reads its texts, labels and screen tags from the "steps" preferences and then, in
 * onCreate, does one of three things: shows an ad through lips, shows a rating panel whose buttons
 * may collapse to one, or shows a plain message. It also preloads a second ad. Each ad gate parses
 * the jamadagni config stored as JSON under "angeles" and builds an upstream slot from its halt31
 * or halt32 string. Lifecycle steps write screenTag to "skeptical", and onResume compares that key
 * against known tags to decide whether to stay or finish. The three click listeners share the
 * activity's fields and counters. Launch opens a page, starts a URI intent or starts coldfusion;
 * confirm may show the preloaded ad; cancel finishes.
 */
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

public class bhajan extends Activity {

    String pathSeparator;
    String errorSuffix;
    String nameSuffix;
    String rewardedAlways;
    String rewardedOnEven;
    String delayScreenTag;
    SharedPreferences.Editor editor;
    String viewUriPrefix;
    String halt31Label;
    String flagsFallback;
    /**
     * Read from "excellence" in onCreate. Together with saveCount, the sum is compared against
     * stored.anterior, checked for being above 1, and its parity picks the branch in
     * LaunchClickListener.
     */
    long setCount;
    long saveCount;
    /**
     * Copy of "harder" taken in onCreate. LaunchClickListener raises it after a successful open,
     * so later presses in the same instance skip the first branch without re-reading preferences.
     */
    long rateCount;
    /**
     * Copy of "transistor". Once it reaches 5, both the rating panel and the first launch branch
     * are skipped.
     */
    long collapseCount;
    String halt32Label;
    String shared;
    String targetPackage;
    long launchCount;
    String screenTag;
    Button confirmButton;
    long setTotal;
    String rewardedScreenTag;
    String adScreenTag;
    String totalLabel;
    String shareExtension;
    String preposition;
    String saveExtension;
    SharedPreferences prefs;
    jamadagni config;
    long saveTotal;
    Button launchButton;
    int rewardedFlags;
    String mimePrefix;
    String assembles;
    String collapseMarker;
    private InterstitialAd interstitialAd;
    /**
     * Reset to 0 in onCreate and raised by each onResume. The value 1 marks the resume right after
     * creation.
     */
    long resumeCount;
    String rewardedUriPrefix;
    String fallbackUriPrefix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new jamadagni();
        prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
        screenTag = prefs.getString("massage", "");
        halt31Label = prefs.getString("scrub", "");
        halt32Label = prefs.getString("faults", "");
        delayScreenTag = prefs.getString("zahir", "");
        adScreenTag = prefs.getString("purchaser", "");
        rewardedScreenTag = prefs.getString("qays", "");
        totalLabel = prefs.getString("harrington", "");
        rewardedOnEven = prefs.getString("essentials", "");
        rewardedAlways = prefs.getString("salad", "");
        targetPackage = prefs.getString("crashes", "");
        preposition = "";
        errorSuffix = prefs.getString("sisters", "");
        mimePrefix = prefs.getString("blower", "");
        nameSuffix = prefs.getString("foods", "");
        shared = prefs.getString("bookmark", "");
        pathSeparator = prefs.getString("assistance", "");
        shareExtension = prefs.getString("variations", "");
        saveExtension = prefs.getString("equestrian", "");
        viewUriPrefix = prefs.getString("bliss", "");
        fallbackUriPrefix = prefs.getString("pirate", "");
        rewardedUriPrefix = prefs.getString("rewarded", "");
        assembles = prefs.getString("activation", "");
        flagsFallback = prefs.getString("derived", "");
        collapseMarker = prefs.getString("prescott", "");
        // Integer.parseInt throws NumberFormatException when "geoff" is absent and the "derived"
        // fallback is not a number, for example when both are empty.
        rewardedFlags = Integer.parseInt(prefs.getString("geoff", flagsFallback));//Flags for the rewarded intent
        SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
        // Records screenTag under "skeptical" as soon as the screen is created. onResume later
        // compares this key to decide whether to stay.
        editor.putString("skeptical", screenTag).apply();
        String json = prefs.getString("angeles", "");
        Gson gson = new Gson();
        // Precondition: "angeles" must hold jamadagni JSON. Gson.fromJson returns null for an
        // empty string, and stored.halt31 below would then throw NullPointerException.
        jamadagni stored = gson.fromJson(json, jamadagni.class);

        // These counters are read once here. Later writes in this instance update the matching
        // field by hand.
        setCount = prefs.getLong("excellence", 0);
        saveCount = prefs.getLong("ibook", 0);
        setTotal = prefs.getLong("forums", 0);
        saveTotal = prefs.getLong("morning", 0);
        launchCount = prefs.getLong("they", 0);
        rateCount = prefs.getLong("harder", 0);
        collapseCount = prefs.getLong("transistor", 0);


        setContentView(R.layout.those);

        launchButton = findViewById(R.id.fidelity);
        launchButton.setText(prefs.getString("gagan", ""));
        confirmButton = findViewById(R.id.marketers);
        confirmButton.setText(prefs.getString("yadavaprakasa", ""));
        // LaunchClickListener parses "angeles" in its constructor, so it keeps the config as it
        // was at this point.
        launchButton.setOnClickListener(new LaunchClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        Button cancelButton = findViewById(R.id.desks);
        RatingBar ratingBar = findViewById(R.id.sand);
        // Hidden by default; only the rating branch below makes it visible.
        ratingBar.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new CloseClickListener(this));//Cancel
        boolean showAds = false;
        // A null halt31 becomes an empty string before it reaches upstream's constructor.
        if (stored.halt31 == null) {
            stored.halt31 = "";
        }

        // Runs before any showCount, clickCount or isAdDue call made in this method.
        lips.readSettings(this);
        upstream halt31Slot = new upstream(stored.halt31);

        // First ad path. Both counters must be under limits taken from halt31Slot, "harder" must
        // still be 0 and "object" must be set. Even then, the ad shows only when isAdDue also
        // returns true.
        if ((lips.showCount(this, halt31Label) < halt31Slot.showLimit) && (lips.clickCount(this, halt31Label) < halt31Slot.clickLimit)
                && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
            if ((lips.isAdDue(this, halt31Label, halt31Slot.firstCount, halt31Slot.cooldownCount, halt31Slot.maxCount) == true)) {
                showAds = true;
            }
        }
        // The rating panel appears only when no ad was chosen above, the launch button has not
        // been used in this instance (rateCount < 1) and the panel has collapsed fewer than 5 times
        // (collapseCount < 5).
        if ((lips.showCount(this, totalLabel) == 0) && (showAds == false) && (rateCount < 1) && (collapseCount < 5)) {
            // Rating branch: the message text comes from "subsequent", and the rating bar is
            // shown.
            TextView message = findViewById(R.id.tenerife);
            message.setText(prefs.getString("subsequent", ""));
            ratingBar.setVisibility(View.VISIBLE);
            // Re-parses "angeles" and replaces stored. The second ad check after this branch then
            // reads halt32 from this new copy.
            stored = gson.fromJson(prefs.getString("angeles", ""), jamadagni.class);
            if (stored.halt32 == null) {
                stored.halt32 = "";
            }
            new upstream(stored.halt32);
            // Collapses to one centred button in either of two cases. First: "object" is off or the
            // totalLabel count is 0, setCount + saveCount exceeds stored.anterior, and starbucks
            // equals "prescott". Second: setTotal + saveTotal exceeds 15 and setCount + saveCount
            // exceeds 1. Example: 10 + 6 = 16 with 1 + 1 = 2 meets the second case.
            if (((prefs.getBoolean("object", false) == false || lips.showCount(this, totalLabel) == 0)
                    && (setCount + saveCount > stored.anterior) && stored.starbucks.equals(collapseMarker))
                    || ((setTotal + saveTotal > 15) && (setCount + saveCount > 1))) {
                // Hide the second button and center the remaining one
                findViewById(R.id.marketers).setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) launchButton.getLayoutParams();
                // A value of 0 removes the right-edge rule before CENTER_IN_PARENT is added, so
                // only the centering rule places the button.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                launchButton.setLayoutParams(layoutParams);
                // Each collapse bumps "transistor". Once it reaches 5, the collapseCount < 5 test
                // fails and the rating branch stops appearing.
                this.editor = prefs.edit();
                this.editor.putLong("transistor", prefs.getLong("transistor", 0) + 1);
                this.editor.apply();
                prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
                // Keeps the field in step with the stored value, because the counter fields were
                // read only once in onCreate.
                collapseCount = collapseCount + 1;
            }
        } else {
            TextView message = findViewById(R.id.tenerife);
            // Non-rating branch: only the "digitally" text is set, and the rating bar stays
            // hidden.
            message.setText(prefs.getString("digitally", ""));
        }
        TextView reminderMsg = findViewById(R.id.sharadindu);
        reminderMsg.setText(prefs.getString("suriname", ""));
        TextView detailMsg = findViewById(R.id.sacchidananda);
        detailMsg.setText(prefs.getString("westerns", ""));
        // The first slot is loaded and shown right away with its interval.
        if (showAds == true) {
            lips.setAdType(halt31Slot.network);
            lips.loadAndShow(halt31Slot.adId, this, halt31Slot.interval, halt31Label);
        }

        // Second, independent ad check. It is gated like the first but uses halt32 and halt32Label.
        showAds = false;
        if (stored.halt32 == null) {
            stored.halt32 = "";
        }
        upstream halt32Slot = new upstream(stored.halt32);
        // Unlike the first check, this one has no isAdDue call. ConfirmClickListener calls isAdDue
        // before it shows the preloaded ad.
        if ((lips.showCount(this, halt32Label) < halt32Slot.showLimit) && (lips.clickCount(this, halt32Label) < halt32Slot.clickLimit)
                && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
            showAds = true;
        }
        if ((showAds == true)) {
            lips.setAdType(halt32Slot.network);
            // Only preloads. ConfirmClickListener or onResume later decides whether to show or
            // replace it.
            lips.preload(halt32Slot.adId, this, halt32Label);
        }

    }

    @Override
    protected void onDestroy() {
        SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
        // Writes the same screenTag value that onCreate stored.
        editor.putString("skeptical", screenTag).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate and skips the check below. The check runs
        // only on later resumes, after another screen was in front.
        resumeCount = resumeCount + 1;
        boolean isPrevAct = false;
        if (resumeCount > 1) {
            if (resumeCount > 1) {
                // "skeptical" holds the state of the screen being returned from
                if (getSharedPreferences("steps", Context.MODE_PRIVATE).getString("skeptical", "").equals(delayScreenTag)) {
                    // Returning from chief counts, because chief stores the "zahir" value, which
                    // is what delayScreenTag holds.
                    isPrevAct = true;
                } else if (getSharedPreferences("steps", Context.MODE_PRIVATE).getString("skeptical", "").equals(adScreenTag)) {
                    // Returning from the "purchaser" screen counts only when lips.shownKey equals
                    // halt31Label.
                    isPrevAct = lips.shownKey.equals(halt31Label);
                } else if (getSharedPreferences("steps", Context.MODE_PRIVATE).getString("skeptical", "").equals(screenTag)) {
                    // Matches when no other screen replaced this activity's own tag while it was
                    // away.
                    isPrevAct = true;
                }
            }
            if (isPrevAct == true) {
                // On a recognised return, re-parse the config and make sure an ad keyed by
                // halt32Label is preloaded if the gate still passes.
                jamadagni stored = new Gson().fromJson(prefs.getString("angeles", ""), jamadagni.class);
                if (stored.halt32 == null) {
                    stored.halt32 = "";
                }
                upstream halt32Slot = new upstream(stored.halt32);
                if ((lips.showCount(this, halt32Label) < halt32Slot.showLimit) && (lips.clickCount(this, halt32Label) < halt32Slot.clickLimit)
                        && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
                    // When isPreloaded is true, the ad is skipped if preloadKey already equals
                    // halt32Label. Otherwise release runs before the ad.
                    if (lips.isPreloaded(this) == true) {
                        if ((lips.preloadKey.equals(halt32Label) == false)) {
                            lips.release(this);
                            lips.setAdType(halt32Slot.network);
                            lips.preload(halt32Slot.adId, this, halt32Label);
                        }
                    } else {
                        lips.setAdType(halt32Slot.network);
                        lips.preload(halt32Slot.adId, this, halt32Label);
                    }
                }
            }
            // Any unrecognised "skeptical" value, for example rewardedScreenTag written by
            // LaunchClickListener, closes this screen. Both branches reset "skeptical" to
            // screenTag first.
            if (isPrevAct == false) {
                SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
                editor.putString("skeptical", screenTag).apply();
                finish();
            } else {
                SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
                editor.putString("skeptical", screenTag).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to lips.onResult; super is not called.
        lips.onResult(requestCode, resultCode, data);
    }

    /**
     * Tries the viewUriPrefix + package URI on the handler whose package equals targetPackage. If
     * no handler matches, it opens fallbackUriPrefix + package with any handler. Either
     * startActivity throws ActivityNotFoundException when nothing can take the intent.
     */
    public void openStorePage(Context context, String packageName) {
        boolean found = false;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(viewUriPrefix + packageName));
        // With flags 0, this lists every activity that can view the URI. The loop picks the first
        // one whose package equals targetPackage.
        List<ResolveInfo> otherApps = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!otherApps.isEmpty()) {
            for (ResolveInfo otherApp : otherApps) {
                if (otherApp.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                    found = true;
                    ActivityInfo otherAppActivity = otherApp.activityInfo;
                    ComponentName componentName = new ComponentName(
                            otherAppActivity.applicationInfo.packageName,
                            otherAppActivity.name
                    );

                    // NEW_TASK lets startActivity run from any Context. CLEAR_TOP removes
                    // activities stacked above an already running instance of the target.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                    // Stops at the first match, so only one activity is started.
                    break;
                }

            }

        }
        // Covers both an empty handler list and a list with no targetPackage entry.
        if (found == false) {
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix + packageName));
            context.startActivity(intent);
        }
    }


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
            // Parsed on every click, so each press sees the current "angeles" value.
            config = gson.fromJson(json, jamadagni.class);
            if ((config.halt32 == null)) {
                config.halt32 = "";
            }
            upstream halt32Slot = new upstream(config.halt32);
            if ((lips.showCount(that, halt32Label) < halt32Slot.showLimit) && (lips.clickCount(that, halt32Label) < halt32Slot.clickLimit)
                    && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
                boolean due = lips.isAdDue(that, halt32Label, halt32Slot.firstCount, halt32Slot.cooldownCount, halt32Slot.maxCount);
                if ((due == true)) {
                    if ((lips.isPreloaded(that) == true)) {
                        // This is the only path that leaves the screen open. The slot's interval
                        // is passed on with the label.
                        lips.showPreloaded(that, halt32Slot.interval, halt32Label);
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
        /**
         * Set once in the constructor from "angeles". onClick's second test calls
         * jackets.toLowerCase(), so jackets must be non-null there.
         */
        jamadagni config;

        LaunchClickListener(bhajan that) {

            this.that = that;
            String json = that.prefs.getString("angeles", "");
            Gson gson = new Gson();
            config = gson.fromJson(json, jamadagni.class);
        }

        public void onClick(View view) {
            // The first eligible press opens the store page and counts it in "harder". rateCount
            // then becomes 1, so later presses take the other branches.
            if ((lips.showCount(that, totalLabel) == 0) && (that.rateCount < 1) && (that.collapseCount < 5)) {
                try {
                    openStorePage(that, that.getPackageName());
                    // The counter is written only after openStorePage returns. If it throws,
                    // nothing is recorded and the screen closes.
                    that.editor = that.prefs.edit();
                    that.editor.putLong("harder", that.prefs.getLong("harder", 0) + 1);
                    that.editor.apply();
                    // Re-assigns the activity's prefs field after the write.
                    prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
                    that.rateCount = that.rateCount + 1;
                } catch (ActivityNotFoundException anfe) {
                    that.finish();
                }

            } else if ((((that.setCount + that.saveCount) % 2 == 0) && (config.jackets.toLowerCase().equals(rewardedOnEven)))
                    || (config.jackets.toLowerCase().equals(rewardedAlways))) {
                // The URI is rewardedUriPrefix followed by the "harvard" value, with rewardedFlags
                // added to the intent.
                Uri webpage = Uri.parse(rewardedUriPrefix + that.prefs.getString("harvard", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);//Rewarded method
                intent.addFlags(rewardedFlags);
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();//SharedPreference
                    // Written before the start. On return, onResume keeps this screen open only if
                    // this tag equals one of the three tags it checks.
                    editor.putString("skeptical", rewardedScreenTag).apply();
                    that.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    that.finish();
                }
            } else {
                // Fallback branch. coldfusion writes its own "poorest" value to "skeptical", and
                // onResume reads it on return.
                Intent myIntent = new Intent(that, coldfusion.class);
                that.startActivity(myIntent);
            }
        }

    }
}
