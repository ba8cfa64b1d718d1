/*
 * Static flags plus the preference file and key names shared with MainActivity1's keyboard
 * handling.
 */
package com.TorroFen.letterwallpaper.HindiText;

public final class PrefKeys {

    public static Boolean flipperEnabled = false;


    public static Boolean adsEnabled = false;

    public static Boolean notifyEnabled = false;

    public static String prefsName = "settingPreference";

    public static String keyboardCheckKey = "settingKeyboardCheck";
}
