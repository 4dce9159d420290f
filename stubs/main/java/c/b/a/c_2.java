// Stand-in for the game framework's ApplicationListener (the listener AndroidApplication drives).
package c.b.a;

public interface c_2 {
    /** create */
    void a();

    /** resize(width, height) */
    void a(int width, int height);

    /** render */
    void b();

    void pause();

    void resume();

    void dispose();
}
