package com.Talrarel.wallpaper.beach.nature.flower.summer.background.wallpaper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

/**
 * README's start command: starts the app on the phone as its launcher does and prints what the
 * main screen shows. Not part of the test run (surefire's default names leave it out).
 */
public class Start extends Phone {

    @Test
    public void start() throws Exception {
        descending main = launch();
        System.out.println("Started " + main.getLocalClassName() + " from the launcher");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() >= 0x7f000000) {
            String line = view.getResources().getResourceEntryName(view.getId()) + " (" + view.getClass().getSimpleName() + ")";
            if (view instanceof TextView) {
                line += ": " + ((TextView) view).getText();
            }
            if (view instanceof Gallery) {
                line += ": " + ((Gallery) view).getAdapter().getCount() + " items";
            }
            if (view instanceof ImageView) {
                line += ((ImageView) view).getDrawable() == null ? ": no picture" : ": shows a picture";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup && !(view instanceof Gallery)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
