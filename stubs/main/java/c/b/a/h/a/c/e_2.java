// Stand-in for the game framework's scene2d ChangeListener (short name c.b.a.h.a.c.e_2), with its ChangeEvent (a_2):
// calls changed(event, actor) for each ChangeEvent that reaches it, the actor being the one the listener is on.
package c.b.a.h.a.c;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class e_2 implements EventListener {
    @Override
    public boolean handle(Event event) {
        if (!(event instanceof a_2)) return false;
        a((a_2) event, event.getTarget());
        return false;
    }

    /** changed(event, actor) */
    public abstract void a(a_2 event, c.b.a.h.a.b_2 actor);

    /** ChangeEvent: fired when a widget's value (a button's checked state) changes */
    public static class a_2 extends Event {
    }
}
