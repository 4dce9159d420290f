/*
 * Couples an actor that the user drags up and down with an image whose height and position are
 * recomputed from the actor's E() and q() on each sync, so the image spans from E() + q()/2 to
 * trackHeight. A touch inside the box D()..D()+C() by E()..E()+q() starts a drag, drags pass new
 * values to i(), and a release after that starts animateBounce. scheduleDrop, the Piece*Runnable
 * classes and animateBounce form one chain: a delay, then dropAt and animateDrop, then a move to
 * targetY, then animateBounce back to originX and originY, then the listener's onFinished. setHome
 * and setSizes supply the state these steps read; until setHome runs, originX, originY and
 * trackHeight stay 0.
 */
package com.dralavia.spiderwords.game;

import c.b.a.h.a.b.D;
import c.b.a.h.a.b.k;

import com.badlogic.gdx.math.r;

public class DraggablePiece {
    /**
     * Read at the end of animateBounce's sequence by PieceFinishRunnable; null is allowed and
     * means no callback.
     */
    public FinishListener listener;
    public k image;
    /**
     * Built during field initialisation, before the constructor assigns image, so
     * PieceSyncAction's constructor must not touch the image.
     */
    public D actor = new PieceSyncAction(this);
    private boolean enabled = true;
    /**
     * Distance from E() to the touch point, kept so that a drag moves the actor without snapping
     * the grabbed point to the finger.
     */
    private float grabOffset = 0.0f;
    /**
     * Set by a touch-down inside the box and by each drag step; onTouchUp clears it and bounces
     * only when it was set.
     */
    public boolean moved = false;
    private float actorHeight = 0.0f;
    private float actorWidth = 0.0f;
    private float imageWidth = 0.0f;
    private float trackHeight = 0.0f;
    private float imageX = 0.0f;
    public float originX = 0.0f;
    public float originY = 0.0f;
    /**
     * True from a touch-down inside the box until onTouchUp; drags are applied only while it
     * holds, even after the touch leaves the box.
     */
    private boolean dragging = false;

    public interface FinishListener {
        void onFinished(DraggablePiece draggablePiece);
    }

    public DraggablePiece(c.b.a.h.a.c.i reg) {
        this.image = new k(reg);
    }

    // Keeps the image in step with the vertical centre of the actor.
    final void syncImagePosition() {
        this.image.g(this.imageWidth);
        // With trackHeight 800, E() 100 and q() 40, the centre is 120 and imageHeight is 680.
        float imageHeight = this.trackHeight - (this.actor.E() + (this.actor.q() / 2.0f));
        this.image.c(imageHeight);
        this.image.i(this.actor.E() + (this.actor.q() / 2.0f));
    }

    private class PassThroughAction extends c.b.a.h.a.a.g {
        private PassThroughAction() {
        }

        @Override
        protected void c(float percent) {
            super.c(percent);
        }
    }

    /**
     * The move step gets originX and targetY, and PieceBounceRunnable then calls animateBounce,
     * which carries on to the listener.
     */
    private void animateDrop(float delay, float targetY) {
        this.actor.l();
        PassThroughAction dropAction = new PassThroughAction();
        dropAction.a(this.originX, targetY);
        dropAction.b(2.5f);
        dropAction.a(new r.c_2(5));
        c.b.a.h.a.a_2 sequence = c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.b(0.0f), dropAction, c.b.a.h.a.a.a_2.a(new PieceBounceRunnable(this, delay)));
        this.actor.a(sequence);
    }

    final void dropAt(float delay, float targetY) {
        animateDrop(delay, targetY);
    }

    /**
     * delay both builds the first step of this sequence and becomes dropAt's first
     * argument, so changing one changes both.
     */
    public void scheduleDrop(float delay, float targetY) {
        this.actor.l();
        c.b.a.h.a.a_2 delayedCall = c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.b(delay), c.b.a.h.a.a.a_2.a(new PieceDropRunnable(this, delay, targetY)));
        this.actor.a(delayedCall);
    }

    public void onTouchDown(float mouseX, float mouseY) {
        if (this.enabled) {
            float left = this.actor.D();
            float right = this.actor.D() + this.actor.C();
            float top = this.actor.E();
            float bottom = this.actor.E() + this.actor.q();
            // Edges count as inside: with D() 50 and C() 100, mouseX 50 through 150 all pass.
            if (mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom) {
                this.actor.l();
                // Example: E() 100 and a touch at 130 give offset 30, and a later drag to 200
                // passes 170 to actor.i.
                this.grabOffset = mouseY - this.actor.E();
                this.moved = true;
                this.dragging = true;
            }
        }
    }

    public void onTouchDragged(float mouseX, float mouseY) {
        if (this.enabled) {
            float left = this.actor.D();
            float right = this.actor.D() + this.actor.C();
            float top = this.actor.E();
            float bottom = this.actor.E() + this.actor.q();
            if (mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom) {
            }
            if (this.dragging) {
                this.actor.i(mouseY - this.grabOffset);
                syncImagePosition();
                this.moved = true;
            }
        }
    }

    /**
     * Unlike the other touch handlers this one ignores enabled, so a release after disable still
     * clears dragging and, if moved is set, starts the bounce.
     */
    public void onTouchUp(float mouseX, float mouseY) {
        float left = this.actor.D();
        float right = this.actor.D() + this.actor.C();
        float top = this.actor.E();
        float bottom = this.actor.E() + this.actor.q();
        if (mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom) {
        }
        if (this.moved) {
            this.moved = false;
            animateBounce(0.0f);
        }
        this.dragging = false;
    }

    /**
     * imageWidth is reapplied to the image on every sync, so it persists through drags and
     * animations.
     */
    public void setSizes(float width, float height, float imageWidth) {
        this.actorWidth = width;
        this.actorHeight = height;
        this.imageWidth = imageWidth;
        this.actor.f(width, height);
        syncImagePosition();
    }

    public void setY(float y) {
        this.actor.i(y);
    }

    public void addToStage(c.b.a.h.a.i stage) {
        stage.a(this.image);
        stage.a(this.actor);
    }

    /**
     * targetY is not read; the first step gets originX and originY - 10, the second originX and
     * originY, and the sequence ends by notifying the listener through PieceFinishRunnable.
     */
    public void animateBounce(float targetY) {
        this.actor.l();
        PassThroughAction dipAction = new PassThroughAction();
        dipAction.a(this.originX, this.originY - 10.0f);
        dipAction.b(0.45f);
        dipAction.a(r.g);
        PassThroughAction returnAction = new PassThroughAction();
        returnAction.a(this.originX, this.originY);
        returnAction.b(2.7f);
        returnAction.a(new r.f_2(5.0f, 1.0f, 5, 1.8f));
        c.b.a.h.a.a_2 sequence = c.b.a.h.a.a.a_2.b(dipAction, returnAction, c.b.a.h.a.a.a_2.a(new PieceFinishRunnable(this)));
        this.actor.a(sequence);
    }

    public void enable(String who) {
        System.out.println("WEEK__ ENABLED calledFrom = " + who);
        setActive(true);
        // Only onTouchDown and the two drag handlers check this flag.
        this.enabled = true;
    }

    public void disable(String who) {
        System.out.println("WEEK__ DISABLED calledFrom = " + who);
        setActive(false);
        this.enabled = false;
    }

    public void setActive(boolean active) {
        this.actor.b(active);
        this.image.b(active);
    }

    /**
     * Uses the same inclusive box as onTouchDown and changes no state.
     */
    public boolean hitTest(float x, float y) {
        float left = this.actor.D();
        float right = this.actor.D() + this.actor.C();
        float top = this.actor.E();
        float bottom = this.actor.E() + this.actor.q();
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return true;
        }
        return false;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void addAction(c.b.a.h.a.a_2 action) {
        this.actor.a(action);
    }

    // Same as onTouchDragged, with the Y coordinate measured from the top of the screen.
    public void onTouchDraggedFlipped(float mouseX, float mouseY) {
        if (this.enabled) {
            float left = this.actor.D();
            float right = this.actor.D() + this.actor.C();
            float top = this.actor.E();
            float bottom = this.actor.E() + this.actor.q();
            if (mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom) {
            }
            if (this.dragging) {
                // grabOffset was taken in onTouchDown from the Y as passed, so pieces driven by
                // this method need that Y flipped the same way; with screenHeight 800 and mouseY
                // 300, 500 - grabOffset goes to i.
                this.actor.i((ScreenMetrics.screenHeight - mouseY) - this.grabOffset);
                syncImagePosition();
                this.moved = true;
            }
        }
    }

    /**
     * originX and originY become the X and Y that animateBounce returns to and the X that
     * animateDrop keeps, and trackHeight sets the image height in syncImagePosition.
     */
    public void setHome(float x, float y, float imageX, float trackHeight) {
        this.originX = x;
        this.originY = y;
        this.trackHeight = trackHeight;
        this.imageX = imageX;
        this.actor.d(x, y);
        this.image.d(imageX, y);
        syncImagePosition();
    }
}
