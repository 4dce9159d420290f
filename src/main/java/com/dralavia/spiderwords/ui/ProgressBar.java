/*
 * Lays 100 equal cells on the given stage between a frame actor and a larger background, then
 * animates percentage ranges over them. Each animated cell's action ends with a
 * ProgressStepRunnable that reports to the public listener; setEnabled applies one flag to every
 * actor and makes setProgressRange return early while false.
 */
package com.dralavia.spiderwords.ui;

import c.b.a.d.p;
import c.b.a.g_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.c.o;

import com.badlogic.gdx.graphics.g2d.m;
import com.dralavia.spiderwords.PictureManager;

import java.util.ArrayList;
import java.util.List;

public class ProgressBar {

	private c.b.a.h.a.b.k frame;
	
	private c.b.a.h.a.b.k background;

	private c.b.a.h.a.c.i cellImage = PictureManager.getInstance().getFrame("prog_cmp_bg");

	private o pixelImage = new o(new m(new p(g_2.e.a("1px.png"))));
	
	private c.b.a.h.a.c.i backgroundImage = PictureManager.getInstance().getFrame("prog_bg");
	
	private c.b.a.h.a.i stage;
	
	public ProgressListener listener;
	
	/**
	 * used to quick access (enable/disable) from any method.
	 * @see ProgressBar#setEnabled(boolean)
	 */
	private D group;
	
	private List<c.b.a.h.a.b.k> cells;
	
	private final float width;
	
	private final float height;
	
	private final float x;
	
	private final float y;
	
	private boolean enabled = true;

	/**
	 * The background is 5% wider and 10% taller and centred on the bar: with width 400 and height
	 * 40 it is 420 by 44, starting 10 left of x and 2 below y.
	 */
	public ProgressBar(float width, float height, float x, float y, c.b.a.h.a.i stage) {
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		this.stage = stage;

		group = new D();
		group.b(pixelImage);
		group.f(width, height);
		
		frame = new c.b.a.h.a.b.k(pixelImage);
		frame.f(width, height);
		frame.d(x, y);
		frame.c(0.918f, 0.357f, 0.333f, 1);
		stage.a(frame);

		createCells();
		
		background = new c.b.a.h.a.b.k(backgroundImage);
		background.f(width * 1.05f, height * 1.1f);
		background.d(x - (width * 1.05f - width) / 2f, y - (height * 1.1f - height) / 2f);
		stage.a(background);
	}

	/**
	 * Cells are width/100 wide and 95% of the height, placed side by side from x and centred
	 * vertically; with height 40 each is 38 tall and sits 1 above y.
	 */
	private void createCells() {
		int cellCount = 100;
		float cellWidth = width / cellCount;
		float cellHeight = height * 0.95f;

		new c.b.a.h.a.b.k().f(cellWidth, cellHeight);
		
		float initialPosition = x + (width - width) / 2f;
		
		cells = new ArrayList<c.b.a.h.a.b.k>();
		
		for (int i = 0; i < cellCount; i++) {
			c.b.a.h.a.b.k cell = new c.b.a.h.a.b.k(cellImage);
			cell.f(cellWidth, cellHeight);
			cell.d(initialPosition + i * cellWidth, y + (height - cellHeight) / 2f);
			cells.add(cell);
			stage.a(cell);
		}
		
		new c.b.a.h.a.b.k().f(cellWidth, cellHeight);
	}

	/**
	 * The first argument grows by step/5 per local index, so with step 0.05 cell 0 gets 0 and cell
	 * 59 gets 0.59; the same step goes to both inner calls.
	 */
	private c.b.a.h.a.a_2 createCellAction(int i, float step) {
		return c.b.a.h.a.a.a_2.b(
				c.b.a.h.a.a.a_2.b(i * (step / 5.0f)),
				c.b.a.h.a.a.a_2.a(
						c.b.a.h.a.a.a_2.b(1.0f, 1.0f, (step)),
						c.b.a.h.a.a.a_2.a(1.0f, (step))
				),
				c.b.a.h.a.a.a_2.a(new ProgressStepRunnable(this, i))
		);
	}
	
	/**
	 *  Animates the cells between the two given percentages.
	 *  
	 *  @param fromPercent start point (previous final point) where progress should be started to animate
	 *  @param toPercent point where progress should be ended, capped at 100. Must not be less than fromPercent
	 *  
	 *  @exception IllegalArgumentException if fromPercent is greater than toPercent
	 */
	public void setProgressRange(int fromPercent, int toPercent) {
		if (!enabled) {
			return;
		}
		toPercent = toPercent < 100 ? toPercent : 100;
		if (fromPercent > toPercent) {
			throw new IllegalArgumentException("Argument 'form' is grater than 'to'. It's unacceptable");
		}
		float fromFraction = fromPercent / 100.0f;
		float toFraction = toPercent  / 100.0f;
		
		// Percentages map straight to cell indices. For 20 to 150, to is capped at 100, cells 0 to
		// 19 get b(true), and cells 20 to 99 are reset and animated with local indices 0 to 79 and
		// step 3/80 = 0.0375.
		int cellIndexLimit = (int) (100 * toFraction);
		int startCellIndex = (int) (100 * fromFraction);
		
		// When both indices match this is infinite, but then no cell is animated. fromPercent must
		// be at least 0, or cells.get receives a negative index.
		float cellActionTime = 3f / (cellIndexLimit - startCellIndex);
		int currentCellIndex = 0;
		
		for (int i = 0; i < startCellIndex; i++) {
			cells.get(i).b(true);
		}
		for (int i = startCellIndex; i < 100; i++) {
			cells.get(i).b(false);
		}
		for (int i = startCellIndex; i < cellIndexLimit; i++) {
			c.b.a.h.a.b.k cell = cells.get(i);
			cell.f(0);
			cell.o().L = 0.7f;
			cell.c(cell.C() / 2f, cell.q() / 2f);
			cell.b(true);
			cell.a(createCellAction(currentCellIndex, cellActionTime));
			currentCellIndex++;
		}
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		group.b(enabled);
		for (c.b.a.h.a.b.k cell : cells) {
			cell.b(enabled);
		}
		frame.b(enabled);
		background.b(enabled);
	}
}
