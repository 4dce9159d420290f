/*
 * Pool whose newObject builds a new q when flyPool is empty.
 */
package com.dralavia.spiderwords.pool;

import c.b.a.h.a.a.q;

import com.badlogic.gdx.utils.Pool;

final class FlyPool extends Pool<q> {
    @Override
    protected q newObject() {
        return new q();
    }
}
