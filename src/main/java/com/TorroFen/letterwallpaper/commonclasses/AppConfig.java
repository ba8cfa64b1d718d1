package com.TorroFen.letterwallpaper.commonclasses;

/**
 * Settings shared by the screens: the screen size and the rate and interstitial flags.
 */
public class AppConfig {

    private static AppConfig instance;

    public static int screenWidth;
    public static int screenHeight;
    public static int rateVariable = 0;
    public static int interstitialFlag = 0;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
