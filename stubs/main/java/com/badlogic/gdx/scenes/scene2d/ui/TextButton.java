// Stand-in for the game framework's scene2d TextButton under its real name; its members are the short-named c.b.a.h.a.b.E's.
package com.badlogic.gdx.scenes.scene2d.ui;

public class TextButton extends c.b.a.h.a.b.E {
    public TextButton(String text, c.b.a.h.a.b.E.a_2 style) {
        super(text, style);
    }

    /** TextButtonStyle under its real name */
    public static class TextButtonStyle extends c.b.a.h.a.b.E.a_2 {
        public TextButtonStyle() {
        }
    }
}
