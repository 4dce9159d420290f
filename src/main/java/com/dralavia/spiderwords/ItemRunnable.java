/*
 * Pairs one AnimationType with a CellAnimationListener so that running it later reports
 * onAnimationFinished for that item. There is no null check, so listener must be set.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.pool.AnimationType;
import com.dralavia.spiderwords.pool.CellAnimationListener;

class ItemRunnable implements Runnable
{
    final LetterTile owner;
    final CellAnimationListener listener;
    final AnimationType item;

    ItemRunnable(LetterTile owner, CellAnimationListener listener, AnimationType item)
    {
        this.owner = owner;
        this.listener = listener;
        this.item = item;
    }
    
    @Override
    public void run()
    {
        listener.onAnimationFinished(item);
    }
}
