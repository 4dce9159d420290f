// Stand-in for the game framework's scene2d SequenceAction (short name c.b.a.h.a.a.r): runs its actions one after another.
package c.b.a.h.a.a;

public class r extends h {
    private int index;

    public r() {
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true; // this action was removed
            index++;
            if (index >= actions.size()) return true;
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
