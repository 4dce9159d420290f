/*
 * Plays a nineteen-frame spider sequence, five go-down frames followed by fourteen first-letter
 * frames, and carries a separate web actor that the overridden position methods keep offset from
 * this actor. Each a(delta) call forwards delta to the web, shows the current frame, advances
 * frameIndex once stateTime reaches frameTime, then wraps it. setLooping picks which slice of the
 * frames array is read and restarts the index.
 */
package com.dralavia.spiderwords.animation;

import c.b.a.h.a.b.k;
import c.b.a.h.a.c.o;

import com.dralavia.spiderwords.game.ScreenMetrics;

public class CycleAnimation extends BaseAnimation {

	private boolean looping = false;
	/**
	 * In non-looping mode frameIndex wraps at frameStart, so only slots 0 to 4 are shown.
	 */
	private int frameStart = 5;
	private int frameCount = 8;
	private k webActor;

	public CycleAnimation() {
		webActor = new k(assets.getFrame("spiderweb"));
		webActor.d(0f, ScreenMetrics.screenHeight);
		frames = new o[19];
		System.arraycopy(assets.getGoDownFrames(), 0, frames, 0, 5);
		System.arraycopy(assets.getFirstLetterFrames(), 0, frames, 5, 14);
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

			if (!looping) {
				a(frames[frameIndex]);
				frameTime = DEFAULT_FRAME_TIME;
			} else {
				// Looping reads slot frameIndex + 8; with frameIndex 0 to 7 that is slots 8 to 15,
				// inside the 19-slot array.
				a(frames[frameIndex + 3 + frameStart]);
				// With frameCount 8 this gives 1 / 8 = 0.125 seconds per frame.
				frameTime = 1f / (frameCount * 1f);
			}

			stateTime += delta;
			if (stateTime >= frameTime) {
				stateTime = 0f;
				frameIndex++;
			}

			if (looping) {
				if (frameIndex >= frameCount) {
					frameIndex = 0;
				}
			} else {
				if (frameIndex >= frameStart) {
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
	 * Switches between the start frames and the looping frames and restarts
	 * from the first frame.
	 */

	public void setLooping(boolean loop) {
		this.looping = loop;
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
	public void setPlaying(boolean isPlaying) {
		super.setPlaying(isPlaying);
	}

	@Override
	public void d(float x, float y) {
		super.d(x, y);
		webActor.h(x + C() / 2f);
		webActor.i(y + q() / 2f - webActor.C() / 2f);
	}

}
