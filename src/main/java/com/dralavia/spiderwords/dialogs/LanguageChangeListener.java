/*
 * Handles the confirm button of the BuyDialog that showConfirmDialog opens. It takes the code of
 * the first selected option, or the stored preference if no option is selected; the preference
 * itself defaults to "en". It stores and flushes that code, applies it to Localization, and calls
 * ka() on the BuyDialog. It then reloads PuzzleProgress and calls refreshLabels on the parent
 * screen.
 */
package com.dralavia.spiderwords.dialogs;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;

class LanguageChangeListener extends c.b.a.h.a.c.f_2 {
     final LanguageDialog dialog;

    LanguageChangeListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        // Fallback value. For example, with no option selected and no stored key, "en" is written
        // and applied.
        String selectedLangCode = dialog.prefs.getString("language_changed_tag", "en");

        for(LanguageDialog.LanguageOption option: dialog.languages){

            if(option.selected){
                selectedLangCode = option.code;
                break;
            }
        }
        dialog.prefs.putString("language_changed_tag", selectedLangCode);
        dialog.prefs.flush();
        Localization.setLanguage(selectedLangCode);
        System.out.println("dialog Strings.CUR_LANG = " + Localization.language);
        selectedLangCode.equals(dialog.currentLanguage);
        if(dialog.buyDialog != null){
            dialog.buyDialog.ka();
        }
        // Both calls run after Localization.setLanguage, so anything they read from Localization
        // already returns the new code.
        PuzzleProgress.getInstance().reload();
        dialog.parentScreen.refreshLabels();
    }
}
