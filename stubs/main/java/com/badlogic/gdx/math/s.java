// Stand-in for the game framework's MathUtils (short name math.s): random numbers and clamping.
package com.badlogic.gdx.math;

import java.util.Random;

public final class s {
    public static Random random = new Random();

    private s() {
    }

    /** random(start, end) for ints, end inclusive */
    public static int a(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    /** random(start, end) for floats */
    public static float b(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    /** clamp(value, min, max) */
    public static float a(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
