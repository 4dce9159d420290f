// Stand-in for the game framework's scene2d ScrollPane under its real name; its members are the short-named c.b.a.h.a.b.q's.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ScrollPane extends c.b.a.h.a.b.q {
    public ScrollPane(c.b.a.h.a.b_2 widget) {
        super(widget);
    }
}
