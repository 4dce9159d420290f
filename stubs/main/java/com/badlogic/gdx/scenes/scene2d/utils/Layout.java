// Stand-in for the game framework's scene2d Layout: an actor that sizes itself from preferred sizes and lays out its children.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Layout {
    void layout();

    void invalidate();

    void invalidateHierarchy();

    void validate();

    void pack();

    void setFillParent(boolean fillParent);

    float getPrefWidth();

    float getPrefHeight();
}
