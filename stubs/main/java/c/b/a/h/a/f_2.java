// Stand-in for the game framework's scene2d InputEvent (short name c.b.a.h.a.f_2): a touch or key event with stage
// coordinates, pointer, button, key code and the related actor of enter/exit.
package c.b.a.h.a;

import com.badlogic.gdx.scenes.scene2d.Event;

public class f_2 extends Event {
    public enum Type {
        touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped
    }

    private Type type;
    private float stageX, stageY;
    private int pointer, button, keyCode, scrollAmount;
    private char character;
    private b_2 relatedActor;

    /** getListenerActor */
    public b_2 c() {
        return getListenerActor();
    }

    /** getTarget */
    public b_2 e() {
        return getTarget();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setStageX(float stageX) {
        this.stageX = stageX;
    }

    public void setStageY(float stageY) {
        this.stageY = stageY;
    }

    public int getPointer() {
        return pointer;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public int getButton() {
        return button;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public char getCharacter() {
        return character;
    }

    public void setCharacter(char character) {
        this.character = character;
    }

    public int getScrollAmount() {
        return scrollAmount;
    }

    public b_2 getRelatedActor() {
        return relatedActor;
    }

    public void setRelatedActor(b_2 relatedActor) {
        this.relatedActor = relatedActor;
    }

    /** the event's stage coordinates in the actor's local coordinates */
    public float[] toCoordinates(b_2 actor) {
        return actor.stageToLocal(stageX, stageY);
    }

    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
