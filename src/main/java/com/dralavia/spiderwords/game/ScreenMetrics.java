package com.dralavia.spiderwords.game;

public class ScreenMetrics {
    /**
     * A width of -1 makes ScreenUtils.ensureScreenSize call computeLayout on first use.
     */
    public static int screenWidth = -1;
    public static int screenHeight = 1;
    public static int speedFactor = 1;
    public static int selectedIndex = -1;
    public static int moveCount = 0;
    public static int ratePromptCounter = 0;
    /**
     * 180000 ms is three minutes.
     */
    public static long timeLimitMs = 180000;
    public static long elapsedMs = 0;
    // placeholder
    public static final byte[] payload = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static int bottomBarY = 0;
    public static int midRowY = 0;
    public static int topRowY = 0;
    public static int leftColumnX = 0;
    public static int rightColumnX = 0;
    public static int centerX = 0;
    public static int tinyHeight = 0;
    public static int innerWidth = 0;
    public static int smallMargin = 0;

    /**
     * Positions are fixed fractions of the size; for 480x800 this gives leftColumnX 336,
     * rightColumnX 384, centerX 432 and bottomBarY 320.
     */
    public static void computeLayout(int w, int h) {
        leftColumnX = (int) (0.7f * w);
        rightColumnX = (int) (0.8f * w);
        centerX = (int) (w * 0.9f);
        bottomBarY = (int) (h * 0.4f);
        midRowY = (int) (h * 0.5f);
        topRowY = (int) (h * 0.65f);
        tinyHeight = (int) (0.2f * h);
        innerWidth = centerX;
        smallMargin = (int) (0.15f * h);
        screenWidth = w;
        screenHeight = h;
    }
}
