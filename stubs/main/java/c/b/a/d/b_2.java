// Stand-in for the game framework's Color (short name c.b.a.d.b_2): r, g, b, a kept as I, J, K, L.
package c.b.a.d;

public class b_2 {
    /** BLACK */
    public static final b_2 b = new b_2(0, 0, 0, 1);
    /** WHITE */
    public static final b_2 c = new b_2(1, 1, 1, 1);
    /** GRAY */
    public static final b_2 e = new b_2(0x7f7f7fff);
    /** RED */
    public static final b_2 z = new b_2(0xff0000ff);

    /** red, green, blue, alpha */
    public float I, J, K, L;

    public b_2(int rgba8888) {
        I = ((rgba8888 & 0xff000000) >>> 24) / 255f;
        J = ((rgba8888 & 0x00ff0000) >>> 16) / 255f;
        K = ((rgba8888 & 0x0000ff00) >>> 8) / 255f;
        L = (rgba8888 & 0x000000ff) / 255f;
    }

    public b_2(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
        clamp();
    }

    public b_2(b_2 color) {
        a(color);
    }

    /** set(Color) */
    public b_2 a(b_2 color) {
        I = color.I;
        J = color.J;
        K = color.K;
        L = color.L;
        return this;
    }

    /** set(r, g, b, a) */
    public b_2 a(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
        return clamp();
    }

    b_2 clamp() {
        I = Math.max(0, Math.min(1, I));
        J = Math.max(0, Math.min(1, J));
        K = Math.max(0, Math.min(1, K));
        L = Math.max(0, Math.min(1, L));
        return this;
    }

    /** valueOf("#RRGGBB[AA]") */
    public static b_2 a(String hex) {
        return com.badlogic.gdx.graphics.Color.valueOf(hex);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof b_2)) return false;
        b_2 c = (b_2) o;
        // Floats are compared exactly here, while the library's Color compares packed 8-bit
        // values, so colors closer than one 255th step are equal there but unequal here.
        return c.I == I && c.J == J && c.K == K && c.L == L;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] {I, J, K, L});
    }

    @Override
    public String toString() {
        int v = ((int) (255 * I) << 24) | ((int) (255 * J) << 16) | ((int) (255 * K) << 8) | (int) (255 * L);
        String s = Integer.toHexString(v);
        while (s.length() < 8) s = "0" + s;
        return s;
    }
}
