// Stand-in for the game framework's scene2d Image under its real name; its members are the short-named c.b.a.h.a.b.k's.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Image extends c.b.a.h.a.b.k {

    public Image(Drawable drawable) {
        super(drawable);
    }
}
