/*
 * Defers a TileTouchListener.onTileClicked call with one ActionType until run. The listener is not
 * null-checked, so it must be set when the runnable executes.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.pool.TileTouchListener;

class ValueRunnable implements Runnable
{
    final LetterTile owner;
    final TileTouchListener listener;
    final ActionType item;

    ValueRunnable(LetterTile owner, TileTouchListener listener, ActionType item)
    {
        this.owner = owner;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run()
    {
        listener.onTileClicked(item);
    }
}
