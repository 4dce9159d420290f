/*
 * A dialog with a protected constructor that passes nulls to its base; its ka() always throws a
 * NullPointerException.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.h.a.b.w;

public class PlaceholderDialog extends c.b.a.h.a.b.j {
    protected PlaceholderDialog() {
        super((String) null, (w) null);
    }

    @Override
    public void ka() {
        throw null;
    }
}
