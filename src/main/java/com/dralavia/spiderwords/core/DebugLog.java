package com.dralavia.spiderwords.core;

import c.b.a.g_2;

import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.ScreenMetrics;

/**
 * A debug message: written to the log when made, and shown as a line of text at the top-left
 * corner of a stage by draw.
 */
public class DebugLog {

    private final String message;

    private DebugLog(String message) {
        this.message = message;
    }

    public static DebugLog log(String message) {
        g_2.a.a("DebugLog", message);
        return new DebugLog(message);
    }

    public void draw(c.b.a.h.a.i stage) {
        c.b.a.h.a.b.m label = new c.b.a.h.a.b.m(message,
                new c.b.a.h.a.b.m.a_2(PictureManager.getInstance().getFont("pack_title_font"), c.b.a.d.b_2.b));
        label.d(0, ScreenMetrics.screenHeight - label.q());
        stage.a(label);
    }
}
