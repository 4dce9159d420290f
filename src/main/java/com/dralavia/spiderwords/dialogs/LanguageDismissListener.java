package com.dralavia.spiderwords.dialogs;

import com.dralavia.spiderwords.game.Localization;

/**
 * Cancel handler of the confirmation dialog. It closes the confirmation and reverts to the
 * language stored when that dialog was built.
 */
class LanguageDismissListener extends c.b.a.h.a.c.f_2 {
    final LanguageDialog dialog;

    LanguageDismissListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        dialog.buyDialog.ka();

        c.b.a.o prefs = dialog.prefs;
        prefs.putString("language_changed_tag", dialog.currentLanguage);
        prefs.flush();
        Localization.setLanguage(dialog.currentLanguage);
        dialog.overlay.H();
    }
}
