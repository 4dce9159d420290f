/*
 * Handler whose a(event, actor) callback calls reset() and then notifyHidden(null) on the game
 * services from ScreenManager, and finally calls ka() on its GameServicesDialog.
 */
package com.dralavia.spiderwords.dialogs;

import com.dralavia.spiderwords.manager.ScreenManager;

class ResetProgressListener extends c.b.a.h.a.c.e_2 {
    final GameServicesDialog owner;

    ResetProgressListener(GameServicesDialog dialog) {
        owner = dialog;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 e, c.b.a.h.a.b_2 actor) {
        ScreenManager.getInstance().getGame().getGameServices().reset();
        ScreenManager.getInstance().getGame().getGameServices().notifyHidden(null);
        owner.ka();
    }
}
