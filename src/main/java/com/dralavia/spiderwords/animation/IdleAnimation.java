package com.dralavia.spiderwords.animation;

import c.b.a.h.a.c.i;

/**
 * This class only plays animation when start method is called
 * in any other situation it just sets first frame as current frame and stops
 */
public class IdleAnimation extends BaseAnimation {

    public IdleAnimation() {
        frames = new i[7];
        System.arraycopy(assets.getWalkingFrames(), 0, frames, 0, 7);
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
            if (frameIndex >= 7) {
                frameIndex = 0;
            }
        } else {
            // When not playing, frames[0] is shown on every tick. frameIndex keeps its value, so
            // start() resumes mid-cycle.
            a(frames[0]);
        }
    }
}
