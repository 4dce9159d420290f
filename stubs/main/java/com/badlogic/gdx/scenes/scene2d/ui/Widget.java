// Stand-in for the game framework's scene2d Widget: an actor with preferred sizes that lays itself out when invalid.
package com.badlogic.gdx.scenes.scene2d.ui;

import c.b.a.h.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Widget extends Actor implements Layout {
    private boolean needsLayout = true;
    private boolean fillParent;
    /**
     * Nothing here changes this flag, so it stays true; the framework's setLayoutEnabled can turn
     * layout off.
     */
    private boolean layoutEnabled = true;

    @Override
    public float getPrefWidth() {
        return 0;
    }

    @Override
    public float getPrefHeight() {
        return 0;
    }

    @Override
    public void validate() {
        if (!layoutEnabled) return;
        if (fillParent && getParent() != null) WidgetGroup.fillParentSize(this);
        if (!needsLayout) return;
        needsLayout = false;
        layout();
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
    protected void J() {
        invalidate();
    }

    @Override
    public void pack() {
        f(getPrefWidth(), getPrefHeight());
        validate();
    }

    @Override
    public void setFillParent(boolean fillParent) {
        this.fillParent = fillParent;
    }

    @Override
    public void layout() {
    }
}
