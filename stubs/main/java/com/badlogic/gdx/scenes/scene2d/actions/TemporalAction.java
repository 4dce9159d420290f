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
        // On the last step this stub passes exactly 1 without running the interpolation, unlike
        // the framework, which applies the interpolation to 1 as well.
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

    /** setDuration */
    public void b(float duration) {
        this.duration = duration;
    }

    /** setInterpolation */
    public void a(r interpolation) {
        this.interpolation = interpolation;
    }
}
