// Stand-in for the game framework's Android backend AndroidApplication: an Activity whose initializeForView sets the
// framework statics (c.b.a.g_2 and com.badlogic.gdx.Gdx), returns a plain View for the game and, as the GL thread does on a
// phone, creates the listener on the first frame once that view is laid out, sizes it, and then renders a frame every
// 16 ms on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import c.b.a.c_2;
import c.b.a.g_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.P;

import java.util.ArrayList;

public class AndroidApplication extends Activity {
    /** Milliseconds between two frames. */
    public static final long FRAME_MILLIS = 16;

    c_2 listener;
    AndroidGraphics graphics;
    AndroidInput input;
    AndroidApp app;
    View view;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ArrayList<Runnable> runnables = new ArrayList<>();
    private boolean created, running, destroyed;
    private int lastWidth = -1, lastHeight = -1;
    private long lastFrameMillis;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            renderFrame();
        }
    };

    public View initializeForView(c_2 listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        view = new View(this);
        graphics = new AndroidGraphics(this);
        input = new AndroidInput(this, view);
        app = new AndroidApp(this);
        AndroidFiles files = new AndroidFiles(getAssets());
        AndroidAudio audio = new AndroidAudio();
        AndroidGL20 gl = new AndroidGL20();

        g_2.a = app;
        g_2.b = graphics;
        g_2.c = audio;
        g_2.d = input;
        g_2.e = files;
        g_2.g = gl;
        g_2.h = gl;
        Gdx.app = app;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.gl = gl;

        running = true;
        handler.post(frame);
        return view;
    }

    public Context getContext() {
        return this;
    }

    /** One frame: create and size on the first, resize when the view changed size, then the posted runnables, due
     * Timer tasks, queued input, and render. */
    void renderFrame() {
        handler.removeCallbacks(frame);
        if (!running || destroyed) return;
        long now = SystemClock.uptimeMillis();
        if (!created && !view.isLaidOut()) {
            // As the GL surface on a phone, the game starts once its view is laid out, so create sees the real size.
            handler.postDelayed(frame, FRAME_MILLIS);
            return;
        }
        if (!created) {
            created = true;
            lastFrameMillis = now;
            lastWidth = graphics.getWidth();
            lastHeight = graphics.getHeight();
            listener.a();
            listener.a(lastWidth, lastHeight);
        } else if (graphics.getWidth() != lastWidth || graphics.getHeight() != lastHeight) {
            lastWidth = graphics.getWidth();
            lastHeight = graphics.getHeight();
            listener.a(lastWidth, lastHeight);
        }
        graphics.deltaTime = (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;

        Runnable[] executed;
        synchronized (runnables) {
            executed = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable runnable : executed) runnable.run();
        P.update();
        input.processEvents();
        graphics.frameId++;
        if (!running || destroyed) return;
        listener.b();
        if (running && !destroyed) handler.postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (view != null) view.requestFocus();
        if (listener != null && !running && !destroyed) {
            running = true;
            if (created) {
                listener.resume();
                lastFrameMillis = SystemClock.uptimeMillis();
            }
            handler.post(frame);
        }
    }

    @Override
    protected void onPause() {
        if (listener != null && running) {
            running = false;
            handler.removeCallbacks(frame);
            if (created) {
                listener.pause();
                if (isFinishing()) {
                    destroyed = true;
                    listener.dispose();
                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        running = false;
        destroyed = true;
        super.onDestroy();
    }

    void exit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
