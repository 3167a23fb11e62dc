/*
 * Full-screen screen that shows the "granite" extra as centred white 20sp text. When the "allan"
 * extra is positive, it sets RESULT_OK after that many milliseconds and finishes. The result
 * intent carries the key read from "tattoo" with an empty value.
 */
package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class chief extends Activity {
    Bundle extras;
    String resultKey;
    long delay;
    String message;
    SharedPreferences prefs;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        if (extras == null) {
            // With no extras, the screen shows empty text and never finishes by itself.
            delay = 0;
            message = "";
        } else {
            // Bundle.getLong returns 0 for a missing "allan", which also leaves the timer off.
            delay = extras.getLong("allan");
            message = extras.getString("granite");
        }
        prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
        resultKey = prefs.getString("tattoo", "");
        // Stores the "zahir" value as "skeptical". That is the value bhajan reads into
        // delayScreenTag and treats as a return from this screen.
        prefs.edit().putString("skeptical", prefs.getString("zahir", "")).apply();
        // Must come before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //remove status bar
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView tv = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setText(message);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(tv, params);
        setContentView(layout);
        if (delay > 0) {
            // Return a result once the given delay has elapsed
            timer = new CountDownTimer(delay, delay) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent intent = new Intent();
                    intent.putExtra(resultKey, "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // A screen left before the delay ends returns nothing later.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
