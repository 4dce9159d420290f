/*
 * Builds the pack selection screen: a scrolling column with one row per package, drawn as locked,
 * unlocked or passed according to PuzzleProgress, under a top panel that holds a back button. The
 * constructor has to run buildPackageList before animateActivePackage, because the row builders
 * record the icon and the row that animateActivePackage highlights. A tap on a row goes through
 * PackageClickListener, which uses the pack's progress to choose the intro, training or game
 * screen. passedTime starts at -1, is refreshed from the server in resume through TimeListener,
 * and is passed to MainMenu by the back button and the back keys.
 */
package com.dralavia.spiderwords.level;

import c.b.a.g_2;
import c.b.a.h.a.a.a_2;
import c.b.a.h.a.a.r;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.k;
import c.b.a.h.a.b.m;
import c.b.a.h.a.b.q;
import c.b.a.h.a.b.x;
import c.b.a.h.a.c.f_2;
import c.b.a.h.a.i;
import c.b.a.h.a.j;
import c.b.a.o;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.ScreenAdapter;
import com.dralavia.spiderwords.InsectScreen;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.network.AdLoader;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.cards.Insect;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.training.TrainingScreen;
import com.dralavia.spiderwords.ui.InsectAnimation;
import com.dralavia.spiderwords.ui.WebAnimation;

public class PackagesMenu extends ScreenAdapter {

    //----------------------CONSTANTS------------------------------------

    //top panel
    private static final float headerHeight = ScreenUtils.scaleHeight(75.0f); //height for setting the top panel
    private static final float padding = ScreenUtils.scaleWidth(10f); //padding of the back button cell

    /**
     * Each row takes 83% of the screen width and keeps a width to height ratio of 3.61 to 1, so a
     * 1080-pixel-wide screen gives rows of about 896 by 248 pixels.
     */
    private static final float packageWidth = ScreenMetrics.screenWidth * 0.83f;
    private static final float packageHeight = packageWidth / 3.61f;
    private static final float spacing = ScreenUtils.scaleHeight(17f);
    //-------------------------------------------------------------------

    long passedTime = -1;
    PictureManager assets;

    private q packageList; //list
    /**
     * Package-private so PassedIconAction can reach it; every createPassedPackage call overwrites
     * it, so after building it holds the icon of the highest-numbered passed package, and it stays
     * null when no package is passed.
     */
    k activeIcon;
    /**
     * Overwritten by every createUnlockedPackage call, so it ends up as the last unlocked row
     * built, or null when no package is unlocked.
     */
    private PackageGroup activePackage;
    /**
     * Holds the per-language intro flag and the animate_active_pack_tag number, and each is
     * flushed right after it is written.
     */
    private o preferences;

    private PuzzleProgress progress;

    private i stage;
    private D table;


    private PackageClickListener clickListener;

    public PackagesMenu(){
        preferences = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        stage = new i(); //stacking fashion, every new actor added to the stage is drawn on top of the others
        table = new D();
        assets = PictureManager.getInstance();
        progress = PuzzleProgress.getInstance();
        clickListener = new PackageClickListener();

        setup();

        buildPackageList(); //package list has to be build before header because package list is added in table and it is drawn below the header
        buildTopPanel();
        // Must come after buildPackageList, because it reads activeIcon and activePackage and only
        // the row builders set them.
        animateActivePackage();


        for( Insect defaultCard : CardManager.getInstance().allCards)
            System.out.println("defaultCard.name = " + defaultCard.title);

    }

    /**
     * Builds an unlocked row for a 1-based packageNumber: a stack of the circle frame, an insect
     * animation and a web animation, a title column with the card title above the passed count,
     * and a play icon.
     */
    private PackageGroup createUnlockedPackage(int packageNumber){
        PackageGroup packageBg = new PackageGroup(); //unlocked package background image

        D group = new D();
        group.a(j.enabled);
        group.a(assets.getFrame("pack_unlocked_bg"));

        float leftSidePadding = ScreenUtils.scaleWidth(15f);

        float bugIconSize = packageHeight * 0.85f;
        k webIcon;
        InsectAnimation insectAnimation = new InsectAnimation(packageNumber, false);


        WebAnimation animationMiddle;

        //get icons from atlas assets
        webIcon = new k(assets.getFrame("circle"));
        k playIcon = new k(assets.getFrame("play_package_icon"));

        m.a_2 passedStyle = new m.a_2();
        passedStyle.a = assets.getFont("pack_title_font"); //need to sepecify font in the style for labels

        passedStyle.b = new c.b.a.d.b_2(0x06354CFF); //set for the style the desired color
        m puzzlesPassed = new m("Passed", passedStyle);
        // The total comes from puzzlesPerPack at packageNumber - 1, while getPassedCount
        // takes the 1-based number.
        puzzlesPassed.a((CharSequence) (Localization.getString("passed_text") + " " + PuzzleProgress.getInstance().getPassedCount(packageNumber) + "/"+ PuzzleProgress.puzzlesPerPack[packageNumber - 1]));
        // From here on packageNumber is a 0-based index, so package 1 reads allCards entry 0,
        // while the passed label above still used the 1-based value.
        packageNumber = packageNumber -1;

        m.a_2 bugStyle = new m.a_2();
        bugStyle.a = assets.getFont("pack_title_font"); //need to sepecify font in the style for labels


        bugStyle.b = new c.b.a.d.b_2(0x06354CFF); //set for the style the desired color
        m bugLabel = new m(CardManager.getInstance().allCards.get(packageNumber).title, bugStyle);

        D titleGroup = new D();
        titleGroup.g(packageWidth*0.52f);
        c.b.a.h.a.b.d_2 cell = titleGroup.d(bugLabel);
        cell.e();
        cell.o();
        cell.g(ScreenUtils.scaleHeight(10f));
        cell.m();
        titleGroup.ea();

        cell = titleGroup.d(puzzlesPassed);
        cell.e();
        cell.a();
        cell.d(ScreenUtils.scaleHeight(10f));
        cell.m();

        animationMiddle = new WebAnimation();
        x stack = new x();
        stack.d(webIcon);
        stack.d(insectAnimation);
        stack.d(animationMiddle);

        // bugIconSize is 85% of packageHeight, about 211 for a 248-pixel row, and the play icon
        // cell gets half of that.
        c.b.a.h.a.b.d_2 iconCell = group.d(stack);
        iconCell.a(bugIconSize, bugIconSize);
        iconCell.m();
        iconCell.e(leftSidePadding);
        iconCell.e();

        cell = group.d(titleGroup);
        cell.k(packageWidth * 0.52f);
        cell.f();

        cell = group.d(playIcon);
        cell.a(bugIconSize / 2.0f, bugIconSize / 2.0f);
        cell.b();
        cell.f();

        packageBg.d(group);
        activePackage = packageBg; //animate the package that is enabled last and should have played the next game



        return packageBg;

    }


    /**
     * Shared by all rows: it reads the 1-based number that buildPackageList set and indexes both
     * the state array and allCards with number - 1.
     */
    private class PackageClickListener extends f_2 {
        @Override
        public void b(c.b.a.h.a.f_2 event, float x, float y) {
            super.b(event, x, y);
            System.out.println("BUGUGBUGBGUBUG_ packageNumber");
            int packageNumber = ((PackageGroup)event.c()).getPackageNumber();
            if(PuzzleProgress.getInstance().getPackageStates()[packageNumber - 1] ==  PuzzleProgress.PackageState.COMPLETED)
                return;

            // A locked pack only shows the localized package_locked_text message.
            if(PuzzleProgress.getInstance().getPackageStates()[packageNumber - 1] ==  PuzzleProgress.PackageState.LOCKED)
                ScreenManager.getInstance().getGame().getPlatform().showMessage(Localization.getString("package_locked_text"));
            else{
                // The current pack is set from the card key before any screen is chosen, so it
                // changes even when no new screen follows.
                PuzzleProgress.setCurrentPack(CardManager.getInstance().allCards.get(packageNumber - 1).key);
                // The flag key is a fixed name plus Localization.language and nothing else, so one
                // flag covers every pack in a language; the flag is set and flushed before
                // InsectScreen opens.
                if(!preferences.getBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_" + Localization.language, false)){
                    preferences.putBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_" + Localization.language, true);
                    preferences.flush();
                    ScreenManager.getInstance().setScreen(new InsectScreen(packageNumber));
                }else if( progress.getPassedCount(packageNumber) != progress.getPuzzleCount( packageNumber)) {

                    // Pack 1 sends its first three puzzles to training: with 2 passed the next
                    // puzzle is 3, which is below 4, so TrainingScreen(3) opens; with 3 passed the
                    // next is 4, so GameScreen(1, 4, ...) opens instead.
                    if(packageNumber == 1 && progress.getPassedCount(packageNumber) + 1 < 4){
                        Localization.gameMode = GameMode.NORMAL_TRAINING_MODE;
                        ScreenManager.getInstance().setScreen(new TrainingScreen(progress.getPassedCount(packageNumber) + 1));
                    }else {
                        Localization.gameMode = GameMode.NORMAL_MODE;
                        ScreenManager.getInstance().setScreen(new GameScreen(packageNumber, progress.getPassedCount(packageNumber) + 1, PuzzleProgress.getInstance()));
                    }

                }
            }

        }
    }

    @Override
    public void dispose() {
        super.dispose();
        System.out.println("DISPOSE PackagesMenu");
        stage.dispose();

    }

    @Override
    public void resume() {
        super.resume();


        // Without a network passedTime keeps its value; with one it is reset to -1 before the
        // fetch, and TimeListener may replace it once the server answers, so leaving before then
        // gives MainMenu -1.
        if (ScreenManager.getInstance().getGame().getPlatform().isNetworkAvailable()) {
            passedTime = -1;
            new AdLoader().fetchServerTime(new TimeListener( PackagesMenu.this));
        }
    }

    @Override
    public void show() {

        System.out.println("------------SHOW--------------");
        //stage receives input so buttons start listening for click events
        c.b.a.k multiplexer = new c.b.a.k(stage, this);
        g_2.d.a(multiplexer);
        packageList.fa(); //force the packagelist to layout the table's cells


    }

    /**
     * Builds a passed row: a stack of the circle frame and the pack's insect frame, the card
     * title, and the pack_passed_icon image, which also becomes activeIcon.
     */
    private PackageGroup createPassedPackage(int packageNumber){
        PackageGroup packageBg = new PackageGroup(); //passed package background image

        D group = new D();
        group.a(j.enabled);
        group.a(assets.getFrame("pack_passed_bg"));

        float leftSidePadding = ScreenUtils.scaleWidth(15f);
        float passedIconSize = packageHeight * 0.85f;
        k bugIcon;
        k passedIcon;

        //get icons from atlas assets
        bugIcon = new k(assets.getPackInsectFrame(packageNumber));
        k webIcon = new k(assets.getFrame("circle"));
        // The chained assignment means the last passed row built decides which icon
        // animateActivePackage swaps.
        passedIcon = activeIcon = new k(assets.getFrame("pack_passed_icon"));


        c.b.a.h.a.b.d_2 cell; //information about how to draw each column


        x stack = new x();
        stack.d(webIcon);
        stack.d(bugIcon);

        m.a_2 style = new m.a_2();
        style.a = assets.getFont("pack_title_font"); //need to sepecify font in the style for labels
        style.b = new c.b.a.d.b_2(0x06354CFF); //set for the style the desired color

        m bugName = new m("Passed", style);

        //set the name of the package as the label text
        bugName.a((CharSequence) CardManager.getInstance().allCards.get(packageNumber - 1).title);

        cell = group.d(stack);
        cell.a(passedIconSize, passedIconSize);
        cell.m();
        cell.e(leftSidePadding);
        cell.e();

        cell = group.d(bugName);
        cell.f();
        cell.k(packageWidth * 0.52f);
        cell.b();



        cell = group.d(passedIcon);
        cell.a(passedIconSize / 2.0f, passedIconSize / 2.0f);
        cell.b();
        cell.f();

        packageBg.d(group);
        return packageBg;

    }

    /**
     * Highlights a package only when the first unlocked package differs from the number stored
     * under animate_active_pack_tag, and then stores the new number so later visits skip the
     * effect; for example, a stored 2 with package 3 now first unlocked saves 3 and animates once.
     */
    private void animateActivePackage(){
        int lastPlayedPackageNumber = preferences.a("animate_active_pack_tag", 1);
        // Stays 1 when no package is unlocked, so a stored or default value of 1 then means no
        // animation runs.
        int currentPackNumber = 1;
        for(int i = 1; i <= PuzzleProgress.PACKAGE_COUNT; i++)
            if(progress.getPackageState(i) == PuzzleProgress.PackageState.UNLOCKED){
                currentPackNumber = i;
                break;
            }

        if(lastPlayedPackageNumber != currentPackNumber){
            preferences.b("animate_active_pack_tag", currentPackNumber);
            preferences.flush();

            r pulse = a_2.b(a_2.b(1.25f, 1.25f, 0.3f), a_2.b(1f, 1f, 0.3f));
            // This is null when no passed row exists, for example before package 1 is finished.
            if(activeIcon != null){

                // The icon shows the play frame for now; PassedIconAction, placed in the same
                // action chain, puts the pack_passed_icon frame back.
                activeIcon.a(assets.getFrame("play_package_icon"));
                activeIcon.c(16);
                activeIcon.a(a_2.b(a_2.a(2, pulse), a_2.a(new PassedIconAction( PackagesMenu.this))));
            }

            if(activePackage != null){
                activePackage.c(true);

                activePackage.c(Align.center);
                activePackage.e(0.9f, 0.9f);
                activePackage.o().L = 0.7f;
                activePackage.a(a_2.b(a_2.a(1f, 1.5f), a_2.c(1.12f, 1.12f, 1f, com.badlogic.gdx.math.r.P)));
            }
        }
    }

    @Override
    public boolean c(int keycode) {
        g_2.a.a("keyDown", "PackagesMenu.keyDown()" );
        // Only keycodes 4 and 131 leave for MainMenu with the current passedTime, and false is
        // returned for every key, these two included.
        if (keycode == 4 || keycode == 131) { //back or escape key
            ScreenManager.getInstance().setScreen(new MainMenu(passedTime));
        }
        return false;
    }

    @Override
    public void a(float delta) {
        // Clears the color buffer to a fixed color every frame, before the stage calls.
        g_2.g.glClearColor(0.14f, 0.31f, 0.46f, 1);
        g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.b(delta);
        stage.n();
    }

    /**
     * Builds a locked row: the insect frame under a web overlay in the icon stack, the title in
     * pack_name_font, and a pack_locked_bg frame sized packageWidth by packageHeight, added after
     * the content group.
     */
    private PackageGroup createLockedPackage(int packageNumber){
        PackageGroup packageBg = new PackageGroup(); //locked package background image

        D group = new D();
        group.a(j.enabled);
        // Uses the same background frame as unlocked rows; what differs is the pack_locked_bg
        // frame added at the end.
        group.a(assets.getFrame("pack_unlocked_bg"));

        float leftSidePadding = ScreenUtils.scaleWidth(15f);

        float bugIconSize = packageHeight * 0.85f;
        k bugIcon, lockIcon, webIcon;

        //get icons from atlas assets
        lockIcon = new k(assets.getFrame("lock_icon"));
        webIcon = new k(assets.getFrame("circle"));
        bugIcon = new k(assets.getPackInsectFrame(packageNumber));


        c.b.a.h.a.b.d_2 cell; //information about how to draw each column

        m.a_2 style = new m.a_2();
        style.a = assets.getFont("pack_name_font"); //need to sepecify font in the style for labels
        style.b = new c.b.a.d.b_2(0x06354CFF); //set for the style the desired color
        m bugName = new m(CardManager.getInstance().allCards.get(packageNumber - 1).title, style);

        D titleGroup = new D();


        cell = titleGroup.d(bugName);
        cell.e();
        cell.m();
        cell.o();
        cell.g(ScreenUtils.scaleHeight(10f));


        k webOverlay = new k(assets.getFrame("web"));
        x stack = new x();
        stack.d(webIcon);
        stack.d(bugIcon);
        stack.d(webOverlay);

        cell = group.d(stack);
        cell.i(bugIconSize);
        cell.e();
        cell.m();
        cell.e(leftSidePadding);

        cell = group.d(titleGroup);
        // No play or passed icon cell follows here, and the title column gets 65% of the row width
        // instead of 52%.
        cell.k(packageWidth * 0.65f);
        cell.f();

        c.b.a.h.a.b_2 lock = new k(assets.getFrame("pack_locked_bg"));
        lock.f(packageWidth, packageHeight);
        packageBg.d(group);
        packageBg.d(lock);

        return packageBg;

    }

    /**
     * Creates rows for packages 1 to PACKAGE_COUNT and picks the builder from each package's
     * state; any state other than LOCKED or UNLOCKED is built as passed.
     */
    private void buildPackageList(){ //to scroll the packages and when click on a package to start the next puzzle there
        int lastPassedPackage = 0;
        for (int i = 0; i < (PuzzleProgress.PACKAGE_COUNT); i++) {
            PackageGroup packageBg; //package background image
            PuzzleProgress.PackageState state = progress.getPackageState(i + 1);
            if(state == PuzzleProgress.PackageState.LOCKED)
                packageBg = createLockedPackage(i + 1);
            else if(state == PuzzleProgress.PackageState.UNLOCKED)
                packageBg = createUnlockedPackage(i + 1);
            else{
                packageBg = createPassedPackage(i + 1);
                // Overwritten on every passed row, so it ends as the highest passed number, or 0
                // when no package is passed.
                lastPassedPackage = i + 1;
            }

            packageBg.b(clickListener);
            packageBg.setPackageNumber(i + 1);
            // Only the first row gets the extra spacing / 2 setting; later rows share the other
            // settings.
            if(i == 0){
                c.b.a.h.a.b.d_2 cell = table.d(packageBg);
                cell.a(packageWidth, packageHeight);
                cell.j(spacing);
                cell.f();
                cell.g();
                cell.g(spacing / 2.0f);
            }else {
                c.b.a.h.a.b.d_2 cell = table.d(packageBg);
                cell.a(packageWidth, packageHeight);
                cell.j(spacing);
                cell.f();
            }

            table.e(8);
            table.ea();
        }


        packageList = new q(table);


        packageList.T();
        packageList.g(ScreenMetrics.screenWidth);
        packageList.c(ScreenMetrics.screenHeight  - headerHeight);
        packageList.fa();

        // initial scroll position as a fraction of the package count
        lastPassedPackage -= 3;
        // The cast makes this a float division: with 20 packages and package 8 as the last passed
        // one the value is (8 - 3) / 20 = 0.25, and with none passed it is -3 / 20 = -0.15.
        float scroll = ((float) lastPassedPackage / PuzzleProgress.PACKAGE_COUNT);

        packageList.m(scroll);
        stage.a(packageList);

    }


    private void setup() {


    }

    private void buildTopPanel(){

        //create top panel background and back button
        D group = new D();
        group.a(assets.getFrame("gameplay_top_panel"));
        // The panel gets headerHeight and the list gets screenHeight - headerHeight, so if
        // headerHeight scales to 75 on a 1280-pixel-high screen they get 75 and 1205.
        group.d(0, ScreenMetrics.screenHeight - headerHeight);
        group.f(ScreenMetrics.screenWidth, headerHeight);

        //create back button
        c.b.a.h.a.b.b_2.a_2 buttonStyle = new c.b.a.h.a.b.b_2.a_2();
        buttonStyle.b = assets.getFrame("back_pressed");
        buttonStyle.a = assets.getFrame("back");

        c.b.a.h.a.b_2 back = new c.b.a.h.a.b.b_2(buttonStyle);
        back.b(new BackClickListener( this));
        float backIconLength = ScreenUtils.scaleDiagonal(55.0f);

        c.b.a.h.a.b.d_2 cell = group.d(back);
        cell.e();
        cell.a(backIconLength, backIconLength);
        cell.m();
        cell.e(padding);

        stage.a(group);

    }




}
