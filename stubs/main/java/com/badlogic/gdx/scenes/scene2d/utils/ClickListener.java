// Stand-in for the game framework's scene2d ClickListener under its real name: the short-named c.b.a.h.a.c.f_2 whose
// clicked is also reachable as clicked(InputEvent, float, float).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends c.b.a.h.a.c.f_2 {
    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        clicked((InputEvent) event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
