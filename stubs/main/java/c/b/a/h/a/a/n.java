// Stand-in for the game framework's scene2d RotateToAction (short name c.b.a.h.a.a.n): turns the target from its rotation
// at the start to the given rotation.
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class n extends TemporalAction {
    private float start, end;

    @Override
    protected void begin() {
        start = target.w();
    }

    @Override
    protected void c(float percent) {
        target.d(percent == 1 ? end : start + (end - start) * percent);
    }
}
