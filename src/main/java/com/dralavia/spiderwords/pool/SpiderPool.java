/*
 * Pool whose newObject builds a fresh c.b.a.h.a.a.c_2 when spiderPool has none free.
 */
package com.dralavia.spiderwords.pool;

import com.badlogic.gdx.utils.Pool;

final class SpiderPool extends Pool<c.b.a.h.a.a.c_2> {
    @Override
    protected c.b.a.h.a.a.c_2 newObject() {
        return new c.b.a.h.a.a.c_2();
    }
}
