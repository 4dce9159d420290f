// Stand-in for the game framework's Audio interface (Gdx.audio).
package c.b.a;

public interface d_2 {
    /** newSound */
    c.b.a.b.b_2 a(c.b.a.c.a file);

    /** newMusic */
    c.b.a.b.a_2 b(c.b.a.c.a file);
}
