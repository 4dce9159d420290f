// Stand-in for the game framework's scene2d ScaleToAction (short name c.b.a.h.a.a.q): scales the target from its scale
// at the start to d(scale) (or setScale(x, y)).
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class q extends TemporalAction {
    private float startX, startY;
    private float endX, endY;

    @Override
    protected void begin() {
        startX = target.getScaleX();
        startY = target.getScaleY();
    }

    @Override
    protected void c(float percent) {
        if (percent == 1) target.e(endX, endY);
        else target.e(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
    }

    public void setScale(float x, float y) {
        endX = x;
        endY = y;
    }

    /** setScale(scale) */
    public void d(float scale) {
        endX = scale;
        endY = scale;
    }
}
