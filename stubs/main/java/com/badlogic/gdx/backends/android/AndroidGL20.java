// Stand-in for the framework's Android GL20 (Gdx.gl): the calls are accepted and nothing is drawn.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

class AndroidGL20 implements GL20 {
    @Override
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    @Override
    public void glClear(int mask) {
    }
}
