// Stand-in for the game framework's scene2d BaseDrawable: a drawable's minimum size and paddings; draws nothing.
package com.badlogic.gdx.scenes.scene2d.utils;

public class BaseDrawable implements c.b.a.h.a.c.i {
    /**
     * Nothing here sets the paddings, so they stay 0; the framework has a setter for each.
     */
    private float leftWidth, rightWidth, topHeight, bottomHeight, minWidth, minHeight;

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height) {
    }

    @Override
    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public float getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public float getLeftWidth() {
        return leftWidth;
    }

    @Override
    public float getRightWidth() {
        return rightWidth;
    }

    @Override
    public float getTopHeight() {
        return topHeight;
    }

    @Override
    public float getBottomHeight() {
        return bottomHeight;
    }
}
