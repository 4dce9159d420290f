/*
 * Receives a time in milliseconds through the LongCallback hook and loads it into a Calendar built
 * with the default time zone and locale.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.moregames.LongCallback;

import java.util.Calendar;
import java.util.Date;

class CalendarTickListener implements LongCallback {

	final MainMenu screen;

	CalendarTickListener(final MainMenu screen) {
		this.screen = screen;
	}

	@Override
	public void onResult(long milliseconds) {
		// Date counts milliseconds from the Unix epoch, so the value given must be on that scale.
		Date date = new Date(milliseconds);
		// Get calendar object and set date and time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.get(Calendar.YEAR);
		calendar.get(Calendar.MONTH);
		calendar.get(Calendar.DAY_OF_YEAR);
		calendar.get(Calendar.DAY_OF_MONTH);
		calendar.get(Calendar.DAY_OF_WEEK);
	}
}
