/*
 * Gives every method of the two implemented interfaces an empty body or a false result, so
 * subclasses such as InsectScreen override only the methods they use.
 */
package com.dralavia.spiderwords;

import c.b.a.l;

public abstract class ScreenAdapter implements c.b.a.p, l {
    @Override
    public void show() {

    }

    @Override
    public void a(float delta) {

    }

    @Override
    public void b(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Returning false reports the key as unhandled; InsectScreen ends its key handler with this
     * call, so it returns false even for the keys it acts on.
     */
    @Override
    public boolean c(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public void a() {

    }
}
