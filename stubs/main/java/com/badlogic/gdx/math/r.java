// Stand-in for the game framework's Interpolation (short name math.r): the curves the game uses, computed as the framework does.
package com.badlogic.gdx.math;

public abstract class r {
    /** apply(alpha) for alpha in 0..1 */
    public abstract float a(float alpha);

    /** pow2In */
    public static final r g = new PowIn(2);
    /** slowFast (= pow2In) */
    public static final r h = g;
    /** pow2OutInverse */
    public static final r l = new r() {
        @Override
        public float a(float a) {
            if (a < 0.000001f) return 0;
            if (a > 1) return 1;
            return 1 - (float) Math.sqrt(-(a - 1));
        }
    };
    /** exp10 */
    public static final r A = new Exp(2, 10);
    /** exp5 */
    public static final r D = new Exp(2, 5);
    /** swing */
    public static final r M = new Swing(1.5f);
    /** bounce */
    public static final r P = new Bounce(4);

    static class PowIn extends r {
        final int power;

        PowIn(int power) {
            this.power = power;
        }

        @Override
        public float a(float a) {
            return (float) Math.pow(a, power);
        }
    }

    static class Exp extends r {
        final float value, power, min, scale;

        Exp(float value, float power) {
            this.value = value;
            this.power = power;
            min = (float) Math.pow(value, -power);
            scale = 1 / (1 - min);
        }

        @Override
        public float a(float a) {
            if (a <= 0.5f) return ((float) Math.pow(value, power * (a * 2 - 1)) - min) * scale / 2;
            return (2 - ((float) Math.pow(value, -power * (a * 2 - 1)) - min) * scale) / 2;
        }
    }

    static class Swing extends r {
        private final float scale;

        Swing(float scale) {
            this.scale = scale * 2;
        }

        @Override
        public float a(float a) {
            if (a <= 0.5f) {
                a *= 2;
                return a * a * ((scale + 1) * a - scale) / 2;
            }
            a--;
            a *= 2;
            return a * a * ((scale + 1) * a + scale) / 2 + 1;
        }
    }

    /** SwingOut(scale) */
    public static class o extends r {
        private final float scale;

        public o(float scale) {
            this.scale = scale;
        }

        @Override
        public float a(float a) {
            a--;
            return a * a * ((scale + 1) * a + scale) + 1;
        }
    }

    /** BounceOut(bounces) */
    public static class c_2 extends r {
        final float[] widths, heights;

        public c_2(int bounces) {
            if (bounces < 2 || bounces > 5) throw new IllegalArgumentException("bounces cannot be < 2 or > 5: " + bounces);
            widths = new float[bounces];
            heights = new float[bounces];
            heights[0] = 1;
            switch (bounces) {
                case 2:
                    widths[0] = 0.6f;
                    widths[1] = 0.4f;
                    heights[1] = 0.33f;
                    break;
                case 3:
                    widths[0] = 0.4f;
                    widths[1] = 0.4f;
                    widths[2] = 0.2f;
                    heights[1] = 0.33f;
                    heights[2] = 0.1f;
                    break;
                case 4:
                    widths[0] = 0.34f;
                    widths[1] = 0.34f;
                    widths[2] = 0.2f;
                    widths[3] = 0.15f;
                    heights[1] = 0.26f;
                    heights[2] = 0.11f;
                    heights[3] = 0.03f;
                    break;
                case 5:
                    widths[0] = 0.3f;
                    widths[1] = 0.3f;
                    widths[2] = 0.2f;
                    widths[3] = 0.1f;
                    widths[4] = 0.1f;
                    heights[1] = 0.45f;
                    heights[2] = 0.3f;
                    heights[3] = 0.15f;
                    heights[4] = 0.06f;
                    break;
            }
            widths[0] *= 2;
        }

        @Override
        public float a(float a) {
            if (a == 1) return 1;
            a += widths[0] / 2;
            float width = 0, height = 0;
            for (int i = 0, n = widths.length; i < n; i++) {
                width = widths[i];
                if (a <= width) {
                    height = heights[i];
                    break;
                }
                a -= width;
            }
            a /= width;
            float z = 4 / width * height * a;
            return 1 - (z - z * a) * width;
        }
    }

    static class Bounce extends c_2 {
        Bounce(int bounces) {
            super(bounces);
        }

        private float out(float a) {
            float test = a + widths[0] / 2;
            if (test < widths[0]) return test / (widths[0] / 2) - 1;
            return super.a(a);
        }

        @Override
        public float a(float a) {
            if (a <= 0.5f) return (1 - out(1 - a * 2)) / 2;
            return out(a * 2 - 1) / 2 + 0.5f;
        }
    }

    /** ElasticOut(value, power, bounces, scale) */
    public static class f_2 extends r {
        final float value, power, scale, bounces;

        public f_2(float value, float power, int bounces, float scale) {
            this.value = value;
            this.power = power;
            this.scale = scale;
            this.bounces = bounces * (float) Math.PI * (bounces % 2 == 0 ? 1 : -1);
        }

        @Override
        public float a(float a) {
            if (a == 0) return 0;
            a = 1 - a;
            return 1 - (float) Math.pow(value, power * (a - 1)) * (float) Math.sin(a * bounces) * scale;
        }
    }
}
