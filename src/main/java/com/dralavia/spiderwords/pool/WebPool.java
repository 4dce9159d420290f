/*
 * Pool whose newObject builds a new c.b.a.h.a.a.g when webPool is empty.
 */
package com.dralavia.spiderwords.pool;

import com.badlogic.gdx.utils.Pool;

final class WebPool extends Pool<c.b.a.h.a.a.g> {
    @Override
    protected c.b.a.h.a.a.g newObject() {
        return new c.b.a.h.a.a.g();
    }
}
