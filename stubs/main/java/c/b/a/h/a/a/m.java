// Stand-in for the game framework's scene2d RotateByAction (short name c.b.a.h.a.a.m): turns the target by e(amount)
// degrees from its rotation at the start.
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class m extends TemporalAction {
    private float amount, start;

    @Override
    protected void begin() {
        start = target.w();
    }

    @Override
    protected void c(float percent) {
        target.d(start + amount * percent);
    }

    /** setAmount */
    public void e(float rotationAmount) {
        amount = rotationAmount;
    }
}
