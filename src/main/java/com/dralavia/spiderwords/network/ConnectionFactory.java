package com.dralavia.spiderwords.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an HTTP connection that can send a request body (a body turns it into a POST); a bad URL
 * or a failed open is thrown as an unchecked exception.
 */
class ConnectionFactory {

    static HttpURLConnection open(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(1000);
            connection.setRequestProperty("Content-Type", "application/json");
            return connection;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
