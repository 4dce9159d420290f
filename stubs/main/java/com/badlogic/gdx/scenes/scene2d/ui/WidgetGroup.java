// Stand-in for the game framework's scene2d WidgetGroup: a group with preferred sizes that lays out its children when
// invalid (on validate, which the stage calls for the whole tree on act, draw and touch).
package com.badlogic.gdx.scenes.scene2d.ui;

import c.b.a.h.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class WidgetGroup extends Group implements Layout {
    private boolean needsLayout = true;
    private boolean fillParent;
    private boolean layoutEnabled = true;

    @Override
    public float getPrefWidth() {
        return 0;
    }

    @Override
    public float getPrefHeight() {
        return 0;
    }

    /** validate: lays out this group if it is invalid */
    @Override
    public void validate() {
        if (!layoutEnabled) return;
        if (fillParent && getParent() != null) fillParentSize(this);
        if (!needsLayout) return;
        needsLayout = false;
        layout();
    }

    /** validate (short name) */
    public void fa() {
        validate();
    }

    @Override
    public void invalidate() {
        needsLayout = true;
    }

    @Override
    public void invalidateHierarchy() {
        if (!layoutEnabled) return;
        invalidate();
        b_2 parent = getParent();
        if (parent instanceof Layout) ((Layout) parent).invalidateHierarchy();
    }

    @Override
    protected void childrenChanged() {
        invalidateHierarchy();
    }

    @Override
    protected void J() {
        invalidate();
    }

    @Override
    public void pack() {
        f(getPrefWidth(), getPrefHeight());
        validate();
        // a second pass, as the framework does, for children whose preferred size depends on the first layout
        if (needsLayout) {
            f(getPrefWidth(), getPrefHeight());
            validate();
        }
        validateTree(this);
    }

    @Override
    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    @Override
    public void layout() {
    }

    /** act: validates, then acts */
    @Override
    public void a(float delta) {
        validate();
        super.a(delta);
    }

    static void fillParentSize(b_2 actor) {
        float parentWidth, parentHeight;
        b_2 parent = actor.getParent();
        if (parent.getParent() == null && actor.z() != null && parent == actor.z().getRoot()) {
            parentWidth = actor.z().w();
            parentHeight = actor.z().s();
        } else {
            parentWidth = parent.C();
            parentHeight = parent.q();
        }
        actor.f(parentWidth, parentHeight);
    }

    /** validates every Layout in the tree, parents before children */
    public static void validateTree(b_2 actor) {
        if (actor instanceof Layout) ((Layout) actor).validate();
        if (actor instanceof Group) {
            for (b_2 child : new java.util.ArrayList<>(((Group) actor).children())) validateTree(child);
        }
    }
}
