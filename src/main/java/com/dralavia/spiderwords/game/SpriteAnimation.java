/*
 * An image that steps through a region array, passing the next region to a(...) each time the
 * summed delta reaches duration divided by the frame count. It advances only after
 * setPlaying(true) and stops after one pass unless setLooping(true) was called.
 */
package com.dralavia.spiderwords.game;

import c.b.a.h.a.b.k;

public class SpriteAnimation extends k {
    private boolean looping;
    private float duration;
    private float frameDuration;
    private c.b.a.h.a.c.i[] frames = null;
    private int frameIndex = 0;
    private boolean playing = false;
    private int maxLoops = 1;
    private int loopCount = 0;
    private float elapsed = 0.0f;

    /**
     * regions must hold at least one entry, since regions[0] is read before setFrames runs.
     */
    public SpriteAnimation(c.b.a.h.a.c.i[] regions, float duration) {
        super(regions[0]);
        setFrames(regions, duration);
    }

    public void setFrames(c.b.a.h.a.c.i[] regions, float duration) {
        this.frames = regions;
        this.frameIndex = 0;
        this.duration = duration;
        a(this.frames[this.frameIndex]);
        // Example: 4 regions over 1.0 give 0.25 per frame.
        this.frameDuration = duration / regions.length;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Resetting loopCount lets a finished one-pass animation run again; setFrames does not reset
     * it.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        this.maxLoops = looping ? Integer.MAX_VALUE : 1;
        this.loopCount = 0;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (this.playing && this.loopCount < this.maxLoops) {
            this.elapsed += delta;
            if (this.elapsed >= this.frameDuration) {
                // Time past frameDuration is dropped, so even a large delta advances only one
                // frame.
                this.elapsed = 0.0f;
                // A null region is skipped, but its index still advances.
                if (this.frames[this.frameIndex] != null) {
                    a(this.frames[this.frameIndex]);
                }
                this.frameIndex++;
                if (this.frameIndex >= this.frames.length) {
                    this.frameIndex = 0;
                    this.loopCount++;
                }
            }
        }
    }
}
