/*
 * Singleton that runs a countdown toward an end timestamp and answers questions about the weekly
 * puzzle. start stores the range, stops any earlier run, then schedules a CountdownTask with delay
 * 0 and interval 1. Each run of that task reports endTime minus currentTime to listener, then adds
 * one to currentTime, so this class and the task share that counter.
 */
package com.dralavia.spiderwords.weekly;

import com.badlogic.gdx.utils.P;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;

import java.util.Calendar;
import java.util.Date;

public class WeeklyCountdown {
	public boolean running ;
	public TickListener listener;
	private static WeeklyCountdown instance;
	private long startTime, endTime;
	long currentTime; // current time in seconds, advanced once per tick
	private P timer;
	
	private WeeklyCountdown() {
		this.startTime = 0;
		this.endTime = 0;
		this.currentTime = 0;
		this.running = false;
		timer = new P();
	}
	
	public static WeeklyCountdown getInstance() {
		if (instance == null) instance = new WeeklyCountdown();
		return instance;
	}
	
	public void stop() { 
		running = false; 
		timer.d();
		timer.a();
	}
	 
	public void start(long startTimeStamp, long endTimeStamp) {
		startTime = startTimeStamp;
		endTime = endTimeStamp;
		// The first tick reports endTime - startTime; for example start(100, 160) reports 60, then
		// 59.
		currentTime = startTime;
		
		stop(); // always stop previous timer, if any
		running = true;
		timer.a(new CountdownTask(this, endTime), 0, 1);
		timer.c();
	}
	 
	public boolean isWeeklyUnlocked(long currentTimeStamp) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(currentTimeStamp));

		// Calendar numbers SUNDAY 1 through SATURDAY 7, so >= FRIDAY matches Friday and Saturday
		// and the SUNDAY test adds Sunday.
		return ((cal.get(Calendar.DAY_OF_WEEK) >= Calendar.FRIDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 
				&& PuzzleProgress.getInstance().getPackageStates()[0] == PuzzleProgress.PackageState.COMPLETED
				&& PuzzleProgress.getInstance().getPackageStates()[1] == PuzzleProgress.PackageState.COMPLETED
				&& PuzzleProgress.getInstance().getPackageStates()[2] == PuzzleProgress.PackageState.COMPLETED);
	}
	
	/**
	 * Formats a duration in seconds as 00:00:00, or as days and hours when longer than a day.
	 */
	public String formatTime (long duration) {
		StringBuilder sb = new StringBuilder();
		
		// Exactly 86400 takes the else branch and gives 24:00:00; 90061 gives 1d:1h, with minutes
		// and seconds dropped.
		if (duration > 3600*24) {
			int days = (int)(duration / (3600*24));
			long remainingDuration = duration % (3600*24);
			int hours = (int)(remainingDuration/3600);
			sb.append(days); sb.append('d');sb.append(':');sb.append(hours);sb.append('h');
		} else {
			// hours
			int hours = (int)(duration/3600);
			long minuteDuration = duration % 3600;
			
			int minutes = (int)(minuteDuration/60);
			int seconds = (int)(minuteDuration %60);
			
			if (hours < 10) sb.append('0');
			sb.append(hours); sb.append(':');
			
			if (minutes < 10) sb.append('0');
			sb.append(minutes); sb.append(':');
			
			if (seconds < 10) sb.append('0');
			sb.append(seconds);
		}
		return sb.toString();
	}
}
