// Stand-in for the game framework's SpriteBatch (short name g2d.n): keeps its drawing state and colour; draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class n implements a {
    private final c.b.a.d.b_2 color = new c.b.a.d.b_2(1, 1, 1, 1);
    private boolean drawing;

    @Override
    public void i() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    @Override
    public void end() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    @Override
    public void dispose() {
    }
}
