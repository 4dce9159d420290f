// Stand-in for the game framework's scene2d Button under its real name; its members are the short-named c.b.a.h.a.b.b_2's.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends c.b.a.h.a.b.b_2 {
    public Button(c.b.a.h.a.b.b_2.a_2 style) {
        super(style);
    }

    public Button(Drawable up) {
        super(up);
    }

    /** ButtonStyle under its real name */
    public static class ButtonStyle extends c.b.a.h.a.b.b_2.a_2 {
        public ButtonStyle() {
        }
    }
}
