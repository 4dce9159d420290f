// Stand-in for the game framework's GLTexture (short name c.b.a.d.i): keeps the filters; no GL texture is made.
package c.b.a.d;

public abstract class i {
    protected p.a_2 minFilter = p.a_2.Nearest, magFilter = p.a_2.Nearest;

    /** setFilter(min, mag) */
    public void a(p.a_2 minFilter, p.a_2 magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public void dispose() {
    }
}
