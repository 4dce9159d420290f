// Stand-in for the game framework's Music (short name c.b.a.b.a_2): checks that its file exists and keeps the playing
// state; no sound is made.
package c.b.a.b;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class a_2 {
    private final c.b.a.c.a file;
    private boolean playing;

    public a_2(c.b.a.c.a file) {
        if (!file.exists()) throw new GdxRuntimeException("Error loading audio file: " + file.path());
        this.file = file;
    }

    /** play */
    public void a() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public String toString() {
        return file.path();
    }
}
