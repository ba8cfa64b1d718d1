/*
 * Starts the whole app under Robolectric the way the launcher would, then prints the screen it
 * reaches. It runs the main-looper clock past the splash delay, follows the activity the splash
 * started, and waits in real time for network answers. Finally it walks the visible view tree and
 * prints every non-empty text.
 */
package com.TorroFen.letterwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

/**
 * The app's start (not a test): with the stub server up, launches Splash as the launcher does,
 * lets the clock run past the splash and prints the screen it reached.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = launch(Splash.class, launch);
        // Three seconds of looper time is past the splash delay, so by now the splash has started
        // its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = follow(splash);
        // The real sleep gives the background network threads time to answer. The idle call that
        // follows then runs whatever callbacks they posted to the main looper.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree, so the walk skips it together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
