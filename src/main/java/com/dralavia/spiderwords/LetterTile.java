/*
 * A square board tile that stores its row, column, background and insect type and builds its
 * animations from actions taken from AnimationPools. Methods that take a listener or container add
 * a ValueRunnable, ItemRunnable or PairRunnable after the other steps of their group. Where they
 * check for null, a null argument leaves that step out. loopBlink keeps its repeat action in
 * loopAction so that stopBlink can reach it later.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.pool.AnimationPools.obtainMoveTo;
import static com.dralavia.spiderwords.pool.AnimationPools.obtainRepeat;
import static com.dralavia.spiderwords.pool.AnimationPools.obtainSequence;
import static com.dralavia.spiderwords.pool.AnimationPools.obtainScale;
import static com.dralavia.spiderwords.pool.AnimationPools.obtainDelay;
import static com.dralavia.spiderwords.pool.AnimationPools.obtainColor;

import c.b.a.d.b_2;
import c.b.a.h.a.a.a_2;
import c.b.a.h.a.a.c_2;
import c.b.a.h.a.a.d_2;
import c.b.a.h.a.a.g;
import c.b.a.h.a.a.h;
import c.b.a.h.a.a.l;
import c.b.a.h.a.a.q;
import c.b.a.h.a.b.k;
import c.b.a.h.a.c.i;

import com.badlogic.gdx.math.r;
import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.pool.AnimationType;
import com.dralavia.spiderwords.pool.CellAnimationListener;
import com.dralavia.spiderwords.pool.TileTouchListener;
import com.dralavia.spiderwords.board.CellType;

public class LetterTile extends k {
    private char letter;
    private int row;
    private int column;
    /**
     * Changed only through setHighlighted; highlight() and resetColor() change the colour but
     * leave this flag alone.
     */
    private boolean highlighted = false;
    private i background;
    private float size;
    /**
     * Holds the repeat action from the latest loopBlink call; it stays null until loopBlink runs,
     * which stopBlink checks.
     */
    private l loopAction;
    /**
     * Null until setInsectType is called; stopBlink then skips its e(1) step, since null never
     * equals LETTER.
     */
    private CellType insectType;

    public LetterTile(i background, int row, int column, float size) {
        this.background = background;
        this.row = row;
        this.column = column;
        this.size = size;
        f(size, size);

        float half = size / 2;
        c(half, half);
        setBackground(background);
        applyBackground();
    }


    private c.b.a.h.a.a_2 createTapAction(TileTouchListener container, ActionType actionType) {
        return a_2.a(new ValueRunnable(this, container, actionType));
    }

    public void highlight() {
        a(new b_2(0.996f, 0.843f , 0.153f, 1f));
    }

    public void resetColor() {
        a(b_2.e);
    }

    public void pulse() {
        a(a_2.b(a_2.b(1.07f, 1.07f, 0.1f), a_2.b(1, 1, 0.1f)));
    }

    public CellType getInsectType() {
        return insectType;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public void setBackground(i background) {
        this.background = background;
    }

    public char getLetter() {
        return letter;
    }


    public boolean isHighlighted() {
        return highlighted;
    }


    private c.b.a.h.a.a_2 createMoveAction(CellAnimationListener listener, AnimationType animationType) {
        return a_2.a(new ItemRunnable(this, listener, animationType));
    }

    public void applyBackground() {
        a(background);
        a(new b_2(1f, 1f, 1f, 1f));
    }

    public void stopBlink() {
        // Does nothing if loopBlink never ran. Otherwise it passes the loop to b and calls c(1, 1,
        // 1, 1), and it calls e(1) only for LETTER tiles.
        if (loopAction != null) {
            b(loopAction);
            c(1, 1, 1, 1);
            if (getInsectType() == CellType.LETTER) {
                e(1);
            }
        }
    }

    public void animateMoveDown(CellAnimationListener listener, float newX, float newY) {
        g action = obtainMoveTo();
        // D() and E() are read into the pooled action before h(newX) and i(newY) run, so the
        // action receives the values held before this call.
        action.a(D(), E());
        action.b(0.5f);
        action.a(r.D);
        h(newX);
        i(newY);

        h group = obtainSequence();
        group.a(action);
        // With a null listener the group ends after the move; otherwise an ItemRunnable tagged
        // MOVE_DOWN_ANIMATION becomes its last step.
        if (listener != null) {
            group.a(createMoveAction(listener, AnimationType.MOVE_DOWN_ANIMATION));
        }

        a(group);
    }

    public void animateAnswer(boolean correct, CellAnimationListener listener, int index, ActionType actionType) {
        d_2 delayAction = obtainDelay();
        // Correct answers get a delay of 0 and wrong ones 0.5, before the scale step.
        delayAction.c(correct ? 0 : 0.5f);

        q scaleAction = obtainScale();
        scaleAction.b(0.5f);
        scaleAction.d(1);
        scaleAction.a(r.P);

        h group = obtainSequence();
        group.a(delayAction);
        group.a(scaleAction);

        // Unlike the other callbacks, the PairRunnable is added whatever the listener is, so a
        // null listener is passed straight to it.
        a(a_2.b(group, a_2.a(new PairRunnable(this, listener, index, actionType))));
    }

    public void spin(float delay) {
        // e(0.4f) is applied at once, outside the group; the delay and scale steps that follow use
        // the same 0.5 and 1 settings as animateAnswer.
        e(0.4f);

        d_2 action = obtainDelay();
        action.c(delay);

        q scaleAction = obtainScale();
        scaleAction.b(0.5f);
        scaleAction.d(1);
        scaleAction.a(r.P);

        h group = obtainSequence();
        group.a(action);
        group.a(scaleAction);

        a(group);
    }

    public void shake(float newX, float newY) {
        g action = obtainMoveTo();
        action.a(D(), E());
        action.b(0.5f);

        q scale1 = obtainScale();
        scale1.d(0.7f);
        scale1.b(0.25f);

        q scale2 = obtainScale();
        scale2.d(1f);
        scale2.b(0.25f);

        // The scale pair and the move action go to a separately, not in one group; the scale steps
        // get b(0.25) each, against b(0.5) on the move.
        h group = obtainSequence();
        h(newX);
        i(newY);
        group.a(scale1);
        group.a(scale2);
        a(group);
        a(action);
    }

    public void showHintEffect(TileTouchListener container, ActionType actionType) {
        c_2 action1 = obtainColor();
        action1.b(0.5f);
        // Two color steps, each with b(0.5): the first is given b_2.z and the second 1, 1, 1, 1.
        action1.a(new b_2(b_2.z));

        c_2 action2 = obtainColor();
        action2.b(0.5f);
        action2.a(new b_2(1, 1, 1, 1));

        h group = obtainSequence();
        group.a(action1);
        group.a(action2);

        if (container != null) {
            group.a(createTapAction(container, actionType));
        }

        a(group);
    }

    public void showEffect(TileTouchListener container, ActionType actionType) {
        c_2 action1 = obtainColor();
        action1.b(1);
        // Unlike showHintEffect, this has a single step with b(1) and no second step set to 1, 1,
        // 1, 1.
        action1.a(new b_2(b_2.z));

        h group = obtainSequence();
        group.a(action1);

        if (container != null) {
            group.a(createTapAction(container, actionType));
        }

        a(group);
    }

    public void loopBlink(TileTouchListener container) {
        // Each call replaces loopAction, so stopBlink reaches only the most recent loop.
        loopAction = obtainRepeat();
        // repeat forever
        loopAction.a(-1);
        q action1 = obtainScale();
        action1.b(0.5f);
        action1.d(0.9f);

        q action2 = obtainScale();
        action2.b(0.5f);
        action2.d(1f);


        h group = obtainSequence();
        group.a(action1);
        group.a(action2);
        // TimeUpdateRunnable is the third step of every repeated group, after both scale steps.
        group.a(a_2.a(new TimeUpdateRunnable(this)));

        loopAction.a(group);
        a(loopAction);
    }

    public void setInsectType(CellType insectType) {
        this.insectType = insectType;
    }
}
