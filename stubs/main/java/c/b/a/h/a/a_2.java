// Stand-in for the game framework's scene2d Action (short name c.b.a.h.a.a_2): acts on its actor until act() reports done.
package c.b.a.h.a;

import com.badlogic.gdx.utils.Pool;

public abstract class a_2 implements Pool.Poolable {
    protected b_2 actor;
    protected b_2 target;
    private Pool pool;

    /** act(delta): true once the action is done */
    public abstract boolean act(float delta);

    /** restart: the action can run again from its beginning */
    public void restart() {
    }

    public void setActor(b_2 actor) {
        this.actor = actor;
        if (target == null) setTarget(actor);
        if (actor == null) {
            if (pool != null) {
                pool.free(this);
                pool = null;
            }
        }
    }

    public b_2 getActor() {
        return actor;
    }

    public void setTarget(b_2 target) {
        this.target = target;
    }

    @Override
    public void reset() {
        actor = null;
        target = null;
        pool = null;
        restart();
    }
}
