// Stand-in for the game framework's scene2d Table under its real name; its members are the short-named c.b.a.h.a.b.D's.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends c.b.a.h.a.b.D {
}
