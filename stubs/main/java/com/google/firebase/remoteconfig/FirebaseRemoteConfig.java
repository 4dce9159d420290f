// Stand-in for Firebase Remote Config (old API): fetch reads the values its server would hold from the classpath resource
// remote_config.properties (stubs/server/resources, on the test classpath) on the main looper, as a network answer would
// arrive, and completes its task; the task fails when that resource is missing. Fetched values take effect on activate
// (a()); getLong (a(String)) gives 0 for a name that has no number, as the real SDK does.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.Properties;

import c.c.a.a.e.g;

public class FirebaseRemoteConfig {

    static final String VALUES_RESOURCE = "/remote_config.properties";

    private static FirebaseRemoteConfig instance;

    private Properties fetched;
    private Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public g<Void> fetch(long cacheExpirationSeconds) {
        final g<Void> task = new g<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Properties values = new Properties();
                try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(VALUES_RESOURCE)) {
                    if (in == null) {
                        task.complete(false);
                        return;
                    }
                    values.load(in);
                } catch (Exception e) {
                    task.complete(false);
                    return;
                }
                synchronized (FirebaseRemoteConfig.this) {
                    fetched = values;
                }
                task.complete(true);
            }
        });
        return task;
    }

    /** activateFetched(): true when fetched values were made active. */
    public synchronized boolean a() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** getLong(key) */
    public synchronized long a(String key) {
        String value = active.getProperty(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
