/*
 * Tests the more-apps screen coldfusion: its heading text, that each of the eight entries opens
 * the store page for the package named by its matching preference, that exit finishes the screen,
 * and that the share menu item sends the app's store link as text.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

public class coldfusionTest extends Phone {

    /**
     * ENTRIES and PACKAGES pair by index: the entry at position i must open the page for
     * setting(PACKAGES[i]). Both arrays must keep the same length and order.
     */
    private static final int[] ENTRIES = {R.id.simple, R.id.shachin, R.id.approach, R.id.exciting,
            R.id.equality, R.id.slovak, R.id.babylon, R.id.firearms};
    private static final String[] PACKAGES = {"stacked", "anchors", "needle", "nudist", "ceremony",
            "infectious", "widget", "artisan"};

    @Test
    public void eachEntryOpensItsStorePageAndExitCloses() throws Exception {
        // Launching first fills the preferences that setting() reads here.
        launch();
        coldfusion moreApps = Robolectric.buildActivity(coldfusion.class).setup().get();
        assertEquals(setting("teenager"), bhajanTest.text(moreApps, R.id.generated));

        for (int i = 0; i < ENTRIES.length; i++) {
            moreApps.findViewById(ENTRIES[i]).performClick();
            assertEquals(Uri.parse(setting("pirate") + setting(PACKAGES[i])), next(moreApps).getData());
        }
        moreApps.findViewById(R.id.adityanandana).performClick();
        assertTrue(moreApps.isFinishing());
    }

    @Test
    public void theShareMenuSendsTheAppsLink() throws Exception {
        launch();
        coldfusion moreApps = Robolectric.buildActivity(coldfusion.class).setup().get();
        // The item comes from the shadow's options menu and is passed to onOptionsItemSelected
        // directly, because no menu tap is simulated.
        moreApps.onOptionsItemSelected(shadowOf(moreApps).getOptionsMenu().findItem(R.id.action_share));

        Intent send = next(moreApps);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(setting("ones"), send.getType());
        assertEquals(setting("pirate") + app.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
