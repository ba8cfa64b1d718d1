package com.TorroFen.letterwallpaper;

/**
 * The display's size in pixels, measured by the splash screen.
 */
public class ScreenMetrics {

    public static ScreenMetrics instance;

    public int width;
    public int height;
}
