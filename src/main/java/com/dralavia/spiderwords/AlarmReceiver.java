/*
 * Runs when a scheduled alarm broadcast arrives. onReceive keeps the broadcast open with goAsync
 * and starts a background task that fetches the current time from a web server. Back on the main
 * thread, the task compares that time with the device clock. Only if they agree within 36 hours
 * does it post a notification whose tap opens AndroidLauncher marked as coming from the
 * notification. The receiver's fields carry the context, the pending result and the fetched time
 * from onReceive through doInBackground to onPostExecute.
 */
package com.dralavia.spiderwords;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver {

    private boolean fetching;
    /**
     * Server time in epoch milliseconds, written by doInBackground and read by onPostExecute. It
     * keeps its previous value, 0 at first, if the fetch or parse fails.
     */
    private long serverTime;
    /**
     * Saved in onReceive because the task's callbacks run after onReceive has returned and have no
     * other way to reach the context or the pending result.
     */
    private Context context;
    private PendingResult pendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("ALARM_RECEIVER");
        this.context = context;
        // The broadcast stays alive until the fetch and the notification are done.
        this.pendingResult = goAsync();
        TimeFetchTask timeFetchTask = new TimeFetchTask();
        timeFetchTask.execute();
    }

    /**
     * doInBackground runs the network call on a worker thread, and onPostExecute then runs on the
     * main thread. onPostExecute is the only place pendingResult.finish is called, on both of its
     * branches, so the broadcast stays pending until it has run.
     */
    private class TimeFetchTask extends AsyncTask<Void, Void, Void>
    {


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Both clocks are epoch milliseconds, so the test is |serverTime - nowTime| <
            // 129,600,000. With serverTime still 0 after a failed fetch, the gap is the whole
            // device time since 1970, so no notification is posted.
            long nowTime = Calendar.getInstance().getTime().getTime();
            Log.i("CALENDAR_ DEVICE", "" + nowTime);
            Log.i("CALENDAR_ REAL", "" + serverTime);
            // reward only when the device clock is within 36 hours of the server time
            if (Math.abs(serverTime - nowTime) < 36 * 60 * 60 * 1000) {
                // Logs the gap in whole days, truncated toward zero, so a 20-hour gap logs 0.
                Log.i("CALENDAR_ OK REWARDED", (serverTime - nowTime) / (24 * 60 * 60 * 1000) + "");
                Intent gameIntent = new Intent(context, AndroidLauncher.class);
                // AndroidLauncher.onCreate reads this extra to grant 40 coins and cancel this
                // notification.
                gameIntent.putExtra("com.dralavia.spiderwords.isfromnotification", true);
                TaskStackBuilder builder = TaskStackBuilder.create(context);
                builder.addParentStack(AndroidLauncher.class);
                builder.a(gameIntent);
                // FLAG_UPDATE_CURRENT makes an existing matching pending intent carry this
                // intent's extras.
                PendingIntent pendingIntent = builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

                RemoteViews notificationSmall = new RemoteViews(context.getPackageName(), R.layout.notification_small);

                DisplayMetrics displaymetrics = new DisplayMetrics();
                WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(displaymetrics);
                }
                // The banner spans the full screen width at a 7.14:1 ratio, so on a 1080 px wide
                // screen it is scaled to 1080 x 151 px.
                final float width = displaymetrics.widthPixels;
                final float height = width / 7.14f;
                Bitmap scaledBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.notification_1);
                scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, (int) width, (int) height, true);
                notificationSmall.setImageViewBitmap(R.id.notificationImage, scaledBitmap);
                // The amount 40 here matches the coins AndroidLauncher grants when the
                // notification is tapped.
                notificationSmall.setTextViewText(R.id.notificationTextView, String.format(context.getString(R.string.notification_bonus_message), 40));
                notificationSmall.setTextColor(R.id.notificationTextView, Color.WHITE);
                notificationSmall.setTextViewTextSize(R.id.notificationTextView, TypedValue.COMPLEX_UNIT_DIP,14);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getPackageName());
                notificationBuilder.a(notificationSmall);
                notificationBuilder.c(context.getString(R.string.app_name));
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                notificationBuilder.b(R.mipmap.ic_launcher);
                notificationBuilder.a(0);
                notificationBuilder.a(true);
                notificationBuilder.a(pendingIntent);

                Notification notification = notificationBuilder.a();

                // FLAG_AUTO_CANCEL removes the notification once the user taps it.
                notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android O a notification needs a channel. Its id is the package name, the
                // same id the builder was created with, and creating a channel that already exists
                // keeps the user's settings for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    System.out.println("NOTIFICATION SET CHANNEL");
                    notificationBuilder.a(context.getPackageName());

                    NotificationChannel channel = new NotificationChannel(context.getPackageName(), "spider_channel_name", NotificationManager.IMPORTANCE_DEFAULT);
                    channel.enableLights(true);
                    channel.setLightColor(Color.RED);
                    channel.enableVibration(true);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                    }
                }
                if (notificationManager != null) {
                    // The id 10001011 is the one AndroidLauncher cancels when opened from this
                    // notification, so the two must stay equal.
                    notificationManager.notify(1000 * 10000 + 1011, notification);
                }

            } else {
                Log.i("CALENDAR JULIK ", (serverTime - nowTime) / (24 * 60 * 60 * 1000) + "");
            }
            pendingResult.finish();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            fetching = true;
            BufferedReader reader = null;
            HttpURLConnection httpURLConnection;
            OutputStream os = null;
            try {
                URL url = new URL("http://www.game-server.example/php/time.php");
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("GET");
                // A connection that takes longer than one second throws into the catch below and
                // leaves serverTime unchanged.
                httpURLConnection.setConnectTimeout(1000);
                JSONObject json = new JSONObject();
                
                byte[] bytes = json.toString().getBytes("UTF-8");
                os = httpURLConnection.getOutputStream();
                os.write(bytes);
                InputStream in = httpURLConnection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                

                // Only the first response line is read; it must be a JSON object with a numeric
                // time field, or the parse throws and is caught.
                JSONObject timeJsonResponse = new JSONObject(reader.readLine());
                serverTime = timeJsonResponse.getLong("time");
                Log.d("TIME_LOCAL", "from server: " + serverTime);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                fetching = false;
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (serverTime == 0) {
                    Log.d("TIME_LOCAL", "local: " + serverTime);
                }
            }
            return null;
        }
    }
}
