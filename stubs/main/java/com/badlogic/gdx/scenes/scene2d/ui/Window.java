// Stand-in for the game framework's scene2d Window under its real name; its members are the short-named c.b.a.h.a.b.U's.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Window extends c.b.a.h.a.b.U {
    public Window(String title, c.b.a.h.a.b.U.a_2 style) {
        super(title, style);
    }

    /** WindowStyle under its real name */
    public static class WindowStyle extends c.b.a.h.a.b.U.a_2 {
        public WindowStyle() {
        }
    }
}
