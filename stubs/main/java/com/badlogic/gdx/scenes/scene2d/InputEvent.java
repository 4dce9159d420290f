// Stand-in for the game framework's scene2d InputEvent under its real name; the stage creates these, so they pass both as
// c.b.a.h.a.f_2 and as InputEvent.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends c.b.a.h.a.f_2 {
}
