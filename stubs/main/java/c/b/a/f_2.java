// Stand-in for the game framework's Game (short name c.b.a.f_2): an ApplicationListener that hands its calls to the current Screen.
package c.b.a;

public abstract class f_2 implements c_2 {
    protected p screen;

    @Override
    public void dispose() {
        if (screen != null) screen.a();
    }

    @Override
    public void pause() {
        if (screen != null) screen.pause();
    }

    @Override
    public void resume() {
        if (screen != null) screen.resume();
    }

    @Override
    public void b() {
        if (screen != null) screen.a(g_2.b.getDeltaTime());
    }

    @Override
    public void a(int width, int height) {
        if (screen != null) screen.b(width, height);
    }

    /** setScreen: hides the old screen, shows the new one and sizes it. */
    public void a(p screen) {
        if (this.screen != null) this.screen.a();
        this.screen = screen;
        if (this.screen != null) {
            this.screen.show();
            this.screen.b(g_2.b.getWidth(), g_2.b.getHeight());
        }
    }
}
