// Stand-in for the game framework's scene2d Button (short name c.b.a.h.a.b.b_2), with its ButtonStyle (a_2: a up, b down,
// d checked): a table that keeps its style and checked/disabled state.
// A click (ClickListener) that is not disabled toggles checked and fires a ChangeEvent (ChangeListeners get changed).
package c.b.a.h.a.b;

import c.b.a.h.a.c.e_2;
import c.b.a.h.a.c.i;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class b_2 extends D {
    private a_2 style;
    boolean isChecked, isDisabled;
    private boolean programmaticChangeEvents = true;
    private final c.b.a.h.a.c.f_2 clickListener;

    public b_2() {
        a(c.b.a.h.a.j.enabled);
        clickListener = new c.b.a.h.a.c.f_2() {
            @Override
            public void b(c.b.a.h.a.f_2 event, float x, float y) {
                if (isDisabled) return;
                setChecked(!isChecked, true);
            }
        };
        b(clickListener);
    }

    public b_2(a_2 style) {
        this();
        a(style);
        f(getPrefWidth(), getPrefHeight());
    }

    public b_2(Drawable up) {
        this(new a_2(up, null, null));
    }

    public b_2(Drawable up, Drawable down) {
        this(new a_2(up, down, null));
    }

    /** setChecked */
    public void f(boolean isChecked) {
        setChecked(isChecked, programmaticChangeEvents);
    }

    void setChecked(boolean isChecked, boolean fireEvent) {
        if (this.isChecked == isChecked) return;
        this.isChecked = isChecked;
        if (fireEvent) {
            e_2.a_2 changeEvent = new e_2.a_2();
            if (fire(changeEvent)) this.isChecked = !isChecked;
        }
    }

    /** setDisabled */
    public void g(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /** setStyle */
    public void a(a_2 style) {
        if (style == null) throw new IllegalArgumentException("style cannot be null.");
        this.style = style;
        a(style.a);
        invalidateHierarchy();
    }

    /** getStyle: the style object itself; changes to it show on the button */
    public a_2 ga() {
        return style;
    }

    @Override
    public float getPrefWidth() {
        float width = super.getPrefWidth();
        if (style != null) {
            if (style.a != null) width = Math.max(width, style.a.getMinWidth());
            if (style.b != null) width = Math.max(width, style.b.getMinWidth());
            if (style.d != null) width = Math.max(width, style.d.getMinWidth());
        }
        return width;
    }

    @Override
    public float getPrefHeight() {
        float height = super.getPrefHeight();
        if (style != null) {
            if (style.a != null) height = Math.max(height, style.a.getMinHeight());
            if (style.b != null) height = Math.max(height, style.b.getMinHeight());
            if (style.d != null) height = Math.max(height, style.d.getMinHeight());
        }
        return height;
    }

    /** ButtonStyle */
    public static class a_2 {
        /** up */
        public i a;
        /** down */
        public i b;
        /** checked */
        public i d;

        public a_2() {
        }

        public a_2(Drawable up, Drawable down, Drawable checked) {
            this.a = (i) up;
            this.b = (i) down;
            this.d = (i) checked;
        }
    }
}
