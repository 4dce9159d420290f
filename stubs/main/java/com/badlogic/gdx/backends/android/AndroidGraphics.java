// Stand-in for the Graphics side of the framework's Android backend (Gdx.graphics): the game View's size (the display's
// before the view is laid out) and the frame delta time.
package com.badlogic.gdx.backends.android;

import c.b.a.h_2;

class AndroidGraphics implements h_2 {
    private final AndroidApplication activity;
    float deltaTime;
    long frameId;

    AndroidGraphics(AndroidApplication activity) {
        this.activity = activity;
    }

    @Override
    public int getWidth() {
        int width = activity.view.getWidth();
        return width > 0 ? width : activity.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeight() {
        int height = activity.view.getHeight();
        return height > 0 ? height : activity.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }
}
