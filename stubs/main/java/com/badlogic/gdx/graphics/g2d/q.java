// Stand-in for the game framework's Sprite (short name g2d.q): a TextureRegion with a colour; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import c.b.a.d.p;

public class q extends m {
    private final c.b.a.d.b_2 color = new c.b.a.d.b_2(1, 1, 1, 1);

    public q(p texture) {
        super(texture);
    }
}
