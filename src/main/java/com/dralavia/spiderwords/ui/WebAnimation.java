/*
 * Loops an eight-frame web until triggerExplosion, then plays a thirteen-frame explosion once and
 * stops. Both phases share frameIndex, elapsed and the 0.1625 frame time, and a(delta) moves at
 * most one frame per call, dropping any leftover time.
 */
package com.dralavia.spiderwords.ui;

import com.dralavia.spiderwords.PictureManager;

public class WebAnimation extends c.b.a.h.a.b.k {
	
	private final int webFrameCount = 8;
	
	private final int explosionFrameCount = 13;
	
	private final c.b.a.h.a.c.i[] webFrames;
	
	private final c.b.a.h.a.c.i[] explosionFrames;
	
	private float frameDuration = 0.1625f;
	
	private int frameIndex = 0;
	
	private float elapsed = 0f;
	
	private boolean playing = true;
	
	private boolean exploding = false;
	
	public WebAnimation() {
		webFrames = new c.b.a.h.a.c.i[webFrameCount];
		
		for (int i = 0; i < webFrameCount; i++) {
			webFrames[i] = PictureManager.getInstance().getFrame("web_anim" + (i + 1));
		}
		
		explosionFrames = new c.b.a.h.a.c.i[explosionFrameCount];
		
		for (int i = 0; i < explosionFrameCount; i++) {
			explosionFrames[i] = PictureManager.getInstance().getFrame("web_expl" + i);
		}
	}
	
	/**
	 * frameIndex is not reset, so the explosion begins at the web's current index, 0 to 7.
	 */
	public void triggerExplosion() {
		exploding = true;
	}
	
	@Override
	public void a(float delta) {
		super.a(delta);
		
		if (playing) {
			if (!exploding) {
				a(webFrames[frameIndex]);
				
				elapsed += delta;
				
				if (elapsed >= frameDuration) {
					elapsed = 0;
					frameIndex++;
				}
				
				if (frameIndex >= webFrameCount) {
					frameIndex = 0;
				}
			} else {
				a(explosionFrames[frameIndex]);
				
				elapsed += delta;
				
				if (elapsed >= frameDuration) {
					elapsed = 0;
					frameIndex++;
				}
				
				// exploding stays true, so setPlaying(true) afterwards replays the explosion
				// rather than the web.
				if (frameIndex >= explosionFrameCount) {
					frameIndex = 0;
					playing = false;
				}
			}
		}
	}
	
	public void setPlaying(boolean isPlaying) {
		this.playing = isPlaying;
	}
}
