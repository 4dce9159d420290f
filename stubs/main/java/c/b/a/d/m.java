// Stand-in for the game framework's Pixmap (short name c.b.a.d.m): keeps the size read from the encoded image (PNG or JPEG
// header) and its format; no pixels are decoded.
package c.b.a.d;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class m {
    /** Pixmap.Format */
    public enum a_2 {
        RGBA8888, RGB888
    }

    private final int width, height;
    private final a_2 format;

    /** decodes an encoded image (PNG or JPEG) */
    public m(byte[] encoded, int offset, int len) {
        byte[] data = new byte[len];
        System.arraycopy(encoded, offset, data, 0, len);
        int[] size = sizeOf(data, "pixmap");
        width = size[0];
        height = size[1];
        format = size[2] == 1 ? a_2.RGB888 : a_2.RGBA8888;
    }

    public m(int width, int height, a_2 format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    /** getWidth */
    public int r() {
        return width;
    }

    /** getHeight */
    public int p() {
        return height;
    }

    /** getFormat */
    public a_2 l() {
        return format;
    }

    /** drawPixmap(src, x, y, srcX, srcY, srcWidth, srcHeight): nothing is drawn */
    public void a(m pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
    }

    public void dispose() {
    }

    /** {width, height, 1 for JPEG else 0} from a PNG IHDR or a JPEG SOF header */
    static int[] sizeOf(byte[] d, String name) {
        if (d.length >= 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G'
                && d[12] == 'I' && d[13] == 'H' && d[14] == 'D' && d[15] == 'R') {
            return new int[] {int32(d, 16), int32(d, 20), 0};
        }
        if (d.length >= 4 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {
            int i = 2;
            while (i + 9 < d.length) {
                if ((d[i] & 0xff) != 0xFF) {
                    i++;
                    continue;
                }
                int marker = d[i + 1] & 0xff;
                if (marker == 0xFF) {
                    i++;
                    continue;
                }
                if (marker == 0xD8 || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                    i += 2;
                    continue;
                }
                int segment = ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    int h = ((d[i + 5] & 0xff) << 8) | (d[i + 6] & 0xff);
                    int w = ((d[i + 7] & 0xff) << 8) | (d[i + 8] & 0xff);
                    return new int[] {w, h, 1};
                }
                i += 2 + segment;
            }
        }
        throw new GdxRuntimeException("Couldn't load file: " + name + " (not a PNG or JPEG image)");
    }

    private static int int32(byte[] d, int at) {
        return ((d[at] & 0xff) << 24) | ((d[at + 1] & 0xff) << 16) | ((d[at + 2] & 0xff) << 8) | (d[at + 3] & 0xff);
    }
}
