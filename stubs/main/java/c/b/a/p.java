// Stand-in for the game framework's Screen (short name c.b.a.p).
package c.b.a;

public interface p {
    void show();

    /** render(delta) */
    void a(float delta);

    /** resize(width, height) */
    void b(int width, int height);

    void pause();

    void resume();

    /** hide */
    void a();

    void dispose();
}
