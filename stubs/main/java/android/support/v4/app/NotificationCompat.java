// Stand-in for the support library's NotificationCompat (the real one comes only as an AAR this build cannot merge):
// its Builder hands on to android.app.Notification.Builder with the channel the code names.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class NotificationCompat {

    public static class Builder {

        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** setContent(remoteViews) */
        public Builder a(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        /** setContentTitle(title) */
        public Builder c(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setSmallIcon(icon) */
        public Builder b(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setPriority(priority) */
        public Builder a(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** setAutoCancel(autoCancel) */
        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setContentIntent(intent) */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setChannelId(channelId) */
        public Builder a(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        /** build() */
        public Notification a() {
            return builder.build();
        }
    }
}
