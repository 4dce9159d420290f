// Stand-in for the game framework's scene2d RunnableAction (short name c.b.a.h.a.a.o): runs its Runnable once.
package c.b.a.h.a.a;

public class o extends c.b.a.h.a.a_2 {
    private Runnable runnable;
    private boolean ran;

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }

    @Override
    public void restart() {
        ran = false;
    }

    @Override
    public void reset() {
        super.reset();
        runnable = null;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
