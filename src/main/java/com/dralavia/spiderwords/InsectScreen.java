/*
 * Builds the scene for one level and moves it forward through runnable tasks tied to actors.
 * ShowLevelTask sits in the spider's entryAction, FinishWordTask in the insect's insectAction, and
 * ShowResultTask in finalAction, which FinishWordTask hands to the button. Those tasks read the
 * package-private index, stage, spider and soundEnabled fields and the static label and cloud
 * arrays after construction. The level number chooses the messages, the background frame and the
 * insect card, and startLevel picks training or normal play.
 */
package com.dralavia.spiderwords;

import c.b.a.h.a.a.a_2;
import c.b.a.h.a.a.q;
import c.b.a.h.a.a.r;
import c.b.a.h.a.b.k;
import c.b.a.h.a.i;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.animation.CycleAnimation;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.training.TrainingScreen;
import com.dralavia.spiderwords.ui.InsectAnimation;
import com.dralavia.spiderwords.ui.WebAnimation;

/**
 * Intro shown before a level: background, spider, taunt caption and insect share one action
 * chain that ends in startLevel; two key codes go there directly.
 */
public class InsectScreen extends ScreenAdapter {
    /**
     * insectSize and cellSize share the same scaleDiagonal(120) value and are declared first
     * because the static arrays below read them while the class initialises.
     */
    final static float insectSize = ScreenUtils.scaleDiagonal(120);
    final static float cellSize = ScreenUtils.scaleDiagonal(120);

    /**
     * Starts as level % 5 and is then folded so 3 and 4 become 0, leaving 0 to 2 for the
     * three-entry position arrays; FinishWordTask and ShowResultTask read it later.
     */
    int index;
    final boolean soundEnabled;
    private InsectAnimation insect;

    final CycleAnimation spider;
    private int level;
    private c.b.a.d.p whiteTexture;
    /**
     * Package-private so ShowLevelTask and ShowResultTask can add the label, the cloud and
     * whiteRect after construction.
     */
    i stage;

    /**
     * Static initialisers run in textual order: labelXs reads columnXs, and cloudXs reads labelXs.
     * Moving an array above the one it reads is an illegal forward reference and will not compile.
     */
    private static float columnXs[] = new float[]{
            ScreenMetrics.screenWidth / 4,
            ScreenMetrics.screenWidth / 2 + cellSize / 4,
            ScreenMetrics.screenWidth / 2
    };
    private static float rowYs[] = new float[]{
            ScreenMetrics.screenHeight - cellSize,
            ScreenMetrics.screenHeight - cellSize,
            ScreenMetrics.screenHeight - cellSize
    };

    /**
     * FinishWordTask also uses these to place the button; for index 1 the x equals columnXs[1],
     * screenWidth / 2 + cellSize / 4.
     */
    static float labelXs[] = new float[]{
            ScreenMetrics.screenWidth / 4,
            columnXs[1],
            columnXs[2]
    };

    static float labelYs[] = new float[]{
            ScreenMetrics.screenHeight / 2,
            ScreenMetrics.screenHeight / 2,
            ScreenMetrics.screenHeight / 2 - cellSize / 3
    };

    private static float textXs[] = new float[]{
            ScreenMetrics.screenWidth / 4 + cellSize / 2,
            ScreenMetrics.screenWidth / 2 + cellSize,
            ScreenMetrics.screenWidth / 2 + cellSize / 2
    };

    private static float textYs[] = new float[]{
            ScreenMetrics.screenHeight / 2,
            ScreenMetrics.screenHeight / 2,
            ScreenMetrics.screenHeight / 2 - cellSize / 3
    };

    /**
     * Index 0 starts the insect at screenWidth; indexes 1 and 2 start it at -insectSize, one
     * insect width left of 0.
     */
    private static float insectXs[] = new float[]{
            ScreenMetrics.screenWidth,
            -insectSize,
            -insectSize
    };

    private static float insectYs[] = new float[]{
            ScreenUtils.scaleDiagonal(20f),
            ScreenUtils.scaleDiagonal(30f),
            ScreenUtils.scaleDiagonal(17f)
    };

    /**
     * ShowResultTask reads these to place the cry label and cloud; cloudYs repeats the insectYs
     * values.
     */
    static float cloudXs[] = new float[]{
            ScreenMetrics.screenWidth / 4,
            labelXs[1],
            labelXs[2]
    };

    static float cloudYs[] = new float[]{
            ScreenUtils.scaleDiagonal(20f),
            ScreenUtils.scaleDiagonal(30f),
            ScreenUtils.scaleDiagonal(17f)
    };

    public InsectScreen(int level) {
        // For level 9, messageIndex is 4: the taunt, the cry and the background all use 4, while
        // index is folded to 0 below.
        int messageIndex = level % 5;
        index = messageIndex;
        this.level = level;
        soundEnabled = c.b.a.g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE")
                .getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true);
        PictureManager pictureManager = PictureManager.getInstance();
        stage = new i();
        // The frame name is built before index is folded, so all five frames from bg0 to bg4 can
        // be chosen.
        c.b.a.h.a.b_2 image = new k(pictureManager.getFrame("spider_catching_insect_bg" + String.valueOf(index)));

        if (index == 4 || index == 3) {
            index = 0;
        }

        if (soundEnabled) {
            SoundManager.getInstance().playMusic();
        }


        // This rectangle is what ShowResultTask receives as whiteRect, and it carries
        // startGameAction, so startLevel is reached through it.
        whiteTexture = new c.b.a.d.p(c.b.a.g_2.e.a("1px.png"));
        k whiteRect = new k(new c.b.a.h.a.c.o(new m(whiteTexture)));
        whiteRect.d(-1, -1);
        whiteRect.f(1, 1);
        whiteRect.o().L = 0;

        image.d(0, 0);
        image.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
        stage.a(image);


        spider = new CycleAnimation();
        spider.f(cellSize, cellSize);
        spider.c(cellSize / 2, cellSize / 2);
        spider.d(columnXs[index], rowYs[index]);
        spider.setPlaying(true);

        WebAnimation button = new WebAnimation();
        // The button starts stopped; ActivateButtonTask, one part of freeAction, starts it later.
        button.setPlaying(false);
        button.f(1, 1);
        float captionHeight = ScreenUtils.scaleHeight(130);
        // If scaleHeight(130) returned 130, the caption would be 130 high and 244.4 wide.
        float captionWidth = captionHeight * 1.88f;

        c.b.a.h.a.b.m.a_2 style = new c.b.a.h.a.b.m.a_2(PictureManager.getInstance().getFont("pack_title_font"), c.b.a.d.b_2.b);

        // The taunt text uses messageIndex (0 to 4), not the folded index.
        c.b.a.h.a.b.m label = new c.b.a.h.a.b.m(Localization.getTauntMessages()[messageIndex], style);
        // Reads spider.D() after spider.d(...) above, so the caption's x follows the spider's
        // placement, shifted left by a quarter of captionWidth.
        label.d(spider.D() - captionWidth / 4, labelYs[index] + cellSize);
        label.O().c = PictureManager.getInstance().getFrame("text_bg");
        label.f(captionWidth, captionHeight);
        label.e(Align.center);
        label.d(true);
        final k resultCloud = new k(PictureManager.getInstance().getFrame("cloud_bottom"));
        // With cellSize 120 the cloud is 84 high and 179.76 wide; ShowResultTask later applies the
        // same factors to insectSize.
        resultCloud.f(cellSize * 0.7f * 2.14f, cellSize * 0.7f);
        // label.E() is read only after the label has been placed and sized, so these steps must
        // keep this order.
        resultCloud.d(labelXs[index] + cellSize / 5, label.E() - resultCloud.q());

        c.b.a.h.a.a_2 moveInAction = a_2.a(labelXs[index], labelYs[index], 1.5f);
        // label and resultCloud are not on the stage until ShowLevelTask adds them.
        c.b.a.h.a.a_2 loadLevelAction = a_2.a(new ShowLevelTask(this, label, resultCloud));
        r entryAction = a_2.b(moveInAction, loadLevelAction);

        spider.a(entryAction);

        // Level 1 reads commonCards entry 0 and levelInsects[0].
        int cardIndex = level - 1;

        insect = new InsectAnimation(
                CardManager.getInstance().commonCards.get(cardIndex).key,
                PuzzleProgress.levelInsects[cardIndex]);

        insect.d(insectXs[index], insectYs[index]);
        insect.f(insectSize, insectSize);
        // Reaches startLevel through StartGameTask; ShowResultTask attaches it to whiteRect.
        r startGameAction = a_2.b(a_2.a(1, 1.7f), a_2.a(new StartGameTask(this)));

        q moveAction = a_2.b(insectSize, insectSize, 0.5f);
        c.b.a.h.a.a_2 moveToCloud = a_2.a(cloudXs[index], cloudYs[index], 0.5f);
        c.b.a.h.a.a_2 activateButton = a_2.a(new ActivateButtonTask(this, button));

        c.b.a.h.a.a_2 showCaption = a_2.a(new ShowResultTask(this, label, messageIndex, captionWidth, resultCloud, whiteRect, startGameAction));
        // scale, move and button activation run in parallel
        c.b.a.h.a.a_2 freeAction = a_2.a(moveAction, moveToCloud, activateButton);
        // Goes to FinishWordTask, which gives it to the button, so the chain passes from the
        // insect to the button at that point.
        r finalAction = a_2.b(freeAction, showCaption);
        c.b.a.h.a.a_2 moveToHoneyComb = a_2.a(cloudXs[index], cloudYs[index], 4f);
        c.b.a.h.a.a_2 hideCaption = a_2.a(new FinishWordTask(this, label, resultCloud, button, finalAction));

        c.b.a.h.a.a_2 insectAction = a_2.b(moveToHoneyComb, hideCaption);
        insect.a(insectAction);
        // These actors are added after the background image; the label, the cloud and whiteRect
        // are added later by tasks, so they come after all of these.
        stage.a(spider.getWebActor());
        stage.a(spider);
        stage.a(insect);
        stage.a(button);
    }

    final void startLevel() {
        // Level 1 opens TrainingScreen(1) in NORMAL_TRAINING_MODE; any other level opens
        // GameScreen(level, 1, ...) in NORMAL_MODE.
        if (level == 1) {
            Localization.gameMode = GameMode.NORMAL_TRAINING_MODE;
            ScreenManager.getInstance().setScreen(new TrainingScreen(1));
        } else {
            Localization.gameMode = GameMode.NORMAL_MODE;
            ScreenManager.getInstance().setScreen(new GameScreen(level, 1, PuzzleProgress.getInstance()));
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // whiteTexture is disposed here because this screen created it from 1px.png.
        insect.unflipFrames();
        stage.dispose();
        whiteTexture.dispose();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void show() {
        c.b.a.k multiplexer = new c.b.a.k();
        multiplexer.a(this);
        multiplexer.a(stage);
        c.b.a.g_2.d.a(multiplexer);
        c.b.a.g_2.d.a(true);
    }

    @Override
    public void a(float delta) {
        // Clears the color buffer to 0.5 grey with alpha 0.5 every frame, before the two stage
        // calls.
        c.b.a.g_2.g.glClearColor(0.5f, 0.5f, 0.5f, 0.5f);
        c.b.a.g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.n();
        stage.k();
    }

    @Override
    public boolean c(int keycode) {
        switch (keycode) {
            // Both key codes skip the rest of the intro; startLevel switches screens before the
            // music is stopped.
            case 4:
            case 131:
                startLevel();
                if (soundEnabled) {
                    SoundManager.getInstance().stopMusic();
                }
                break;
        }
        return super.c(keycode);
    }

    @Override
    public void a() {
        super.a();
    }
}
