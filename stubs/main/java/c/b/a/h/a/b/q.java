// Stand-in for the game framework's scene2d ScrollPane (short name c.b.a.h.a.b.q): shows one actor (its widget) and keeps
// the scroll position as percentages; the widget is laid out at its preferred size (at least the pane's) and shifted by
// the scroll amount. Dragging inside the pane scrolls it; a drag past the tap square cancels the children's touch focus.
package c.b.a.h.a.b;

import c.b.a.h.a.b_2;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class q extends WidgetGroup {
    private b_2 widget;
    private float percentX, percentY;
    private float maxX, maxY;
    private boolean scrollX = true, scrollY = true;

    public q(b_2 widget) {
        d(widget);
        f(150, 150);
        b(new InputListener() {
            private float lastX, lastY, downX, downY;
            private boolean dragging;

            @Override
            public boolean a(c.b.a.h.a.f_2 event, float x, float y, int pointer, int button) {
                if (pointer != 0) return false;
                lastX = downX = x;
                lastY = downY = y;
                dragging = false;
                return true;
            }

            @Override
            public void b(c.b.a.h.a.f_2 event, float x, float y, int pointer) {
                if (pointer != 0) return;
                if (!dragging && (Math.abs(x - downX) > 14 || Math.abs(y - downY) > 14)) {
                    dragging = true;
                    if (z() != null) z().cancelTouchFocusExcept(this, q.this);
                }
                if (dragging) {
                    validate();
                    if (maxX > 0) percentX = clamp((percentX * maxX - (x - lastX)) / maxX);
                    if (maxY > 0) percentY = clamp((percentY * maxY + (y - lastY)) / maxY);
                    invalidate();
                }
                lastX = x;
                lastY = y;
            }
        });
    }

    private static float clamp(float value) {
        return Math.max(0, Math.min(1, value));
    }

    /** setActor(widget) */
    public void d(b_2 widget) {
        if (this.widget == widget) return;
        if (this.widget != null) super.c(this.widget);
        this.widget = widget;
        if (widget != null) addActor(widget);
        invalidate();
    }

    public b_2 getActor() {
        return widget;
    }

    /** removeActor: the widget is removed only if it is the given actor */
    @Override
    public boolean c(b_2 actor) {
        if (actor == null) throw new IllegalArgumentException("actor cannot be null.");
        if (actor != widget) return false;
        widget = null;
        return super.c(actor);
    }

    /** layout (short name): brings the widget's size and scroll position up to date */
    public void T() {
        layout();
    }

    @Override
    public void layout() {
        if (widget == null) return;
        float width = C(), height = q();
        float widgetWidth = scrollX ? Math.max(width, d_2.actorPrefWidth(widget)) : width;
        float widgetHeight = scrollY ? Math.max(height, d_2.actorPrefHeight(widget)) : height;
        maxX = widgetWidth - width;
        maxY = widgetHeight - height;
        widget.setBounds(-percentX * maxX, -maxY + percentY * maxY, widgetWidth, widgetHeight);
        if (widget instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout)
            ((com.badlogic.gdx.scenes.scene2d.utils.Layout) widget).validate();
    }

    /** setScrollPercentY: 0 is the top, 1 the bottom */
    public void m(float percentY) {
        this.percentY = clamp(percentY);
        invalidate();
        layout();
    }

    @Override
    public b_2 hit(float x, float y, boolean touchable) {
        if (x < 0 || x >= C() || y < 0 || y >= q()) return null;
        if (touchable && getTouchable() == c.b.a.h.a.j.enabled && isVisible()) {
            b_2 hit = super.hit(x, y, touchable);
            return hit != null ? hit : this;
        }
        return super.hit(x, y, touchable);
    }

    @Override
    public float getPrefWidth() {
        return widget == null ? 0 : d_2.actorPrefWidth(widget);
    }

    @Override
    public float getPrefHeight() {
        return widget == null ? 0 : d_2.actorPrefHeight(widget);
    }
}
