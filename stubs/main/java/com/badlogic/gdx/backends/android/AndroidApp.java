// Stand-in for the Application side of the framework's Android backend (Gdx.app): preferences, logging, postRunnable, exit.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.util.Log;

import c.b.a.a_2;

import com.badlogic.gdx.Preferences;

/**
 * Serves Gdx.app from the activity; every message is logged, unlike libGDX, which skips messages
 * below its set log level.
 */
class AndroidApp implements a_2 {
    private final AndroidApplication activity;

    AndroidApp(AndroidApplication activity) {
        this.activity = activity;
    }

    @Override
    public c.b.a.o a(String name) {
        return getPreferences(name);
    }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public void a(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void b(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void a(Runnable runnable) {
        synchronized (activity.runnables) {
            activity.runnables.add(runnable);
        }
    }

    @Override
    public void a() {
        activity.exit();
    }

    @Override
    public a_3 getType() {
        return a_3.Android;
    }
}
