// Stand-in for the game framework's scene2d Stack (short name c.b.a.h.a.b.x): its children are laid one over another,
// each at the stack's full size.
package c.b.a.h.a.b;

import c.b.a.h.a.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class x extends WidgetGroup {
    public x() {
        a(c.b.a.h.a.j.childrenOnly);
    }

    /** add(actor) */
    public void d(b_2 actor) {
        addActor(actor);
    }

    @Override
    public void layout() {
        for (b_2 child : children()) {
            child.setBounds(0, 0, C(), q());
            if (child instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout)
                ((com.badlogic.gdx.scenes.scene2d.utils.Layout) child).validate();
        }
    }

    @Override
    public float getPrefWidth() {
        float width = 0;
        for (b_2 child : children()) width = Math.max(width, d_2.actorPrefWidth(child));
        return width;
    }

    @Override
    public float getPrefHeight() {
        float height = 0;
        for (b_2 child : children()) height = Math.max(height, d_2.actorPrefHeight(child));
        return height;
    }
}
