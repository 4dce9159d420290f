/*
 * Pool whose newObject builds a new c.b.a.h.a.a.m when idlePool is empty.
 */
package com.dralavia.spiderwords.pool;

import com.badlogic.gdx.utils.Pool;

final class IdlePool extends Pool<c.b.a.h.a.a.m> {
    @Override
    protected c.b.a.h.a.a.m newObject() {
        return new c.b.a.h.a.a.m();

    }
}
