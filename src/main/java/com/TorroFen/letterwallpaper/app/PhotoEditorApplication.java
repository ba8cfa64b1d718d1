package com.TorroFen.letterwallpaper.app;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.TorroFen.letterwallpaper.commonclasses.AlarmReceiver;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Calendar;

/**
 * The application: keeps the text colour, the counters and the day of the last launch in its
 * preferences, sets up the image loader, and sets the daily alarm that fires the reminder.
 */
public class PhotoEditorApplication extends Application {

    public static int textColor = Color.BLACK;
    public static int selectedColor = Color.BLACK;
    public int fontIndex = 0;

    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("photoEditorPrefs", MODE_PRIVATE);
        // The image loader that the screens' grids and banners share.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    public static int getTextColor() {
        return preferences.getInt("textColor", textColor);
    }

    public static void storeTextColor(int color) {
        preferences.edit().putInt("textColor", color).apply();
    }

    public static int getSelectedColor() {
        return selectedColor;
    }

    public static int getOpenCount() {
        return preferences.getInt("openCount", 0);
    }

    public static void setOpenCount(int count) {
        preferences.edit().putInt("openCount", count).apply();
    }

    public static int getLaunchCount() {
        return preferences.getInt("launchCount", 0);
    }

    /**
     * Also saves today's day of month: the reminder is not posted on the day of the last launch.
     */
    public static void setLaunchCount(int count) {
        preferences.edit().putInt("launchCount", count)
                .putInt("savedDay", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).apply();
    }

    public static int getSavedDay() {
        return preferences.getInt("savedDay", 0);
    }
}
