/*
 * Requests the server time on the thread that AdLoader.fetchServerTime starts and reports it to a
 * LongCallback. The reply must be a JSON object with a long "time" field. The value goes back
 * through TimeSuccessTask, and an I/O or JSON failure goes back through TimeFailureTask, both
 * passed to g_2.a.a. When the platform reports no network, -1 goes straight to the callback on
 * this worker thread instead.
 */
package com.dralavia.spiderwords.network;

import c.b.a.g_2;

import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.moregames.LongCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class TimeFetchTask implements Runnable {

    final AdLoader loader;
    final LongCallback listener;

    TimeFetchTask(AdLoader loader, LongCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!ScreenManager.getInstance().getGame().getPlatform().isNetworkAvailable()) {
            listener.onResult(-1L);
            return;
        }
        final HttpURLConnection connection = ConnectionFactory.open("http://www.gameserver.example/php/time.php");
        try {
            final InputStream is = connection.getInputStream();
            final BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String read;
            String json = "";
            // Lines are joined without their breaks before parsing.
            while ((read = br.readLine()) != null) {
                json += read;
            }
            System.out.println("json = " + json);
            JSONObject jo = new JSONObject(json);
            final long time = jo.getLong("time");
            g_2.a.a(new TimeSuccessTask(this, time));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            g_2.a.a(new TimeFailureTask(this));
        }
        // Runs after either branch has handed off its result task.
        connection.disconnect();
    }
}
