/*
 * Pool whose newObject builds a fresh c.b.a.h.a.a.d_2 when messagePool has none free.
 */
package com.dralavia.spiderwords.pool;

import com.badlogic.gdx.utils.Pool;

final class MessagePool extends Pool<c.b.a.h.a.a.d_2>{
    @Override
    protected c.b.a.h.a.a.d_2 newObject() {
        return new c.b.a.h.a.a.d_2();
    }
}
