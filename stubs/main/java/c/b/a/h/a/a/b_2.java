// Stand-in for the game framework's scene2d AlphaAction (short name c.b.a.h.a.a.b_2): takes the target's colour alpha
// from its value at the start to d(alpha).
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class b_2 extends TemporalAction {
    private float start, end;

    @Override
    protected void begin() {
        start = target.o().L;
    }

    @Override
    protected void c(float percent) {
        target.o().L = percent == 1 ? end : start + (end - start) * percent;
    }

    @Override
    public void reset() {
        super.reset();
    }

    /** setAlpha */
    public void d(float alpha) {
        this.end = alpha;
    }
}
