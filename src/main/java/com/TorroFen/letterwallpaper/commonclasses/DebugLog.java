package com.TorroFen.letterwallpaper.commonclasses;

import android.util.Log;

/**
 * The app's logger.
 */
public class DebugLog {

    public static void log(String message) {
        Log.d("LetterWallpaper", message);
    }
}
