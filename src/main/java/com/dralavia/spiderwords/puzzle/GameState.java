package com.dralavia.spiderwords.puzzle;

import c.b.a.o;

import com.dralavia.spiderwords.game.Localization;

/**
 * Progress of the card packs (the weekly rare card and bought legend cards), one record per card
 * key and language in the same preferences as PuzzleProgress: the number of the pack's puzzles
 * passed, under "card_passed_count_" + language + "_" + key. A card pack is played as package 1 of
 * puzzlesPerPack[0] puzzles; the package-numbered members answer for the current pack
 * (PuzzleProgress.setCurrentPack). Counts are read from the preferences on every call, so they
 * are always current.
 */
public class GameState extends PuzzleProgress {

    private static GameState instance;

    private GameState() {
    }

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    private static String countKey(String key) {
        return "card_passed_count_" + Localization.language + "_" + key;
    }

    /**
     * Puzzles of the card pack solved so far, which is also how many of its cards the player holds.
     */
    public int getCardCount(String key) {
        return getPreferences().a(countKey(key), 0);
    }

    /**
     * The 1-based puzzle to play next in the card pack.
     */
    public int getCurrentPuzzle(String key) {
        return getCardCount(key) + 1;
    }

    public boolean isCompleted(String key) {
        return getCardCount(key) >= puzzlesPerPack[0];
    }

    @Override
    public int getPassedCount(int pack) {
        return getCardCount(getCurrentPack());
    }

    @Override
    public int getPuzzleCount(int pack) {
        return puzzlesPerPack[0];
    }

    /**
     * A card pack that is being played is open until all its puzzles are solved.
     */
    @Override
    public PackageState getPackageState(int pack) {
        return isCompleted(getCurrentPack()) ? PackageState.COMPLETED : PackageState.UNLOCKED;
    }

    @Override
    public void setLevelCompleted(int pack, int level) {
        String key = getCurrentPack();
        if (level <= getCardCount(key)) {
            return;
        }
        o prefs = getPreferences();
        prefs.b(countKey(key), Math.min(level, puzzlesPerPack[0]));
        prefs.flush();
    }
}
