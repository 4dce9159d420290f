// Stand-in for the game framework's FileHandleResolver (assets.loaders).
package c.b.a.a.a;

public interface e {
    /** resolve(fileName) */
    c.b.a.c.a a(String fileName);
}
