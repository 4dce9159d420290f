// Stand-in for the game framework's scene2d table Cell under its real name; Table.add returns these, so they pass both
// as Cell and as the short-named c.b.a.h.a.b.d_2 whose members they have.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Cell extends c.b.a.h.a.b.d_2 {
}
