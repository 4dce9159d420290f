// Stand-in for the game framework's scene2d Image (short name c.b.a.h.a.b.k): an actor showing a drawable; made at the
// drawable's size; nothing is drawn.
package c.b.a.h.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class k extends Widget {
    private c.b.a.h.a.c.i drawable;

    public k() {
        this((Drawable) null);
    }

    public k(Drawable drawable) {
        a(drawable);
        f(getPrefWidth(), getPrefHeight());
    }

    public k(c.b.a.d.p texture) {
        this(new c.b.a.h.a.c.o(new com.badlogic.gdx.graphics.g2d.m(texture)));
    }

    /** setDrawable */
    public void a(Drawable drawable) {
        if (this.drawable == drawable) return;
        if (drawable != null) {
            if (getPrefWidth() != drawable.getMinWidth() || getPrefHeight() != drawable.getMinHeight()) invalidateHierarchy();
        } else {
            invalidateHierarchy();
        }
        this.drawable = (c.b.a.h.a.c.i) drawable;
    }

    /** getDrawable */
    public c.b.a.h.a.c.i O() {
        return drawable;
    }

    @Override
    public float getPrefWidth() {
        return drawable != null ? drawable.getMinWidth() : 0;
    }

    @Override
    public float getPrefHeight() {
        return drawable != null ? drawable.getMinHeight() : 0;
    }
}
