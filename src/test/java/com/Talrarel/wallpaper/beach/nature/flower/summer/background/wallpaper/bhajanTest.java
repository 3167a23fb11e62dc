/*
 * Tests of the follow-up screen bhajan, each reaching it as a user does: launch the main screen,
 * press its set button, then build the activity from the last intent the main screen started. They
 * check the screen's texts against strings the app keeps in the "steps" preferences, where the
 * rate button leads on its first and second press, how a published record changes the rate link,
 * and how the rating panel's layout reacts to earlier rates and many sets. The state they share is
 * those preferences and the database that Phone empties before each test.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class bhajanTest extends Phone {

    @Test
    public void theFollowUpScreenShowsItsTextsAndRateOpensTheStorePageThenMoreApps() throws Exception {
        bhajan followUp = followUp(launch());
        assertEquals(setting("subsequent"), text(followUp, R.id.tenerife));
        assertEquals(setting("suriname"), text(followUp, R.id.sharadindu));
        assertEquals(setting("lyme"), text(followUp, R.id.sacchidananda));
        assertEquals(setting("gagan"), text(followUp, R.id.fidelity));
        assertEquals(setting("yadavaprakasa"), text(followUp, R.id.marketers));
        assertEquals(View.VISIBLE, followUp.findViewById(R.id.sand).getVisibility());

        // The first press on rate must open the store page built from the "pirate" prefix and the
        // package name.
        followUp.findViewById(R.id.fidelity).performClick();
        assertEquals(Uri.parse(setting("pirate") + app.getPackageName()), next(followUp).getData());
        // A second press on the same button opens coldfusion instead, so the order of presses
        // decides which intent is checked.
        followUp.findViewById(R.id.fidelity).performClick();
        assertEquals(coldfusion.class.getName(), next(followUp).getComponent().getClassName());
    }

    @Test
    public void rateOpensThePageInTheStoreAppWhenItIsInstalled() throws Exception {
        descending main = launch();
        // Registering a ResolveInfo for this exact intent before the follow-up screen opens lets
        // the package manager resolve the page to the package stored under "crashes". The
        // assertions then expect the opened intent to name that package as its component.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(setting("bliss") + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StorePage";
        store.activityInfo.packageName = setting("crashes");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("crashes");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, store);
        bhajan followUp = followUp(main);
        followUp.findViewById(R.id.fidelity).performClick();

        Intent opened = next(followUp);
        assertEquals(page.getData(), opened.getData());
        assertEquals(setting("crashes"), opened.getComponent().getPackageName());
    }

    @Test
    public void aRewardRecordSendsTheNextRateToTheRewardedLink() throws Exception {
        // The first launch caches the default record, which is then changed and published under a
        // higher coin. The second launch fetches it.
        launch();
        jamadagni record = cachedRecord();
        record.jackets = setting("salad");
        publish(record);
        bhajan followUp = followUp(launch());
        followUp.findViewById(R.id.fidelity).performClick();
        // The first press's intent is taken off the queue and dropped, so the next call returns
        // the intent of the second press.
        next(followUp);
        followUp.findViewById(R.id.fidelity).performClick();

        assertEquals(Uri.parse(setting("rewarded") + setting("harvard")), next(followUp).getData());
        // After the rewarded press, the preference "skeptical" must hold the same value as "qays".
        assertEquals(setting("qays"), setting("skeptical"));
    }

    @Test
    public void cancelAndConfirmCloseTheScreen() throws Exception {
        descending main = launch();
        bhajan cancelled = followUp(main);
        // Both cancel and confirm must finish their own screen; each gets a fresh follow-up from
        // the same main screen.
        cancelled.findViewById(R.id.desks).performClick();
        assertTrue(cancelled.isFinishing());

        bhajan confirmed = followUp(main);
        confirmed.findViewById(R.id.marketers).performClick();
        assertTrue(confirmed.isFinishing());
    }

    @Test
    public void theRatingPanelStaysHiddenOnceRated() throws Exception {
        descending main = launch();
        // Rating once and then opening a new follow-up from the same main screen must switch the
        // title to the "digitally" string and hide the panel.
        followUp(main).findViewById(R.id.fidelity).performClick();
        bhajan again = followUp(main);

        assertEquals(setting("digitally"), text(again, R.id.tenerife));
        assertEquals(View.GONE, again.findViewById(R.id.sand).getVisibility());
    }

    @Test
    public void manySetsCollapseTheRatingPanelToOneCentredButton() throws Exception {
        descending main = launch();
        // Fifteen set presses, plus the one inside followUp, must hide confirm, centre rate in
        // place of right alignment, and leave 1 under "transistor".
        for (int i = 0; i < 15; i++) {
            main.findViewById(R.id.woven).performClick();
        }
        bhajan followUp = followUp(main);

        assertEquals(View.GONE, followUp.findViewById(R.id.marketers).getVisibility());
        RelativeLayout.LayoutParams rate = (RelativeLayout.LayoutParams) followUp.findViewById(R.id.fidelity).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, rate.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, rate.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(1, steps.getLong("transistor", 0));
    }

    /**
     * Each set press queues a started intent. followUp drains the queue and keeps the last one,
     * because taking the first would build the screen from an earlier press. For example, after
     * the 15 presses above it skips 15 intents and uses the 16th.
     */
    private static bhajan followUp(descending main) {
        main.findViewById(R.id.woven).performClick();
        Intent started = next(main);
        while (shadowOf(main).peekNextStartedActivity() != null) {
            started = next(main);
        }
        return Robolectric.buildActivity(bhajan.class, started).setup().get();
    }

    /**
     * The cast fails if the id belongs to a view that isn't a TextView, and the call fails if the
     * id is absent from the activity.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
