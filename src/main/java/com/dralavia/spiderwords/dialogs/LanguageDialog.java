/*
 * Language picker with three flag buttons for "en", "ru" and "es", plus OK, cancel and close
 * buttons. On construction it reads "language_changed_tag" from the APP_PREFERENCE store, with
 * "en" as the default, keeps that as currentLanguage, and marks the matching flag.
 * LanguageSelectListener keeps at most one flag selected. The button listeners work on this
 * dialog's package-private fields: prefs, fromGame, currentLanguage, overlay, parentScreen,
 * buyDialog and languages. showConfirmDialog builds a BuyDialog whose buttons use
 * LanguageChangeListener and LanguageDismissListener. The overlay is only obtained through
 * setOverlay, and result() and the listeners dereference it.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.g_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.U;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;

import java.util.Iterator;

public class LanguageDialog extends c.b.a.h.a.b.j {

    private c.b.a.h.a.b.b_2 okButton;
    private  c.b.a.h.a.b.b_2 closeButton;

    private PictureManager assets = PictureManager.getInstance();
    /**
     * Null until setOverlay is called. The listeners read it directly, and showConfirmDialog hands
     * it on to each BuyDialog it builds.
     */
    c.b.a.h.a.b.k overlay;

    /**
     * Both listeners are created once per dialog and reused by every BuyDialog that
     * showConfirmDialog builds.
     */
    private c.b.a.h.a.c.f_2 confirmListener = new LanguageChangeListener(this);
    private c.b.a.h.a.c.f_2 cancelListener = new LanguageDismissListener(this);

    private final U.a_2 style;

    private LanguageSelectListener selectionListener;
    c.b.a.o prefs;
    /**
     * Read by LanguageConfirmListener and LanguageCancelListener; it never changes after
     * construction.
     */
    boolean fromGame = false;
    /**
     * Set only by the three-argument constructor, after the layout has already been built; with
     * the two-argument constructor it stays null.
     */
    MainMenu parentScreen;

    /**
     * The code read from prefs at construction. Cancel, close and dismiss restore it, and the
     * confirm listener compares the selection with it.
     */
    String currentLanguage;
    /**
     * Null until showConfirmDialog runs, and replaced on every call.
     */
    BuyDialog buyDialog;
    /**
     * Kept in the order en, ru, es. That order sets the grid layout and decides which option
     * counts as the first selected one.
     */
    Array<LanguageOption> languages;
   private  c.b.a.h.a.b.b_2 cancelButton;

    /**
     * Selects the first option whose code equals default_lang and leaves all the others unchanged.
     * An unknown stored code, such as "de", leaves nothing selected.
     */
    private void markSelected(String default_lang) {
        for (LanguageOption option : languages) {
            if (option.code.equals(default_lang)) {
                option.setSelected(true);
                break;
            }
        }
    }

    private void buildLayout(){
        c.b.a.h.a.b.m.a_2 labelStyle = new c.b.a.h.a.b.m.a_2();
        labelStyle.a = assets.getFont("pack_title_font");

        c.b.a.h.a.b.m dialogLabel = new c.b.a.h.a.b.m(Localization.getString("lang_dialog_title"), labelStyle);
        dialogLabel.d(true);
        dialogLabel.e(Align.center);
        labelStyle.c = assets.getFrame("red_bg");
        // The buttons are laid out with height h and width 1.79h, and a grid cell is 1.79h / 1.57
        // ≈ 1.14h tall. For example, h = 70 gives a width of about 125.3 and a cell of about 79.8.
        final float lanButtonHeight = ScreenUtils.scaleHeight(70f);
        float lanButtonWidth = 1.79f * lanButtonHeight;
        float tableWidth = ScreenMetrics.screenWidth*0.8f;
        float CELL_HEIGHT = lanButtonWidth/1.57f;
        float closeSize = ScreenUtils.scaleDiagonal(60f);
        float closeSizeY = ScreenUtils.scaleDiagonal(27f);
        float closeBorderRight = ScreenUtils.scaleDiagonal(30f);
        D titleTable = new D();
        titleTable.da();
        titleTable.f(tableWidth, CELL_HEIGHT);
        titleTable.da();
        D titleBg = new D();
        titleBg.a(assets.getFrame("red_bg"));
        titleBg.a(true);
        c.b.a.h.a.b.d_2 cell = titleTable.d(dialogLabel);
        cell.e();
        cell.b();
        // The title label cell is twice CELL_HEIGHT wide and one CELL_HEIGHT tall.
        cell.a(2f*CELL_HEIGHT, CELL_HEIGHT

        );

        c.b.a.h.a.b.d_2 closeCell = ga().d(closeButton);
        closeCell.a(18);
        closeCell.a(closeSize, closeSize);

        c.b.a.h.a.b.d_2 titleCell = ja().d(titleTable);
        titleCell.a(tableWidth, CELL_HEIGHT);
        titleCell.f();
        ja().ea();
        // two language buttons per row
        int c = 0;
        for (int i = c; i < languages.size; i += c + 1){
            D row = new D();
            for(c = 0; c < 2; ++c){
                if(c+i >= languages.size)
                    break;
                c.b.a.h.a.b.d_2 cellLang =  row.d(languages.get(c+i));
                cellLang.a(lanButtonWidth, CELL_HEIGHT);
                cellLang.f();

            }
            // After the decrement, c + 1 equals the number of options placed in this row, which is
            // the step added to i.
            --c;

            c.b.a.h.a.b.d_2 langRow =  ja().d(row);
            langRow.e();
            langRow.a(tableWidth, CELL_HEIGHT);
            ja().ea();
        }
        D buttonRow = new D();
        buttonRow.W();
        ia().W();
        c.b.a.h.a.b.d_2 brc = e(ia());
        brc.f();
        ia().g(0.9f*tableWidth);

        // Cancel is placed before OK, and both have the flag button size. The row takes 90% of the
        // table width.
        c.b.a.h.a.b.d_2 cell2 = buttonRow.d(cancelButton);
        cell2.a(lanButtonWidth, lanButtonHeight);
        cell2.f();
        c.b.a.h.a.b.d_2 cell1 = buttonRow.d(okButton);
        cell1.a(lanButtonWidth, lanButtonHeight);
        cell1.f();
        c.b.a.h.a.b.d_2 buttonRowCell = ia().d(buttonRow);
        buttonRowCell.k(tableWidth*0.9f);
        buttonRowCell.f();
        buttonRowCell.a();
    }

    public LanguageDialog(U.a_2 style, boolean fromGame, MainMenu parentScreen) {

        this(style, fromGame);
        this.parentScreen = parentScreen;
    }

    /**
     * Prefs are read before currentLanguage, and all options are cleared before markSelected runs.
     * The OK, cancel and close buttons are created before buildLayout, which adds them to the
     * layout.
     */
    public LanguageDialog(U.a_2 style, boolean fromGame) {
        super("", style);

        this.style = style;
        this.fromGame = fromGame;
        prefs = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        a(4, null);
        languages = new Array<LanguageOption>();
        // Each option's style starts from its normal flag frame; setSelected swaps in the checked
        // frame.
        c.b.a.h.a.b.b_2.a_2 style1 = new c.b.a.h.a.b.b_2.a_2(assets.getFrame("en_flag"), null,null);
        languages.add(new LanguageOption("en", assets.getFrame("en_flag"),assets.getFrame("en_flag_checked"), style1));
        c.b.a.h.a.b.b_2.a_2 cash_style = new c.b.a.h.a.b.b_2.a_2(assets.getFrame("ru_flag"), null,null);
        languages.add(new LanguageOption("ru", assets.getFrame("ru_flag"),
                assets.getFrame("ru_flag_checked"), cash_style));

        cash_style = new c.b.a.h.a.b.b_2.a_2(assets.getFrame("es_flag"), null,null);
        languages.add(new LanguageOption("es", assets.getFrame("es_flag"), assets.getFrame("es_flag_checked"),cash_style));
        selectionListener = new LanguageSelectListener();
        for (LanguageOption option : languages) {
            option.b(selectionListener);
            option.setSelected(false);
        }

            // Falls back to "en" when no language has ever been stored.
            currentLanguage = this.prefs.getString("language_changed_tag", "en");
            markSelected(currentLanguage);

        okButton = new c.b.a.h.a.b.b_2(assets.getFrame("ok"), assets.getFrame("ok_pressed"));
        okButton.b(new LanguageConfirmListener(this));
        cancelButton = new c.b.a.h.a.b.b_2(assets.getFrame("cancel"), assets.getFrame("cancel_pressed"));
        cancelButton.b(new LanguageCancelListener(this));

        closeButton = new c.b.a.h.a.b.b_2(assets.getFrame("rate_close"), assets.getFrame("rate_close_pressed"));

        closeButton.b(new LanguageCloseListener(this));
        a(assets.getFrame("rate_dialog_bg"));
        buildLayout();

    }

    final void showConfirmDialog() {
        // A new confirmation dialog is built on each call. It gets this dialog's style and
        // overlay, so it must be created after setOverlay.
        buyDialog = new BuyDialog(style, confirmListener, cancelListener);
        buyDialog.b(z());
        buyDialog.setOverlay(overlay);

        float bd_width = ScreenMetrics.screenWidth * 0.8f;
        float bd_height = ScreenUtils.scaleWidth(200f);
        buyDialog.f(bd_width, bd_height);
        // Centers the confirmation dialog. For a 1080-wide screen, bd_width is 864 and x = (1080 −
        // 864) / 2 = 108; y is centered in the same way using bd_height.
        buyDialog.d((ScreenMetrics.screenWidth - bd_width) / 2,
                (ScreenMetrics.screenHeight - bd_height) / 2);
    }

    @Override
    public void ka() {
        super.ka();
    }

    @Override
    protected void result(Object object) {
        // The back key closes the dialog like its close button, taking the dim layer with it.
        overlay.H();
    }
    public void setOverlay(c.b.a.h.a.b.k overlay){
        this.overlay = overlay;
    }

    /**
     * A flag button that carries its language code and a selected flag; the listeners read both
     * fields directly.
     */
    class LanguageOption extends c.b.a.h.a.b.b_2 {

        boolean selected = false;
        String code;
        private c.b.a.h.a.c.i normalImage, checkedImage;

        private LanguageOption(String code, c.b.a.h.a.c.i normalImage, c.b.a.h.a.c.i checkedImage, c.b.a.h.a.b.b_2.a_2 style) {
            super(style);
            this.code = code;
            this.normalImage = normalImage;
            this.checkedImage = checkedImage;
        }

        /**
         * Assigns checkedImage or normalImage to ga().a, so the flag and the image always change
         * together.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
            if (selected) {
                ga().a = checkedImage;
            } else {
                ga().a = normalImage;
            }
        }
    }


    /**
     * Clicking an unselected option clears all options and then selects that one. Clicking the
     * option that is already selected changes nothing, so a click never leaves the selection
     * empty.
     */
    private class LanguageSelectListener extends c.b.a.h.a.c.f_2 {

        @Override
        public void b(c.b.a.h.a.f_2 event, float x, float y) {
            super.b(event, x, y);

            // The cast holds because the constructor adds this listener only to LanguageOption
            // buttons.
            LanguageOption clickedOption = (LanguageOption) event.c();
            if (!clickedOption.selected) {
                for (Iterator iterator = languages.iterator(); iterator.hasNext(); ) {
                    LanguageOption option = (LanguageOption) iterator.next();
                    option.setSelected(false);
                }
                clickedOption.setSelected(true);
            }
        }
    }
}
