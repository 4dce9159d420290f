// Stand-in for the game framework's Texture (short name c.b.a.d.p): reads only the image size (PNG IHDR) of its file.
package c.b.a.d;

public class p extends i {
    /** Texture.TextureFilter */
    public enum a_2 {
        Nearest, Linear
    }

    private final int width, height;
    private final String source;

    public p(c.b.a.c.a file) {
        int[] size = m.sizeOf(file.readBytes(), file.path());
        width = size[0];
        height = size[1];
        source = file.path();
    }

    public p(m pixmap) {
        width = pixmap.r();
        height = pixmap.p();
        source = "pixmap";
    }

    /** getWidth */
    public int t() {
        return width;
    }

    /** getHeight */
    public int q() {
        return height;
    }

    @Override
    public String toString() {
        return source;
    }
}
