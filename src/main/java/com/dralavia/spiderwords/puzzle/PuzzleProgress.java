package com.dralavia.spiderwords.puzzle;

import c.b.a.g_2;
import c.b.a.o;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.solver.GameMode;

/**
 * The player's progress through the puzzle packages, one record per language, kept in the
 * preferences "com.dralavia.spiderwords.puzzles.APP_PREFERENCE". Packages and levels are 1-based.
 * For every package the number of passed puzzles is stored under
 * "passed_count_" + language + "_" + package; the states follow from those counts. The counts of
 * the current language are held in memory and re-read by reload().
 */
public class PuzzleProgress {

    public enum PackageState {
        LOCKED,
        UNLOCKED,
        COMPLETED
    }

    protected static final String PREFERENCES = "com.dralavia.spiderwords.puzzles.APP_PREFERENCE";

    public static final int PACKAGE_COUNT = 3;

    /**
     * Puzzles in each package. Package 1 starts with the three tutorial puzzles. A card pack
     * (GameState) is played as package 1, so it has puzzlesPerPack[0] puzzles.
     */
    public static int[] puzzlesPerPack = {4, 2, 2};

    /**
     * Per package: 1 sends the finished pack's picture off to the right, anything else to the left.
     */
    public static int[] stars = {0, 1, 0};

    /**
     * Per package: true shows the package's insect mirrored in its intro.
     */
    public static boolean[] levelInsects = {false, true, false};

    /**
     * Key of the card pack being played, e.g. "ant".
     */
    private static String currentPack = "";

    private static PuzzleProgress instance;

    /**
     * Passed puzzles per package (index package - 1) for the current language.
     */
    private int[] passedCounts;

    protected PuzzleProgress() {
        reload();
    }

    public static PuzzleProgress getInstance() {
        if (instance == null) {
            instance = new PuzzleProgress();
        }
        return instance;
    }

    public static void setCurrentPack(String key) {
        currentPack = key;
    }

    public static String getCurrentPack() {
        return currentPack;
    }

    protected static o getPreferences() {
        return g_2.a.a(PREFERENCES);
    }

    /**
     * Reads the stored counts again, for the language in Localization.language.
     */
    public void reload() {
        passedCounts = readCounts(Localization.language);
    }

    private static int[] readCounts(String language) {
        o prefs = getPreferences();
        int[] counts = new int[PACKAGE_COUNT];
        for (int i = 0; i < PACKAGE_COUNT; i++) {
            counts[i] = prefs.a("passed_count_" + language + "_" + (i + 1), 0);
        }
        return counts;
    }

    /**
     * Puzzles passed in the package; 0 for a package number outside 1 to PACKAGE_COUNT.
     */
    public int getPassedCount(int pack) {
        if (pack < 1 || pack > PACKAGE_COUNT) {
            return 0;
        }
        return passedCounts[pack - 1];
    }

    public int getPuzzleCount(int pack) {
        return puzzlesPerPack[pack - 1];
    }

    /**
     * A package is completed when all its puzzles are passed, unlocked when it is the first one or
     * the one before it is completed, and locked otherwise. Numbers past PACKAGE_COUNT are locked.
     */
    public PackageState getPackageState(int pack) {
        if (pack < 1 || pack > PACKAGE_COUNT) {
            return PackageState.LOCKED;
        }
        if (getPassedCount(pack) >= getPuzzleCount(pack)) {
            return PackageState.COMPLETED;
        }
        if (pack == 1 || getPackageState(pack - 1) == PackageState.COMPLETED) {
            return PackageState.UNLOCKED;
        }
        return PackageState.LOCKED;
    }

    /**
     * Index 0 holds package 1.
     */
    public PackageState[] getPackageStates() {
        PackageState[] states = new PackageState[PACKAGE_COUNT];
        for (int i = 0; i < PACKAGE_COUNT; i++) {
            states[i] = getPackageState(i + 1);
        }
        return states;
    }

    /**
     * A passed level is completed, the next one to play is unlocked, the rest are locked.
     */
    public PackageState getPackageState(int pack, int level) {
        int passed = getPassedCount(pack);
        if (level <= passed) {
            return PackageState.COMPLETED;
        }
        if (level == passed + 1 && getPackageState(pack) != PackageState.LOCKED) {
            return PackageState.UNLOCKED;
        }
        return PackageState.LOCKED;
    }

    /**
     * Stores the level as passed; the count never goes down, so replaying an old level changes
     * nothing.
     */
    public void setLevelCompleted(int pack, int level) {
        if (pack < 1 || pack > PACKAGE_COUNT || level <= getPassedCount(pack)) {
            return;
        }
        passedCounts[pack - 1] = Math.min(level, getPuzzleCount(pack));
        o prefs = getPreferences();
        prefs.b("passed_count_" + Localization.language + "_" + pack, passedCounts[pack - 1]);
        prefs.flush();
    }

    /**
     * Levels of all packages before the given 0-based one, so package offset + level numbers every
     * level of the game from 1.
     */
    public int getLevelOffset(int packIndex) {
        int offset = 0;
        for (int i = 0; i < packIndex && i < PACKAGE_COUNT; i++) {
            offset += puzzlesPerPack[i];
        }
        return offset;
    }

    /**
     * Number of levels in all packages.
     */
    public int getLevelCount() {
        return getLevelOffset(PACKAGE_COUNT);
    }

    /**
     * The score of a package is the number of its puzzles passed.
     */
    public int getPackScore(int pack) {
        return getPassedCount(pack);
    }

    /**
     * Puzzles passed in every package in the given language, read from the stored record.
     */
    public int getProgressCount(String language) {
        int count = 0;
        for (int passed : readCounts(language)) {
            count += passed;
        }
        return count;
    }

    /**
     * Asset path of a level file, e.g. "puzzles/en/normal/ant/puzzle3" for pack key "ant", level 3.
     */
    public String getPuzzleData(String packName, int level, GameMode mode) {
        return Localization.getString("puzzles_location") + "/" + mode.toString() + "/" + packName + "/puzzle" + level;
    }
}
