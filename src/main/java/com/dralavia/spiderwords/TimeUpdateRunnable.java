/*
 * Runnable that keeps a LetterTile reference and does nothing when run.
 */
package com.dralavia.spiderwords;

class TimeUpdateRunnable implements Runnable
{
    final LetterTile receiver;
    
    TimeUpdateRunnable(LetterTile newReceiver)
    {
        receiver = newReceiver;
    }
    
    @Override
    public void run() 
    {
    
    }
}
