// Stand-in for the game framework's scene2d ColorAction (short name c.b.a.h.a.a.c_2): takes the target's colour from its
// value at the start to the end colour a(Color).
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class c_2 extends TemporalAction {
    private float startR, startG, startB, startA;
    private final c.b.a.d.b_2 end = new c.b.a.d.b_2(1, 1, 1, 1);

    @Override
    protected void begin() {
        c.b.a.d.b_2 color = target.o();
        startR = color.I;
        startG = color.J;
        startB = color.K;
        startA = color.L;
    }

    @Override
    protected void c(float percent) {
        c.b.a.d.b_2 color = target.o();
        if (percent == 1) {
            color.a(end);
            return;
        }
        color.I = startR + (end.I - startR) * percent;
        color.J = startG + (end.J - startG) * percent;
        color.K = startB + (end.K - startB) * percent;
        color.L = startA + (end.L - startA) * percent;
    }

    /** setEndColor */
    public void a(c.b.a.d.b_2 color) {
        end.a(color);
    }
}
