/*
 * Runnable run as a step of the web's action sequence in WeeklyIntroScreen. It starts the spider's
 * catch animation once and switches the rotating web to the screen's spiderFrames. It also gives
 * weeklyBox a new action.
 */
package com.dralavia.spiderwords.weekly;

import c.b.a.h.a.a.a_2;
import com.badlogic.gdx.math.r;
import com.dralavia.spiderwords.game.SpriteAnimation;

class IntroAnimationTask implements Runnable {
	final WeeklyIntroScreen screen;
	final SpriteAnimation rotatingWeb;
	final float targetX, targetY;
	
	IntroAnimationTask(WeeklyIntroScreen screen, SpriteAnimation rotatingWeb, float x, float y) {
		this.screen = screen; this.rotatingWeb = rotatingWeb; this.targetX = x; this.targetY=y;
	}
	
	@Override 
	public void run () {
		// catch
		screen.spider.setPlaying(true);
		screen.spider.setLooping(false);
		rotatingWeb.setPlaying(true);
		rotatingWeb.setLooping(false);
		// Looping was switched off just before this, so the four spider_catch frames play once at
		// 1.2f.
		rotatingWeb.setFrames(screen.spiderFrames, 1.2f);
		
		screen.weeklyBox.a(a_2.b(targetX, targetY-screen.weeklyBox.q(), 2, r.l));
	}
}
