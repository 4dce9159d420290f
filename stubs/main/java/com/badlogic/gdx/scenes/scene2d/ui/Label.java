// Stand-in for the game framework's scene2d Label under its real name; its members are the short-named c.b.a.h.a.b.m's.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Label extends c.b.a.h.a.b.m {
    public Label(CharSequence text, c.b.a.h.a.b.m.a_2 style) {
        super(text, style);
    }

    /** LabelStyle under its real name */
    public static class LabelStyle extends c.b.a.h.a.b.m.a_2 {
        public LabelStyle() {
        }
    }
}
