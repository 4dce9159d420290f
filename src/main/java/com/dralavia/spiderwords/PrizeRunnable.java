/*
 * Carries the prize number computed by WheelScreen.startSpin. When run, it logs wheelImage.w() and
 * calls spinToPrize with that number.
 */
package com.dralavia.spiderwords;

class PrizeRunnable implements Runnable
{
    final WheelScreen wheelScreen;
    final int prizeIndex;

    PrizeRunnable(WheelScreen wheelScreen, int prizeIndex)
    {
        this.wheelScreen = wheelScreen;
        this.prizeIndex = prizeIndex;
    }

    @Override
    public void run()
    {
        System.out.println("Final Rotation = " + wheelScreen.wheelImage.w());
        wheelScreen.spinToPrize(prizeIndex);
    }
}
