/*
 * Listener attached to RateDialog's close button. A close counts the same as NotNowListener: it
 * raises NOT_NOW_PRESSED_COUNT in APP_PREFERENCE by one, flushes, and then calls dialog.ka().
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.g_2;
import c.b.a.o;
import c.b.a.h.a.c.f_2;

class RateCloseListener extends f_2{
    final RateDialog dialog;

    RateCloseListener(RateDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y){
        super.b(event,x,y);
        o p = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        int notNowCount = p.a("com.dralavia.spiderwords.NOT_NOW_PRESSED_COUNT",0);
        p.b("com.dralavia.spiderwords.NOT_NOW_PRESSED_COUNT", notNowCount + 1);
        p.flush();
        dialog.ka();
    }
}
