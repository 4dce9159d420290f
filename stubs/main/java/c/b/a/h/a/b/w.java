// Stand-in for the game framework's scene2d Skin (short name c.b.a.h.a.b.w): named styles; the game only passes a null one.
package c.b.a.h.a.b;

import java.util.HashMap;

public class w {
    private final HashMap<String, Object> resources = new HashMap<>();

    public Object get(String name) {
        Object resource = resources.get(name);
        if (resource == null) throw new com.badlogic.gdx.utils.GdxRuntimeException("No resource registered with name: " + name);
        return resource;
    }

    /** the default WindowStyle, which a Dialog made from a skin uses */
    public U.a_2 getWindowStyle() {
        return (U.a_2) get("default");
    }
}
