// Stand-in for the game framework's scene2d Drawable under its real name: the root drawable type (the short-named
// c.b.a.h.a.c.i extends it, and every drawable is a c.b.a.h.a.c.i). Nothing is drawn.
package com.badlogic.gdx.scenes.scene2d.utils;

public interface Drawable {
    /** draw(batch, x, y, width, height) */
    void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height);

    float getMinWidth();

    float getMinHeight();

    float getLeftWidth();

    float getRightWidth();

    float getTopHeight();

    float getBottomHeight();
}
