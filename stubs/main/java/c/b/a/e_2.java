// Stand-in for the game framework's Files interface (Gdx.files).
package c.b.a;

public interface e_2 {
    /** internal(path): a file among the application's packed assets */
    c.b.a.c.a a(String path);
}
