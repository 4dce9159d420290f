// Stand-in for the game framework's InputMultiplexer under its real name; the same class as the short-named c.b.a.k.
package com.badlogic.gdx;

public class InputMultiplexer extends c.b.a.k {
    public InputMultiplexer(c.b.a.l... processors) {
        super(processors);
    }
}
