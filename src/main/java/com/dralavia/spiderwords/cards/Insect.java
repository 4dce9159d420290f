package com.dralavia.spiderwords.cards;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;

/**
 * One card. reward is its diamond price, 25 by default, and total is the denominator of its
 * progress label: the number of puzzles in a card pack.
 */
public class Insect {
    public String key;
    public String title;

    public boolean unlocked;
    public boolean used = false;

    public CardRarity rarity;
    public Drawable markTexture;
    public Drawable passiveMarkTexture;

    public Drawable frames[];

    public int reward = 25;
    public int total = PuzzleProgress.puzzlesPerPack[0];

    public Insect(String key, String title, CardRarity rarity) {
        this.key = key;
        this.title = title;

        this.rarity = rarity;

        // Frames are named by the key plus 0–7, so key "ant" gives "ant0" to "ant7". LEGEND marks
        // become "mark_legend" and "mark_legend_passive".
        this.frames = new Drawable[8];
        for(int i = 0; i < 8; i++){
            this.frames[i] = PictureManager.getInstance().getFrame(key + i);
        }

        String markFileName = "mark_" + rarity.name().toLowerCase();
        String passiveImageName = "mark_" + rarity.name().toLowerCase() + "_passive";

        this.markTexture = PictureManager.getInstance().getFrame(markFileName);
        this.passiveMarkTexture = PictureManager.getInstance().getFrame(passiveImageName);
    }
}
