/*
 * Handler whose a(event, actor) callback passes null to notifyShown on the game services reached
 * through ScreenManager's game.
 */
package com.dralavia.spiderwords.dialogs;

import com.dralavia.spiderwords.manager.ScreenManager;

class ResetCoinsListener extends c.b.a.h.a.c.e_2 {
    final GameServicesDialog owner;

    ResetCoinsListener(GameServicesDialog dialog) {
        owner = dialog;
    }

    @Override
    public void a(c.b.a.h.a.c.e_2.a_2 event, c.b.a.h.a.b_2 actor) {
        ScreenManager.getInstance().getGame().getGameServices().notifyShown(null);
    }

}
