/*
 * Scales values by the screen height over 800, the width over 480 or the diagonal over 932, and
 * builds fonts from TrueType assets at a size scaled by the diagonal. The scaling and font methods
 * first make sure ScreenMetrics has a positive size, running computeLayout with g_2.b's getWidth
 * and getHeight when it does not.
 */
package com.dralavia.spiderwords.game;

import c.b.a.d.p;
import c.b.a.g_2;

public class ScreenUtils {
    public static com.badlogic.gdx.graphics.g2d.b_2 createBoldFont(int size) {
        return createFont(size, "fonts/NotoSans-Bold.ttf");
    }

    public static com.badlogic.gdx.graphics.g2d.b_2 createDigitalFont(int size) {
        return createFont(size, "fonts/digital-7(mono).ttf");
    }

    public static float scaleHeight(float value) {
        ensureScreenSize();
        // Example: screen height 1600 turns 100 into 200.
        return (ScreenMetrics.screenHeight * value) / 800.0f;
    }

    public static float scaleWidth(float value) {
        ensureScreenSize();
        return (ScreenMetrics.screenWidth * value) / 480.0f;
    }

    public static float scaleDiagonal(float value) {
        ensureScreenSize();
        // The result is truncated to a whole number though returned as a float; at 480x800 the
        // root is about 932.95, so 20 becomes 20.02 and then 20.
        return (int) ((value * ((float) Math.sqrt((ScreenMetrics.screenWidth * ScreenMetrics.screenWidth) + (ScreenMetrics.screenHeight * ScreenMetrics.screenHeight)))) / 932.0f);
    }

    /**
     * Setting both to -1 makes the next scaling or font call rerun computeLayout from the current
     * screen.
     */
    public static void resetScreenSize() {
        ScreenMetrics.screenWidth = -1;
        ScreenMetrics.screenHeight = -1;
    }

    public static void ensureScreenSize() {
        if (ScreenMetrics.screenHeight <= 0 || ScreenMetrics.screenWidth <= 0) {
            ScreenMetrics.computeLayout(g_2.b.getWidth(), g_2.b.getHeight());
        }
    }

    public static com.badlogic.gdx.graphics.g2d.b_2 createFont(int size, String assetPath) {
        ensureScreenSize();
        int scaled = (int) scaleDiagonal(size);
        // Sizes that scale to 1 or less, including 0 and negatives, become 4.
        int safeSize = scaled <= 1 ? 4 : scaled;
        com.badlogic.gdx.graphics.g2d.freetype.b_2.b_3 parameter = new com.badlogic.gdx.graphics.g2d.freetype.b_2.b_3();
        parameter.a = safeSize;
        // Appended with +=, so the field's earlier contents are kept; these Cyrillic and accented
        // Latin letters appear in the ru and es texts of Localization.
        parameter.p_2 += "абвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯàáâãäçèéêëíîïñóôõöùúûüÿ";
        parameter.u = p.a_2.Linear;
        parameter.v = p.a_2.Linear;
        com.badlogic.gdx.graphics.g2d.freetype.b_2 generator = new com.badlogic.gdx.graphics.g2d.freetype.b_2(g_2.e.a(assetPath));
        com.badlogic.gdx.graphics.g2d.b_2 font = generator.a(parameter);
        // The generator is disposed right after it builds one font, so each call opens the asset
        // again.
        generator.dispose();
        return font;
    }
}
