/*
 * Pool whose newObject builds a fresh c.b.a.h.a.a.b_2 when basePool has none free.
 */
package com.dralavia.spiderwords.pool;

import com.badlogic.gdx.utils.Pool;

final class BasePool extends Pool<c.b.a.h.a.a.b_2> {
    @Override
    protected c.b.a.h.a.a.b_2 newObject() {
        return new c.b.a.h.a.a.b_2();
    }
}
