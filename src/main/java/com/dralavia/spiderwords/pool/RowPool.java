/*
 * Pool whose newObject builds a new r when rowPool is empty.
 */
package com.dralavia.spiderwords.pool;

import c.b.a.h.a.a.r;

import com.badlogic.gdx.utils.Pool;

final class RowPool extends Pool<r> {
    @Override
    protected r newObject() {
        return new r();
    }
}
