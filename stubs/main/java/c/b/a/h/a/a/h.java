// Stand-in for the game framework's scene2d ParallelAction (short name c.b.a.h.a.a.h): runs all its actions at once;
// done when all are done.
package c.b.a.h.a.a;

import java.util.ArrayList;

public class h extends c.b.a.h.a.a_2 {
    final ArrayList<c.b.a.h.a.a_2> actions = new ArrayList<>();
    private boolean complete;

    public h() {
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        for (int n = 0, size = actions.size(); n < size && actor != null; n++) {
            c.b.a.h.a.a_2 currentAction = actions.get(n);
            if (currentAction.getActor() != null && !currentAction.act(delta)) complete = false;
            if (actor == null) return true; // this action was removed
        }
        return complete;
    }

    @Override
    public void restart() {
        complete = false;
        for (c.b.a.h.a.a_2 action : actions) action.restart();
    }

    @Override
    public void reset() {
        super.reset();
        actions.clear();
    }

    /** addAction */
    public void a(c.b.a.h.a.a_2 action) {
        actions.add(action);
        if (actor != null) action.setActor(actor);
    }

    @Override
    public void setActor(c.b.a.h.a.b_2 actor) {
        for (c.b.a.h.a.a_2 action : actions) action.setActor(actor);
        super.setActor(actor);
    }
}
