// Stand-in for the Audio side of the framework's Android backend (Gdx.audio): sounds and music that check their file.
package com.badlogic.gdx.backends.android;

class AndroidAudio implements c.b.a.d_2 {
    @Override
    public c.b.a.b.b_2 a(c.b.a.c.a file) {
        return new c.b.a.b.b_2(file);
    }

    @Override
    public c.b.a.b.a_2 b(c.b.a.c.a file) {
        return new c.b.a.b.a_2(file);
    }
}
