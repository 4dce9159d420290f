// Stand-in for the game framework's BitmapFont (short name g2d.b_2): keeps the pixel size and the font file it was made
// from, measures text with that TrueType file (java.awt) when it can; no glyphs are drawn.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class b_2 {
    /** Pixel size of the built-in default font (Arial 15). */
    public static final int DEFAULT_SIZE = 15;

    public final int size;
    public final String file;
    private final Font awtFont;

    /** the built-in default font */
    public b_2() {
        this(DEFAULT_SIZE, null, null, null);
    }

    public b_2(int size, String file, String characters, byte[] ttf) {
        this.size = size;
        this.file = file;
        Font font = null;
        try {
            if (ttf != null) {
                font = Font.createFont(Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(ttf)).deriveFont((float) size);
            } else {
                font = new Font(Font.SANS_SERIF, Font.PLAIN, size);
            }
        } catch (Throwable t) {
            font = null;
        }
        this.awtFont = font;
    }

    /** Width in pixels of the text on one line; without a usable font: 0.6 em per character. */
    public float textWidth(CharSequence text) {
        if (text == null || text.length() == 0) return 0;
        if (awtFont != null) {
            try {
                return (float) awtFont.getStringBounds(text.toString(), new FontRenderContext(null, true, true)).getWidth();
            } catch (Throwable ignored) {
            }
        }
        return 0.6f * size * text.length();
    }

    public float getLineHeight() {
        if (awtFont != null) {
            try {
                return awtFont.getLineMetrics("Ag", new FontRenderContext(null, true, true)).getHeight();
            } catch (Throwable ignored) {
            }
        }
        return size * 1.2f;
    }

    public void dispose() {
    }
}
