/*
 * Handles LanguageDialog's cancel button. It calls ka(), sets Localization back to
 * dialog.currentLanguage (the code read from prefs when the dialog was built), writes that code
 * under "language_changed_tag", flushes, and calls overlay.H(). It does not call super.b.
 */
package com.dralavia.spiderwords.dialogs;

import com.dralavia.spiderwords.game.Localization;

class LanguageCancelListener extends c.b.a.h.a.c.f_2 {
    final LanguageDialog dialog;

    LanguageCancelListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        dialog.ka();
        if(dialog.fromGame){

            c.b.a.o prefs = dialog.prefs;
            prefs.putString("language_changed_tag", dialog.currentLanguage);
            prefs.flush();
        }

        Localization.setLanguage(dialog.currentLanguage);
        c.b.a.o prefs = dialog.prefs;
        prefs.putString("language_changed_tag", dialog.currentLanguage);
        prefs.flush();
        dialog.overlay.H();
    }
}
