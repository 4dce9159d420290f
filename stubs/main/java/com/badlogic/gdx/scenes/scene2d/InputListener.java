// Stand-in for the game framework's scene2d InputListener: turns InputEvents into calls of the touch/key methods, with
// the coordinates in the listener actor's local coordinates. Short method names are the ones ClickListener's
// subclasses in the game override.
package com.badlogic.gdx.scenes.scene2d;

import c.b.a.h.a.b_2;
import c.b.a.h.a.f_2;

public class InputListener implements EventListener {
    @Override
    public boolean handle(Event e) {
        if (!(e instanceof f_2)) return false;
        f_2 event = (f_2) e;
        switch (event.getType()) {
            case keyDown:
                return keyDown(event, event.getKeyCode());
            case keyUp:
                return keyUp(event, event.getKeyCode());
            case keyTyped:
                return keyTyped(event, event.getCharacter());
            default:
        }
        float[] p = event.toCoordinates(event.getListenerActor());
        float x = p[0], y = p[1];
        switch (event.getType()) {
            case touchDown:
                boolean handled = a(event, x, y, event.getPointer(), event.getButton());
                // Touch focus is skipped when the event has no stage; the framework calls the
                // event's stage without checking it.
                if (handled && event.getStage() != null) {
                    event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(), event.getPointer(),
                            event.getButton());
                }
                return handled;
            case touchUp:
                b(event, x, y, event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                b(event, x, y, event.getPointer());
                return true;
            case mouseMoved:
                return mouseMoved(event, x, y);
            case scrolled:
                return scrolled(event, x, y, event.getScrollAmount());
            case enter:
                a(event, x, y, event.getPointer(), event.getRelatedActor());
                return false;
            case exit:
                b(event, x, y, event.getPointer(), event.getRelatedActor());
                return false;
            default:
                return false;
        }
    }

    /** touchDown: true to receive the drags and the touchUp of this pointer (touch focus) */
    public boolean a(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchUp */
    public void b(f_2 event, float x, float y, int pointer, int button) {
    }

    /** touchDragged */
    public void b(f_2 event, float x, float y, int pointer) {
    }

    /** enter */
    public void a(f_2 event, float x, float y, int pointer, b_2 fromActor) {
    }

    /** exit */
    public void b(f_2 event, float x, float y, int pointer, b_2 toActor) {
    }

    public boolean mouseMoved(f_2 event, float x, float y) {
        return false;
    }

    public boolean scrolled(f_2 event, float x, float y, int amount) {
        return false;
    }

    public boolean keyDown(f_2 event, int keycode) {
        return false;
    }

    public boolean keyUp(f_2 event, int keycode) {
        return false;
    }

    public boolean keyTyped(f_2 event, char character) {
        return false;
    }
}
