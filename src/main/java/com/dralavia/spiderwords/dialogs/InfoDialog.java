/*
 * Shows caller-supplied text above a single OK button, in the same layout as BuyDialog: a label
 * row, then a button row that takes ja().C() as its width. The OK button's DialogCloseListener
 * calls this class's ka(), which calls overlay.H() and then super.ka(). As a result, a press
 * reaches the overlay reference, and that reference comes only from setOverlay.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.h.a.b.D;
import c.b.a.h.a.b.U;

import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;

public class InfoDialog extends c.b.a.h.a.b.j {
    private PictureManager assets;
    private c.b.a.h.a.b.k overlay;

    /**
     * infoText is shown exactly as passed, with no Localization lookup, so callers must pass text
     * that is already localized.
     */
    public InfoDialog(U.a_2 style, String infoText) {
        super("", style);
        assets = PictureManager.getInstance();
        c.b.a.h.a.b.b_2 confirmBtn = new c.b.a.h.a.b.b_2(assets.getFrame("ok"), assets.getFrame("ok_pressed"));
        confirmBtn.b(new DialogCloseListener(this));

        // Same sizing as BuyDialog: 80% of the screen width, and a height of scaleWidth(160).
        float width = ScreenMetrics.screenWidth * 0.8f;
        float height = ScreenUtils.scaleWidth(160f);
        ja().W();
        ja().g(width);
        ja().c(height);
        a(assets.getFrame("buy_dialog_bg"));
        c.b.a.h.a.b.m.a_2 labelStyle = new c.b.a.h.a.b.m.a_2();
        labelStyle.a = assets.getFont("pack_title_font");
        labelStyle.b = c.b.a.d.b_2.b;
        c.b.a.h.a.b.m dialogLabel = new c.b.a.h.a.b.m(infoText, labelStyle);
        dialogLabel.e(Align.center);
        dialogLabel.d(true);
        float controlWidth = ScreenUtils.scaleWidth(100f);
        float controlHeight = ScreenUtils.scaleHeight(50f);
        c.b.a.h.a.b.d_2 plainLabelCell = ja().d(dialogLabel);
        plainLabelCell.k(ScreenMetrics.screenWidth * 0.8f);
        plainLabelCell.b();
        ja().ea();
        D buttonRow = new D();
        // The row holds only the OK button, sized controlWidth by controlHeight.
        c.b.a.h.a.b.d_2 confirmCell = buttonRow.d(confirmBtn);
        confirmCell.a(controlWidth, controlHeight);
        confirmCell.b();
        confirmCell.f();
        c.b.a.h.a.b.d_2 buttonRowCell = ja().d(buttonRow);
        buttonRowCell.f();
        buttonRowCell.k(ja().C());
        buttonRowCell.g(ScreenUtils.scaleHeight(15f));
    }

    public void setOverlay(c.b.a.h.a.b.k overlay){
        this.overlay = overlay;
    }
    @Override
    public void ka() {
        // setOverlay must be called before OK is pressed. The overlay is removed before the base
        // close.
        overlay.H();
        super.ka();
    }
}
