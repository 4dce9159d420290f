// Stand-in for the game framework's Timer (short name utils.P): runs its scheduled tasks on the render loop
// (AndroidApplication calls update() once per frame), by the looper clock (SystemClock.uptimeMillis).
package com.badlogic.gdx.utils;

import android.os.SystemClock;

import java.util.ArrayList;

public class P {
    /** repeatCount meaning "repeat until cancelled" */
    public static final int FOREVER = -1;

    /** Timer.Task */
    public abstract static class a_2 implements Runnable {
        P timer;
        long executeTimeMillis, intervalMillis;
        int repeatCount;

        @Override
        public abstract void run();

        public void cancel() {
            P t = timer;
            if (t != null) t.tasks.remove(this);
            timer = null;
            executeTimeMillis = 0;
            repeatCount = 0;
        }
    }

    private static final ArrayList<P> running = new ArrayList<>();

    final ArrayList<a_2> tasks = new ArrayList<>();
    private long stopTimeMillis;

    public P() {
        c();
    }

    /** scheduleTask(task, delaySeconds, intervalSeconds): repeats until cancelled */
    public a_2 a(a_2 task, float delaySeconds, float intervalSeconds) {
        return scheduleTask(task, delaySeconds, intervalSeconds, FOREVER);
    }

    public a_2 scheduleTask(a_2 task, float delaySeconds, float intervalSeconds, int repeatCount) {
        if (task.timer != null) throw new IllegalArgumentException("The same task may not be scheduled twice.");
        task.timer = this;
        task.executeTimeMillis = SystemClock.uptimeMillis() + (long) (delaySeconds * 1000);
        task.intervalMillis = (long) (intervalSeconds * 1000);
        task.repeatCount = repeatCount;
        tasks.add(task);
        return task;
    }

    /** start: a stopped timer resumes, its tasks delayed by the time it was stopped */
    public void c() {
        if (running.contains(this)) return;
        if (stopTimeMillis > 0) {
            long delay = SystemClock.uptimeMillis() - stopTimeMillis;
            for (a_2 task : tasks) task.executeTimeMillis += delay;
            stopTimeMillis = 0;
        }
        running.add(this);
    }

    /** stop: no task runs until start */
    public void d() {
        if (!running.remove(this)) return;
        stopTimeMillis = SystemClock.uptimeMillis();
    }

    /** clear: cancels every task */
    public void a() {
        for (a_2 task : new ArrayList<>(tasks)) task.cancel();
        tasks.clear();
    }

    /** Runs the due tasks of every started timer; called by the render loop once per frame. */
    public static void update() {
        long now = SystemClock.uptimeMillis();
        for (P timer : running.toArray(new P[0])) {
            for (a_2 task : timer.tasks.toArray(new a_2[0])) {
                if (task.timer != timer || task.executeTimeMillis > now) continue;
                if (task.repeatCount == 0) {
                    timer.tasks.remove(task);
                    task.timer = null;
                } else {
                    task.executeTimeMillis = now + task.intervalMillis;
                    if (task.repeatCount > 0) task.repeatCount--;
                }
                task.run();
            }
        }
    }
}
