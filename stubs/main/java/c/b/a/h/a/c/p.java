// Stand-in for the game framework's scene2d SpriteDrawable (short name c.b.a.h.a.c.p): a drawable of a Sprite, its
// minimum size the sprite's size; draws nothing.
package c.b.a.h.a.c;

import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

public class p extends BaseDrawable {
    public p(q sprite) {
        if (sprite != null) {
            setMinWidth(sprite.getRegionWidth());
            setMinHeight(sprite.getRegionHeight());
        }
    }
}
