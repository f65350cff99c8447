// Stand-in for the support library's NotificationCompat (android.support.v4.app, served only as an
// AAR) under its obfuscated name: its Builder b_2 over the framework Notification.Builder, with a
// default channel on API 26 and later.
package android.support.v4.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class aa {

    /** NotificationCompat.Builder */
    public static class b_2 {

        private static final String CHANNEL_ID = "default";

        private final Notification.Builder builder;

        public b_2(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                            context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
                }
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
        }

        /** setSmallIcon(icon) */
        public b_2 a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentTitle(title) */
        public b_2 a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText(text) */
        public b_2 b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setContentIntent(intent) */
        public b_2 a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** build() */
        public Notification a() {
            return builder.build();
        }
    }
}
