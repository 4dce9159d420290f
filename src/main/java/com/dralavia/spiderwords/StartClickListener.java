/*
 * Calls wheelScreen.resetWheel from a(...), ignoring the event and actor; buildUi attaches it to
 * the "Start" button.
 */
package com.dralavia.spiderwords;

class StartClickListener extends c.b.a.h.a.c.e_2
{
    final WheelScreen wheelScreen;
    
    StartClickListener(WheelScreen wheelScreen)
    {
        this.wheelScreen = wheelScreen;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor)
    {
        wheelScreen.resetWheel();
    }
    
}
