// Stand-in for the game framework's scene2d Touchable under its real name (same constants, in the same order, as c.b.a.h.a.j).
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
    enabled, disabled, childrenOnly
}
