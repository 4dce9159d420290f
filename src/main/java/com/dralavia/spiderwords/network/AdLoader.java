/*
 * Fetches ads, images and server time over HTTP, each on a new thread started here. Ad requests
 * post a JSON body naming a table and parse the reply into GameAd objects. Images are read into a
 * fixed buffer, and time is read by TimeFetchTask. Results are handed on through tasks passed to
 * g_2.a.a, but only if the matching listener field is set when the result arrives, so set the
 * listeners before starting a request. Failures print a stack trace and deliver nothing, except
 * time, which reports -1.
 */
package com.dralavia.spiderwords.network;

import c.b.a.g_2;

import com.badlogic.gdx.utils.K;
import com.dralavia.spiderwords.moregames.GameAd;
import com.dralavia.spiderwords.moregames.LongCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader {

    /**
     * Both listeners are read from worker threads when a result arrives; a null listener means the
     * result is dropped.
     */
    AdGameListener gameListener;
    ImageListener imageListener;

    /**
     * Posts the JSON body and parses the "game_images" array. Each entry needs all seven string
     * fields, and "probability" and "rate" (the install reward) must hold integers. The listener is called on the render
     * thread, through a task like fetchAdInfo.
     */
    final void fetchGameImages(final String requestBody, String url) {
        // result holds the joined reply so the catch can print whatever arrived before a parse
        // error. readLine strips line breaks, so the lines are joined without them.
        String response, result = "";
        try {
            final HttpURLConnection connection = ConnectionFactory.open(url);
            final OutputStream os = connection.getOutputStream();
            os.write(requestBody.getBytes());
            os.flush();
            final InputStream is = connection.getInputStream();
            final BufferedReader br = new BufferedReader(new InputStreamReader(is));
            while ((response = br.readLine()) != null) {
                result += response;
            }
            System.out.println("result = " + result);
            JSONObject jo = new JSONObject(result);
            JSONArray ja = jo.getJSONArray("game_images");

            GameAd[] ads = new GameAd[ja.length()];

            for (int i = 0; i < ja.length(); i++) {
                final JSONObject ji = ja.getJSONObject(i);
                ads[i] = new GameAd();
                ads[i].iconUrl = ji.getString("picture_url").trim();
                ads[i].imageUrl = ji.getString("large_picture_url").trim();
                ads[i].url = ji.getString("web_url").trim();
                ads[i].title = ji.getString("game_name").trim();
                // parseInt needs a plain integer such as "15"; any other text throws
                // NumberFormatException, which is not among the caught types below.
                ads[i].weight = Integer.parseInt(ji.getString("probability").trim());
                ads[i].language = ji.getString("lang").trim();
                ads[i].reward = Integer.parseInt(ji.getString("rate").trim());
            }
            // All ads go out in one task and only after every entry has parsed, so one bad entry
            // drops the whole list.
            if (gameListener != null)
                g_2.a.a(new GameAdReadyTask(this, ads));
        } catch (IOException | JSONException e) {
            System.out.println("Nothing was received = " + result);
            e.printStackTrace();
        }
    }

    public void fetchServerTime(LongCallback listener) {
        new Thread(new TimeFetchTask(this, listener)).start();
    }

    /**
     * Returns at once; the image reaches imageListener later, and only if both the download and
     * building the image succeed.
     */
    public void downloadImage(String url) {
        g_2.a.a("PACKAGE_PACKAGE", "URL = " + url);
        new Thread(new ImageDownloadTask(this, url)).start();
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setGameListener(AdGameListener gameListener) {
        this.gameListener = gameListener;
    }

    // Reads the response into the buffer; returns the byte count, or 0 on failure.
    int downloadToBuffer(byte[] buffer, String urlStr) {

        // rv is both the byte count and the write offset. Reading stops at end of stream or when
        // the buffer is full, so a longer reply is cut off: a 2000000-byte image read into a
        // 1024000-byte buffer returns 1024000.
        int rv = 0;
        InputStream ins = null;

        try {
            final HttpURLConnection connection = ConnectionFactory.open(urlStr);
            ins = connection.getInputStream();
            int read = 0;
            while (rv < buffer.length && (read = ins.read(buffer, rv, buffer.length - rv)) != -1) {
                rv += read;
            }
            g_2.a.a("PACKAGE_PACKAGE", "IMAGE DOWNLOAD IN TRY");
        } catch (Exception e) {
            // Any exception discards a partial read, so the caller sees 0 rather than a truncated
            // image.
            rv = 0;
            g_2.a.a("PACKAGE_PACKAGE", "IMAGE DOWNLOAD IN CATCH");
            e.printStackTrace();
        } finally {
            g_2.a.a("PACKAGE_PACKAGE", "IMAGE DOWNLOAD IN FINALLY");
            K.a(ins);
        }

        return rv;
    }

    /**
     * The body is {"table_name": tableName}, and the type decides whether the reply is parsed as
     * one ad or as a list.
     */
    public void postAdRequest(String url, String tableName, GameAd.AdType type) {
        JSONObject request = new JSONObject();
        try {
            request.put("table_name", tableName);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        final String requestBody = request.toString();
        new Thread(new AdActionTask(this, type, requestBody, url)).start();
    }

    /**
     * Expects one object with picture_url, web_url, game_name and an integer "rate" (the install reward). The ad is
     * delivered only if a game listener is set at this point.
     */
    void fetchAdInfo(final String requestBody, String url) {
        // A missing field, bad JSON or a network error ends in the catch, and no ad is delivered.
        String response, result = "";
        try {
            final HttpURLConnection connection = ConnectionFactory.open(url);
            final OutputStream os = connection.getOutputStream();
            os.write(requestBody.getBytes());
            os.flush();
            final InputStream is = connection.getInputStream();
            final BufferedReader br = new BufferedReader(new InputStreamReader(is));
            while ((response = br.readLine()) != null) {
                result += response;
            }
            System.out.println(result);
            GameAd ad = new GameAd();
            JSONObject jo = new JSONObject(result);
            ad.iconUrl = jo.getString("picture_url").trim();
            ad.url = jo.getString("web_url").trim();
            ad.reward = Integer.parseInt(jo.getString("rate").trim());
            ad.title = jo.getString("game_name").trim();
            if (gameListener != null)
                g_2.a.a(new GameAdReadyTask(this, ad));
        } catch (IOException | JSONException e) {
            System.out.println("Nothing was received = " + result);
            e.printStackTrace();
        }
    }
}
