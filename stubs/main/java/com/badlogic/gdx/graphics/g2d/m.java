// Stand-in for the game framework's TextureRegion (short name g2d.m): a texture and bounds within it, with flip flags.
package com.badlogic.gdx.graphics.g2d;

import c.b.a.d.p;

/**
 * Keeps a texture with integer bounds and flip flags, unlike libGDX, which also derives u, v, u2
 * and v2 from them.
 */
public class m {
    p texture;
    int regionX, regionY, regionWidth, regionHeight;
    boolean flipX, flipY;

    public m(p texture) {
        this(texture, 0, 0, texture.t(), texture.q());
    }

    public m(p texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.regionX = x;
        this.regionY = y;
        this.regionWidth = width;
        this.regionHeight = height;
    }

    public m(m region) {
        this.texture = region.texture;
        this.regionX = region.regionX;
        this.regionY = region.regionY;
        this.regionWidth = region.regionWidth;
        this.regionHeight = region.regionHeight;
        this.flipX = region.flipX;
        this.flipY = region.flipY;
    }

    /** getTexture */
    public p e() {
        return texture;
    }

    /** flip(x, y) */
    public void a(boolean x, boolean y) {
        if (x) flipX = !flipX;
        if (y) flipY = !flipY;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }
}
