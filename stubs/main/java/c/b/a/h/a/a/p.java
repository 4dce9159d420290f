// Stand-in for the game framework's scene2d ScaleByAction (short name c.b.a.h.a.a.p): changes the target's scale by the
// given amounts from its scale at the start.
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class p extends TemporalAction {
    private float amountX, amountY, startX, startY;

    @Override
    protected void begin() {
        startX = target.getScaleX();
        startY = target.getScaleY();
    }

    @Override
    protected void c(float percent) {
        target.e(startX + amountX * percent, startY + amountY * percent);
    }
}
