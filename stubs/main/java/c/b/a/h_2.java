// Stand-in for the game framework's Graphics interface (Gdx.graphics): screen size and frame delta time.
package c.b.a;

public interface h_2 {
    int getWidth();

    int getHeight();

    float getDeltaTime();
}
