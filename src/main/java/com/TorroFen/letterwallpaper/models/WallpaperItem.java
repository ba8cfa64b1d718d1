/*
 * Holds one wallpaper as a plain pair of public strings, a category id and a file name, set once
 * by the constructor.
 */
package com.TorroFen.letterwallpaper.models;

/**
 * One wallpaper of the admin panel: uid is its category id, image the file name under
 * WallpaperHomeActivity.imageBaseUrl.
 */
public class WallpaperItem {
    public String uid;
    public String image;

    public WallpaperItem(String uid, String image) {
        this.uid = uid;
        this.image = image;
    }
}
