// Stand-in for the game framework's Array (short name utils.a_2): a growable ordered array; `b` is the size.
// com.badlogic.gdx.utils.Array is the same class under its real name and extends this one.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class a_2<T> implements Iterable<T> {
    /** backing storage: its length is the capacity; slots past the size are null */
    public T[] items;
    /** size */
    public int b;

    public a_2() {
        this(16);
    }

    @SuppressWarnings("unchecked")
    a_2(int capacity) {
        items = (T[]) new Object[capacity];
    }

    @SuppressWarnings("unchecked")
    a_2(Class<?> arrayType) {
        items = (T[]) java.lang.reflect.Array.newInstance(arrayType, 16);
    }

    /** called whenever the size changes */
    void sized() {
    }

    private void setSize(int n) {
        b = n;
        sized();
    }

    @SuppressWarnings("unchecked")
    private void ensure(int needed) {
        if (needed <= items.length) return;
        int capacity = Math.max(8, (int) (needed * 1.75f));
        T[] bigger = (T[]) java.lang.reflect.Array.newInstance(items.getClass().getComponentType(), capacity);
        System.arraycopy(items, 0, bigger, 0, b);
        items = bigger;
    }

    public void add(T value) {
        ensure(b + 1);
        items[b] = value;
        setSize(b + 1);
    }

    public T get(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        return items[index];
    }

    /** contains(value, identity) */
    public boolean a(Object value, boolean identity) {
        return indexOf(value, identity) != -1;
    }

    public int indexOf(Object value, boolean identity) {
        for (int i = 0; i < b; i++) {
            if (identity || value == null ? items[i] == value : value.equals(items[i])) return i;
        }
        return -1;
    }

    /**
     * Removal always keeps the order of the remaining items, as libGDX's Array does when ordered,
     * and this class has no unordered mode.
     */
    public T removeIndex(int index) {
        if (index >= b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        T value = items[index];
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[b - 1] = null;
        setSize(b - 1);
        return value;
    }

    /** removes and returns the last item */
    public T pop() {
        int n = b - 1;
        T item = items[n];
        items[n] = null;
        setSize(n);
        return item;
    }

    public void clear() {
        Arrays.fill(items, 0, b, null);
        setSize(0);
    }

    /** reverse */
    public void b() {
        for (int i = 0, last = b - 1, n = b / 2; i < n; i++) {
            int ii = last - i;
            T temp = items[i];
            items[i] = items[ii];
            items[ii] = temp;
        }
    }

    public void sort(Comparator<? super T> comparator) {
        Arrays.sort(items, 0, b, comparator);
    }

    @Override
    public Iterator<T> iterator() {
        // Each call makes a new iterator, so nested loops over one array work here, unlike
        // libGDX's Array, which reuses two iterators and by default throws a GdxRuntimeException
        // on nested iteration.
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < b;
            }

            @Override
            public T next() {
                if (index >= b) throw new NoSuchElementException(String.valueOf(index));
                return items[index++];
            }

            @Override
            public void remove() {
                removeIndex(--index);
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < b; i++) {
            if (i > 0) sb.append(", ");
            sb.append(items[i]);
        }
        return sb.append(']').toString();
    }
}
