// Stand-in for the game framework's scene2d ImageButton (short name c.b.a.h.a.b.l): a button holding an image of its up
// (or down) drawable.
package c.b.a.h.a.b;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class l extends b_2 {
    private final k image;

    public l(Drawable imageUp) {
        this(imageUp, null);
    }

    public l(Drawable imageUp, Drawable imageDown) {
        super(new b_2.a_2(null, null, null));
        image = new k(imageUp);
        d(image);
        f(getPrefWidth(), getPrefHeight());
    }
}
