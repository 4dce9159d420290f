/*
 * Builds a pack's intro scene on its own stage: background, box, pack icon, light, an animated
 * spider and a web image, all sized from the screen width and height. The spider's move action
 * ends by running RevealTileTask, which is handed the web's grow action that ends in
 * HideTilesTask. exitIntro selects the pack, reloads saved state and opens either the almanac for
 * a finished pack or the pack's current puzzle. show routes input to this screen before the stage,
 * and each frame clears the screen and runs the stage.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.game.ScreenMetrics.screenHeight;
import static com.dralavia.spiderwords.game.ScreenMetrics.screenWidth;

import c.b.a.h.a.b.k;
import c.b.a.h.a.i;

import com.badlogic.gdx.graphics.GL20;
import com.dralavia.spiderwords.animation.CycleAnimation;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.cards.AlmanacScreen;
import com.dralavia.spiderwords.cards.Insect;
import com.dralavia.spiderwords.manager.ScreenManager;

/**
 * Intro for a puzzle pack: the spider slides down to the pack's box before
 * the follow-up tasks run. Back or escape skips straight to the game screen.
 */
public class IntroScreen extends ScreenAdapter {

    private Insect insect;
    private i stage;
    private final boolean soundOn;
    /**
     * Holds the box's y, which sets how far slideOutActor moves an actor.
     */
    private final float boxOffsetY;
    
    public IntroScreen(final Insect insect) {

        this.insect = insect;
        this.stage = new i();
        // The sound setting is true when never saved; it is read once, and also decides whether
        // the back-key handler stops the music.
        soundOn = c.b.a.g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE")
                .getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true);

        // ── Background ────────────────────────────────────────────────────
        if(soundOn){
        	SoundManager.getInstance().playMusic();
        }
        PictureManager pictureManager = PictureManager.getInstance();        
        c.b.a.h.a.b_2 bg = new k(pictureManager.getFrame("intro_bg"));
        bg.d(0, 0);
        bg.f(screenWidth, screenHeight);

        // For a 1080 x 1920 screen the box side is 288, placed at about (621, 530).
        float boxSize = screenWidth / 3.75f;
        float boxX = (screenWidth) / 1.74f;
        float boxY = (screenHeight) / 3.62f;

        k box = new k(pictureManager.getFrame("intro_box"));
        box.f(boxSize, boxSize);
        box.d(boxX, boxY);

        // The light covers 80% of the height above the box's y, (1920 − 530) × 0.8 ≈ 1112 in the
        // example, and is 1.34 box sides wide.
        float lightH = (screenHeight - boxY) * .8f;        
        c.b.a.h.a.b_2 light = new k(pictureManager.getFrame("lihgt"));
        light.f(boxSize * 1.34f, lightH);
        light.d(boxX, boxY);

        // The icon frame is the pack key with 0 appended; with a 288 box the icon is about 161
        // square, about 68 in from the box's left and about 73 above its y.
        float iconSize = boxSize / 1.79f;
        k icon = new k(pictureManager.getFrame(insect.key + "0"));
        icon.f(iconSize, iconSize);
        icon.d(boxX + (boxSize / 4.22f),
               boxY + (boxSize / 3.35f) - iconSize * 0.08f);

        // ── CycleAnimation spider ─────────────────────────────────────────
        float spiderSize = boxSize * 0.80f;
        // The spider starts touching the top of the screen, 10% of the box side in from the box's
        // left; it stops 84% of a box side above box.E().
        float spiderStartX = boxX + boxSize * 0.10f;
        float spiderStartY = screenHeight - spiderSize;        
        float spiderStopY = box.E() + boxSize * 0.84f; 
        final CycleAnimation spider = new CycleAnimation();
        spider.f(spiderSize, spiderSize);
        spider.c(spiderSize / 2f, spiderSize / 2f);
        spider.d(spiderStartX, spiderStartY);
        spider.setPlaying(true);

        // With a 288 box the web grows to 287 wide and about 162 high.
        final float webWidth = boxSize - 1f;
        final float webHeight = webWidth / 1.77f;
        
        k web = new k(pictureManager.getFrame("intro_catching_web"));
        // Starts at 1 x 1. webWidth and webHeight are passed to webAction instead.
        web.f(1f, 1f);
        // The web is centred under the spider's x and sits at the same y the spider moves to.
        web.d(spiderStartX + spiderSize / 2f, spiderStopY + webHeight);
        // These values are taken while the web is still 1 x 1, not at its grown size.
        web.c(web.C() / 2f, web.q());

        // Kept only for slideOutActor.
        boxOffsetY = boxY;

        // ── Sequence ──────────────────────────────────────────────────────
        // The web image action ends with HideTilesTask; it is handed to
        // RevealTileTask, which runs once the spider has slid down.
        final c.b.a.h.a.a.r webAction = c.b.a.h.a.a.a_2.b(
                c.b.a.h.a.a.a_2.b(webWidth, webHeight, 0.5f),
                c.b.a.h.a.a.a_2.a(new HideTilesTask(this, spider, web, icon, box)));
        // The spider heads for y = spiderStopY + webHeight over 1.5 s. This is the same y the web
        // image was placed at.
        spider.a(c.b.a.h.a.a.a_2.b(
                c.b.a.h.a.a.a_2.a(spiderStartX, spiderStopY + webHeight, 1.5f),
                c.b.a.h.a.a.a_2.a(new RevealTileTask(
                        this, spider,
                        spiderStartX, spiderStopY, webHeight,
                        web,
                        webAction))));

        // ── Add actors ────────────────────────────────────────────────────
        stage.a(bg);
        // Actors are added in back-to-front order, since a libGDX stage draws later children over
        // earlier ones, so the light, added last, lies over everything.
        stage.a(box);
        stage.a(icon);
        // The spider's web actor goes in before the spider, so it is drawn beneath it.
        stage.a(spider.getWebActor());
        stage.a(spider);
        stage.a(web);
        stage.a(light);
    }

    // ── Exit intro → game screen of this pack ─────────────────────────────
	final void exitIntro() {
		// The pack is set before state loads. A finished pack goes back to the card book at its
		// card.
		PuzzleProgress.setCurrentPack(insect.key);
        GameState gameState = GameState.getInstance();
        gameState.reload();
        if (gameState.isCompleted(insect.key)) {
            // The return keeps the game screen from being set after the almanac.
            ScreenManager.getInstance().setScreen(new AlmanacScreen(insect.key));
            return;
        }
		// The game screen opens at the pack's current puzzle from the freshly reloaded state.
		ScreenManager.getInstance().setScreen(new GameScreen(1, gameState.getCurrentPuzzle(insect.key), GameState.getInstance()));
	}

    @Override
    public boolean c(int keycode) {
        // back or escape
        if (keycode == 4 || keycode == 131) {
            exitIntro();
            if(soundOn){
            	SoundManager.getInstance().stopMusic();
            }
        }
        return super.c(keycode);

    }

    @Override
    public void dispose() {
        super.dispose();
        // The stage belongs to this screen, so it is disposed with it.
        stage.dispose();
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
        // Putting this screen first gives its key handler the first chance at input, before the
        // stage's actors.
        c.b.a.k multiPlexer = new c.b.a.k();
        multiPlexer.a(this);
        multiPlexer.a(stage);
        c.b.a.g_2.d.a(multiPlexer);
        c.b.a.g_2.d.a(true);
    }

    /**
     * Moves the actor straight up by screenHeight − boxOffsetY over 2 s with the given easing,
     * then runs task if one is given; e.g. 1920 − 530 moves it up 1390.
     */
    void slideOutActor(c.b.a.h.a.b_2 actor, Runnable task) {
        c.b.a.h.a.a.r action;
        if(task != null){
        	action = c.b.a.h.a.a.a_2.b(
        			c.b.a.h.a.a.a_2.b(actor.D(), actor.E() + screenHeight - boxOffsetY, 2f, com.badlogic.gdx.math.r.l), c.b.a.h.a.a.a_2.a(task));
        }else{
        	action = c.b.a.h.a.a.a_2.a(
        			c.b.a.h.a.a.a_2.b(actor.D(), actor.E() + screenHeight - boxOffsetY, 2f, com.badlogic.gdx.math.r.l));
        }
        if(action != null){
        	actor.a(action);
        }
    	
    }
    
    @Override
    public void a(float delta) {
        // The colour buffer is cleared to mid grey each frame before the stage runs.
        c.b.a.g_2.g.glClearColor(0.5f, 0.5f, 0.5f, 0.5f);
        c.b.a.g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.n();
        stage.k();
    }

    @Override
    public void a() {
        super.a();
    }
}
