/*
 * Pool whose newObject builds a new c.b.a.h.a.a.l when bubblePool is empty.
 */
package com.dralavia.spiderwords.pool;

import com.badlogic.gdx.utils.Pool;

final class BubblePool extends Pool<c.b.a.h.a.a.l> {

    @Override
    protected c.b.a.h.a.a.l newObject() {
        return new c.b.a.h.a.a.l();
    }
}
