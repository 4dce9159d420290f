/*
 * Listener attached to GameServicesDialog's sign-in/sign-out button. With no game services object
 * it does nothing. When signed in, it calls removeListener(null) and puts signInStyle back on
 * dialog.signInButton at once. When signed out, it calls signIn with the dialog's callback, which
 * restyles the button once sign-in reports back.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.h.a.c.e_2;

import com.dralavia.spiderwords.EventMarker;
import com.dralavia.spiderwords.manager.ScreenManager;

class SignInListener extends e_2{
    final GameServicesDialog dialog;
    final c.b.a.h.a.b.b_2.a_2 signInStyle;
    final EventMarker callback;

    SignInListener(GameServicesDialog dialog, c.b.a.h.a.b.b_2.a_2 signInStyle, EventMarker callback){
        this.dialog = dialog;
        this.signInStyle = signInStyle;
        this.callback = callback;
    }

    @Override
    public void a(e_2.a_2 event, c.b.a.h.a.b_2 button){
        if(ScreenManager.getInstance().getGame().getGameServices() == null)
            return;
        if(ScreenManager.getInstance().getGame().getGameServices().isSignedIn()){
            ScreenManager.getInstance().getGame().getGameServices().removeListener(null);
            dialog.signInButton.a(signInStyle);
        }else{
            System.out.println("DEBUG: isSignedIn try to sign in");
            ScreenManager.getInstance().getGame().getGameServices().signIn(this.callback);
        }
    }

}
