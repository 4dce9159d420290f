/*
 * Static holder of one libgdx Pool per c.b.a.h.a.a type, each backed by its own Pool subclass, all
 * created when the class loads and shared by every caller. Each obtain method forwards to one
 * pool's obtain, which returns a previously freed instance when one is available and otherwise
 * builds a new one through that subclass's newObject.
 */
package com.dralavia.spiderwords.pool;

import c.b.a.h.a.a.p;
import c.b.a.h.a.a.q;
import c.b.a.h.a.a.r;

import com.badlogic.gdx.utils.Pool;

public class AnimationPools {

    private static Pool<c.b.a.h.a.a.g> webPool = new WebPool();
    private static Pool<c.b.a.h.a.a.c_2> spiderPool = new SpiderPool();
    private static Pool<q> flyPool = new FlyPool();
    private static Pool<p> buttonPool = new ButtonPool();
    private static Pool<r> rowPool = new RowPool();
    private static Pool<c.b.a.h.a.a.d_2> messagePool = new MessagePool();
    private static Pool<c.b.a.h.a.a.n> textPool = new TextPool();
    private static Pool<c.b.a.h.a.a.m> idlePool = new IdlePool();
    private static Pool<c.b.a.h.a.a.l> bubblePool = new BubblePool();
    private static Pool<c.b.a.h.a.a.b_2> basePool=new BasePool();


    //PoolManager
    public static c.b.a.h.a.a.b_2 obtainAlpha() {
        return basePool.obtain();
    }

    public static c.b.a.h.a.a.c_2 obtainColor() {
        return spiderPool.obtain();
    }

    public static c.b.a.h.a.a.d_2 obtainDelay() {
        return messagePool.obtain();
    }

    public static c.b.a.h.a.a.g obtainMoveTo() {
        return webPool.obtain();
    }

    public static c.b.a.h.a.a.l obtainRepeat() {
        return bubblePool.obtain();
    }

    public static c.b.a.h.a.a.m obtainRotateBy() {
        return idlePool.obtain();
    }

    public static q obtainScale() {
        return flyPool.obtain();
    }

    public static r obtainSequence() {
        return rowPool.obtain();
    }

}
