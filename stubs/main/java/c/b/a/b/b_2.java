// Stand-in for the game framework's Sound (short name c.b.a.b.b_2): checks that its file exists; play returns an id and
// makes no sound.
package c.b.a.b;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class b_2 {
    private static long nextId;
    private final c.b.a.c.a file;

    public b_2(c.b.a.c.a file) {
        if (!file.exists()) throw new GdxRuntimeException("Error loading audio file: " + file.path());
        this.file = file;
    }

    /** play(): returns the id of this playing instance */
    public long a() {
        return ++nextId;
    }

    @Override
    public String toString() {
        return file.path();
    }
}
