/*
 * Listener attached to RateDialog's rate button. With the network available, it marks the app as
 * rated in APP_PREFERENCE, hands the listing URL to openUrl and then calls dialog.ka(). Without
 * the network, it only shows the localized no_internet message and leaves the dialog as it is.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.g_2;
import c.b.a.o;
import c.b.a.h.a.c.f_2;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.manager.ScreenManager;

class RateButtonListener extends f_2{
    final RateDialog dialog;

    RateButtonListener(RateDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y){
        super.b(event,x,y);
        if(dialog.screenManager.getGame().getPlatform().isNetworkAvailable()) {
            o p = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
            // Once this flag is true, a period-checked createIfNeeded returns null, whatever
            // openUrl then does.
            p.putBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE", true);
            p.flush();
            if(ScreenManager.getInstance().getGame().getPlatform().isNetworkAvailable())
                ScreenManager.getInstance().getGame().getPlatform().openUrl("market://details?id=com.dralavia.spiderwords");
            else
                ScreenManager.getInstance().getGame().getPlatform().showMessage(Localization.getString("no_internet"));
            dialog.ka();
        }else{
            dialog.screenManager.getGame().getPlatform().showMessage(Localization.getString("no_internet"));
        }
    }
}
