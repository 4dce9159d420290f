/*
 * Attached to the back button in PackagesMenu.buildTopPanel; its callback runs the base handling,
 * then switches to a MainMenu that receives the menu's passedTime.
 */
package com.dralavia.spiderwords.level;

import c.b.a.h.a.c.f_2;

import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

class BackClickListener extends f_2 {
    final PackagesMenu screen;
    BackClickListener( PackagesMenu screen){
        this.screen = screen;
    }
    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        ScreenManager.getInstance().setScreen(new MainMenu(screen.passedTime));

    };
}
