/*
 * Static fields shared across the game for screen and layout sizes; computeLayout derives the
 * layout fields from a width and height, and ScreenUtils calls it on first use.
 */
package com.dralavia.spiderwords.game;

public class ScreenMetrics {
    /**
     * Starting width at -1 makes ScreenUtils.ensureScreenSize run computeLayout on first use, even
     * though height starts at 1.
     */
    public static int screenWidth = -1;
    public static int screenHeight = 1;
    public static int speedFactor = 1;
    public static int selectedIndex = -1;
    public static int moveCount = 0;
    public static int ratePromptCounter = 0;
    public static long timeLimitMs = 180000;
    public static long elapsedMs = 0;
    // placeholder
    public static final byte[] payload = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int smallBoardHeight = 0;
    public static int mediumBoardHeight = 0;
    public static int largeBoardHeight = 0;
    public static int smallBoardWidth = 0;
    public static int mediumBoardWidth = 0;
    public static int largeBoardWidth = 0;
    public static int tinyHeight = 0;
    public static int innerWidth = 0;
    public static int smallMargin = 0;

    /**
     * Board sizes are fixed fractions of the screen size; for 480x800 this gives smallBoardWidth
     * 336, mediumBoardWidth 384, largeBoardWidth 432 and smallBoardHeight 320.
     */
    public static void computeLayout(int w, int h) {
        // Each cast truncates toward zero: 0.7 of 481 is 336.7, which gives 336.
        smallBoardWidth = (int) (0.7f * w);
        mediumBoardWidth = (int) (0.8f * w);
        largeBoardWidth = (int) (w * 0.9f);
        smallBoardHeight = (int) (h * 0.4f);
        mediumBoardHeight = (int) (h * 0.5f);
        largeBoardHeight = (int) (h * 0.65f);
        tinyHeight = (int) (0.2f * h);
        innerWidth = largeBoardWidth;
        smallMargin = (int) (0.15f * h);
        screenWidth = w;
        screenHeight = h;
    }
}
