// Stand-in for the game framework's Pool: obtain() reuses a freed object or makes a new one through newObject().
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool<T> {
    /** Objects that are reset when freed. */
    public interface Poolable {
        void reset();
    }

    public final int max;
    private final ArrayList<T> freeObjects = new ArrayList<>();

    public Pool() {
        this(Integer.MAX_VALUE);
    }

    public Pool(int max) {
        this.max = max;
    }

    protected abstract T newObject();

    public T obtain() {
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        if (freeObjects.size() < max) freeObjects.add(object);
        if (object instanceof Poolable) ((Poolable) object).reset();
    }
}
