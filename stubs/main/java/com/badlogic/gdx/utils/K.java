// Stand-in for the game framework's StreamUtils (short name utils.K).
package com.badlogic.gdx.utils;

import java.io.Closeable;

public final class K {
    private K() {
    }

    /** closeQuietly */
    public static void a(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
