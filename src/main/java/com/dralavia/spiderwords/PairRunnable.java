/*
 * Defers a CellAnimationListener.onCellChanged call for one cell index and ActionType until the
 * runnable is run.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.pool.CellAnimationListener;

class PairRunnable implements Runnable
{
    final LetterTile owner;
    final CellAnimationListener listener;
    final int index;
    final ActionType item;

    PairRunnable(LetterTile owner, CellAnimationListener listener, int index, ActionType item)
    {
        this.owner = owner;
        this.listener = listener;
        this.index = index;
        this.item = item;
    }

    @Override
    public void run()
    {
        // A null listener makes the run a no-op instead of throwing.
        if(listener == null)
        {
            return;
        }

        listener.onCellChanged(index, item);
    }
}
