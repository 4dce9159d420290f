/*
 * Shows the localized "hints_locked_text" message above a single OK button wired to
 * DialogOkListener, on the "bg_dialog" frame. Unlike the other dialogs here, only the font is set
 * in its label style, and the OK button goes straight into ja() rather than into a nested row. The
 * active flag is set to true by b(stage) and back to false at the end of ka(), so isActive()
 * reports whether b(stage) has run with no completed ka() since.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.h.a.b.U;

import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;

public class HintsLockedDialog extends c.b.a.h.a.b.j {

    private final c.b.a.h.a.b.m messageLabel;
    private PictureManager assets;
    private c.b.a.h.a.b.k overlay;
    /**
     * Starts false. It becomes true in b(stage) and turns false again only after ka() has
     * finished.
     */
    private boolean active = false;

    public HintsLockedDialog(U.a_2 style) {
        super("", style);
        assets = PictureManager.getInstance();
        c.b.a.h.a.b.b_2 confirmBtn = new c.b.a.h.a.b.b_2(assets.getFrame("ok"), assets.getFrame("ok_pressed"));
        confirmBtn.b(new DialogOkListener(this));

        float width = ScreenMetrics.screenWidth * 0.8f;
        float height = ScreenUtils.scaleWidth(160f);

        ja().W();
        ja().g(width);
        ja().c(height);
        a(assets.getFrame("bg_dialog"));


        c.b.a.h.a.b.m.a_2 labelStyle = new c.b.a.h.a.b.m.a_2();
        labelStyle.a = assets.getFont("pack_title_font");
        messageLabel = new c.b.a.h.a.b.m(Localization.getString("hints_locked_text"), labelStyle);
        messageLabel.e(Align.center);
        messageLabel.d(true);
        float controlWidth = ScreenUtils.scaleWidth(100f);
        float controlHeight = ScreenUtils.scaleHeight(50f);
        c.b.a.h.a.b.d_2 plainLabelCell = ja().d(messageLabel);
        plainLabelCell.k(ScreenMetrics.screenWidth * 0.8f);
        plainLabelCell.g();
        plainLabelCell.b();
        ja().ea();

        c.b.a.h.a.b.d_2 confirmCell = ja().d(confirmBtn);
        confirmCell.a(controlWidth, controlHeight);
        confirmCell.f();
        confirmCell.b();
        confirmCell.d(ScreenUtils.scaleHeight(15f));

    }

    public void setOverlay(c.b.a.h.a.b.k overlay){
        this.overlay = overlay;
    }
    @Override
    public c.b.a.h.a.b.j b(c.b.a.h.a.i stage) {
        // Set before the base call, so isActive() already returns true while super.b(stage) is
        // running.
        active = true;
        super.b(stage);
        return this;
    }
    @Override
    public void ka() {
        // Unlike the other dialogs, a missing overlay is allowed here.
        if(overlay != null)
            overlay.H();
        super.ka();
        // Cleared only after overlay.H() and super.ka() return. If either of those throws, active
        // stays true.
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
