/*
 * Checks the delay screen chief, which the main screen starts for result when a slot has a
 * non-zero delay; the ad waits for it. With a delay of 1500 ms the screen shows the "pens" text.
 * It is still open after 1000 ms of main-looper time and finishes with RESULT_OK at 1500 ms. The
 * pending ad appears only once that result is handed back to the main screen.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class chiefTest extends Phone {

    @Test
    public void theDelayScreenShowsItsTextReturnsAfterTheDelayAndThePendingAdShows() throws Exception {
        launch();
        // 1500 goes into the last field of each slot, the delay, so the main screen must defer the
        // ad.
        publish(adRecord("laksh", "delayed-unit", 1500));
        descending main = launch();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(chief.class.getName(), request.intent.getComponent().getClassName());
        assertFalse(adShown("AdMob", "delayed-unit"));

        chief delay = Robolectric.buildActivity(chief.class, request.intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) delay.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(setting("pens"), ((TextView) screen.getChildAt(0)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(delay.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(delay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delay).getResultCode());

        // Robolectric does not pass the result back by itself. Delivering the code and intent by
        // hand triggers the main screen's handling, which shows the ad.
        shadowOf(main).receiveResult(request.intent, shadowOf(delay).getResultCode(), shadowOf(delay).getResultIntent());
        assertTrue(adShown("AdMob", "delayed-unit"));
    }
}
