// Stand-in for the game framework's scene2d DelayAction (short name c.b.a.h.a.a.d_2): done once c(duration) seconds
// have passed (then runs its wrapped action, if it has one).
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;

public class d_2 extends DelegateAction {
    private float duration, time;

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

    @Override
    public void restart() {
        time = 0;
        if (action != null) action.restart();
    }

    /** setDuration */
    public void c(float duration) {
        this.duration = duration;
    }
}
