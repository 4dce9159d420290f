// Stand-in for the game framework's scene2d DelayAction (short name c.b.a.h.a.a.d_2): done once c(duration) seconds
// have passed (then runs its wrapped action, if it has one).
package c.b.a.h.a.a;

public class d_2 extends c.b.a.h.a.a_2 {
    private float duration, time;
    private c.b.a.h.a.a_2 action;

    public d_2() {
    }

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
            if (time < duration) return false;
            delta = time - duration;
        }
        if (action == null) return true;
        return action.act(delta);
    }

    public void finish() {
        time = duration;
    }

    @Override
    public void restart() {
        time = 0;
        if (action != null) action.restart();
    }

    @Override
    public void reset() {
        super.reset();
        action = null;
    }

    @Override
    public void setActor(c.b.a.h.a.b_2 actor) {
        if (action != null) action.setActor(actor);
        super.setActor(actor);
    }

    @Override
    public void setTarget(c.b.a.h.a.b_2 target) {
        if (action != null) action.setTarget(target);
        super.setTarget(target);
    }

    public void setAction(c.b.a.h.a.a_2 action) {
        this.action = action;
    }

    public float getTime() {
        return time;
    }

    public float getDuration() {
        return duration;
    }

    /** setDuration */
    public void c(float duration) {
        this.duration = duration;
    }
}
