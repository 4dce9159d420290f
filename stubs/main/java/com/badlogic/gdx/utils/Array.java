// Stand-in for the game framework's Array under its real name; the same class as the short-named utils.a_2 (`size` mirrors `b`).
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
    public int size;

    public Array() {
        super();
    }

    /** an Array whose backing `items` array has the given component type */
    public Array(Class<?> arrayType) {
        super(arrayType);
    }

    @Override
    void sized() {
        size = b;
    }
}
