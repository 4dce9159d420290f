/*
 * Builds a rating prompt with a title, a stars image, text, and not-now and rate buttons, and uses
 * createIfNeeded to decide whether to build one at all. createIfNeeded reads an
 * APP_RATED_PREFERENCE flag and a call counter in APP_PREFERENCE. The listener classes write the
 * same preference file: RateButtonListener sets the rated flag, while NotNowListener and
 * RateCloseListener raise a not-now counter. Visibility is tracked in showing, which b(stage) sets
 * and ka() clears.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.g_2;
import c.b.a.o;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.U;
import c.b.a.h.a.b.b_2;
import c.b.a.h.a.b.d_2;
import c.b.a.h.a.b.j;
import c.b.a.h.a.b.k;
import c.b.a.h.a.b.m;

import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.manager.ScreenManager;

/**
 * Rating prompt, built only through createIfNeeded because the constructor is private. setOverlay
 * must be called before ka(), which dereferences overlay.
 */
public class RateDialog extends j{
    private c.b.a.h.a.b.k overlay;

    private PictureManager assets;

    private boolean showing;

    private c.b.a.h.a.c.i closeTexture;
    private c.b.a.h.a.c.i closePressedTexture;

    private c.b.a.h.a.c.i notNowTexture;
    private c.b.a.h.a.c.i notNowPressedTexture;

    private c.b.a.h.a.c.i rateTexture;
    private c.b.a.h.a.c.i ratePressedTexture;

    private c.b.a.h.a.c.i rateBgTexture;
    private c.b.a.h.a.c.i starsTexture;

    private m rateText;

    private boolean forced = false;

    /**
     * Package-private so RateButtonListener can reach the platform through dialog.screenManager.
     */
    ScreenManager screenManager;


    private RateDialog(U.a_2 style, boolean forced){
        super("",style);
        this.assets = PictureManager.getInstance();
        this.screenManager = ScreenManager.getInstance();
        this.showing = false;
        this.forced = forced;

        // Bind keys 131 and 4 to the dialog
        a(131,null);
        a(4,null);

        // Must run before the buttons and the stars image are created, because their styles read
        // the texture fields that loadTextures fills.
        loadTextures();
        final b_2 closeBtn = new b_2(assets.getFrame("rate_close"), assets.getFrame("rate_close_pressed"));

        closeBtn.b(new RateCloseListener(this));

        k starsImage = new k(starsTexture);
        m.a_2 labelStyle = new m.a_2();
        labelStyle.a = PictureManager.getInstance().getFont("pack_name_font");
        labelStyle.b = c.b.a.d.b_2.b;
        // labelStyle is shared by rateText and title, so both use the pack_name_font font.
        rateText = new m(Localization.getString("rate_text"),labelStyle);
        rateText.e(Align.center);
        rateText.d(true);

        m title = new m(Localization.getString("rate_title_text"),labelStyle);
        title.e(Align.center);
        title.d(true);


        // Worked example: a 1000-wide screen gives dialogWidth 850 and textWidth 765, so the
        // content cell below is 765 by 535.5 (textWidth × 0.7).
        float dialogWidth = ScreenMetrics.screenWidth * 0.85f;
        float textWidth = dialogWidth * 0.9f;

        ja().W();
        a(assets.getFrame("rate_dialog_bg"));

        float closeDim = ScreenUtils.scaleDiagonal(50);
        float textTopMargin = ScreenUtils.scaleDiagonal(27);


        float buttonHeight = ScreenUtils.scaleHeight(70);
        // Width follows height at a fixed ratio of 1.79; for example, it is 125.3 wide if
        // scaleHeight(70) returns 70.
        float buttonWidth = buttonHeight * 1.79f;
        float starsHeight = ScreenUtils.scaleHeight(35);
        float starsWidth = ScreenUtils.scaleDiagonal(200);

        b_2.a_2 notNowStyle = new b_2.a_2();
        notNowStyle.a = notNowTexture;
        notNowStyle.b = notNowPressedTexture;
        b_2 notNow = new b_2(notNowStyle);
        notNow.e(16);
        notNow.b(new NotNowListener(this));

        b_2.a_2 rateStyle = new b_2.a_2();
        rateStyle.a = rateTexture;
        rateStyle.b = ratePressedTexture;
        b_2 rate = new b_2(rateStyle);
        rate.e(8);
        rate.b(new RateButtonListener(this));

        // Nesting: container holds starsImage then rateText, buttons holds notNow then rate, and
        // content holds container then buttons. content goes into ja(), while closeBtn and title
        // go into ga().
        D content = new D();


        D buttons = new D();
        D container = new D();


        d_2 contentCell = content.d(container);
        contentCell.e();
        contentCell.b();
        contentCell.k(textWidth);
        content.ea();

        d_2 buttonsCell = content.d(buttons);
        buttonsCell.e();
        buttonsCell.a();
        buttonsCell.k(textWidth);


        rateText.g(textWidth);
        d_2 cellImage = container.d(starsImage);
        cellImage.a(1);
        cellImage.a(starsWidth,starsHeight);


        container.ea();
        d_2 cellText = container.d(rateText);
        cellText.a(1);
        cellText.d(ScreenUtils.scaleDiagonal(10));
        cellText.k(textWidth);


        container.k(textTopMargin);

        d_2 notNowCell = buttons.d(notNow);
        notNowCell.e();
        notNowCell.b();
        notNowCell.a(buttonWidth,buttonHeight);

        d_2 rateCell = buttons.d(rate);
        rateCell.e();
        rateCell.b();
        rateCell.a(buttonWidth,buttonHeight);

        d_2 cell = ja().d(content);
        cell.a(textWidth,textWidth * 0.7f);
        cell.g(buttonHeight);

        d_2 closeCell = ga().d(closeBtn);
        closeCell.a(18);
        closeCell.g(closeDim);
        closeCell.a(closeDim,closeDim);

        ga().ea();


        d_2 titleCell = ga().d(title);
        titleCell.a(1);
        titleCell.b();
        titleCell.k(textWidth);
        titleCell.e(closeDim);
        titleCell.d(closeDim / 2);

    }

    /**
     * Returns null when no prompt should be built, so callers must check the result. With
     * needToCheckPeriod false, a dialog is always built. With it true, a stored rated flag returns
     * null at once; otherwise RATE_DIALOG_FREQUENCY_PREF advances by one per call until it reaches
     * 6.
     */
    public static RateDialog createIfNeeded(boolean forced,boolean needToCheckPeriod){
        U.a_2 style = new U.a_2();
        style.b = PictureManager.getInstance().getFont("pack_title_font");
        //Now check if we must show a dialog
        if(needToCheckPeriod) {
            o p = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
            if (p.getBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE", false))
                return null;
            else {
                int freq = p.a("com.dralavia.spiderwords.puzzles.RATE_DIALOG_FREQUENCY_PREF",0);
                // Trace from 0: six calls write 1 through 6 and return null, and the seventh reads
                // 6, writes 0 back and returns a dialog, so the prompt appears once in every seven
                // checked calls.
                if(freq >= 6){
                    p.b("com.dralavia.spiderwords.puzzles.RATE_DIALOG_FREQUENCY_PREF",0);
                    p.flush();
                    return new RateDialog(style, forced);
                }else{
                    freq++;
                    p.b("com.dralavia.spiderwords.puzzles.RATE_DIALOG_FREQUENCY_PREF", freq);
                    p.flush();
                    return null;
                }
            }
        }else{
            return new RateDialog(style, forced);
        }
    }
    /**
     * Fills the texture fields that the constructor reads; each frame is looked up by name in
     * PictureManager.
     */
    private void loadTextures() {
        closeTexture = assets.getFrame("close_btn");
        closePressedTexture = assets.getFrame("close_btn_pressed");
        notNowTexture = assets.getFrame("not_now");
        notNowPressedTexture = assets.getFrame("not_now_pressed");
        rateTexture = assets.getFrame("rate");
        ratePressedTexture = assets.getFrame("rate_pressed");
        starsTexture = assets.getFrame("stars");
        rateBgTexture = assets.getFrame("rate_bg.png");
    }

    @Override
    public void ka(){
        // Throws NullPointerException if setOverlay was never called.
        overlay.H();

        // showing is cleared only after overlay.H() and super.ka() return, so an exception there
        // leaves it true.
        super.ka();
        this.showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setOverlay(c.b.a.h.a.b.k overlay) {
        this.overlay = overlay;
    }

    @Override
    public j b(c.b.a.h.a.i stage) {
        // Set before super.b, so isShowing already reads true while the base call runs.
        this.showing = true;

        super.b(stage);
        return this;
    }
}
