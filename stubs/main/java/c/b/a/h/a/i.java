// Stand-in for the game framework's scene2d Stage (short name c.b.a.h.a.i): a root group of actors in stage coordinates
// (y up; the viewport is the screen size). act() acts every actor; draw() draws nothing. As the InputProcessor it
// hit-tests touches (top-most actor first, children before parents) and delivers InputEvents, keeps touch focus (the
// listeners that took touchDown get the drags and the touchUp of that pointer, wherever it goes), fires enter/exit while
// a pointer is down, and sends keys to the keyboard-focus actor (else the root), whose events bubble to the root.
package c.b.a.h.a;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.util.ArrayList;

public class i implements c.b.a.l {
    private static final int POINTERS = 20;

    private final Group root;
    private float viewportWidth = -1, viewportHeight = -1;
    private b_2 keyboardFocus, scrollFocus;
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();
    private final boolean[] pointerTouched = new boolean[POINTERS];
    private final int[] pointerScreenX = new int[POINTERS];
    private final int[] pointerScreenY = new int[POINTERS];
    private final b_2[] pointerOverActors = new b_2[POINTERS];

    public i() {
        root = new Group();
        rootSetStage();
    }

    private void rootSetStage() {
        // the root belongs to this stage; addActor hands the stage on to every actor added below it
        ((b_2) root).setStage(this);
    }

    public Group getRoot() {
        return root;
    }

    /** getWidth */
    public float w() {
        if (viewportWidth >= 0) return viewportWidth;
        return c.b.a.g_2.b != null ? c.b.a.g_2.b.getWidth() : 0;
    }

    /** getHeight */
    public float s() {
        if (viewportHeight >= 0) return viewportHeight;
        return c.b.a.g_2.b != null ? c.b.a.g_2.b.getHeight() : 0;
    }

    private float screenWidth() {
        return c.b.a.g_2.b != null ? c.b.a.g_2.b.getWidth() : w();
    }

    private float screenHeight() {
        return c.b.a.g_2.b != null ? c.b.a.g_2.b.getHeight() : s();
    }

    /** screenToStageCoordinates: y flips, and the screen is stretched to the viewport */
    public float[] screenToStage(float screenX, float screenY) {
        float sw = screenWidth(), sh = screenHeight();
        float x = sw > 0 ? screenX * w() / sw : screenX;
        float y = sh > 0 ? (sh - screenY) * s() / sh : -screenY;
        return new float[] {x, y};
    }

    /** addActor */
    public void a(b_2 actor) {
        root.addActor(actor);
    }

    /** getActors: the root's children, bottom first */
    public com.badlogic.gdx.utils.Array<b_2> p() {
        com.badlogic.gdx.utils.Array<b_2> actors = new com.badlogic.gdx.utils.Array<>();
        for (b_2 actor : root.children()) actors.add(actor);
        return actors;
    }

    /** act(): acts with the frame's delta time, at most 1/30 s */
    public void n() {
        float delta = c.b.a.g_2.b != null ? c.b.a.g_2.b.getDeltaTime() : 0;
        b(Math.min(delta, 1 / 30f));
    }

    /** act(delta) */
    public void b(float delta) {
        for (int pointer = 0; pointer < POINTERS; pointer++) {
            b_2 overLast = pointerOverActors[pointer];
            if (pointerTouched[pointer]) {
                pointerOverActors[pointer] = fireEnterAndExit(overLast, pointerScreenX[pointer], pointerScreenY[pointer], pointer);
            } else if (overLast != null) {
                pointerOverActors[pointer] = null;
                fireExit(overLast, pointerScreenX[pointer], pointerScreenY[pointer], pointer);
            }
        }
        com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup.validateTree(root);
        root.a(delta);
    }

    /** draw(): nothing is drawn; tables and other layouts are brought up to date */
    public void k() {
        com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup.validateTree(root);
    }

    public void dispose() {
        clear();
    }

    public void clear() {
        unfocusAll();
        root.clearChildren();
    }

    private b_2 fireEnterAndExit(b_2 overLast, int screenX, int screenY, int pointer) {
        float[] p = screenToStage(screenX, screenY);
        b_2 over = hit(p[0], p[1], true);
        if (over == overLast) return overLast;
        if (overLast != null) fireCrossing(overLast, f_2.Type.exit, p, pointer, over);
        if (over != null) fireCrossing(over, f_2.Type.enter, p, pointer, overLast);
        return over;
    }

    private void fireExit(b_2 actor, int screenX, int screenY, int pointer) {
        fireCrossing(actor, f_2.Type.exit, screenToStage(screenX, screenY), pointer, actor);
    }

    /** fires an enter or exit event at the stage point p on the actor */
    private void fireCrossing(b_2 actor, f_2.Type type, float[] p, int pointer, b_2 relatedActor) {
        InputEvent event = event(type, p, pointer);
        event.setRelatedActor(relatedActor);
        actor.fire(event);
    }

    /** a new event of this stage */
    private InputEvent event(f_2.Type type) {
        InputEvent event = new InputEvent();
        event.setStage(this);
        event.setType(type);
        return event;
    }

    /** a new pointer event of this stage at the stage point p */
    private InputEvent event(f_2.Type type, float[] p, int pointer) {
        InputEvent event = event(type);
        event.setStageX(p[0]);
        event.setStageY(p[1]);
        event.setPointer(pointer);
        return event;
    }

    /** hit(stageX, stageY, touchable): the deepest, top-most actor at the point */
    public b_2 hit(float stageX, float stageY, boolean touchable) {
        float[] p = root.parentToLocal(stageX, stageY);
        return root.hit(p[0], p[1], touchable);
    }

    /** touchDown */
    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        if (pointer < 0 || pointer >= POINTERS) return false;
        com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup.validateTree(root);
        pointerTouched[pointer] = true;
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        float[] p = screenToStage(screenX, screenY);
        InputEvent event = event(f_2.Type.touchDown, p, pointer);
        event.setButton(button);
        b_2 target = hit(p[0], p[1], true);
        if (target == null) {
            if (root.getTouchable() == j.enabled) root.fire(event);
        } else {
            target.fire(event);
        }
        return event.isHandled();
    }

    /** touchDragged: only to the listeners holding touch focus of this pointer */
    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        if (pointer < 0 || pointer >= POINTERS) return false;
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        if (touchFocuses.isEmpty()) return false;
        InputEvent event = event(f_2.Type.touchDragged, screenToStage(screenX, screenY), pointer);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || !touchFocuses.contains(focus)) continue;
            deliver(focus, event);
        }
        return event.isHandled();
    }

    /** touchUp: only to the listeners holding touch focus of this pointer; the focus ends */
    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        if (pointer < 0 || pointer >= POINTERS) return false;
        pointerTouched[pointer] = false;
        pointerScreenX[pointer] = screenX;
        pointerScreenY[pointer] = screenY;
        if (touchFocuses.isEmpty()) return false;
        InputEvent event = event(f_2.Type.touchUp, screenToStage(screenX, screenY), pointer);
        event.setButton(button);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button) continue;
            if (!touchFocuses.remove(focus)) continue;
            deliver(focus, event);
        }
        return event.isHandled();
    }

    /** hands the event to a touch-focus listener; the event is handled if the listener handles it */
    private void deliver(TouchFocus focus, InputEvent event) {
        event.setTarget(focus.target);
        event.setListenerActor(focus.listenerActor);
        if (focus.listener.handle(event)) event.handle();
    }

    /** mouseMoved */
    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    /** scrolled */
    @Override
    public boolean a(int amount) {
        return false;
    }

    /** keyDown: to the keyboard-focus actor (the root if none); the event bubbles up to the root's listeners */
    @Override
    public boolean c(int keycode) {
        InputEvent event = event(f_2.Type.keyDown);
        event.setKeyCode(keycode);
        return fireKey(event);
    }

    /** keyUp */
    @Override
    public boolean b(int keycode) {
        InputEvent event = event(f_2.Type.keyUp);
        event.setKeyCode(keycode);
        return fireKey(event);
    }

    /** keyTyped */
    @Override
    public boolean a(char character) {
        InputEvent event = event(f_2.Type.keyTyped);
        event.setCharacter(character);
        return fireKey(event);
    }

    /** fires a key event on the keyboard-focus actor (the root if none) */
    private boolean fireKey(InputEvent event) {
        (keyboardFocus == null ? root : keyboardFocus).fire(event);
        return event.isHandled();
    }

    public void addTouchFocus(EventListener listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.listener = listener;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    /** cancels every touch focus but the given listener's on the given actor (a scroll pane that starts dragging) */
    public void cancelTouchFocusExcept(EventListener exceptListener, b_2 exceptActor) {
        ArrayList<TouchFocus> cancelled = new ArrayList<>();
        for (int n = touchFocuses.size() - 1; n >= 0; n--) {
            TouchFocus focus = touchFocuses.get(n);
            if (focus.listener == exceptListener && focus.listenerActor == exceptActor) continue;
            cancelled.add(touchFocuses.remove(n));
        }
        cancel(cancelled);
    }

    /** the cancelled listeners get a touchUp at an impossible position, so no click fires */
    private void cancel(ArrayList<TouchFocus> cancelled) {
        InputEvent event = event(f_2.Type.touchUp);
        event.setStageX(Integer.MIN_VALUE);
        event.setStageY(Integer.MIN_VALUE);
        for (TouchFocus focus : cancelled) {
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            event.setPointer(focus.pointer);
            event.setButton(focus.button);
            focus.listener.handle(event);
        }
    }

    /** removes the touch focus, keyboard focus and pointer-over state of the actor and its descendants */
    public void unfocus(b_2 actor) {
        ArrayList<TouchFocus> cancelled = new ArrayList<>();
        for (int n = touchFocuses.size() - 1; n >= 0; n--) {
            TouchFocus focus = touchFocuses.get(n);
            if (focus.listenerActor.isDescendantOf(actor) || focus.target.isDescendantOf(actor)) cancelled.add(touchFocuses.remove(n));
        }
        cancel(cancelled);
        if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) keyboardFocus = null;
        if (scrollFocus != null && scrollFocus.isDescendantOf(actor)) scrollFocus = null;
        for (int pointer = 0; pointer < POINTERS; pointer++) {
            if (pointerOverActors[pointer] != null && pointerOverActors[pointer].isDescendantOf(actor)) pointerOverActors[pointer] = null;
        }
    }

    public void unfocusAll() {
        touchFocuses.clear();
        keyboardFocus = null;
        scrollFocus = null;
    }

    public boolean setKeyboardFocus(b_2 actor) {
        keyboardFocus = actor;
        return true;
    }

    public b_2 getKeyboardFocus() {
        return keyboardFocus;
    }

    private static final class TouchFocus {
        EventListener listener;
        b_2 listenerActor, target;
        int pointer, button;
    }
}
