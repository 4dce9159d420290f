// Stand-in for the game framework's scene2d Button (short name c.b.a.h.a.b.b_2), with its ButtonStyle (a_2: a up, b down,
// c over, d checked, e checkedOver, f disabled, g..l offsets): a table that keeps its style and checked/disabled state.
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

    public b_2(Drawable up, Drawable down, Drawable checked) {
        this(new a_2(up, down, checked));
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

    public boolean isChecked() {
        return isChecked;
    }

    public void toggle() {
        f(!isChecked);
    }

    /** setDisabled */
    public void g(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isPressed() {
        return clickListener.isPressed();
    }

    public boolean isOver() {
        return clickListener.isOver();
    }

    public c.b.a.h.a.c.f_2 getClickListener() {
        return clickListener;
    }

    public void setProgrammaticChangeEvents(boolean programmaticChangeEvents) {
        this.programmaticChangeEvents = programmaticChangeEvents;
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
        /** over */
        public i c;
        /** checked */
        public i d;
        /** checkedOver */
        public i e;
        /** disabled */
        public i f;
        /** pressedOffsetX, pressedOffsetY, unpressedOffsetX, unpressedOffsetY, checkedOffsetX, checkedOffsetY */
        public float g, h, i, j, k, l;

        public a_2() {
        }

        public a_2(Drawable up, Drawable down, Drawable checked) {
            this.a = (i) up;
            this.b = (i) down;
            this.d = (i) checked;
        }

        public a_2(a_2 style) {
            this.a = style.a;
            this.b = style.b;
            this.c = style.c;
            this.d = style.d;
            this.e = style.e;
            this.f = style.f;
            this.g = style.g;
            this.h = style.h;
            this.i = style.i;
            this.j = style.j;
            this.k = style.k;
            this.l = style.l;
        }
    }
}
