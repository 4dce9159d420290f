package com.dralavia.spiderwords.hint;

/**
 * The hint actions of a level and their price in coins. Undo is free. A new player's 50 coins
 * pay for the tutorial's hints (two silhouettes, a first letter and all first letters: 40 coins),
 * and a watched ad (30 coins) for three silhouettes. DESCRIPTION is the debug hint and costs
 * nothing.
 */
public enum ActionType {
    UNDO(0),
    SILHOUETTE(10),
    SILHOUETTE_ALL(20),
    FIRST_LETTER(5),
    ALL_FIRST_LETTERS(15),
    DESCRIPTION(0);

    private final int cost;

    ActionType(int cost) {
        this.cost = cost;
    }

    public int getCost() {
        return cost;
    }
}
