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

/**
 * Full-screen centred text from the "granite" extra. A positive "allan" extra sets a delay in
 * milliseconds, after which the screen returns RESULT_OK.
 */
public class chief extends Activity {
    Bundle ralph;
    String monologues;
    long jaffe;
    String bart;
    SharedPreferences prefs;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ralph = getIntent().getExtras();
        if (ralph == null) {
            jaffe = 0;
            bart = "";
        } else {
            // A missing "allan" reads as 0, so no timer starts and the screen stays until the user
            // leaves.
            jaffe = ralph.getLong("allan");
            bart = ralph.getString("granite");
        }
        prefs = getSharedPreferences("steps", Context.MODE_PRIVATE);
        monologues = prefs.getString("tattoo", "");
        // Stores the "zahir" value as "skeptical". That is the value bhajan reads into urns and
        // treats as a return from this screen.
        prefs.edit().putString("skeptical", prefs.getString("zahir", "")).apply();
        requestWindowFeature(Window.FEATURE_NO_TITLE);//title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //remove status bar
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView tv = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setText(bart);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(tv, params);
        setContentView(layout);
        if (jaffe > 0) {
            // Return a result once the given delay has elapsed
            timer = new CountDownTimer(jaffe, jaffe) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent intent = new Intent();
                    // The key comes from the "tattoo" preference and carries an empty value, so
                    // the caller can only test for the key's presence.
                    intent.putExtra(monologues, "");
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
