/*
 * Pool whose newObject builds a new c.b.a.h.a.a.n when textPool is empty.
 */
package com.dralavia.spiderwords.pool;

import com.badlogic.gdx.utils.Pool;

final class TextPool extends Pool<c.b.a.h.a.a.n> {

    @Override
    protected c.b.a.h.a.a.n newObject() {
        return new c.b.a.h.a.a.n();
    }

}
