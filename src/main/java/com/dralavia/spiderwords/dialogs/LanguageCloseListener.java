/*
 * Handles LanguageDialog's close button. It calls ka(), sets Localization back to currentLanguage,
 * stores and flushes that code under "language_changed_tag", and calls overlay.H(). The result is
 * that any selection made in the dialog is discarded.
 */
package com.dralavia.spiderwords.dialogs;

import com.dralavia.spiderwords.game.Localization;

class LanguageCloseListener extends c.b.a.h.a.c.f_2 {
    final LanguageDialog dialog;

    LanguageCloseListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        dialog.ka();
        Localization.setLanguage(dialog.currentLanguage);

        c.b.a.o prefs = dialog.prefs;
        prefs.putString("language_changed_tag", dialog.currentLanguage);
        prefs.flush();
        dialog.overlay.H();
    }
}
