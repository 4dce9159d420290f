// Stand-in for a framework g2d class (short name g2d.f_2) that PictureManager creates and disposes and never uses.
package com.badlogic.gdx.graphics.g2d;

public class f_2 {
    public f_2() {
    }

    public void dispose() {
    }
}
