// Stand-in for the game framework's scene2d Stage under its real name; the same class as the short-named c.b.a.h.a.i.
package com.badlogic.gdx.scenes.scene2d;

public class Stage extends c.b.a.h.a.i {
}
