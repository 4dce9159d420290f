// Stand-in for the game framework's scene2d MoveToAction (short name c.b.a.h.a.a.g): moves the target from where it is
// at the start to a(x, y); subclasses may override update c(percent).
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class g extends TemporalAction {
    private float startX, startY;
    private float endX, endY;

    @Override
    protected void begin() {
        startX = target.D();
        startY = target.E();
    }

    /** update(percent) */
    @Override
    protected void c(float percent) {
        if (percent == 1) target.d(endX, endY);
        else target.d(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }

    @Override
    public void reset() {
        super.reset();
    }

    /** setPosition(x, y) */
    public void a(float x, float y) {
        endX = x;
        endY = y;
    }
}
