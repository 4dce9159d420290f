// Stand-in for the game framework's scene2d SizeToAction: sizes the target from its size at the start to the given size.
package com.badlogic.gdx.scenes.scene2d.actions;

public class SizeToAction extends TemporalAction {
    private float startWidth, startHeight;
    private float endWidth, endHeight;

    @Override
    protected void begin() {
        startWidth = target.C();
        startHeight = target.q();
    }

    @Override
    protected void c(float percent) {
        if (percent == 1) target.f(endWidth, endHeight);
        else target.f(startWidth + (endWidth - startWidth) * percent, startHeight + (endHeight - startHeight) * percent);
    }

    public void setSize(float width, float height) {
        endWidth = width;
        endHeight = height;
    }
}
