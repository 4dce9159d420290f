// Stand-in for the game framework's scene2d TemporalAction: runs over a duration, with an interpolation; update gets the
// interpolated percent, and exactly 1 on the last step.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.r;

public abstract class TemporalAction extends c.b.a.h.a.a_2 {
    private float duration, time;
    private r interpolation;
    private boolean reverse, began, complete;

    public TemporalAction() {
    }

    public TemporalAction(float duration) {
        this.duration = duration;
    }

    public TemporalAction(float duration, r interpolation) {
        this.duration = duration;
        this.interpolation = interpolation;
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        float percent;
        if (complete) {
            percent = 1;
        } else {
            percent = time / duration;
            if (interpolation != null) percent = interpolation.a(percent);
        }
        c(reverse ? 1 - percent : percent);
        if (complete) end();
        return complete;
    }

    protected void begin() {
    }

    protected void end() {
    }

    /** update(percent) */
    protected abstract void c(float percent);

    public void finish() {
        time = duration;
    }

    @Override
    public void restart() {
        time = 0;
        began = false;
        complete = false;
    }

    @Override
    public void reset() {
        super.reset();
        reverse = false;
        interpolation = null;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getDuration() {
        return duration;
    }

    /** setDuration */
    public void b(float duration) {
        this.duration = duration;
    }

    public r getInterpolation() {
        return interpolation;
    }

    /** setInterpolation */
    public void a(r interpolation) {
        this.interpolation = interpolation;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }
}
