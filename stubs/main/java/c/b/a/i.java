// Stand-in for the game framework's Input interface (Gdx.input): holds the input processor.
package c.b.a;

public interface i {
    /** setInputProcessor */
    void a(l processor);

    void setInputProcessor(l processor);

    /** getInputProcessor */
    l a();

    /** setCatchBackKey */
    void a(boolean catchBack);
}
