/*
 * Checks the daily reminder end to end: the app has scheduled a day-long repeating alarm to
 * AlarmReceiver before any activity runs, and firing it posts a notification that opens
 * SplashScreen. fire sends the alarm's PendingIntent and runs the main looper, so the receiver has
 * finished before notifications are counted. The same alarm fires twice, before and after
 * WallpaperHomeActivity is set up, so whether the receiver posts depends on what the home records
 * when it opens.
 */
package com.TorroFen.letterwallpaper.commonclasses;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.TorroFen.letterwallpaper.AppTestCase;
import com.TorroFen.letterwallpaper.SplashScreen;
import com.TorroFen.letterwallpaper.WallpaperHomeActivity;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class DailyReminderTest extends AppTestCase {

    /** The app sets a daily alarm; before any launch it posts one reminder that opens SplashScreen, on the day the home opened nothing. */
    @Test
    public void dailyReminderSkipsLaunchDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        fire(alarm);
        assertEquals(1, shadowOf(manager).size());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text may be any one entry of AlarmReceiver's message array.
        assertTrue(Arrays.asList(new AlarmReceiver().message).contains(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertEquals(SplashScreen.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // Clears the first reminder so the second count starts from zero.
        manager.cancelAll();
        Robolectric.buildActivity(WallpaperHomeActivity.class).setup();
        fire(alarm);
        assertEquals(0, shadowOf(manager).size());
    }

    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
