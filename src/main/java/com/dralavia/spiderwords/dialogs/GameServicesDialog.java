/*
 * Builds a dialog with achievements, leaderboard and sign-in/sign-out buttons, all acting on the
 * game services object reached through ScreenManager. The constructor loads frames from
 * PictureManager, attaches a listener to each button, and nests the achievements and leaderboard
 * buttons in buttons, which sits in content above signInButton. The sign-in button's style is
 * chosen from the signed-in state at build time and swapped later by SignInListener, or by the
 * callback that SignInListener passes to signIn. Visibility lives in showing, which b(stage) sets
 * and ka() clears.
 */
package com.dralavia.spiderwords.dialogs;

import c.b.a.h.a.b.D;
import c.b.a.h.a.b.U;
import c.b.a.h.a.b.b_2;
import c.b.a.h.a.b.d_2;
import c.b.a.h.a.b.j;
import c.b.a.h.a.b.k;
import c.b.a.h.a.c.e_2;

import com.dralavia.spiderwords.EventMarker;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.manager.ScreenManager;

/**
 * Dialog with achievements, leaderboard and sign-in/sign-out buttons. setOverlay must be called
 * before ka() runs, because ka() dereferences overlay.
 */
public class GameServicesDialog extends j{
    private k overlay;
    private PictureManager assets;
    /**
     * Set to true in b(stage) and to false at the end of ka(); isShowing reports it.
     */
    private boolean showing;

    /**
     * Package-private so SignInListener can restyle it; it starts with either signInStyle or
     * signOutStyle, as chosen below.
     */
    c.b.a.h.a.b.b_2 signInButton;

    public GameServicesDialog(U.a_2 style) {
        super("",style);
        this.assets = PictureManager.getInstance();
        this.showing = false;
        final b_2 closeBtn = new b_2(assets.getFrame("close_btn"), assets.getFrame("close_btn_pressed"));

        // closeBtn's listener runs the base super.b handling and then this dialog's own ka()
        // override.
        closeBtn.b(new c.b.a.h.a.c.f_2(){
            @Override
            public void b(c.b.a.h.a.f_2 event, float x, float y){
                super.b(event,x,y);
                GameServicesDialog.this.ka();
            }
        });
        // Worked example: a 1000-wide screen gives dialogWidth 900 and dialogHeight 540, so the
        // content cell below is 810 by 432.
        float dialogWidth = ScreenMetrics.screenWidth * 0.9f;
        float dialogHeight = dialogWidth * 0.6f;

        ja().W();
        a(assets.getFrame("bg_dialog"));

        float closeDim = ScreenUtils.scaleDiagonal(50);
        float topMargin = ScreenUtils.scaleDiagonal(30);
        float width = ScreenUtils.scaleWidth(100);
        float height = ScreenUtils.scaleHeight(115);

        float signInWidth = ScreenUtils.scaleWidth(100);
        float signInHeight = ScreenUtils.scaleHeight(55);


        b_2.a_2 achievementsStyle = new b_2.a_2();
        achievementsStyle.a = assets.getFrame("achievement_icon");
        achievementsStyle.b = assets.getFrame("achievement_pressed");
        b_2 achievementsButton = new b_2(achievementsStyle);
        achievementsButton.e(16);
        achievementsButton.b(new e_2() {
            @Override
            public void a(e_2.a_2 event, c.b.a.h.a.b_2 button) {
                if(ScreenManager.getInstance().getGame().getGameServices() == null)
                    return;
                if (!ScreenManager.getInstance().getGame().getGameServices().isSignedIn()) {
                    ScreenManager.getInstance().getGame().getGameServices().signIn(new EventMarker() {
                        @Override
                        public void invoke(Object key, Object value) {
                            ScreenManager.getInstance().getGame().getGameServices().notifyShown(null);
                        }
                    });
                } else {
                    System.out.println("DEBUG: isSignedIn try to sign in");
                    ScreenManager.getInstance().getGame().getGameServices().notifyShown(null);

                }

            }
        });

        b_2.a_2 leaderboardStyle = new b_2.a_2();
        leaderboardStyle.a = assets.getFrame("leaderboard");
        leaderboardStyle.b = assets.getFrame("leaderboard_pressed");
        b_2 leaderboardButton = new b_2(leaderboardStyle);
        leaderboardButton.e(16);
        leaderboardButton.b(new e_2(){
            @Override
            public void a(e_2.a_2 event, c.b.a.h.a.b_2 button) {
                if(ScreenManager.getInstance().getGame().getGameServices() == null)
                    return;
                if (!ScreenManager.getInstance().getGame().getGameServices().isSignedIn()) {
                    ScreenManager.getInstance().getGame().getGameServices().signIn(new EventMarker() {
                        @Override
                        public void invoke(Object key, Object value) {
                            ScreenManager.getInstance().getGame().getGameServices().notifyHidden(null);

                        }
                    });
                } else {
                    ScreenManager.getInstance().getGame().getGameServices().notifyHidden(null);
                }
            }
        });

        b_2.a_2 signInStyle = new b_2.a_2();
        signInStyle.a = assets.getFrame("sign_in");
        signInStyle.b = assets.getFrame("sign_in_pressed");

        b_2.a_2 signOutStyle = new b_2.a_2();
        signOutStyle.a = assets.getFrame("sign_out");
        signOutStyle.b = assets.getFrame("sign_out_pressed");

        // The starting style mirrors the signed-in state when the dialog is built, so a player who
        // is already signed in sees the sign-out frames.
        if(ScreenManager.getInstance().getGame().getGameServices().isSignedIn()){
            signInButton = new b_2(signOutStyle);
        }else{
            signInButton = new b_2(signInStyle);
        }

        // Reaches signIn through SignInListener; it re-reads isSignedIn when invoked and applies
        // the matching style, so the button follows whatever state sign-in leaves behind.
        EventMarker callback = new EventMarker() {
            @Override
            public void invoke(Object key, Object value) {
                if (ScreenManager.getInstance().getGame().getGameServices().isSignedIn()) {
                    signInButton.a(signOutStyle);
                } else {
                    signInButton.a(signInStyle);
                }
            }
        };

        signInButton.e(16);
        // signInStyle is passed separately because SignInListener puts it back directly on
        // sign-out, without going through the callback.
        signInButton.b(new SignInListener(this,signInStyle,callback));

        D content = new D();



        // buttons is added to content first; signInButton is added to content only after
        // content.ea().
        D buttons = new D();
        content.b(this.assets.getFrame("dialog_white_bg"));
        d_2 contentCell = content.d(buttons);
        contentCell.e();
        contentCell.b();
        contentCell.k(dialogWidth * 0.9f);
        content.ea();

        d_2 signInCell = content.d(signInButton);
        signInCell.e();
        signInCell.b();
        signInCell.a(signInWidth,signInHeight);

        d_2 achCell = buttons.d(achievementsButton);
        achCell.e();
        achCell.b();
        achCell.a(width,height);


        d_2 leadCell = buttons.d(leaderboardButton);
        leadCell.e();
        leadCell.b();
        leadCell.a(width,height);


        // content goes into ja() at 90% of dialogWidth by 80% of dialogHeight, while closeBtn goes
        // into ga() with closeDim sizing.
        d_2 cell = ja().d(content);
        cell.a(dialogWidth * 0.9f,dialogHeight*0.8f);
        cell.g(ScreenUtils.scaleDiagonal(20));


        d_2 closeCell = ga().d(closeBtn);
        closeCell.a(18);
        closeCell.g(closeDim);
        closeCell.a(closeDim,closeDim);
        closeCell.d(topMargin);

    }

    @Override
    public j b(c.b.a.h.a.i stage) {
        this.showing = true;

        super.b(stage);
        return this;
    }



    @Override
    public void ka(){
        // overlay must have been set through setOverlay, otherwise this throws NullPointerException.
        overlay.H();

        super.ka();
        // showing is cleared only after overlay.H() and super.ka() both return, so an exception in
        // either leaves it true.
        this.showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setOverlay(k overlay) {
        this.overlay = overlay;
    }

}
