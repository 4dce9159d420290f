// Stand-in for the game framework's scene2d TextureRegionDrawable (short name c.b.a.h.a.c.o): a drawable of a
// TextureRegion, its minimum size the region's size; draws nothing.
package c.b.a.h.a.c;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

public class o extends BaseDrawable {
    private m region;

    public o(m region) {
        a(region);
    }

    /** setRegion */
    public void a(m region) {
        this.region = region;
        if (region != null) {
            setMinWidth(Math.abs(region.getRegionWidth()));
            setMinHeight(Math.abs(region.getRegionHeight()));
        }
    }

    /** getRegion */
    public m h() {
        return region;
    }
}
