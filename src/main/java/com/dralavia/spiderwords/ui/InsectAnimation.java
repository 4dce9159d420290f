package com.dralavia.spiderwords.ui;

import c.b.a.h.a.c.o;

import com.dralavia.spiderwords.PictureManager;

/**
 * Cycles frames by accumulated update time; the current frame is shown before the index advances.
 */
public class InsectAnimation extends c.b.a.h.a.b.k {
	
	private final int defaultFrames = 8;
	
	private final int boxFrames = 10;
	
	private int frameCount;
	
	private c.b.a.h.a.c.i[] frames;
	
	private float frameDuration = 0.1625f;
	
	private int frameIndex = 0;
	
	private float elapsed = 0f;
	
	private boolean flipped;
	
	private boolean playing = true;
	
	/**
	 * Frames are looked up by {@code regionNameBase} followed by the frame index.
	 */
	public InsectAnimation(String regionNameBase, boolean flipped) {
		frames = new c.b.a.h.a.c.i[defaultFrames];
		
		this.flipped = flipped;
		
		frameCount = defaultFrames;
		frameDuration = 0.1625f;
		
		for (int i = 0; i < defaultFrames; i++) {
			frames[i] = PictureManager.getInstance().getFrame(regionNameBase + i);
			
			if (flipped) {
				((o)frames[i]).h().a(true, false);
			}
		}
	}
	
	public InsectAnimation() {
		// Box variant: ten one-based frames, "box_anim1" to "box_anim10", at 0.1 per frame, not
		// flipped.
		frames = new c.b.a.h.a.c.i[boxFrames];
		
		flipped = false;
		
		frameCount = boxFrames;
		frameDuration = 0.1f;
		
		for (int i = 0; i < frameCount; i++) {
			frames[i] = PictureManager.getInstance().getFrame("box_anim" + (i + 1));
		}
	}
	
	/**
	 * Flips the frames back only when flipped is true, so an instance built by the no-argument
	 * constructor is left unchanged.
	 */
	public void unflipFrames() {
		for (int i = 0; i < frameCount; i++) {
			if (flipped) {
				((o)frames[i]).h().a(true, false);
			}
		}
	}
	
	public InsectAnimation(String regionNameBase) {
		frames = new c.b.a.h.a.c.i[defaultFrames];
		
		frameCount = defaultFrames;
		frameDuration = 0.1625f;
		
		for (int i = 0; i < defaultFrames; i++) {
			frames[i] = PictureManager.getInstance().getFrame(regionNameBase + i);
			
			if (flipped) {
				((o)frames[i]).h().a(true, false);
			}
		}
	}
	
	public InsectAnimation(int packIndex, boolean flipped) {
		frames = new c.b.a.h.a.c.i[defaultFrames];
		
		this.flipped = flipped;
		
		frameCount = defaultFrames;
		frameDuration = 0.1625f;
		
		for (int i = 0; i < defaultFrames; i++) {
			// Frame names run from "pack<packIndex>_insect0" to "pack<packIndex>_insect7".
			frames[i] = PictureManager.getInstance().getFrame("pack" + packIndex + "_insect" + i);
			
			if (flipped) {
				((o)frames[i]).h().a(true, false);
			}
		}
	}
	
	@Override
	public void a(float delta) {
		super.a(delta);
		
		if (playing) {
			a(frames[frameIndex]);
			
			elapsed += delta;
			
			// The reset to zero discards any overshoot, so one long update advances at most one
			// frame.
			if (elapsed >= frameDuration) {
				elapsed = 0;
				frameIndex++;
			}
			
			// Playback always wraps to frame 0 whatever the flipped flag is; playing is never
			// cleared here.
			if (frameIndex >= frameCount) {
				frameIndex = 0;
			}
		}
	}
}
