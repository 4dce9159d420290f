// Stand-in for the game framework's scene2d Group: an actor with ordered children (later children are on top); acts its
// children and hit-tests them top-most first before itself.
package com.badlogic.gdx.scenes.scene2d;

import c.b.a.h.a.b_2;
import c.b.a.h.a.i;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    final ArrayList<b_2> children = new ArrayList<>();

    public List<b_2> children() {
        return children;
    }

    /** act: the group's actions, then its children's */
    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : new ArrayList<>(children)) {
            // A child removed during this loop is skipped here; the framework acts every child in
            // its snapshot, removed or not.
            if (child.getParent() == this) child.a(delta);
        }
    }

    @Override
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == c.b.a.h.a.j.disabled) return null;
        if (!isVisible()) return null;
        for (int n = children.size() - 1; n >= 0; n--) {
            b_2 child = children.get(n);
            float[] p = child.parentToLocal(x, y);
            b_2 hit = child.hit(p[0], p[1], touchable);
            if (hit != null) return hit;
        }
        return super.hit(x, y, touchable);
    }

    /** addActor */
    public void addActor(b_2 actor) {
        if (actor.getParent() != null) {
            if (actor.getParent() == this) return;
            actor.getParent().removeActor(actor, false);
        }
        children.add(actor);
        attach(actor);
    }

    private void attach(b_2 actor) {
        setParentOf(actor, this);
        setStageOf(actor, z());
        childrenChanged();
    }

    /** removeActor */
    public boolean c(b_2 actor) {
        return removeActor(actor, true);
    }

    public boolean removeActor(b_2 actor, boolean unfocus) {
        int index = children.indexOf(actor);
        if (index == -1) return false;
        i stage = z();
        if (stage != null && unfocus) stage.unfocus(actor);
        children.remove(index);
        setParentOf(actor, null);
        setStageOf(actor, null);
        childrenChanged();
        return true;
    }

    /** clearChildren */
    public void clearChildren() {
        for (b_2 child : new ArrayList<>(children)) {
            i stage = z();
            if (stage != null) stage.unfocus(child);
            setParentOf(child, null);
            setStageOf(child, null);
        }
        children.clear();
        childrenChanged();
    }

    protected void childrenChanged() {
    }

    @Override
    protected void setStage(i stage) {
        super.setStage(stage);
        for (b_2 child : children) setStageOf(child, stage);
    }

    static void setParentOf(b_2 actor, Group parent) {
        ((Actor) actor).setParentInternal(parent);
    }

    static void setStageOf(b_2 actor, i stage) {
        ((Actor) actor).setStageInternal(stage);
    }
}
