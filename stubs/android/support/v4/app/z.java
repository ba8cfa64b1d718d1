/* Stand-in for the support library's NotificationCompat (obfuscated name z), with its Builder d; hands on to Notification.Builder. */
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

public class z {
    public static class d {
        private final Context context;
        public CharSequence b;
        public CharSequence c;
        public PendingIntent d;
        public Bitmap g;
        public Notification F;

        public d(Context context) {
            this.context = context;
            F = new Notification();
        }

        public d a() {
            return this;
        }

        /** The text, cut to 5120 characters; null stays null. */
        public static CharSequence a(CharSequence text) {
            if (text != null && text.length() > 5120) {
                return text.subSequence(0, 5120);
            }
            return text;
        }

        /** Builds the framework Notification from this builder's fields. */
        public Notification b() {
            Notification.Builder builder = new Notification.Builder(context);
            // This stub creates the default channel itself on API 26 and up; the support library's
            // notification builder never creates channels.
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel the notification posts on; creating it again changes nothing.
                context.getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel("default", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, "default");
            }
            builder.setContentTitle(b)
                    .setContentText(c)
                    .setContentIntent(d)
                    .setLargeIcon(g)
                    .setSmallIcon(context.getApplicationInfo().icon);
            Notification n = builder.build();
            n.when = F.when;
            n.sound = F.sound;
            n.vibrate = F.vibrate;
            n.flags |= F.flags;
            return n;
        }
    }
}
