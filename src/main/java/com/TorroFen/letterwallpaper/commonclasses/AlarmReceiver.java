/*
 * Posts a reminder notification when the alarm broadcast arrives, unless today's day of month
 * equals the day returned by PhotoEditorApplication.getSavedDay. The notification carries the app
 * name and one of five messages chosen at random. It plays the default notification sound,
 * vibrates, and opens SplashScreen when tapped.
 */
package com.TorroFen.letterwallpaper.commonclasses;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.z;

import com.TorroFen.letterwallpaper.SplashScreen;
import com.TorroFen.letterwallpaper.app.PhotoEditorApplication;
import com.writenameandshayari.Photopeshayarilikhna.R;

import java.util.Calendar;
import java.util.Random;

/**
 *
 * Alarm Receiver Class for Display Notifictaion
 * 
 *
 */
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Passed to notify and incremented after each post; posting with an id that is already showing
	 * replaces that notification.
	 */
	int notificationId = 1;

	String message[] = {"Say Love Letter Wallpaper to your friends!","Make your day Happy with share Love Letter Wallpaper images!",
	"Write Text On Love Letter Wallpaper Images!","Add New Love Letter Wallpaper Images!","Happy Love Letter Wallpaper Images!"};


	@Override
	public void onReceive(Context context, Intent intent) {
		DebugLog.log(">>>>>>>....alarm received ");

		Calendar c = Calendar.getInstance(); 
		// Only the day of month is compared, so a saved day of 5 suppresses the notification on
		// the fifth of every month.
		int currentdate = c.get(Calendar.DAY_OF_MONTH);
		DebugLog.log(">>>>>>>....today ddate - = currentdate"+currentdate);


		// no notification on the saved day
		if(PhotoEditorApplication.getSavedDay()==currentdate){

			DebugLog.log(">>>>  noti ny ave...");

		}else{
			DebugLog.log(">>>>  noti avse ...");
			Random r = new Random();
			// nextInt(5) yields 0 to 4, matching the five entries of message.
			int i = r.nextInt(5);

			long when = System.currentTimeMillis();
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Intent intent2 = new Intent(context, SplashScreen.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across alarms and
			// refreshes its extras. CLEAR_TOP closes any activities above an existing SplashScreen
			// in its task.
			PendingIntent activity = PendingIntent.getActivity(context, 0, intent2,PendingIntent.FLAG_UPDATE_CURRENT);
			Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.appicon);
			BitmapFactory.decodeResource(context.getResources(),R.drawable.appicon);
			DebugLog.log(">>>>>>>....alarm received 2222222");
			String appName = context.getResources().getString(R.string.app_name);
			z.d s = new z.d(context).a();

			s.g=(icon);
			s.b = z.d.a(appName);
			s.c = z.d.a(""+message[i]);
			s.F.sound=alarmSound;
			s.F.audioStreamType=-1;
			s.F.flags|=16;

			s.F.when=when;

			s.d=(activity);

			// The pattern waits 500 ms, vibrates 200 ms, pauses 500 ms, then vibrates 200 ms.
			s.F.vibrate=new long[]{500, 200, 500, 200};

			if(Build.VERSION.SDK_INT >= 21){
				s.g = icon;
				s.a();
			}
			DebugLog.log(">>>>>>>....alarm received 3333 ");

			notificationManager.notify(notificationId  , s.b());
			notificationId++;

		}

	}

}
