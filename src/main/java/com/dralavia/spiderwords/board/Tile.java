/*
 * Tile with a looping hint-animation overlay that can take the place of its normal style
 * drawables. The constructor records the style's a and b drawables, builds a 14-frame overlay and
 * leaves it stopped. startHintAnimation runs the overlay and clears both style drawables;
 * stopHintAnimation halts it and puts the recorded drawables back, so the two calls are meant to
 * alternate.
 */
package com.dralavia.spiderwords.board;

import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.SpriteAnimation;

public class Tile extends c.b.a.h.a.b.b_2 {
    public boolean hinting;
    /**
     * TileHideAction calls b(false) on the button once percent reaches 1.1 times this value, which
     * is 1.1 at the default.
     */
    public float hintScale;
    /**
     * Recorded so that stopHintAnimation can restore what startHintAnimation clears.
     */
    private c.b.a.h.a.c.i upDrawable;
    private c.b.a.h.a.c.i downDrawable;
    private SpriteAnimation hintAnimation;

    public Tile(c.b.a.h.a.b.b_2.a_2 style) {
        super(style);
        hinting = false;
        hintScale = 1.0f;
        upDrawable = style.a;
        downDrawable = style.b;

        //add hint animation overlays
        c.b.a.h.a.c.i[] hintFrames = new c.b.a.h.a.c.i[14];
        // Frames 0 to 8 are hint_anim0 to hint_anim8; slots 9 to 13 repeat hint_anim0, so each
        // loop ends by holding the first frame for five extra frames.
        for (int i = 0; i < 9; i++) {
            hintFrames[i] = PictureManager.getInstance().getFrame("hint_anim" + i);
        }
        hintFrames[9] = PictureManager.getInstance().getFrame("hint_anim0");
        hintFrames[10] = PictureManager.getInstance().getFrame("hint_anim0");
        hintFrames[11] = PictureManager.getInstance().getFrame("hint_anim0");
        hintFrames[12] = PictureManager.getInstance().getFrame("hint_anim0");
        hintFrames[13] = PictureManager.getInstance().getFrame("hint_anim0");

        hintAnimation = new SpriteAnimation(hintFrames, 1.3f);
        hintAnimation.b(false);
        hintAnimation.setPlaying(false);
        hintAnimation.setLooping(true);
        d(hintAnimation);
    }

    @Override
    public void f(float width, float height) {
        super.f(width, height);

        // The overlay gets 1.265 times the tile's dimensions, e.g. 100x100 gives 126.5x126.5, and
        // only when e returns an entry for it.
        if (e(hintAnimation) != null) {
            e(hintAnimation).a(width * 1.265f, height * 1.265f);
        }
    }

    public void startHintAnimation() {
        hintAnimation.b(true);
        hintAnimation.setPlaying(true);
        ga().a = null;
        ga().b = null;
    }

    public void stopHintAnimation() {
        hintAnimation.b(false);
        hintAnimation.setPlaying(false);
        ga().a = upDrawable;
        ga().b = downDrawable;
    }
}
