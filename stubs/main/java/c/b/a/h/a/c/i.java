// Stand-in for the game framework's scene2d Drawable (short name c.b.a.h.a.c.i).
package c.b.a.h.a.c;

public interface i extends com.badlogic.gdx.scenes.scene2d.utils.Drawable {
}
