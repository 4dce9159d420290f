// Stand-in for the game framework's scene2d Actions factory (short name c.b.a.h.a.a.a_2). Each overload is named as the
// game calls it: a(Runnable) run; a(x, y, duration) and b(x, y, duration, interpolation) moveTo; b(x, y, duration) and
// c(x, y, duration, interpolation) scaleTo; a(alpha, duration) alpha; b(duration) delay; a(count, action) repeat;
// a(action), b(a, b), b(a, b, c), a(a, b, c, d) sequence (the game's comments and nesting ask for one after another);
// a(a, b), a(a, b, c) parallel (run together); a(width, height, duration, interpolation) sizeTo.
package c.b.a.h.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;

public class a_2 {
    // ---- run ----

    /** run(runnable) */
    public static o a(Runnable runnable) {
        o action = new o();
        action.setRunnable(runnable);
        return action;
    }

    // ---- moveTo ----

    /** moveTo(x, y, duration) */
    public static g a(float x, float y, float duration) {
        return b(x, y, duration, null);
    }

    /** moveTo(x, y, duration, interpolation) */
    public static g b(float x, float y, float duration, com.badlogic.gdx.math.r interpolation) {
        g action = new g();
        action.a(x, y);
        action.b(duration);
        action.a(interpolation);
        return action;
    }

    // ---- scaleTo ----

    /** scaleTo(x, y, duration) */
    public static q b(float x, float y, float duration) {
        return c(x, y, duration, null);
    }

    /** scaleTo(x, y, duration, interpolation) */
    public static q c(float x, float y, float duration, com.badlogic.gdx.math.r interpolation) {
        q action = new q();
        action.setScale(x, y);
        action.b(duration);
        action.a(interpolation);
        return action;
    }

    // ---- sizeTo ----

    /** sizeTo(width, height, duration, interpolation) */
    public static SizeToAction a(float width, float height, float duration, com.badlogic.gdx.math.r interpolation) {
        SizeToAction action = new SizeToAction();
        action.setSize(width, height);
        action.b(duration);
        action.a(interpolation);
        return action;
    }

    // ---- alpha ----

    /** alpha(alpha, duration) */
    public static b_2 a(float alpha, float duration) {
        b_2 action = new b_2();
        action.d(alpha);
        action.b(duration);
        return action;
    }

    // ---- delay ----

    /** delay(duration) */
    public static d_2 b(float duration) {
        d_2 action = new d_2();
        action.c(duration);
        return action;
    }

    // ---- repeat ----

    /** repeat(count, action) */
    public static l a(int count, c.b.a.h.a.a_2 repeatedAction) {
        l action = new l();
        action.a(count);
        action.a(repeatedAction);
        return action;
    }

    // ---- sequence ----

    /** sequence(action1) */
    public static r a(c.b.a.h.a.a_2 action1) {
        return addAll(new r(), action1);
    }

    /** sequence(action1, action2) */
    public static r b(c.b.a.h.a.a_2 action1, c.b.a.h.a.a_2 action2) {
        return addAll(new r(), action1, action2);
    }

    /** sequence(action1, action2, action3) */
    public static r b(c.b.a.h.a.a_2 action1, c.b.a.h.a.a_2 action2, c.b.a.h.a.a_2 action3) {
        return addAll(new r(), action1, action2, action3);
    }

    /** sequence(action1, action2, action3, action4) */
    public static r a(c.b.a.h.a.a_2 action1, c.b.a.h.a.a_2 action2, c.b.a.h.a.a_2 action3, c.b.a.h.a.a_2 action4) {
        return addAll(new r(), action1, action2, action3, action4);
    }

    // ---- parallel ----

    /** parallel(action1, action2) */
    public static h a(c.b.a.h.a.a_2 action1, c.b.a.h.a.a_2 action2) {
        return addAll(new h(), action1, action2);
    }

    /** parallel(action1, action2, action3) */
    public static h a(c.b.a.h.a.a_2 action1, c.b.a.h.a.a_2 action2, c.b.a.h.a.a_2 action3) {
        return addAll(new h(), action1, action2, action3);
    }

    /** adds the actions, in order, to the sequence or parallel action */
    private static <T extends h> T addAll(T action, c.b.a.h.a.a_2... actions) {
        for (c.b.a.h.a.a_2 each : actions) action.a(each);
        return action;
    }
}
