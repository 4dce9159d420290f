// Stand-in for the game framework's scene2d Touchable (short name c.b.a.h.a.j).
package c.b.a.h.a;

public enum j {
    enabled, disabled, childrenOnly
}
