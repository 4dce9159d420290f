// Stand-in for the game framework's scene2d Event: target, listener actor, bubbling, handled/stopped/cancelled.
package com.badlogic.gdx.scenes.scene2d;

import c.b.a.h.a.b_2;
import c.b.a.h.a.i;

public class Event {
    private i stage;
    private b_2 targetActor;
    private b_2 listenerActor;
    private boolean bubbles = true;
    /**
     * Nothing here sets stopped or cancelled, so both stay false; the framework's stop and cancel
     * set them.
     */
    private boolean handled, stopped, cancelled;

    public void handle() {
        handled = true;
    }

    public b_2 getTarget() {
        return targetActor;
    }

    public void setTarget(b_2 targetActor) {
        this.targetActor = targetActor;
    }

    public b_2 getListenerActor() {
        return listenerActor;
    }

    public void setListenerActor(b_2 listenerActor) {
        this.listenerActor = listenerActor;
    }

    public boolean getBubbles() {
        return bubbles;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setStage(i stage) {
        this.stage = stage;
    }

    public i getStage() {
        return stage;
    }
}
