/*
 * Tests of lips, the ad logic, through whole launches. They check each network's interstitial,
 * show counts kept per screen, today's show limit, the record's switches that turn ads off, and
 * isAdDue's counting rule. An ad counts as shown when a log line under the network's tag ends with
 * the ad id. Most tests launch once to cache the default record, publish a changed one under a
 * higher coin, then launch again so it is fetched.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class lipsTest extends Phone {

    @Test
    public void theMainScreensFirstSlotShowsItsInterstitialAndCountsTheShow() throws Exception {
        launch();
        publish(adRecord("laksh", "main-unit", 0));
        descending main = launch();

        assertTrue(adShown("AdMob", "main-unit"));
        // The show is counted for the main screen under the key held by "provided".
        assertEquals(1, lips.showCount(main, setting("provided")));
    }

    @Test
    public void eachNetworkShowsItsInterstitial() throws Exception {
        launch();
        publish(adRecord("outing", "placement-1", 0));
        launch();
        assertTrue(adShown("AudienceNetwork", "placement-1"));

        // The Unity id "game-1#video-1" is passed through whole as one field.
        publish(adRecord("pachaimani", "game-1#video-1", 0));
        launch();
        assertTrue(adShown("UnityAds", "game-1#video-1"));

        // The placement stays ready after its first show, so the next start shows it at once.
        ShadowLog.clear();
        launch();
        assertTrue(adShown("UnityAds", "game-1#video-1"));
    }

    @Test
    public void theFollowUpAndMoreAppsScreensShowTheirSlots() throws Exception {
        launch();
        publish(adRecord("laksh", "screen-unit", 0));
        descending main = launch();
        main.findViewById(R.id.woven).performClick();
        ShadowLog.clear();
        // The log is cleared first so that only this screen's ad counts. The screen is built from
        // the intent the set press started, and idle() runs the posted load callback before the
        // check.
        bhajan followUp = Robolectric.buildActivity(bhajan.class, next(main)).setup().get();
        idle();
        assertTrue(adShown("AdMob", "screen-unit"));
        assertEquals(1, lips.showCount(followUp, setting("scrub")));

        ShadowLog.clear();
        coldfusion moreApps = Robolectric.buildActivity(coldfusion.class).setup().get();
        idle();
        assertTrue(adShown("AdMob", "screen-unit"));
        assertEquals(1, lips.showCount(moreApps, setting("rangers")));
    }

    @Test
    public void todaysShowLimitStopsTheSlot() throws Exception {
        launch();
        jamadagni record = cachedRecord();
        record.sarvanavel = Long.MAX_VALUE;
        // The third field, the show limit, is 1, so the first launch after publishing shows the ad
        // and the next one must not.
        record.halt21 = setting("laksh") + ",limited-unit,1,5,0,1,1000,0";
        publish(record);
        launch();
        assertTrue(adShown("AdMob", "limited-unit"));

        ShadowLog.clear();
        launch();
        assertFalse(adShown("AdMob", "limited-unit"));
    }

    @Test
    public void recordSwitchesAdsOffThroughItsShareAndItsErrorToastSwitch() throws Exception {
        launch();
        jamadagni noShare = adRecord("laksh", "no-share-unit", 0);
        // A share of 0 must store false under "object" and show no ad.
        noShare.sarvanavel = 0;
        publish(noShare);
        launch();
        assertFalse(steps.getBoolean("object", true));
        assertFalse(adShown("AdMob", "no-share-unit"));

        jamadagni toasts = adRecord("laksh", "toast-unit", 0);
        // Setting glossy to the "xiii" value turns on "cardiology", and with it no ad shows.
        toasts.glossy = setting("xiii");
        publish(toasts);
        launch();
        assertTrue(steps.getBoolean("cardiology", false));
        assertFalse(adShown("AdMob", "toast-unit"));
    }

    @Test
    public void casioAllowsAnAdAfterTheFirstCountThenEveryCooldownWhileUnderTheMaximum() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Integer> due = new ArrayList<>();
        for (int call = 1; call <= 9; call++) {
            // With the arguments 2, 3 and 1 and nothing stored for "rule", calls 3, 6 and 9 out of
            // nine are due: the first after two calls, then every third.
            if (lips.isAdDue(activity, "rule", 2L, 3L, 1L)) {
                due.add(call);
            }
        }
        assertEquals(List.of(3, 6, 9), due);

        // Storing 1 under "ambarish" plus the key "rule" reaches the maximum of 1, so no later
        // call is due.
        steps.edit().putLong("ambarishrule", 1).apply();
        for (int call = 10; call <= 12; call++) {
            assertFalse(lips.isAdDue(activity, "rule", 2L, 3L, 1L));
        }
    }
}
