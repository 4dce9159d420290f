/*
 * Builds a yes/no confirmation dialog. Its text is the localized "confirm_text" string, and it has
 * cancel and OK image buttons made from PictureManager frames. The caller passes one listener for
 * each button, so whatever a press does is decided outside this class;
 * LanguageDialog.showConfirmDialog passes LanguageChangeListener and LanguageDismissListener. The
 * layout is one label row followed by one row holding both buttons. The overridden ka()
 * dereferences the overlay, so setOverlay has to run first.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.h.a.b.D;
import c.b.a.h.a.b.U;

import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;

public class BuyDialog extends c.b.a.h.a.b.j {

    /**
     * Holds the PictureManager singleton; it is only used inside the constructor to fetch frames
     * and the label font.
     */
    private PictureManager assets;
    private c.b.a.h.a.b.k overlay;

    /**
     * The constructor adds no handler of its own to either button; each button gets exactly the
     * listener passed in.
     */
    public BuyDialog(U.a_2 style, c.b.a.h.a.c.f_2 confirmListener, c.b.a.h.a.c.f_2 cancelListener) {
        super("", style);
        assets = PictureManager.getInstance();
        c.b.a.h.a.b.b_2 confirmBtn = new c.b.a.h.a.b.b_2(assets.getFrame("ok"), assets.getFrame("ok_pressed"));
        confirmBtn.b(confirmListener);
        c.b.a.h.a.b.b_2 cancelBtn = new c.b.a.h.a.b.b_2(assets.getFrame("cancel"), assets.getFrame("cancel_pressed"));
        cancelBtn.b(cancelListener);
        // The width is 80% of the screen width, for example 800 for a 1000-wide screen. The height
        // goes through scaleWidth rather than scaleHeight, so it grows with the horizontal scale.
        float width = ScreenMetrics.screenWidth * 0.8f;
        float height = ScreenUtils.scaleWidth(160f);

        ja().W();
        ja().g(width);
        ja().c(height);
        a(assets.getFrame("buy_dialog_bg"));


        c.b.a.h.a.b.m.a_2 labelStyle = new c.b.a.h.a.b.m.a_2();
        labelStyle.a = assets.getFont("pack_title_font");
        labelStyle.b = c.b.a.d.b_2.b;
        c.b.a.h.a.b.m dialogLabel = new c.b.a.h.a.b.m(Localization.getString("confirm_text"), labelStyle);
        dialogLabel.e(Align.center);
        dialogLabel.d(true);
        float controlWidth = ScreenUtils.scaleWidth(100f);
        float controlHeight = ScreenUtils.scaleHeight(50f);
        c.b.a.h.a.b.d_2 plainLabelCell = ja().d(dialogLabel);
        // Uses the same 0.8 fraction of the screen width that was given to ja() as the dialog
        // width.
        plainLabelCell.k(ScreenMetrics.screenWidth*0.8f);
        plainLabelCell.b();
        ja().ea();

        D buttonRow = new D();

       /*** HORIZONTAL BUTTONS/LABEL ***/
        c.b.a.h.a.b.d_2 cancelCell = buttonRow.d(cancelBtn);
        cancelCell.a(controlWidth, controlHeight);
        cancelCell.b();
        cancelCell.f();
        c.b.a.h.a.b.d_2 confirmCell = buttonRow.d(confirmBtn);
        confirmCell.a(controlWidth, controlHeight);
        confirmCell.b();
        confirmCell.f();

        c.b.a.h.a.b.d_2 buttonRowCell = ja().d(buttonRow);
        buttonRowCell.f();
        buttonRowCell.k(ja().C());  //SPANS WHOLE DIALOG
        buttonRowCell.g(ScreenUtils.scaleHeight(15f));
    }

    /**
     * Only stores the reference. Whatever value is held when ka() runs is the one used.
     */
    public void setOverlay(c.b.a.h.a.b.k overlay){
        this.overlay = overlay;
    }
    @Override
    public void ka() {
        // setOverlay must be called before the dialog closes. The overlay is removed before the
        // base close.
        overlay.H();
        super.ka();
    }
}
