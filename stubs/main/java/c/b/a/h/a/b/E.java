// Stand-in for the game framework's scene2d TextButton (short name c.b.a.h.a.b.E), with its TextButtonStyle (a_2: the
// ButtonStyle fields, then m font, n fontColor): a button holding a label of its text.
package c.b.a.h.a.b;

import c.b.a.d.b_2;

public class E extends c.b.a.h.a.b.b_2 {
    private final m label;

    public E(String text, a_2 style) {
        super();
        a((c.b.a.h.a.b.b_2.a_2) style);
        m.a_2 labelStyle = new m.a_2();
        labelStyle.a = style.m;
        labelStyle.b = style.n;
        label = new m(text, labelStyle);
        label.e(1);
        d(label).j();
        f(getPrefWidth(), getPrefHeight());
    }

    /** setText */
    public void b(String text) {
        label.a((CharSequence) text);
    }

    public CharSequence getText() {
        return label.getText();
    }

    /** TextButtonStyle */
    public static class a_2 extends c.b.a.h.a.b.b_2.a_2 {
        /** font */
        public com.badlogic.gdx.graphics.g2d.b_2 m;
        /** fontColor */
        public b_2 n;

        public a_2() {
        }
    }
}
