// Stand-in for the game framework's scene2d ClickListener (short name c.b.a.h.a.c.f_2): a touchDown takes the pointer's
// touch focus; dragging off the actor (beyond a 14 px tap square) un-presses it; touchUp over the actor calls
// clicked(event, x, y) = b(f_2, float, float).
package c.b.a.h.a.c;

import c.b.a.h.a.b_2;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class f_2 extends InputListener {
    private float tapSquareSize = 14, touchDownX = -1, touchDownY = -1;
    private int pressedPointer = -1;
    private int button;
    private boolean pressed, cancelled;
    private int tapCount;

    public f_2() {
    }

    /** touchDown */
    @Override
    public boolean a(c.b.a.h.a.f_2 event, float x, float y, int pointer, int button) {
        if (pressed) return false;
        if (pointer == 0 && this.button != -1 && button != this.button) return false;
        pressed = true;
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    /** touchDragged */
    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y, int pointer) {
        if (pointer != pressedPointer || cancelled) return;
        pressed = isOver(event.c(), x, y);
        if (!pressed) invalidateTapSquare();
    }

    /** touchUp */
    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            if (!cancelled) {
                boolean touchUpOver = isOver(event.c(), x, y);
                if (touchUpOver && pointer == 0 && this.button != -1 && button != this.button) touchUpOver = false;
                if (touchUpOver) {
                    tapCount++;
                    b(event, x, y);
                }
            }
            pressed = false;
            pressedPointer = -1;
            cancelled = false;
        }
    }

    /** clicked */
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
    }

    /** true if the point is over the actor or within the tap square around the touchDown */
    public boolean isOver(b_2 actor, float x, float y) {
        b_2 hit = actor.hit(x, y, true);
        if (hit == null || !hit.isDescendantOf(actor)) return inTapSquare(x, y);
        return true;
    }

    public boolean inTapSquare(float x, float y) {
        if (touchDownX == -1 && touchDownY == -1) return false;
        return Math.abs(x - touchDownX) < tapSquareSize && Math.abs(y - touchDownY) < tapSquareSize;
    }

    public void invalidateTapSquare() {
        touchDownX = -1;
        touchDownY = -1;
    }
}
