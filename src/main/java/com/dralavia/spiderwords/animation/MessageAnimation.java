/*
 * Drives a one-shot sequence: once playing, a(delta) steps through frames at 0.1 seconds each, and
 * reaching index 20 stops playback, calls H() on this actor and both labels, and reports
 * INCORRECT_ANIMATION to the listener if one is set. showLabels and hideLabels handle the labels
 * on their own, and resetTimer clears progress before a replay.
 */
package com.dralavia.spiderwords.animation;

import c.b.a.h.a.b.m;

import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.pool.AnimationType;
import com.dralavia.spiderwords.pool.CellAnimationListener;

/**
 * Plays the incorrect-word frames together with its message labels
 * and notifies the listener when done.
 */
public class MessageAnimation extends BaseAnimation {


    private m incorrectLabel;
    private m notTurnLabel;
    /**
     * May stay null; the finish step checks it before the call.
     */
    protected CellAnimationListener listener;

    public MessageAnimation() {
        // Both labels share one style whose a field holds the pack_title_font font.
        m.a_2 style = new m.a_2();
        style.a = PictureManager.getInstance().getFont("pack_title_font");
        incorrectLabel = new m(Localization.getString("incorrect_word_text"), style);
        notTurnLabel = new m(Localization.getString("not_turn_word_text"), style);
        frames = assets.getIncorrectWordFrames();
        frameTime = .1f;
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * Adds the incorrect-word label to this actor's parent.
     */
    public void showLabels() {
        // Only incorrectLabel is added here; notTurnLabel is positioned and hidden but not
        // attached by this method.
        z().a(incorrectLabel);
    }

    public void hideLabels() {
        incorrectLabel.H();
        notTurnLabel.H();
    }

    public void resetTimer() {
        // Clears both counters, whereas the finish step in a(delta) resets only frameIndex and
        // leaves stateTime as it was.
        stateTime = 0f;
        frameIndex = 0;
    }

    public void setListener(CellAnimationListener animationListener) {
        this.listener = animationListener;
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        super.setPlaying(isPlaying);
    }

    @Override
    public void d(float x, float y) {
        super.d(x, y);
        // Each label is offset from x by half of C() minus half its own C(), and from y by a
        // quarter of q(), so both share one position.
        incorrectLabel.d(x + C() / 2f - incorrectLabel.C() / 2f, y + q() / 4f);
        notTurnLabel.d(x + C() / 2f - notTurnLabel.C() / 2f, y + q() / 4f);
    }

    @Override
    public void a(float delta) {

        super.a(delta);
        if (playing) {
            a(frames[frameIndex]);
            stateTime += delta;
            if (stateTime >= frameTime) {
                stateTime = 0f;
                {
                    frameIndex++;
                }
            }

            // At 0.1 seconds per step and at most one step per call, reaching 20 takes at least 2
            // seconds of playing time.
            if (frameIndex >= 20) {
                // Playback is stopped and the index reset before the listener runs, so the
                // listener sees playing false and frameIndex 0.
                setPlaying(false);
                frameIndex = 0;
                H();
                incorrectLabel.H();
                notTurnLabel.H();
                if (listener != null) {
                    listener.onAnimationFinished(AnimationType.INCORRECT_ANIMATION);
                }
            }
        }
    }
}
