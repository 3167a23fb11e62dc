/*
 * Screen listing eight entries, each with an image and texts read from the "steps" preferences. A
 * tap on an image passes that entry's stored package name to openStorePage. On create it writes
 * its own tag, the "poorest" value, to "skeptical", then runs the same ad gate as bhajan, using
 * the halt41 slot and lips. The options menu's share item sends fallbackUriPrefix plus this app's
 * package name as plain text, with the "ones" MIME type.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class coldfusion extends Activity {
    String mimeType;
    String swap;
    String screenTag;
    String rewardedUriPrefix;
    String fallbackUriPrefix;
    String viewUriPrefix;
    String activation;
    SharedPreferences.Editor editor;
    String blank;
    String targetPackage;
    String halt41Label;
    SharedPreferences prefs;

    /**
     * Closes the screen. The exit button's listener calls it.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bare);

        Button exitButton = findViewById(R.id.adityanandana);
        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exits(v);
            }
        });


        prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
        // Every lookup below defaults to blank, so a missing key gives an empty text or an empty
        // URI prefix.
        blank = "";
        screenTag = prefs.getString("poorest", blank);
        halt41Label = prefs.getString("rangers", blank);
        viewUriPrefix = prefs.getString("bliss", blank);
        fallbackUriPrefix = prefs.getString("pirate", blank);
        rewardedUriPrefix = prefs.getString("rewarded", blank);
        activation = prefs.getString("activation", blank);
        targetPackage = prefs.getString("crashes", blank);
        mimeType = prefs.getString("ones", blank);
        swap = prefs.getString("swap", blank);
        SharedPreferences.Editor editor = getSharedPreferences("steps", Context.MODE_PRIVATE).edit();
        // Marks this screen in "skeptical" before the views and ads are set up.
        editor.putString("skeptical", screenTag).apply();

        ((TextView) findViewById(R.id.generated)).setText(prefs.getString("teenager", blank));
        ((TextView) findViewById(R.id.endowment)).setText(prefs.getString("specified", blank));

        ImageView simple = findViewById(R.id.simple);
        ((TextView) findViewById(R.id.orleans)).setText(prefs.getString("bradford", blank));

        simple.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // The package name is read at tap time, so a change to "stacked" applies without
                // recreating the screen.
                openStorePage(coldfusion.this, prefs.getString("stacked", blank));
            }
        });

        ((TextView) findViewById(R.id.yajnarup)).setText(prefs.getString("untitled", blank));

        ImageView shachin = findViewById(R.id.shachin);
        ((TextView) findViewById(R.id.bother)).setText(prefs.getString("bradford", blank));

        shachin.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                openStorePage(coldfusion.this, prefs.getString("anchors", blank));
            }
        });
        ((TextView) findViewById(R.id.newer)).setText(prefs.getString("synth", blank));

        ImageView approach = findViewById(R.id.approach);
        ((TextView) findViewById(R.id.project)).setText(prefs.getString("bradford", blank));

        approach.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                openStorePage(coldfusion.this, prefs.getString("needle", blank));
            }
        });
        ((TextView) findViewById(R.id.computer)).setText(prefs.getString("skating", blank));

        ImageView exciting = findViewById(R.id.exciting);
        ((TextView) findViewById(R.id.distribute)).setText(prefs.getString("bradford", blank));

        exciting.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                openStorePage(coldfusion.this, prefs.getString("nudist", blank));
            }
        });
        ((TextView) findViewById(R.id.senator)).setText(prefs.getString("roundup", blank));

        ImageView equality = findViewById(R.id.equality);
        ((TextView) findViewById(R.id.monophonic)).setText(prefs.getString("bradford", blank));

        equality.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                openStorePage(coldfusion.this, prefs.getString("ceremony", blank));
            }
        });
        ((TextView) findViewById(R.id.hamir)).setText(prefs.getString("puma", blank));

        ImageView slovak = findViewById(R.id.slovak);
        ((TextView) findViewById(R.id.capturing)).setText(prefs.getString("bradford", blank));

        slovak.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                openStorePage(coldfusion.this, prefs.getString("infectious", blank));
            }
        });
        ((TextView) findViewById(R.id.wisconsin)).setText(prefs.getString("partially", blank));

        ImageView babylon = findViewById(R.id.babylon);
        ((TextView) findViewById(R.id.rasesh)).setText(prefs.getString("bradford", blank));

        babylon.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                openStorePage(coldfusion.this, prefs.getString("widget", blank));
            }
        });

        ((TextView) findViewById(R.id.nancy)).setText(prefs.getString("stamford", blank));

        ImageView firearms = findViewById(R.id.firearms);
        ((TextView) findViewById(R.id.afro)).setText(prefs.getString("bradford", blank));

        firearms.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {

                openStorePage(coldfusion.this, prefs.getString("artisan", blank));
            }
        });

        //Background

        RelativeLayout main = findViewById(R.id.mainLL);
        main.setBackgroundColor(Color.BLACK);

        boolean showAds = false;
        jamadagni config;
        String json = prefs.getString("angeles", blank);
        Gson gson = new Gson();
        // As in bhajan, an empty "angeles" makes Gson return null, and config.halt41 would then
        // throw.
        config = gson.fromJson(json, jamadagni.class);
        if (config.halt41 == null) {
            config.halt41 = "";
        }

        // Runs before the showCount, clickCount and isAdDue calls below.
        lips.readSettings(this);
        upstream halt41Slot = new upstream(config.halt41);

        // Same four-part gate as in bhajan, keyed by halt41Label and halt41. The ad shows only if
        // isAdDue also returns true.
        if ((lips.showCount(this, halt41Label) < halt41Slot.showLimit) && (lips.clickCount(this, halt41Label) < halt41Slot.clickLimit)
                && (prefs.getLong("harder", 0) < 1) && (prefs.getBoolean("object", false) == true)) {
            if ((lips.isAdDue(this, halt41Label, halt41Slot.firstCount, halt41Slot.cooldownCount, halt41Slot.maxCount) == true)) {
                showAds = true;
            }
        }
        if (showAds == true) {
            lips.setAdType(halt41Slot.network);
            // Loaded and shown in one call; this screen preloads nothing.
            lips.loadAndShow(halt41Slot.adId, this, halt41Slot.interval, halt41Label);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.compensate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares text rather than a file: fallbackUriPrefix followed by getPackageName().
            sendIntent.putExtra(Intent.EXTRA_TEXT, fallbackUriPrefix + getPackageName());

            sendIntent.setType(mimeType);

            // Throws ActivityNotFoundException if no activity accepts a send intent with this MIME
            // type.
            startActivity(sendIntent);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Same lookup as bhajan.openStorePage, reading the same "bliss", "crashes" and "pirate" keys.
     * Prefers the handler whose package equals targetPackage and otherwise lets any handler open
     * the fallback URI.
     */
    public void openStorePage(Context context, String packageName) {
        boolean found = false;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(viewUriPrefix + packageName));
        // The loop starts the first activity whose package equals targetPackage. NEW_TASK and
        // CLEAR_TOP are added only on that path.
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

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                    break;
                }

            }

        }
        if (found == false) {//Si no se encuentra
            intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix + packageName));
            context.startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to lips.onResult; super is not called.
        lips.onResult(requestCode, resultCode, data);
    }
}
