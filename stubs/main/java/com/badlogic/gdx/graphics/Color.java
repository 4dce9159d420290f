// Stand-in for the game framework's Color under its real name; the same class as the short-named c.b.a.d.b_2.
package com.badlogic.gdx.graphics;

public class Color extends c.b.a.d.b_2 {

    public Color(float r, float g, float b, float a) {
        super(r, g, b, a);
    }

    public static Color valueOf(String hex) {
        hex = hex.charAt(0) == '#' ? hex.substring(1) : hex;
        int r = Integer.valueOf(hex.substring(0, 2), 16);
        int g = Integer.valueOf(hex.substring(2, 4), 16);
        int b = Integer.valueOf(hex.substring(4, 6), 16);
        int a = hex.length() != 8 ? 255 : Integer.valueOf(hex.substring(6, 8), 16);
        return new Color(r / 255f, g / 255f, b / 255f, a / 255f);
    }
}
