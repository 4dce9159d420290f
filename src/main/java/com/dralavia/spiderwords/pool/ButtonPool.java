/*
 * Pool whose newObject builds a new p when buttonPool is empty.
 */
package com.dralavia.spiderwords.pool;

import c.b.a.h.a.a.p;

import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool<p> {
    @Override
    protected p newObject() {
        return new p();
    }
}
