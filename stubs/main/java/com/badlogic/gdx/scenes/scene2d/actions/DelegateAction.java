// Stand-in for the game framework's scene2d DelegateAction: an action that wraps another one and hands its actor and
// target on to it.
package com.badlogic.gdx.scenes.scene2d.actions;

public abstract class DelegateAction extends c.b.a.h.a.a_2 {
    protected c.b.a.h.a.a_2 action;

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
}
