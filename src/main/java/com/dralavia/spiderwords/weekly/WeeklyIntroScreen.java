/*
 * Intro screen for the weekly puzzle, assembled entirely in the constructor. It logs an analytics
 * event and clears the first_click_weekly_box_tag preference. It then places a background, a
 * paused spider animation, the weekly box and a spinning web on a stage. A single action sequence
 * on the web drives the rest: a first step using r.h, then IntroAnimationTask, which plays the
 * catch animations, then a second step using r.l, then OpenScreenTask, which opens MainMenu with
 * the constructor's timestamp. spider, weeklyBox and spiderFrames are package-visible so
 * IntroAnimationTask can reach them, and a(delta) calls the stage's k() and n().
 */
package com.dralavia.spiderwords.weekly;

import c.b.a.g_2;
import c.b.a.h.a.a.a_2;
import c.b.a.h.a.b.k;
import c.b.a.h.a.c.i;
import c.b.a.o;

import com.badlogic.gdx.math.r;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.ScreenAdapter;
import com.dralavia.spiderwords.game.DraggablePiece;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.game.SpriteAnimation;
import com.dralavia.spiderwords.manager.ScreenManager;

public class WeeklyIntroScreen extends ScreenAdapter {
	private c.b.a.h.a.i stage;
	SpriteAnimation spider;
	k weeklyBox;
	i[] spiderFrames;
	
	public WeeklyIntroScreen (long weeklyStartTimeStamp) {
		ScreenManager.getInstance().getGame().getAnalytics().logEventWithParam("Weekly", "intro", "shown");
		o prefs = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
		prefs.putBoolean("first_click_weekly_box_tag", false);
		prefs.flush();
		
		c.b.a.h.a.c.o[] catchFrames = new c.b.a.h.a.c.o[9];
		PictureManager pictures = PictureManager.getInstance();
		// The nine frames cat_anim0 to cat_anim8 feed the spider animation, which stays on frame 0
		// until IntroAnimationTask plays it.
		for (int i= 0 ;i< 9; i++) catchFrames[i] = (c.b.a.h.a.c.o) pictures.getFrame("cat_anim"+i);
		spiderFrames = new c.b.a.h.a.c.o[4];
		// Indices are shifted by one, so spider_catch1 to spider_catch4 land in slots 0 to 3.
		for (int i= 1; i<= 4 ; i++) spiderFrames[i-1] = pictures.getFrame("spider_catch"+i);
		
		stage = new c.b.a.h.a.i();
		i bgReg = pictures.getFrame("weekly_intro_bg");
		k bg = new k(bgReg);
		bg.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
		stage.a(bg);
		
		spider = new SpriteAnimation(catchFrames, 0.55f); 
		spider.setPlaying(false);spider.setLooping(false);
		spider.a(catchFrames[0]);
		spider.d(ScreenMetrics.screenWidth*0.3f, ScreenUtils.scaleHeight(100));
		float spiderWidth = ScreenMetrics.screenWidth * 0.25f;
		spider.f(spiderWidth, 0.8f*spiderWidth);
		stage.a(spider);
		
		float webWidth = ScreenMetrics.screenWidth * 0.15f;
		float centerX = ScreenMetrics.screenWidth*0.5f;
		float boxSize = ScreenMetrics.screenWidth*0.2f;
		float weeklyBoxX = centerX- boxSize*0.15f;
		// weeklyBoxY is one box size above the screen height. It is the web's home y and its final
		// target, and the box's target once weeklyBox.q() is subtracted.
		float weeklyBoxY = ScreenMetrics.screenHeight+boxSize;
	
		i boxFrame = pictures.getFrame("weekly_box");
		weeklyBox = new k(boxFrame);
		weeklyBox.f(boxSize, boxSize);
		weeklyBox.d(weeklyBoxX, ScreenUtils.scaleHeight(50));
		stage.a(weeklyBox);
		
		i webFrame = pictures.getFrame("spiderweb");
		DraggablePiece web = new DraggablePiece(webFrame); 
		web.setSizes(webWidth, webWidth, webWidth*0.09f);
		web.setHome(centerX, weeklyBoxY, centerX+webWidth/2, ScreenMetrics.screenHeight);
		// add spinning
		SpriteAnimation rotatingWeb = new SpriteAnimation(pictures.getLogoSpiderFrames(), 1.5f);
		rotatingWeb.setPlaying(true);
		rotatingWeb.setLooping(true);
		web.actor.d(rotatingWeb).j();
		web.addToStage(stage);
		
		web.addAction(a_2.a(a_2.b(centerX, weeklyBox.E()+0.93f*weeklyBox.q(), 2.5f, r.h),
				a_2.a(new IntroAnimationTask(this, rotatingWeb, weeklyBoxX, weeklyBoxY)),
				a_2.b(centerX, weeklyBoxY, 2, r.l),
				a_2.a(new OpenScreenTask(this, weeklyStartTimeStamp))
				));
		
		rotatingWeb.setPlaying(true);	
	}
	
	@Override 
	public void a (float delta) {		
		stage.k();
		stage.n();
	}

	@Override
	public void dispose() {
		super.dispose();
		stage.dispose();
	}
}
