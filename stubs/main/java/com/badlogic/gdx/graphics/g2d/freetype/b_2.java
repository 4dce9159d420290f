// Stand-in for the gdx-freetype FreeTypeFontGenerator (short name freetype.b_2): checks that the TTF file exists and makes
// BitmapFonts of the size asked for.
package com.badlogic.gdx.graphics.g2d.freetype;

import c.b.a.d.p;

public class b_2 {
    /** FreeTypeFontParameter */
    public static class b_3 {
        /** size in pixels */
        public int a = 16;
        /** characters */
        public String p_2 = "\u0000ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890\"!`?'.,;:()[]{}<>|/@\\^$€-%+=#_&~*";
        /** minFilter */
        public p.a_2 u = p.a_2.Nearest;
        /** magFilter */
        public p.a_2 v = p.a_2.Nearest;
    }

    private final c.b.a.c.a file;
    private final byte[] ttf;

    /** reads the font file: throws GdxRuntimeException when it is missing */
    public b_2(c.b.a.c.a file) {
        this.file = file;
        this.ttf = file.readBytes();
    }

    /** generateFont(parameter) */
    public com.badlogic.gdx.graphics.g2d.b_2 a(b_3 parameter) {
        return new com.badlogic.gdx.graphics.g2d.b_2(parameter.a, file.path(), parameter.p_2, ttf);
    }

    public void dispose() {
    }
}
