/*
 * Plays a nineteen-frame spider sequence and carries a web actor whose position follows this actor
 * through the overridden position methods. Each a(delta) call forwards delta to the web, shows one
 * frame, steps frameIndex whenever stateTime reaches frameTime, then wraps it for the active mode.
 * setAlternateFrames chooses between the go-down slice and the first-letter slice and restarts the
 * index.
 */
package com.dralavia.spiderwords.animation;

import c.b.a.h.a.b.k;
import c.b.a.h.a.c.i;
import c.b.a.h.a.c.o;

import com.dralavia.spiderwords.game.ScreenMetrics;

public class WebAnimation extends BaseAnimation {

    private boolean alternateFrames = false;
    private k webActor;

    public WebAnimation() {
        webActor = new k(assets.getFrame("spiderweb"));
        webActor.d(0f,ScreenMetrics.screenHeight);
        // Slots 0 to 4 receive the go-down frames and slots 5 to 18 the first-letter frames.
        frames = new o[19];
        System.arraycopy(assets.getGoDownFrames(), 0, frames, 0, 5);
        System.arraycopy(assets.getFirstLetterFrames(), 0, frames, 5, 14);

        for (i frame : assets.getFirstLetterFrames()) {
            System.out.println("___drawable_frame = " + frame);
        }

        for (i drawable : frames) {
            System.out.println("___drawable = " + drawable);
        }
    }

    /**
     * Moves the web along with the spider.
     */
    @Override
    protected void G() {
        super.G();
        webActor.h(D() + C() / 2f - webActor.C() / 2f);
        webActor.i(E() + q() / 2f);
    }

    @Override
    protected void J() {
        super.J();
        // Runs after the base J(): sets the web's f values from a twentieth of C() and the screen
        // height minus the small margin.
        webActor.f(C() * .05f, ScreenMetrics.screenHeight - ScreenMetrics.smallMargin);
    }

    public k getWebActor() {
        return webActor;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        webActor.a(delta);
        if (playing) {

            if (!alternateFrames) {
                a(frames[frameIndex]);
                frameTime = DEFAULT_FRAME_TIME;
            } else {
                // Alternate mode offsets by 5, so frameIndex 0 to 13 maps to slots 5 to 18,
                // exactly the fourteen first-letter frames.
                a(frames[frameIndex+5]);
                frameTime = 0.071428575f;
            }

            stateTime += delta;
            // stateTime is zeroed rather than reduced, so at most one frame step happens per call
            // even after a long delta, and any overshoot is dropped.
            if (stateTime >= frameTime) {
                stateTime = 0f;
                {
                    frameIndex++;
                }
            }

            // The bound is checked after the increment, so the next call reads a slot within 0 to
            // 4 by default or 5 to 18 in alternate mode.
            if (alternateFrames) {
                if (frameIndex >= 14) {
                    frameIndex = 0;
                }
            } else {
                if (frameIndex >= 5) {
                    frameIndex = 0;
                }
            }


        }

    }


    @Override
    public void c(float delta) {
        super.c(delta);
        // The web receives its own q() plus half of delta, not delta itself.
        webActor.c(webActor.q() + delta / 2f);
    }

    /**
     * Switches between the go-down frames and the first-letter frames
     * and restarts from the first frame.
     */

    public void setAlternateFrames(boolean alternateFrames) {
        this.alternateFrames = alternateFrames;
        frameIndex = 0;
    }

    @Override
    public void g(float amountX) {
        super.g(amountX);
        // The web moves by only five percent of amountX.
        webActor.g(amountX * .05f);
    }

    @Override
    public void h(float x) {
        super.h(x);
        webActor.h(x + C() / 2f);
    }

    @Override
    public void i(float y) {
        super.i(y);
        webActor.i(y + q() / 2f - webActor.C() / 2f);
    }

    @Override
    public void d(float x, float y) {
        super.d(x, y);
        // Offsets the web from x by half of C(), and from y by half of q() minus half the web's
        // C(), the same offsets the h and i overrides use.
        webActor.h(x + C() / 2f);
        webActor.i(y + q() / 2f - webActor.C() / 2f);
    }

}
