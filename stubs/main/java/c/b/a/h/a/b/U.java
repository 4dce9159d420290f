// Stand-in for the game framework's scene2d Window (short name c.b.a.h.a.b.U), with its WindowStyle (a_2: a background,
// b titleFont, c titleFontColor): a table with a title table (holding the title label) along its top.
// A modal window takes every touch that hits nothing in it.
package c.b.a.h.a.b;

import c.b.a.d.b_2;
import c.b.a.h.a.c.i;

public class U extends D {
    private a_2 style;
    boolean isModal;
    final m titleLabel;
    final D titleTable;

    public U(String title, a_2 style) {
        if (title == null) throw new IllegalArgumentException("title cannot be null.");
        a(c.b.a.h.a.j.enabled);
        m.a_2 labelStyle = new m.a_2(style.b, style.c);
        titleLabel = new m(title, labelStyle);
        titleLabel.e(8);
        titleTable = new D();
        titleTable.d(titleLabel).e().k().l();
        addActor(titleTable);
        a(style);
        f(150, 150);
    }

    /** setStyle */
    public void a(a_2 style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        a(style.a);
        invalidateHierarchy();
    }

    /** getTitleTable */
    public D ga() {
        return titleTable;
    }

    public void setModal(boolean isModal) {
        this.isModal = isModal;
    }

    @Override
    public void layout() {
        super.layout();
        float titleHeight = titleTable.getPrefHeight();
        titleTable.setBounds(0, q() - titleHeight, C(), titleHeight);
        titleTable.validate();
    }

    @Override
    public float getPrefWidth() {
        return Math.max(super.getPrefWidth(), titleTable.getPrefWidth());
    }

    @Override
    public c.b.a.h.a.b_2 hit(float x, float y, boolean touchable) {
        if (!isVisible()) return null;
        c.b.a.h.a.b_2 hit = super.hit(x, y, touchable);
        if (hit == null && isModal && (!touchable || getTouchable() == c.b.a.h.a.j.enabled)) return this;
        return hit;
    }

    /** WindowStyle */
    public static class a_2 {
        /** background */
        public i a;
        /** titleFont */
        public com.badlogic.gdx.graphics.g2d.b_2 b;
        /** titleFontColor */
        public b_2 c = new b_2(1, 1, 1, 1);

        public a_2() {
        }
    }
}
