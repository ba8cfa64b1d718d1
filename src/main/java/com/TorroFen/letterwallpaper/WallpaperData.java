package com.TorroFen.letterwallpaper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The wallpapers of the category shown, and the other apps listed in the tabs.
 */
public class WallpaperData {

    public static ArrayList<HashMap<String, String>> photoList = new ArrayList<HashMap<String, String>>();

    public static ArrayList<HashMap<String, String>> moreApps = new ArrayList<HashMap<String, String>>();
}
