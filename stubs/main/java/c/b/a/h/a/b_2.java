// Stand-in for the game framework's scene2d Actor (short name c.b.a.h.a.b_2): the root of every actor; keeps position,
// size, origin, scale, rotation, colour, visibility, touchable, name, parent/stage, listeners and actions.
package c.b.a.h.a;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;

public class b_2 {
    i stage;
    Group parent;
    final ArrayList<EventListener> listeners = new ArrayList<>();
    final ArrayList<a_2> actions = new ArrayList<>();
    String name;
    j touchable = j.enabled;
    boolean visible = true;
    boolean transform;
    float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    final c.b.a.d.b_2 color = new c.b.a.d.b_2(1, 1, 1, 1);

    /** act(delta): runs the actions; one that reports completion is removed. */
    public void a(float delta) {
        for (int n = 0; n < actions.size(); n++) {
            a_2 action = actions.get(n);
            if (action.act(delta)) {
                int index = actions.indexOf(action);
                if (index != -1) {
                    actions.remove(index);
                    action.setActor(null);
                    if (index <= n) n--;
                }
            }
        }
    }

    /** fire(event): notifies this actor's listeners, then its ancestors' while the event bubbles. */
    public boolean fire(Event event) {
        // Only this actor and then its ancestors are notified. The library's fire first runs a
        // capture phase from the root down to the target for capture listeners, and this stub has
        // no such phase.
        if (event.getStage() == null) event.setStage(z());
        event.setTarget(this);
        notify(event);
        if (event.getBubbles()) {
            for (Group p = parent; p != null && !event.isStopped(); p = p.getParent()) p.notify(event);
        }
        return event.isCancelled();
    }

    public boolean notify(Event event) {
        if (listeners.isEmpty()) return event.isCancelled();
        event.setListenerActor(this);
        for (EventListener listener : new ArrayList<>(listeners)) {
            // When a listener handles a touchDown InputEvent, the library's notify also adds touch
            // focus for that listener on the event's stage. This stub adds none here, so a handled
            // touchDown leaves the stage's touch focus unchanged.
            if (listener.handle(event)) event.handle();
        }
        return event.isCancelled();
    }

    /** hit(x, y, touchable) in local coordinates. */
    public b_2 hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable != j.enabled) return null;
        if (!visible) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    /** remove(): removes this actor from its parent. */
    public boolean H() {
        if (parent != null) return parent.c(this);
        return false;
    }

    /** addListener */
    public boolean b(EventListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            return true;
        }
        return false;
    }

    public ArrayList<EventListener> getListeners() {
        return listeners;
    }

    /** addAction */
    public void a(a_2 action) {
        // The library's addAction also requests rendering when the actor has a stage that asks for
        // it; this stub only attaches and stores the action.
        action.setActor(this);
        actions.add(action);
    }

    /** removeAction */
    public void b(a_2 action) {
        if (action != null && actions.remove(action)) action.setActor(null);
    }

    public ArrayList<a_2> getActions() {
        return actions;
    }

    /** clearActions */
    public void l() {
        for (int n = actions.size() - 1; n >= 0; n--) actions.get(n).setActor(null);
        actions.clear();
    }

    /** getStage */
    public i z() {
        return stage;
    }

    protected void setStage(i stage) {
        this.stage = stage;
    }

    public boolean isDescendantOf(b_2 actor) {
        b_2 a = this;
        while (a != null) {
            if (a == actor) return true;
            a = a.parent;
        }
        return false;
    }

    public Group getParent() {
        return parent;
    }

    protected void setParent(Group parent) {
        this.parent = parent;
    }

    /** isVisible */
    public boolean isVisible() {
        return visible;
    }

    /** setVisible */
    public void b(boolean visible) {
        this.visible = visible;
    }

    /** setTouchable */
    public void a(j touchable) {
        this.touchable = touchable;
    }

    /** setTouchable, taking the real-named constant */
    public void a(com.badlogic.gdx.scenes.scene2d.Touchable touchable) {
        this.touchable = j.values()[touchable.ordinal()];
    }

    public j getTouchable() {
        return touchable;
    }

    /** setTransform (a group draws its children through its own transform); kept, nothing is drawn */
    public void c(boolean transform) {
        this.transform = transform;
    }

    public boolean isTransform() {
        return transform;
    }

    /** getX */
    public float D() {
        return x;
    }

    /** setX */
    public void h(float x) {
        if (this.x != x) {
            this.x = x;
            G();
        }
    }

    /** getY */
    public float E() {
        return y;
    }

    /** setY */
    public void i(float y) {
        if (this.y != y) {
            this.y = y;
            G();
        }
    }

    /** setPosition(x, y) */
    public void d(float x, float y) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            G();
        }
    }

    /** positionChanged */
    protected void G() {
    }

    /** sizeChanged */
    protected void J() {
    }

    /** getWidth */
    public float C() {
        return width;
    }

    /** setWidth */
    public void g(float width) {
        if (this.width != width) {
            this.width = width;
            J();
        }
    }

    /** getHeight */
    public float q() {
        return height;
    }

    /** setHeight */
    public void c(float height) {
        if (this.height != height) {
            this.height = height;
            J();
        }
    }

    /** setSize(width, height) */
    public void f(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            J();
        }
    }

    /** sizeBy(width, height) */
    public void a(float width, float height) {
        if (width != 0 || height != 0) {
            this.width += width;
            this.height += height;
            J();
        }
    }

    /** setBounds */
    public void setBounds(float x, float y, float width, float height) {
        if (this.x != x || this.y != y) {
            this.x = x;
            this.y = y;
            G();
        }
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            J();
        }
    }

    /** setOrigin(x, y) */
    public void c(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setOrigin(alignment) */
    public void c(int alignment) {
        if ((alignment & 8) != 0) originX = 0;
        else if ((alignment & 16) != 0) originX = width;
        else originX = width / 2;
        if ((alignment & 4) != 0) originY = 0;
        else if ((alignment & 2) != 0) originY = height;
        else originY = height / 2;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /** setScaleX */
    public void f(float scaleX) {
        this.scaleX = scaleX;
    }

    /** setScale(scaleXY) */
    public void e(float scaleXY) {
        this.scaleX = scaleXY;
        this.scaleY = scaleXY;
    }

    /** setScale(scaleX, scaleY) */
    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** getRotation */
    public float w() {
        return rotation;
    }

    /** setRotation */
    public void d(float degrees) {
        this.rotation = degrees;
    }

    /** setColor(r, g, b, a) */
    public void c(float r, float g, float b, float a) {
        color.a(r, g, b, a);
    }

    /** setColor(color) */
    public void a(c.b.a.d.b_2 color) {
        this.color.a(color);
    }

    /** getColor: the actor's own colour object; changing it changes the actor */
    public c.b.a.d.b_2 o() {
        return color;
    }

    /** setName */
    public void a(String name) {
        this.name = name;
    }

    /** getName */
    public String r() {
        return name;
    }

    /** toFront */
    public void L() {
        d(Integer.MAX_VALUE);
    }

    /** toBack */
    public void K() {
        d(0);
    }

    /** setZIndex */
    public void d(int index) {
        if (index < 0) throw new IllegalArgumentException("ZIndex cannot be < 0.");
        Group parent = this.parent;
        if (parent == null) return;
        java.util.List<b_2> children = parent.children();
        if (children.size() == 1) return;
        index = Math.min(index, children.size() - 1);
        if (children.get(index) == this) return;
        if (!children.remove(this)) return;
        children.add(index, this);
    }

    /** parentToLocalCoordinates for an unrotated actor: position, then scale about the origin */
    public float[] parentToLocal(float px, float py) {
        // Rotation set through d(float) plays no part here, while the library's version rotates
        // the point about the origin whenever the rotation is non-zero.
        float lx = px - x, ly = py - y;
        // a scale of 0 gives an infinite or NaN coordinate, which hits nothing
        if (scaleX != 1) lx = (lx - originX) / scaleX + originX;
        if (scaleY != 1) ly = (ly - originY) / scaleY + originY;
        return new float[] {lx, ly};
    }

    /** stageToLocalCoordinates */
    public float[] stageToLocal(float sx, float sy) {
        if (parent == null) return parentToLocal(sx, sy);
        float[] p = parent.stageToLocal(sx, sy);
        return parentToLocal(p[0], p[1]);
    }

    @Override
    public String toString() {
        String n = name;
        if (n == null) {
            n = getClass().getName();
            int dot = n.lastIndexOf('.');
            if (dot != -1) n = n.substring(dot + 1);
        }
        return n;
    }
}
