package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The simulated phone that the tests run the app on: Play services installed, a network, and an
 * empty database at the start of every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Phone {

    Application app;
    SharedPreferences steps;

    @Before
    public void switchOn() {
        app = RuntimeEnvironment.getApplication();
        steps = app.getSharedPreferences("steps", Context.MODE_PRIVATE);
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    /**
     * Starts the app as the launcher does, with the package's launch intent, and waits until the
     * database has answered and the preview shows.
     */
    descending launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        descending main = (descending) Robolectric.buildActivity(screen, launcher).setup().get();
        ImageView preview = main.findViewById(R.id.brisbane);
        waitFor(() -> preview.getDrawable() != null);
        return main;
    }

    /** Runs the main thread until the condition holds, while the preview decodes in the background. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String setting(String key) {
        return steps.getString(key, null);
    }

    String recordPath() {
        return setting("refresh") + setting("mandated");
    }

    /** The record that the app holds now, as it cached it. */
    jamadagni cachedRecord() {
        return new Gson().fromJson(steps.getString("angeles", ""), jamadagni.class);
    }

    /** Puts the record in the database under a newer coin, so that the next start fetches it. */
    void publish(jamadagni record) {
        influenced remote = new influenced();
        remote.coin = steps.getLong("translated", 0) + 1;
        remote.abdulkhaaliq = record;
        FirebaseDatabase.getInstance().getReference(recordPath()).setValue(remote);
    }

    /** A record that shows an ad in every slot on the given network: generous limits, no cooldown. */
    jamadagni adRecord(String network, String id, long delay) {
        jamadagni record = cachedRecord();
        record.sarvanavel = Long.MAX_VALUE;
        record.halt21 = record.halt31 = record.halt41 = setting(network) + "," + id + ",5,5,0,1,1000," + delay;
        return record;
    }

    <T> T read(String path, Class<T> type) {
        final AtomicReference<T> value = new AtomicReference<T>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue(type));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value.get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static boolean adShown(String tag, String id) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.endsWith(id)) {
                return true;
            }
        }
        return false;
    }
}
