// Stand-in for the game framework's Batch interface (what Drawable draw calls receive); nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public interface a {
    /** begin */
    void i();

    void end();

    void dispose();
}
