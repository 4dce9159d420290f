// Stand-in for the game framework's scene2d Actor under its real name; every actor is one. Its members (short names) and
// state live in the short-named base c.b.a.h.a.b_2.
package com.badlogic.gdx.scenes.scene2d;

import c.b.a.h.a.b_2;
import c.b.a.h.a.i;

public class Actor extends b_2 {
    void setParentInternal(Group parent) {
        setParent(parent);
    }

    void setStageInternal(i stage) {
        setStage(stage);
    }
}
