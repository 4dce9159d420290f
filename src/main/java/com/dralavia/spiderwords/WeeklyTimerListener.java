/*
 * Countdown tick handler for the weekly timer label: it picks a font by the time left and shows
 * the formatted remaining time, or shuts the weekly card down once the count goes negative.
 */
package com.dralavia.spiderwords;

import c.b.a.h.a.b.m;

import com.dralavia.spiderwords.weekly.TickListener;

class WeeklyTimerListener implements TickListener {
	final MainMenu screen;

	WeeklyTimerListener(final MainMenu screen) {
		this.screen = screen;
	}

	@Override
	public void onTick(final long secondsLeft) {
		m.a_2 staticLabelStyle;
		// A negative count disables the weekly card, stops the countdown and leaves the label text unchanged.
		if (secondsLeft < 0) {
			screen.weeklyCard.disable("From timerTick time < 0, passedTime = "+screen.serverTime);				
			screen.weeklyCountdown.stop();
			System.out.println("************************************************************");
			
		} else {
			// 86400 seconds is one day: above it the default font is used, and from one day down
			// the digit font; e.g. 90000 gives default, 86400 gives digit.
			if (secondsLeft
					> 86400) {
				
				staticLabelStyle = screen.weeklyTimerLabel.O();
				staticLabelStyle.a = screen.resources
						.getFont("weekly_timer_default_font_");
				screen.weeklyTimerLabel.a(staticLabelStyle);				
			} else {
				
				// The label's own style is changed and then set back through a, so the new font
				// takes effect.
				staticLabelStyle = screen.weeklyTimerLabel.O();
				staticLabelStyle.a = screen.resources
						.getFont("weekly_timer_digit_font_");
				screen.weeklyTimerLabel.a(staticLabelStyle);

			}
			screen.weeklyTimerLabel.a((CharSequence) screen.weeklyCountdown
					.formatTime(secondsLeft));
		}
	}

}
