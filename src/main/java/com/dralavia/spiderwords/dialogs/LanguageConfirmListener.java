package com.dralavia.spiderwords.dialogs;

import c.b.a.g_2;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;

/**
 * Handles LanguageDialog's OK button. Opened from a game, the dialog applies the selected code
 * right away: it logs the code, stores it, sets Localization, calls overlay.H() and ka(), reloads
 * PuzzleProgress and refreshes the parent screen's labels. Opened from the menu, it only closes
 * when the selection matches currentLanguage; otherwise it opens the BuyDialog confirmation, which
 * then decides whether the change is kept.
 */
class LanguageConfirmListener extends c.b.a.h.a.c.f_2 {
    final LanguageDialog dialog;

    LanguageConfirmListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        // Stays null if no option is selected.
        LanguageDialog.LanguageOption selectedLanguageOption = null;
        for(LanguageDialog.LanguageOption  option: dialog.languages){
            if(option.selected){
                selectedLanguageOption = option;
                break;
            }
        }
        // fromGame is fixed by the constructor and decides between applying the language at once
        // and asking for confirmation.
        if(dialog.fromGame==true) {
            g_2.a.a("puzz__", "currentLocale = " + selectedLanguageOption.code);
            c.b.a.o prefs = dialog.prefs;
            prefs.putString("language_changed_tag", selectedLanguageOption.code);
            prefs.flush();

            Localization.setLanguage(selectedLanguageOption.code);
            selectedLanguageOption.code.equals(dialog.currentLanguage);
            dialog.overlay.H();
            dialog.ka();
            // Reload and refresh run only after the new code has been stored and set in
            // Localization.
            PuzzleProgress.getInstance().reload();
            dialog.parentScreen.refreshLabels();

        }else {
            // opened from the main menu
            if (selectedLanguageOption != null && selectedLanguageOption.code.equals(dialog.currentLanguage)) {
                // same language selected: just close the dialog
                dialog.overlay.H();
                dialog.ka();
            } else {
                // another language selected: ask the user to confirm
                dialog.showConfirmDialog();
                // overlay.H() is not called on this path. The BuyDialog gets the same overlay
                // through setOverlay, and both its ka() and LanguageDismissListener call H() on
                // it. If no option is selected, this branch is taken as well, and the confirmation
                // is shown.
                dialog.ka();
            }
        }
    }
}
