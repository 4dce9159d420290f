/*
 * Abstract base for the spider animations: holds the frame array, the elapsed-time counter, the
 * current frame index and a playing flag, which subclasses read on each a(delta) call to step
 * through frames.
 */
package com.dralavia.spiderwords.animation;

import c.b.a.h.a.c.i;

import com.dralavia.spiderwords.PictureManager;

public abstract class BaseAnimation extends c.b.a.h.a.b.k {

    protected i[] frames;
    PictureManager assets = PictureManager.getInstance();
    protected float stateTime = 0f;
    protected static final float DEFAULT_FRAME_TIME = 0.042857144f;
    protected float frameTime = DEFAULT_FRAME_TIME;
    protected int frameIndex = 0;
    /**
     * False until start or setPlaying(true) is called.
     */
    protected boolean playing = false;

    public void start() {
        playing = true;
    }

    @Override
    public void a(float delta) {
        super.a(delta);

    }

    public void setPlaying(boolean isPlaying) {
        this.playing = isPlaying;
    }
}
