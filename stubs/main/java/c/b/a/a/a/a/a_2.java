// Stand-in for the game framework's InternalFileHandleResolver (short name c.b.a.a.a.a.a_2): asset names are internal files.
package c.b.a.a.a.a;

public class a_2 implements c.b.a.a.a.e {
    @Override
    public c.b.a.c.a a(String fileName) {
        return c.b.a.g_2.e.a(fileName);
    }
}
