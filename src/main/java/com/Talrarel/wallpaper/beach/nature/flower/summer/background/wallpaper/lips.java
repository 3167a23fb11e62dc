/*
 * Shows interstitial ads from one of three networks, picked by comparing adType with network names
 * that readSettings loads from the "steps" preferences, and keeps daily show and click counters in
 * that same file. Two paths run side by side: loadAndShow loads into one set of static fields and
 * shows through showLoaded once the ad arrives, while preload fills a second set that isPreloaded
 * checks and showPreloaded shows. Either show method calls send at once or starts chief for a
 * result, and onResult then calls send when the request code matches and the result is RESULT_OK.
 * readSettings and setAdType must run first, because counter keys need dashString and every branch
 * compares adType. Most methods overwrite the shared static prefs, context and activity fields, so
 * the latest caller's values are what later callbacks see.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper. loadAndShow loads an ad and shows it through a delayed path. preload loads an
 * ad that showPreloaded, isPreloaded and send later show. All state is static, so the process
 * tracks only one ad per path.
 */
public class lips {

    /**
     * Set only by showPreloaded, which starts chief from this activity so the result returns to
     * it.
     */
    private static Activity currentActivity;
    /**
     * Created by each loadAndShow call for Facebook and shown from its own onAdLoaded; send shows
     * it again when fromResult is true, and release destroys it without clearing the reference.
     */
    private static InterstitialAd facebookInterstitial;
    /**
     * Facebook ad loaded by preload; facebookInterstitial is the one loaded by loadAndShow.
     */
    private static InterstitialAd facebookInterstitialLoaded;
    /**
     * Created by each loadAndShow call for AdMob; send shows it when fromResult is true, and
     * release sets it to null, which makes a still-pending onAdLoaded skip showLoaded.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * AdMob ad loaded by preload; admobInterstitial belongs to loadAndShow.
     */
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialLoaded;
    /**
     * unityPlacement and unityGameId hold the Unity placement and game id from loadAndShow;
     * unityPlacementLoaded and unityGameIdLoaded hold those from preload.
     */
    public static String unityPlacement = "", unityPlacementLoaded = "", unityGameId = "", unityGameIdLoaded = "";
    /**
     * Filled by readSettings, except adType, which setAdType sets. facebookType also serves as the
     * guard that lets readSettings run its body only while it is still null.
     */
    private static String facebookType, admobType, unityType, adType, dashString, emptyString, errorSuffix, defaultNumber;
    /**
     * loadKey and preloadKey name the per-key click counters written by the matching path's
     * listeners; shownKey is the key of the last show; lastKey is the key of whichever load ran
     * last.
     */
    public static String loadKey, preloadKey, shownKey, lastKey;
    /**
     * Last activity passed to loadAndShow or preload. Listeners of both paths read it when they
     * fire, so a later call changes the activity that an earlier, still-pending load will use.
     */
    private static Activity mainActivity;
    private static AdRequest adRequest;
    /**
     * One handle shared by every method and listener; it is reassigned often, but each assignment
     * opens the same "steps" file in MODE_PRIVATE, so reads and writes land in one store.
     */
    private static SharedPreferences prefs;
    /**
     * True when the pending show uses loadAndShow's ads (set by showLoaded) and false for preload's
     * ads (set by showPreloaded); send picks the instance by it.
     */
    private static boolean fromResult;
    /**
     * callCount stays 0 until loadAndShow or preload runs, and isPreloaded reports nothing ready
     * while it is 0.
     */
    private static int callCount, requestCode;
    /**
     * appContext is set only by showPreloaded and used for toasts in isPreloaded and send; context
     * is set by loadAndShow and preload, and showLoaded builds its chief intent from it.
     */
    private static Context appContext, context;

    /**
     * Must run before loadAndShow, preload, isPreloaded and send, or their equals calls throw and
     * end in the catch blocks. The value is lower-cased, so it matches the stored network names
     * only when those are lower-case too.
     */
    public static void setAdType(final String adType) {
        // A null argument throws NullPointerException here, outside any catch.
        lips.adType = adType.toLowerCase();
    }

    /**
     * Loads network names and settings from "steps" once per process; later calls do nothing while
     * facebookType is non-null, so changed preferences are not picked up.
     */
    public static void readSettings(final Activity mainActivity) {
        if (facebookType == null) {
            prefs = mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
            // The reset happens only on the first run, so later calls do not clear counts from
            // earlier loads.
            callCount = 0;
            emptyString = "";
            // A missing key yields the empty default, and the same holds for the three network
            // names below.
            errorSuffix = prefs.getString("sisters", emptyString);
            defaultNumber = prefs.getString("tour", emptyString);
            facebookType = prefs.getString("outing", emptyString);
            admobType = prefs.getString("laksh", emptyString);
            unityType = prefs.getString("pachaimani", emptyString);
            // Throws NumberFormatException when neither "craps" nor the "tour" fallback holds an
            // integer, leaving dashString unset. onResult matches results against requestCode.
            requestCode = Integer.parseInt(prefs.getString("craps", defaultNumber));
            // showCount, clickCount and every counter key rely on this; before it is set,
            // replace(null, ...) throws.
            dashString = "-";
        }
    }

    /**
     * Returns today's count stored under "taj" plus the date plus adKey; showPreloaded and
     * showLoaded write it. java.sql.Date prints yyyy-mm-dd in the local zone, so stripping the
     * dashes leaves yyyymmdd and the count starts at 0 each day.
     */
    public static long showCount(final Activity activity, final String adKey) {

        // Nothing here catches exceptions, so a replace failure reaches the caller.
        final String str = "taj" + new Date(System.currentTimeMillis()).toString().replace(dashString, emptyString) + adKey;
        // Reassigning prefs here also changes the handle that pending ad listeners will use.
        prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);
        return prefs.getLong(str, 0L);

    }

    /**
     * Reads the daily click counter that the network listeners write under "metrics" + yyyymmdd +
     * loadKey or preloadKey; returns 0 when nothing was recorded for adKey today.
     */
    public static long clickCount(final Activity activity, final String adKey) {

        final String str = "metrics" + new Date(System.currentTimeMillis()).toString().replace(dashString, emptyString) + adKey;
        prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);
        return prefs.getLong(str, 0L);
    }

    // Counts this call and tells whether an ad is due: after firstCount calls, then every cooldownCount calls, while under maxCount
    public static Boolean isAdDue(final Activity activity, final String adLabel, final Long firstCount, final Long cooldownCount, final Long maxCount) {

        prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();

        // The call counter has no date in its key, so unlike the show and click counters it never
        // restarts, and it grows on every call whether or not the result is true.
        final String str = "riddhiman" + adLabel;
        final Long countLong = prefs.getLong(str, 0L) + 1L;
        editor.putLong(str, countLong);
        // apply writes to disk in the background but updates the in-memory map at once, so the
        // value just stored can be read back right away.
        editor.apply();
        prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);

        // adCount is the cap input: once it reaches maxCount, no call is due whatever countLong
        // is.
        final Long adCount = prefs.getLong("ambarish" + adLabel, 0L);

        // Example with firstCount 2 and cooldownCount 3: countLong 3 gives j 0, due; 4 and 5 give
        // j 1 and 2, not due; 6 gives j 3, due. A cooldownCount of 0 throws ArithmeticException,
        // and a null argument throws on unboxing, neither caught here.
        final Long j = countLong - firstCount - 1L;
        if (countLong > firstCount && j % cooldownCount == 0 && adCount < maxCount) {

            return true;

        }

        return false;

    }


    /**
     * Loads an interstitial for the network chosen by adType and shows it once loaded. AdMob goes
     * through showLoaded, which may open chief first; Facebook and Unity show directly. Any
     * exception is printed, and toasted only when "cardiology" is set.
     */
    public static void loadAndShow(final String id, final Activity mainActivity, final Long completion, final String key) {

        // prefs is assigned before the try so the catch block can read the "cardiology" flag.
        prefs = mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
        try {

            // Stored statically because the listeners below run after this method returns and read
            // lips.mainActivity then.
            lips.mainActivity = mainActivity;
            context = mainActivity;
            lips.loadKey = key;
            lips.lastKey = key;
            // Raises the counter that isPreloaded requires to be non-zero.
            callCount++;

            // A null adType throws here and ends in the catch; when no network name matches, this
            // method does nothing and shows no toast.
            if (adType.equals(admobType)) {

                // A new instance replaces the previous one on every call, so only the latest
                // load's ad can be shown by send.
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(mainActivity);
                admobInterstitial.setAdUnitId(id);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // The check stops a show after release has cleared the reference while the
                        // load was pending.
                        if (admobInterstitial != null) {
                            // completion becomes the interval, so 0 shows at once and any other
                            // value waits for chief and onResult.
                            showLoaded(lips.mainActivity, completion, key);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(final int error) {
                        // The failure code is printed with the errorSuffix setting appended.
                        System.out.println(error + errorSuffix);
                        if (prefs.getBoolean("cardiology", false)) {
                            Toast.makeText(context, error + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app after an AdMob ad is counted as a click.
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String date = new Date(System.currentTimeMillis()).toString();
                        // Each click adds one to the daily "metrics" counter for loadKey. It also
                        // adds one to a second counter keyed by the "harrington" preference value,
                        // and both are saved in one apply.
                        final String clickStr = "metrics" + date.replace(dashString, emptyString) + loadKey;

                        editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                        final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                        editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                        editor.apply();
                        // Points prefs at the activity stored in lips.mainActivity when this
                        // callback runs.
                        prefs = lips.mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                });

                // Loading is asynchronous; showing happens later in onAdLoaded.
                admobInterstitial.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                // id is used as the Facebook placement id.
                facebookInterstitial = new InterstitialAd(mainActivity, id);

                facebookInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onLoggingImpression(final Ad ad) {
                    }

                    @Override
                    public void onError(final Ad ad, final AdError error) {
                        // Unlike the AdMob failure path, errorSuffix is not appended here.
                        System.out.println(error.getErrorMessage());
                        if (prefs.getBoolean("cardiology", false)) {
                            Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onInterstitialDisplayed(final Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(final Ad ad) {
                    }

                    @Override
                    public void onAdClicked(final Ad ad) {
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String date = new Date(System.currentTimeMillis()).toString();
                        // Same two daily "metrics" counters as the AdMob path, keyed by loadKey
                        // and by the "harrington" value.
                        final String clickStr = "metrics" + date.replace(dashString, emptyString) + loadKey;

                        editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                        final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                        editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                        editor.apply();
                        prefs = lips.mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdLoaded(final Ad ad) {

                        if (facebookInterstitial != null) {
                            // Facebook's ad shows on load without going through showLoaded, so no
                            // "taj" count is recorded for it.
                            facebookInterstitial.show();
                        }

                    }

                });

                // Asynchronous; onAdLoaded above shows the ad when it arrives.
                facebookInterstitial.loadAd();

            } else if (adType.equals(unityType)) {

                // id must hold a game id and a placement joined by one '#': "abc#video" gives game
                // id "abc" and placement "video". "abc", "a#b#c" or "abc#" (split drops the
                // trailing empty part) give another length and fall to the toast below.
                final String[] array = id.split("#");
                // Both fields are cleared first so a malformed id leaves no stale placement for
                // send to use.
                unityGameId = "";
                unityPlacement = "";

                if (array.length == 2) {
                    unityGameId = array[0];
                    unityPlacement = array[1];

                    //Whenever you're loading the ad, check if it's already available

                    if (UnityAds.isReady(unityPlacement) == false) {

                        // The last argument is the SDK's test-mode flag, taken from "cardiology".
                        // The listener shows the placement once it becomes ready.
                        UnityAds.initialize(mainActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The listener fires for every placement that becomes ready; only
                                // the one named in unityPlacement is shown.
                                if (placementId.equals(unityPlacement)) {
                                    UnityAds.show(lips.mainActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, final UnityAds.FinishState state) {
                                // A completed view and an error both add one to the daily
                                // "metrics" counters, the same keys used for clicks; a skipped
                                // view adds nothing.
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    final SharedPreferences.Editor editor = prefs.edit();
                                    final String date = new Date(System.currentTimeMillis()).toString();
                                    final String clickStr = "metrics" + date.replace(dashString, emptyString) + loadKey;

                                    editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                                    final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                                    editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                                    editor.apply();
                                    prefs = lips.mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED) {
                                } else if (state == UnityAds.FinishState.ERROR) {
                                    final SharedPreferences.Editor editor = prefs.edit();
                                    final String date = new Date(System.currentTimeMillis()).toString();
                                    final String clickStr = "metrics" + date.replace(dashString, emptyString) + loadKey;

                                    editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                                    final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                                    editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                                    editor.apply();
                                    prefs = lips.mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                                }

                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("cardiology", false)) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("cardiology", false));

                    } else {
                        // A placement that is already ready is shown at once, with no initialize
                        // call and no listener registered here.
                        UnityAds.show(mainActivity, unityPlacement);
                    }

                } else {

                    // Reached only when id does not split into exactly two parts.
                    if (prefs.getBoolean("cardiology", false)) {
                        Toast.makeText(context, prefs.getString("bijal", emptyString), Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {

            // Any exception from the branches above is printed and, when "cardiology" is set,
            // toasted.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Loads an interstitial without showing it; isPreloaded reports readiness and showPreloaded
     * shows it through send. It uses admobInterstitialLoaded, facebookInterstitialLoaded and
     * unityPlacementLoaded, so ads loaded by loadAndShow stay in place.
     */
    public static void preload(final String id, final Activity appActivity, final String key) {

        // Assigned before the try so the catch can read "cardiology".
        prefs = appActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
        try {

            // Overwrites the activity that loadAndShow's pending listeners will use, so a
            // loadAndShow AdMob ad that loads after this call is shown from appActivity.
            mainActivity = appActivity;
            context = appActivity;
            preloadKey = key;
            lastKey = key;
            // Makes isPreloaded able to return true.
            callCount++;

            if (adType.equals(admobType)) {

                // Replaces any earlier preloaded AdMob ad; only the latest one is checked and
                // shown.
                admobInterstitialLoaded = new com.google.android.gms.ads.InterstitialAd(appActivity);
                admobInterstitialLoaded.setAdUnitId(id);
                adRequest = new AdRequest.Builder().build();
                admobInterstitialLoaded.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(final int error) {
                        // Failures on this path go to logcat under the "uploaded" tag instead of
                        // standard output.
                        Log.e("uploaded", error + errorSuffix);
                        if (prefs.getBoolean("cardiology", false)) {
                            Toast.makeText(context, error + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String date = new Date(System.currentTimeMillis()).toString();
                        // Clicks on this path are counted under preloadKey, the key passed to
                        // preload.
                        final String clickStr = "metrics" + date.replace(dashString, emptyString) + preloadKey;

                        editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                        final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                        editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                        editor.apply();
                        // Uses the stored mainActivity, which a later loadAndShow or preload may
                        // have replaced by the time this runs.
                        prefs = mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                });

                admobInterstitialLoaded.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {

                // Replaces any earlier preloaded Facebook ad.
                facebookInterstitialLoaded = new InterstitialAd(appActivity, id);

                facebookInterstitialLoaded.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onLoggingImpression(final Ad ad) {
                    }

                    @Override
                    public void onError(final Ad ad, final AdError error) {
                        Log.e("uploaded", error.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("cardiology", false)) {
                            Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onInterstitialDisplayed(final Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(final Ad ad) {
                    }

                    @Override
                    public void onAdClicked(final Ad ad) {
                        final SharedPreferences.Editor editor = prefs.edit();
                        final String date = new Date(System.currentTimeMillis()).toString();
                        final String clickStr = "metrics" + date.replace(dashString, emptyString) + preloadKey;

                        editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                        final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                        editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                        editor.apply();
                        prefs = mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdLoaded(final Ad ad) {

                    }

                });

                facebookInterstitialLoaded.loadAd();

            } else if (adType.equals(unityType)) {

                // Same "gameId#placement" format as loadAndShow; any other split length leaves
                // both fields empty and isPreloaded then checks an empty placement.
                final String[] array = id.split("#");
                unityGameIdLoaded = "";
                unityPlacementLoaded = "";

                if (array.length == 2) {
                    unityGameIdLoaded = array[0];
                    unityPlacementLoaded = array[1];

                    //Whenever you're loading the ad, check if it's already available
                    if (UnityAds.isReady(unityPlacementLoaded) == false) {

                        // The ready callback is empty; isPreloaded asks UnityAds.isReady instead.
                        // When the placement is already ready, no initialize call is made.
                        UnityAds.initialize(mainActivity, unityGameIdLoaded, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState state) {
                                // Counts under preloadKey on completion or error, as loadAndShow
                                // does under loadKey.
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    final SharedPreferences.Editor editor = prefs.edit();
                                    final String date = new Date(System.currentTimeMillis()).toString();
                                    final String clickStr = "metrics" + date.replace(dashString, emptyString) + preloadKey;

                                    editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                                    final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                                    editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                                    editor.apply();
                                    prefs = mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                                } else if (state == UnityAds.FinishState.SKIPPED) {
                                } else if (state == UnityAds.FinishState.ERROR) {
                                    final SharedPreferences.Editor editor = prefs.edit();
                                    final String date = new Date(System.currentTimeMillis()).toString();
                                    final String clickStr = "metrics" + date.replace(dashString, emptyString) + preloadKey;

                                    editor.putLong(clickStr, (1L + prefs.getLong(clickStr, 0L)));
                                    final String totalStr = "metrics" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
                                    editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
                                    editor.apply();
                                    prefs = mainActivity.getSharedPreferences("steps", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("cardiology", false)) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("cardiology", false));

                    }

                }

            } else {
                // Unlike loadAndShow, this path toasts the "bijal" text when adType matches no
                // network name.
                if (prefs.getBoolean("cardiology", false)) {
                    Toast.makeText(context, context.getSharedPreferences("steps", Context.MODE_PRIVATE).getString("bijal", emptyString), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {

            // The error goes both to standard output and to logcat.
            System.out.println(e.getMessage());
            Log.e("uploaded", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Returns true only if preload's ad for the current network is loaded and activity has the same
     * local class name as the last activity given to loadAndShow or preload.
     */
    public static boolean isPreloaded(final Activity activity) {

        // False until loadAndShow or preload has stored an activity, and false for a null
        // activity.
        if (mainActivity == null) {
            return false;
        } else if (activity == null) {
            return false;
        }
        // Reassigns the shared handle that send and the pending listeners read.
        prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);

        // Compares class names only, so a new instance of the same activity class still passes.
        if (!mainActivity.getLocalClassName().equals(activity.getLocalClassName())) {

            return false;

        }

        try {

            if (callCount == 0) {
                return false;
            }

            // A null adType throws and is caught, returning false.
            if (adType.equals(admobType)) {

                if (admobInterstitialLoaded == null) {
                    return false;
                }
                // Ready only after AdMob has finished loading; a failed or pending load gives
                // false.
                return admobInterstitialLoaded.isLoaded();

            } else if (adType.equals(facebookType)) {

                if (facebookInterstitialLoaded == null) {
                    return false;
                }
                return facebookInterstitialLoaded.isAdLoaded();

            } else if (adType.equals(unityType)) {

                // Clears loadAndShow's Unity placement and game id as a side effect, so a later
                // send with fromResult true passes an empty placement.
                unityGameId = "";
                unityPlacement = "";
                // An empty placement, left by a malformed preload id, is passed as is.
                return UnityAds.isReady(unityPlacementLoaded);
            }
            // Reached only when adType matches none of the three network names.
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(appContext, prefs.getString("bijal", emptyString), Toast.LENGTH_LONG).show();
            }
            return false;

        } catch (Exception e) {
            Log.e("uploaded", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // Every exception yields false, so callers cannot tell an error from an ad that is not
            // ready.
            return false;
        }

    }

    /**
     * Shows preload's ad only in the activity class it was loaded for; any other class
     * just gets the "covers" toast. A null mainActivity throws and ends in the catch.
     */
    public static void showPreloaded(final Activity activity, final long interval, final String key) {

        // prefs is reassigned before the try so the catch can read it.
        prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);
        // Set before the class check, so even the early return below leaves send pointed at
        // preload's ads.
        fromResult = false;

        try {

            // showPreloaded is the only place that sets these two fields.
            currentActivity = activity;
            appContext = activity.getApplicationContext();

            if (!mainActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {

                if (prefs.getBoolean("cardiology", false)) {
                    Toast.makeText(appContext, prefs.getString("covers", emptyString), Toast.LENGTH_LONG).show();
                }

                return;

            }
            // Set only after the class check passes, so a rejected call keeps the previous
            // shownKey.
            shownKey = key;

            final SharedPreferences.Editor editor = prefs.edit();
            final String date = new Date(System.currentTimeMillis()).toString();
            // The show is counted before send runs, so it is recorded even if no ad is loaded, or
            // if chief never returns RESULT_OK.
            final String showStr = "taj" + date.replace(dashString, emptyString) + key;

            editor.putLong(showStr, (1 + prefs.getLong(showStr, 0L)));
            // The "harrington" value keys a daily total next to the per-key counter.
            final String totalStr = "taj" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
            editor.putLong(totalStr, (1 + prefs.getLong(totalStr, 0L)));
            editor.apply();
            prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);
            // A non-zero interval opens chief for a result, and onResult shows the ad once that
            // result comes back with RESULT_OK. Zero shows the ad at once.
            if (interval != 0) {

                // chief receives the interval under "allan" and the "granite" setting; onResult
                // handles its result.
                final Intent intent = new Intent(appContext, chief.class);
                intent.putExtra("allan", interval);
                intent.putExtra("granite", prefs.getString("granite", emptyString));
                // requestCode comes from readSettings and is what onResult compares against.
                currentActivity.startActivityForResult(intent, requestCode);

            } else {

                // Shows right away through send, which reads fromResult to pick preload's ads.
                send();

            }

        } catch (Exception e) {
            Log.e("uploaded", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Counterpart of showPreloaded for loadAndShow's ads. It sets fromResult so send picks
     * admobInterstitial, facebookInterstitial or unityPlacement, and it starts chief from
     * mainActivity rather than from the given activity.
     */
    public static void showLoaded(final Activity activity, final long interval, final String key) {

        prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);
        // Set before the try so send uses loadAndShow's ads whichever branch runs.
        fromResult = true;

        try {

            shownKey = key;

            final SharedPreferences.Editor editor = prefs.edit();
            final String date = new Date(System.currentTimeMillis()).toString();
            final String showStr = "taj" + date.replace(dashString, emptyString) + key;

            // As in showPreloaded, the show is counted before the ad is shown.
            editor.putLong(showStr, (1L + prefs.getLong(showStr, 0L)));
            final String totalStr = "taj" + date.replace(dashString, emptyString) + prefs.getString("harrington", emptyString);
            editor.putLong(totalStr, (1L + prefs.getLong(totalStr, 0L)));
            editor.apply();
            prefs = activity.getSharedPreferences("steps", Context.MODE_PRIVATE);
            if (interval != 0) {

                // Before chief starts, "skeptical" takes the "zahir" value; send later overwrites
                // it with the "purchaser" value just before showing.
                prefs.edit().putString("skeptical", prefs.getString("zahir", emptyString)).apply();
                final Intent intent = new Intent(context, chief.class);
                intent.putExtra("allan", interval);
                intent.putExtra("granite", prefs.getString("granite", emptyString));
                // The result returns to mainActivity, not to the activity argument.
                mainActivity.startActivityForResult(intent, requestCode);

            } else {

                // With interval 0, send runs in this call; loadAndShow's onAdLoaded reaches this
                // with its completion argument.
                send();

            }

        } catch (Exception e) {
            // Unlike the other catch blocks, nothing is logged here; the message is only toasted
            // when "cardiology" is set.
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Acts only on the network that adType currently selects: AdMob references are set to null,
     * Facebook ads are destroyed with their references kept, and Unity needs no step.
     */
    public static void release(final Activity activity) {

        try {
            // With no adType set there is nothing to release, and no exception reaches the catch.
            if (adType == null) {
            } else if (adType.equals(admobType)) {

                if (admobInterstitialLoaded != null) {

                    admobInterstitialLoaded = null;

                }
                if (admobInterstitial != null) {

                    admobInterstitial = null;

                }

            } else if (adType.equals(facebookType)) {

                if (facebookInterstitialLoaded != null) {

                    facebookInterstitialLoaded.destroy();

                }
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }

            } else if (adType.equals(unityType)) {
            } else if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(activity, prefs.getString("bijal", emptyString), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Log.e("uploaded", e.getMessage());
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Called with a finished activity result; only a result for requestCode with RESULT_OK shows
     * the ad, and any other result leaves it unshown.
     */
    static void onResult(final int requestedID, final int resultID, final Intent intent) {

        if (requestedID == requestCode) {

            if (resultID == Activity.RESULT_OK) {

                send();

            }

        }

    }

    /**
     * Shows the ad that fromResult selects for the current network; showLoaded, showPreloaded and
     * onResult call it.
     */
    static void send() {

        try {

            // The "purchaser" value is copied to "skeptical" just before each show.
            final String ext = prefs.getString("purchaser", emptyString);
            if (adType.equals(admobType)) {

                // fromResult true selects loadAndShow's admobInterstitial; false selects preload's
                // admobInterstitialLoaded.
                if (fromResult) {
                    // A missing instance is skipped silently, with no toast and no log.
                    if (admobInterstitial != null) {

                        prefs.edit().putString("skeptical", ext).apply();
                        admobInterstitial.show();

                    }
                } else {
                    // Called whether or not the ad has loaded; isPreloaded is where readiness is
                    // checked.
                    if (admobInterstitialLoaded != null) {

                        prefs.edit().putString("skeptical", ext).apply();
                        admobInterstitialLoaded.show();

                    }
                }

            } else if (adType.equals(facebookType)) {
                if (fromResult) {
                    if (facebookInterstitial != null) {

                        prefs.edit().putString("skeptical", ext).apply();
                        facebookInterstitial.show();

                    }
                } else {
                    if (facebookInterstitialLoaded != null) {

                        prefs.edit().putString("skeptical", ext).apply();
                        facebookInterstitialLoaded.show();

                    }
                }

            } else if (adType.equals(unityType)) {
                // Unity shows from mainActivity in both cases, with no readiness check first.
                if (fromResult) {
                    prefs.edit().putString("skeptical", ext).apply();
                    UnityAds.show(mainActivity, unityPlacement);
                } else {
                    prefs.edit().putString("skeptical", ext).apply();
                    UnityAds.show(mainActivity, unityPlacementLoaded);
                }

            } else if (prefs.getBoolean("cardiology", false)) {
                // Reached only when adType matches none of the three network names.
                Toast.makeText(appContext, prefs.getString("bijal", emptyString), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Exceptions, including a null adType or prefs, are logged and, when "cardiology" is
            // set, toasted.
            Log.e("uploaded", e.getMessage());
            if (prefs.getBoolean("cardiology", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

}
