// Stand-in for the game framework's scene2d RepeatAction (short name c.b.a.h.a.a.l): runs its action a(count) times,
// restarting it after each run; count -1 = forever.
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;

public class l extends DelegateAction {

    private int repeatCount, executedCount;
    private boolean finished;

    @Override
    public boolean act(float delta) {
        if (executedCount == repeatCount) return true;
        if (action == null) return true;
        if (action.act(delta)) {
            if (finished) return true;
            if (repeatCount > 0) executedCount++;
            if (executedCount == repeatCount) return true;
            action.restart();
        }
        return false;
    }

    @Override
    public void restart() {
        executedCount = 0;
        finished = false;
        if (action != null) action.restart();
    }

    /** setCount */
    public void a(int count) {
        this.repeatCount = count;
    }

    /** setAction */
    public void a(c.b.a.h.a.a_2 action) {
        this.action = action;
        if (actor != null) action.setActor(actor);
    }
}
