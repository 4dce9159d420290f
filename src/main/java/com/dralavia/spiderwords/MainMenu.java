/*
 * Builds the main menu: a stage holding a background, a play button, a row of round icon buttons,
 * a logo with five draggable letter pieces and a spider piece, and a weekly card that shows pack
 * progress and a countdown. The constructor runs initialize once, and initialize builds everything
 * in a fixed order. Server time reaches onResult either through reloadServerTime on show and
 * resume, or from a fetch. onResult decides whether the weekly card is enabled and starts
 * WeeklyCountdown. pause and a() undo this through resetWeekly. The touch handlers share the
 * draggingWeb and draggingSpider flags, so the weekly card and the spider piece move as a pair
 * during one drag.
 */
package com.dralavia.spiderwords;

import c.b.a.h.a.b.k;
import c.b.a.h.a.b.l;
import c.b.a.h.a.b.m;
import c.b.a.h.a.j;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.dialogs.GameServicesDialog;
import com.dralavia.spiderwords.dialogs.HintsLockedDialog;
import com.dralavia.spiderwords.dialogs.LanguageDialog;
import com.dralavia.spiderwords.dialogs.RateDialog;
import com.dralavia.spiderwords.game.DraggablePiece;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.game.SpriteAnimation;
import com.dralavia.spiderwords.moregames.LongCallback;
import com.dralavia.spiderwords.network.AdLoader;
import com.dralavia.spiderwords.wallet.Wallet;
import com.dralavia.spiderwords.weekly.WeeklyCountdown;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements DraggablePiece.FinishListener through onFinished, which drops a letter piece again.
 * It implements LongCallback through onResult, which receives server time in milliseconds.
 */
public class MainMenu extends ScreenAdapter implements DraggablePiece.FinishListener, LongCallback {
    /**
     * The animated spider piece. It is not in spiderWebs, so touch handlers call it separately and
     * pair it with weeklyCard.
     */
    private DraggablePiece webSpiderCard;
    /**
     * Created disabled in buildWeeklyCard. It is enabled only in onResult, when a current weekly
     * card exists.
     */
    DraggablePiece weeklyCard;
    private m packNameLabel;
    private n atlas;
    private c.b.a.h.a.b.b_2 playButton;
    private c.b.a.h.a.b.b_2 extraIconButton;
    private c.b.a.h.a.b.b_2 langButton;
    c.b.a.o preferences;
    GameMode gameMode;
    private RateDialog rateDialog;
    k dimBackground;
    private HintsLockedDialog hintsLockedDialog;
    c.b.a.h.a.i stage;
    private GameServicesDialog gameServicesDialog;
    k staticHelp;
    c.b.a.h.a.b.b_2 helpCloseButton;
    AnalyticsTracker analytics;
    private k logo;
    m weeklyTimerLabel;
    /**
     * The y value that letter pieces fall to in scheduleDrop. layoutLogo sets it to 130 scaled
     * height units below the logo's y.
     */
    private float spiderBaseY;
    /**
     * The five letter pieces, in the order w, o, r, d, s. Index order matters because layoutLogo
     * places each one by index. It stays null until layoutLogo runs, which is why touch handlers
     * check for null.
     */
    private List<DraggablePiece> spiderWebs;
    PictureManager resources = PictureManager.getInstance();
    private c.b.a.h.a.c.i shareIcon = this.resources.getFrame("share_btn");
    private c.b.a.h.a.c.i shareIconPressed = this.resources.getFrame("share_btn_pressed");
    private c.b.a.h.a.c.i weeklyBox = this.resources.getFrame("weekly_box");
    private c.b.a.h.a.c.i timerLabelBg = this.resources.getFrame("timer_label_bg");
    ScreenManager screenManager = ScreenManager.getInstance();
    WeeklyCountdown weeklyCountdown = WeeklyCountdown.getInstance();
    int counter = 0;
    private boolean touchHandled = false;
    private float elapsed = 0.0f;
    /**
     * Set on touch-down, read on every drag, and cleared on touch-up. At most one of the two flags
     * is true at a time.
     */
    private boolean draggingWeb = false;
    private boolean draggingSpider = false;
    /**
     * Read once, when the field is set up, with true as the default when the key is absent.
     * buildButtons creates the extra icon button only when this is false.
     */
    private boolean isNewUser = c.b.a.g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE")
            .getBoolean("is_new_user", true);
    /**
     * A value of zero or less means no usable time. resetWeekly stores -1 so that the next
     * reloadServerTime fetches the time again instead of reusing the old value.
     */
    long serverTime;

    /**
     * Delegates with false as the second argument.
     */
    public MainMenu(long timeFromServer) {
        this(timeFromServer, false);
    }

    @Override
    public void dispose() {
        System.out.println("DISPOSE MainMenu" + this);
        this.stage.dispose();
        if (this.atlas != null) {
            this.atlas.dispose();
        }
    }

    @Override
    public void pause() {
        super.pause();
        resetWeekly();
    }

    @Override
    public void resume() {
        super.resume();
        System.out.println("MainMenu.resume");
        reloadServerTime();
        PuzzleProgress.getInstance().reload();
    }

    @Override
    public void show() {
        c.b.a.k mul = new c.b.a.k();
        mul.a(this);
        mul.a(this.stage);
        c.b.a.g_2.d.a(mul);
        c.b.a.g_2.d.a(true);
        reloadServerTime();
    }

    public MainMenu(long timeFromServer, boolean flag) {
        // Stored before initialize runs. The first reloadServerTime, called from show, reuses this
        // value when it is positive, and otherwise fetches a new one.
        this.serverTime = timeFromServer;
        initialize();
        System.out.println("Update__ MainMenu isNewUser = " + this.isNewUser);
    }

    static void changeMode(MainMenu menu, GameMode mode) {
        menu.onModeChanged(mode);
    }

    private void layoutLogo() {
        // Worked example on a screen 1080 wide: logoWidth is 864, logoHeight is 192 and logoX is
        // 108. logoY is then screenHeight minus 288, so the logo sits near the top and 1.5 logo
        // heights down from it.
        int screenWidth = ScreenMetrics.screenWidth;
        float logoWidth = screenWidth * 0.8f;
        float logoHeight = logoWidth / 4.5f;
        float logoX = (screenWidth - logoWidth) / 2.0f;
        float logoY = ScreenMetrics.screenHeight - logoHeight * 1.5f;
        this.spiderBaseY = logoY - ScreenUtils.scaleHeight(130.0f);
        this.logo = new k(this.resources.getFrame("logo_spider"));
        this.logo.d(logoX, logoY);
        this.logo.f(logoWidth, logoHeight);
        String[] letters = {"w", "o", "r", "d", "s"};
        float dim = ScreenUtils.scaleHeight(55.0f);
        this.spiderWebs = new ArrayList<>();
        // Each letter piece gets the spiderweb frame with its letter image inside it. Each one
        // also gets this menu as its listener, so onFinished drops it again after it finishes.
        for (String letter : letters) {
            DraggablePiece letterPiece = new DraggablePiece(this.resources.getFrame("spiderweb"));
            k img = new k(this.resources.getFrame("logo_" + letter));
            letterPiece.setSizes(dim, dim, 0.07f * dim);
            letterPiece.listener = this;
            this.spiderWebs.add(letterPiece);
            letterPiece.actor.d(img).j();
            letterPiece.addToStage(this.stage);
        }
        // each letter hangs below the logo and is anchored just above its top edge
        float x1 = 0.15f * logoWidth + logoX;
        float offsetY = 1.0f * dim;
        float halfDim = dim / 2.0f;
        float topOffset = dim / 3.0f;
        this.spiderWebs.get(0).setHome(x1, this.logo.E() - offsetY, x1 + halfDim, this.logo.E() + topOffset);
        float x2 = 0.315f * logoWidth + logoX;
        float offsetY2 = 1.7f * dim;
        this.spiderWebs.get(1).setHome(x2, this.logo.E() - offsetY2, 0.5f * dim + x2, this.logo.E() + topOffset);
        float x3 = 0.45f * logoWidth + logoX;
        this.spiderWebs.get(2).setHome(x3, this.logo.E() - offsetY, x3 + halfDim, this.logo.E() + topOffset);
        float x4 = 0.65f * logoWidth + logoX;
        this.spiderWebs.get(3).setHome(x4, this.logo.E() - offsetY2, x4 + halfDim, this.logo.E() + topOffset);
        float x5 = logoWidth * 0.8f + logoX;
        this.spiderWebs.get(4).setHome(x5, this.logo.E() - offsetY, halfDim + x5, this.logo.E() + topOffset);
        // The web image is scaled from the logo height. Its width is 0.75 of webW, and it is
        // placed below logoY by 0.85 of webW.
        float webW = logoHeight * 1.2f;
        c.b.a.h.a.b_2 web = new k(this.resources.getFrame("logo_web"));
        web.f(0.75f * webW, webW);
        web.d(logoX, logoY - webW * 0.85f);
        SpriteAnimation spiderAnim = new SpriteAnimation(this.resources.getLogoSpiderFrames(), 1.8f);
        spiderAnim.setPlaying(true);
        spiderAnim.setLooping(true);
        // The spider piece is 1.5 times the letter size. spidersX subtracts half of that from
        // logoX, so the piece is centred on the logo's left edge.
        float spidersSize = dim * 1.5f;
        float halfSize = spidersSize / 2.0f;
        float spidersX = logoX - halfSize;
        this.webSpiderCard = new DraggablePiece(this.resources.getFrame("spiderweb"));
        this.webSpiderCard.actor.d(spiderAnim).j();
        this.webSpiderCard.setSizes(spidersSize, spidersSize, web.C() * 0.085f);
        // The piece hangs down from web.E(), with its anchor point half its size to the right of
        // spidersX.
        this.webSpiderCard.setHome(spidersX, web.E() - spidersSize, halfSize + spidersX, web.E());
        // This name is checked in randomizeSpiders, which skips any list piece whose actor carries
        // it.
        this.webSpiderCard.actor.a("spider");
        this.webSpiderCard.setY(0.0f);
        this.webSpiderCard.animateBounce(0.3f);
        this.webSpiderCard.addToStage(this.stage);
        // Schedules the first drop for the letters. It must run after the loop above has filled
        // spiderWebs.
        randomizeSpiders();
        this.stage.a(web);
        this.stage.a(this.logo);
        this.logo.d(100);
        for (DraggablePiece piece : this.spiderWebs) {
            piece.actor.d(100);
        }
        web.d(100);
        for (DraggablePiece piece : this.spiderWebs) {
            piece.actor.d(100);
        }
        this.webSpiderCard.actor.L();
    }

    /**
     * A second fetch that runs at the end of initialize. Its result goes to a CalendarTickListener
     * wrapping this menu, not directly to onResult.
     */
    private void requestServerTime() {
        AdLoader adLoader = new AdLoader();
        adLoader.fetchServerTime(new CalendarTickListener(this));
    }

    private void buildButtons() {
        // This is the size of every square icon in the bottom row. With a width of 1080 it is
        // about 166.2.
        float btnWidth = ScreenMetrics.screenWidth / 6.5f;
        c.b.a.h.a.b.b_2.a_2 playStyle = new c.b.a.h.a.b.b_2.a_2();
        playStyle.a = this.resources.getFrame("play");
        playStyle.b = this.resources.getFrame("play_pressed");
        this.playButton = new c.b.a.h.a.b.b_2(playStyle);
        this.playButton.g(ScreenUtils.scaleDiagonal(230.0f));
        this.playButton.c(ScreenUtils.scaleDiagonal(100.0f));
        // Both play button coordinates are taken from screen halves, so the button is centred
        // horizontally and placed a little around mid-height.
        this.playButton.h((ScreenMetrics.screenWidth / 2.0f) - (this.playButton.C() / 2.0f));
        this.playButton.i((ScreenMetrics.screenHeight / 2.0f) - (this.playButton.q() * 0.4f));
        this.playButton.b(new PlayListener(this));
        c.b.a.h.a.b.b_2.a_2 extraIconStyle = new c.b.a.h.a.b.b_2.a_2();
        extraIconStyle.a = this.resources.getFrame("extra_icon");
        extraIconStyle.b = this.resources.getFrame("extra_icon_pressed");
        float extWidth = ScreenUtils.scaleDiagonal(160.0f);
        // Returning users get the extra icon button, placed beneath the play button using
        // playButton.E(). New users never get one, so extraIconButton stays null for them.
        if (!this.isNewUser) {
            this.extraIconButton = new c.b.a.h.a.b.b_2(extraIconStyle);
            this.extraIconButton.g(extWidth);
            this.extraIconButton.c(extWidth / 1.16f);
            this.extraIconButton.h((ScreenMetrics.screenWidth / 2.0f) - (this.extraIconButton.C() / 2.0f));
            this.extraIconButton.i(this.playButton.E() - (this.extraIconButton.q() * 0.85f));
            this.extraIconButton.b(new ExtraListener(this));
            this.stage.a(this.extraIconButton);
        }
        // The bottom row spans the full screen width at btnWidth height. It is placed at (0, 0).
        c.b.a.h.a.b.D buttons = new c.b.a.h.a.b.D();
        buttons.f(ScreenMetrics.screenWidth, btnWidth);
        buttons.d(0.0f, 0.0f);
        c.b.a.h.a.b.b_2.a_2 langIconStyle = new c.b.a.h.a.b.b_2.a_2();
        langIconStyle.a = this.resources.getFrame("lang_btn");
        langIconStyle.b = this.resources.getFrame("lang_btn_pressed");
        this.langButton = new c.b.a.h.a.b.b_2(langIconStyle);
        this.langButton.b(new ShowHelpListener(this));
        c.b.a.h.a.b.b_2.a_2 achievementsIconStyle = new c.b.a.h.a.b.b_2.a_2();
        achievementsIconStyle.a = this.resources.getFrame("achievements");
        achievementsIconStyle.b = this.resources.getFrame("achievements_pressed");
        c.b.a.h.a.b.b_2 achievementsIcon = new c.b.a.h.a.b.b_2(achievementsIconStyle);
        achievementsIcon.b(new MenuCloseListener(this));
        c.b.a.h.a.b.b_2.a_2 moreGamesIconStyle = new c.b.a.h.a.b.b_2.a_2();
        moreGamesIconStyle.a = this.resources.getFrame("more_games");
        moreGamesIconStyle.b = this.resources.getFrame("more_games_pressed");
        c.b.a.h.a.b.b_2 moreGamesIcon = new c.b.a.h.a.b.b_2(moreGamesIconStyle);
        moreGamesIcon.b(new MoreGamesListener(this));
        c.b.a.h.a.b.b_2.a_2 rateIconStyle = new c.b.a.h.a.b.b_2.a_2();
        rateIconStyle.a = this.resources.getFrame("rate_icon");
        rateIconStyle.b = this.resources.getFrame("rate_icon_pressed");
        c.b.a.h.a.b_2 ratingIcon = new c.b.a.h.a.b.b_2(rateIconStyle);
        ratingIcon.b(new RateGameListener(this));
        c.b.a.h.a.b.b_2.a_2 helpCloseStyle = new c.b.a.h.a.b.b_2.a_2();
        helpCloseStyle.a = this.resources.getFrame("rate_close");
        helpCloseStyle.b = this.resources.getFrame("rate_close_pressed");
        this.helpCloseButton = new c.b.a.h.a.b.b_2(helpCloseStyle);
        this.helpCloseButton.f(btnWidth, btnWidth);
        this.helpCloseButton.b(new HideMenuListener(this));
        c.b.a.h.a.b.b_2.a_2 helpStyle = new c.b.a.h.a.b.b_2.a_2();
        helpStyle.a = this.resources.getFrame("help");
        helpStyle.b = this.resources.getFrame("help_pressed");
        this.staticHelp = new k(this.resources.getFrame("static_help"));
        c.b.a.h.a.b_2 helpButton = new c.b.a.h.a.b.b_2(helpStyle);
        helpButton.f(btnWidth, btnWidth);
        helpButton.b(new HelpLayoutListener(this));
        c.b.a.h.a.b.b_2.a_2 shareStyle = new c.b.a.h.a.b.b_2.a_2();
        shareStyle.a = this.shareIcon;
        shareStyle.b = this.shareIconPressed;
        c.b.a.h.a.b_2 shareButton = new c.b.a.h.a.b.b_2(shareStyle);
        shareButton.f(btnWidth, btnWidth);
        shareButton.b(new ShareListener(this));
        // All five slots get the same btnWidth square, so the row's layout depends only on
        // btnWidth and the gap set before the language button.
        c.b.a.h.a.b.d_2 slot1 = buttons.d(moreGamesIcon);
        slot1.a(btnWidth, btnWidth);
        slot1.b();
        slot1.f();
        c.b.a.h.a.b.d_2 slot2 = buttons.d(shareButton);
        slot2.a(btnWidth, btnWidth);
        slot2.b();
        slot2.f();
        c.b.a.h.a.b.d_2 slot3 = buttons.d(ratingIcon);
        slot3.a(btnWidth, btnWidth);
        slot3.b();
        slot3.f();
        c.b.a.h.a.b.d_2 slot4 = buttons.d(helpButton);
        slot4.a(btnWidth, btnWidth);
        slot4.b();
        slot4.f();
        // This scaled gap of 15 is set after the first four buttons, before the language button
        // is added.
        buttons.k(ScreenUtils.scaleHeight(15.0f));
        c.b.a.h.a.b.d_2 slot5 = buttons.d(this.langButton);
        slot5.a(btnWidth, btnWidth);
        slot5.b();
        slot5.f();
        this.stage.a(this.playButton);
        this.stage.a(buttons);
        // The settings button is a square 8.5% of the screen width, placed flush with the
        // top-right corner. It is added only when the game has settings and they are not hidden.
        c.b.a.h.a.b_2 settingsButton = new l(this.resources.getFrame("settings"));
        settingsButton.b(new LeaderboardListener(this));
        float settingsWidth = ScreenMetrics.screenWidth * 0.085f;
        settingsButton.f(settingsWidth, settingsWidth);
        settingsButton.h(ScreenMetrics.screenWidth - settingsWidth);
        settingsButton.i(ScreenMetrics.screenHeight - settingsWidth);
        if (this.screenManager.getGame().getSettings() != null
                && !this.screenManager.getGame().getSettings().isSettingsHidden()) {
            this.stage.a(settingsButton);
        }
    }

    private void buildWeeklyCard() {
        // Worked example with a width of 1080: cardHeight is 324 and cardWidth is 194.4. cardX is
        // 1080 minus 223.56, which is 856.44. cardY is 35% of the screen height.
        int screenWidth = ScreenMetrics.screenWidth;
        float cardHeight = screenWidth * 0.3f;
        float cardWidth = 0.6f * cardHeight;
        float cardX = screenWidth - (1.15f * cardWidth);
        float cardY = ScreenMetrics.screenHeight * 0.35f;
        m.a_2 style = new m.a_2();
        style.a = PictureManager.getInstance().getFont("pack_name_font");
        // Starts empty. refreshLabels and onResult fill it with the text solved/total.
        this.packNameLabel = new m("", style);
        this.packNameLabel.e(Align.center);
        c.b.a.h.a.b.D packInfo = new c.b.a.h.a.b.D();
        packInfo.V();
        packInfo.a(this.weeklyBox);
        // Top cell: the pack name over the weekly box, using 43% of the card height inside
        // packInfo. packInfo takes 70% of the card, and the timer row below takes the other 30%.
        c.b.a.h.a.b.d_2 nameCell = packInfo.d(this.packNameLabel);
        nameCell.k();
        nameCell.a(0.43f * cardHeight);
        packInfo.a(j.enabled);
        m.a_2 style2 = new m.a_2();
        style2.a = PictureManager.getInstance().getFont("weekly_timer_digit_font_");
        style2.c = this.timerLabelBg;
        this.weeklyTimerLabel = new m("", style2);
        this.weeklyTimerLabel.e(Align.center);
        this.weeklyCard = new DraggablePiece(this.resources.getFrame("spiderweb"));
        c.b.a.h.a.b.d_2 infoCell = this.weeklyCard.actor.d(packInfo);
        infoCell.k();
        infoCell.a(0.7f * cardHeight);
        this.weeklyCard.actor.ea();
        c.b.a.h.a.b.d_2 timerCell = this.weeklyCard.actor.d(this.weeklyTimerLabel);
        timerCell.k();
        timerCell.a(0.3f * cardHeight);
        // The card stays disabled until onResult finds a weekly card. Touch-down only pairs it
        // with the spider piece while it is enabled.
        this.weeklyCard.disable("While creating");
        this.weeklyCard.setSizes(cardWidth, cardHeight, 0.045f * cardWidth);
        // This uses logo.E(), so layoutLogo must run before this method or the logo is still null.
        this.weeklyCard.setHome(cardX, cardY, (cardWidth * 0.5f) + cardX, this.logo.E());
        this.weeklyCard.addToStage(this.stage);
        this.weeklyCard.setY(0.0f);
        this.weeklyCard.animateBounce(0.4f);
        this.weeklyCard.actor.a(j.enabled);
        this.weeklyCard.actor.b(new WeeklyBoxListener(this));
    }

    private GameMode defaultMode() {
        return GameMode.NORMAL_MODE;
    }

    /**
     * Without a network nothing happens, and the card keeps its current state. With a network, a
     * stored positive time is passed straight to onResult. Otherwise the card is disabled and
     * AdLoader fetches a time that arrives in onResult.
     */
    private void reloadServerTime() {
        if (this.screenManager.getGame().getPlatform().isNetworkAvailable()) {
            if (this.serverTime <= 0) {
                this.weeklyCard.disable("from reloadServerTime");
                AdLoader loader = new AdLoader();
                loader.fetchServerTime(this);
                return;
            }
            onResult(this.serverTime);
        }
    }

    private void resetWeekly() {
        // stop is called only while the countdown is running. The card is disabled and serverTime
        // cleared in every case.
        if (this.weeklyCountdown.running) {
            this.weeklyCountdown.stop();
        }
        this.weeklyCard.disable("From reset weekly");
        this.serverTime = -1L;
    }

    private void initialize() {
        // The order below matters. buildButtons creates langButton, playButton and staticHelp, and
        // layoutLogo creates the logo. buildWeeklyCard needs the logo and creates packNameLabel.
        // checkLanguage, which calls refreshLabels, needs all of them.
        this.atlas = new n();
        this.weeklyCountdown.listener = new WeeklyTimerListener(this);
        this.preferences = c.b.a.g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        this.stage = new c.b.a.h.a.i();
        this.gameMode = defaultMode();
        Localization.gameMode = this.gameMode;
        this.analytics = ScreenManager.getInstance().getGame().getAnalytics();
        k background = new k(this.resources.getFrame("bg_main_menu"));
        background.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
        this.stage.a(background);
        buildButtons();
        // Created here but not yet added to the stage. Each dialog builder adds it just before its
        // own dialog.
        this.dimBackground = new k(this.resources.getFrame("rate_dialog_dark_bg"));
        this.dimBackground.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
        // Sign-in is tried only when a network is available and the user is not already signed in.
        if (this.screenManager.getGame().getPlatform().isNetworkAvailable()
                && !this.screenManager.getGame().getGameServices().isSignedIn()) {
            this.screenManager.getGame().getGameServices().signIn(null);
        }
        layoutLogo();
        String language = Localization.language;
        // first run: grant diamonds for packs already completed in every language
        if (!c.b.a.g_2.a.a("com.dralavia.spiderwords").contains("diamonds")) {
            String[] languages = Localization.LANGUAGES;
            int length = languages.length;
            int diamonds = 0;
            for (int index = 0; index < length; index++) {
                // Loading progress for each language overwrites the shared Localization.language.
                // The value saved before the loop is put back after it, so the running language is
                // unchanged afterwards.
                Localization.language = languages[index];
                PuzzleProgress.getInstance().reload();
                PuzzleProgress.PackageState[] packageState = PuzzleProgress.getInstance().getPackageStates();
                int i = 0;
                // Only the leading run of completed packs counts, and the loop stops at the first
                // pack that is not completed. i is increased before getPackScore, so scores are
                // read with 1-based pack numbers. Example: three leading packs scoring 100, 50 and
                // 20, followed by an open pack, give 3 + 2 + 1 = 6 diamonds for that language.
                while (i < packageState.length && packageState[i] == PuzzleProgress.PackageState.COMPLETED) {
                    PuzzleProgress prog = PuzzleProgress.getInstance();
                    i++;
                    int score = prog.getPackScore(i);
                    if (score == 50) {
                        diamonds += 2;
                    } else if (score == 100) {
                        diamonds += 3;
                    } else {
                        diamonds++;
                    }
                }
            }
            // The total is the sum over all languages in Localization.LANGUAGES. It is set as the
            // wallet value, not added to an existing one.
            Wallet.getInstance().setDiamonds(diamonds);
        }
        Localization.language = language;
        buildWeeklyCard();
        checkLanguage();
        // Moves the value of the old key without a language suffix to the "_ru" key, then deletes
        // the old key. Because of the delete, this branch runs at most once per install.
        if (this.preferences.contains("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE")) {
            this.preferences.putBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_ru", this.preferences.getBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE"));
            this.preferences.remove("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE");
            this.preferences.flush();
        }
        // The diamond loop above may have left PuzzleProgress loaded for the last language in
        // LANGUAGES. Reloading after checkLanguage loads it for the language now in use.
        PuzzleProgress.getInstance().reload();
        // An image with no frame, 100 by 100 pixels, in the top-left corner, carrying
        // CreditsPopupListener.
        k credImg = new k();
        credImg.b(new CreditsPopupListener(this));
        credImg.f(100.0f, 100.0f);
        credImg.d(0.0f, ScreenMetrics.screenHeight - 100);
        this.stage.a(credImg);
        requestServerTime();
    }

    final void buildGameServicesDialog() {
        // The dim layer is added to the stage before the dialog, so the dialog comes after it in
        // the stage. The dialog is 90% of the screen width, its height is 0.6 of that width, and
        // it is centred. On a screen 1080 wide it is 972 by 583.2 at x 54.
        c.b.a.h.a.b.U.a_2 style = new c.b.a.h.a.b.U.a_2();
        style.b = PictureManager.getInstance().getFont("pack_title_font");
        this.stage.a(this.dimBackground);
        this.gameServicesDialog = new GameServicesDialog(style);
        this.gameServicesDialog.setOverlay(this.dimBackground);
        this.gameServicesDialog.b(this.stage);
        float width = ScreenMetrics.screenWidth * 0.9f;
        float height = 0.6f * width;
        this.gameServicesDialog.f(width, height);
        this.gameServicesDialog.d((ScreenMetrics.screenWidth - width) / 2.0f, (ScreenMetrics.screenHeight - height) / 2.0f);
    }

    final void buildRateDialog() {
        // Uses whatever RateDialog.createIfNeeded returns, with false for both arguments. It is
        // then given the shared dim layer and centred horizontally at 85% of the screen width.
        this.rateDialog = RateDialog.createIfNeeded(false, false);
        this.stage.a(this.dimBackground);
        this.rateDialog.setOverlay(this.dimBackground);
        float inWidth = ScreenMetrics.screenWidth * 0.85f;
        this.rateDialog.b(this.stage);
        this.rateDialog.f(inWidth, 0.85f * inWidth);
        this.rateDialog.d((ScreenMetrics.screenWidth / 2.0f) - (inWidth / 2.0f), (ScreenMetrics.screenHeight / 2.0f) - ((inWidth * 0.7f) / 2.0f));
    }

    private void randomizeSpiders() {
        for (DraggablePiece piece : this.spiderWebs) {
            if (!"spider".equals(piece.actor.r())) {
                // Each letter gets its own delay from Math.random, mapped into [0.4, 1.0). The
                // letters therefore fall at different times, all to spiderBaseY.
                piece.scheduleDrop((((float) Math.random()) * 0.6f) + 0.4f, this.spiderBaseY);
            }
        }
    }

    private void checkLanguage() {
        c.b.a.o prefs = c.b.a.g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        String curLang = prefs.getString("language_changed_tag", "");
        System.out.println("CURRENT_LANG currentLocale = " + curLang);
        // An empty stored tag means no language was ever saved. The device language is stored, or
        // "en" when it is not in Localization.LANGUAGES, and is the language of this session.
        if (curLang.length() == 0) {
            // The two-letter language of the device locale is saved first. It is replaced with
            // "en" below if it is not found by exact match in LANGUAGES.
            String deviceLanguage = Locale.getDefault().getLanguage();
            prefs.putString("language_changed_tag", deviceLanguage);
            boolean supported = false;
            String[] languages = Localization.LANGUAGES;
            int count = languages.length;
            int i = 0;
            while (true) {
                if (i >= count) {
                    break;
                } else if (!deviceLanguage.equals(languages[i])) {
                    i++;
                } else {
                    supported = true;
                    break;
                }
            }
            if (!supported) {
                prefs.putString("language_changed_tag", "en");
            }
            prefs.flush();
            // Reads the tag back, so the language set is either the device language or "en".
            Localization.setLanguage(prefs.getString("language_changed_tag", "en"));
            System.out.println("COUNT____ = " + PuzzleProgress.getInstance().getProgressCount("ru"));
            // On first run, the language dialog opens only when no "ru" progress has been stored
            // yet.
            if (PuzzleProgress.getInstance().getProgressCount("ru") == 0) {
                showLanguageDialog(true);
            }
        } else {
            Localization.setLanguage(curLang);
        }
        // Runs on both branches, so the labels and cards always match the language just set.
        refreshLabels();
    }

    public void refreshLabels() {
        // The button frames and the help frame are fetched again by name each call. This method
        // runs after Localization.setLanguage in checkLanguage.
        this.langButton.ga().a = this.resources.getFrame("lang_btn");
        this.langButton.ga().b = this.resources.getFrame("lang_btn_pressed");
        this.playButton.ga().a = this.resources.getFrame("play");
        this.playButton.ga().b = this.resources.getFrame("play_pressed");
        this.staticHelp.a(this.resources.getFrame("static_help"));
        CardManager.getInstance().reloadCards();
        GameState state = GameState.getInstance();
        state.reload();
        if (CardManager.getInstance().currentWeekCard != null) {
            // getCurrentPuzzle returns the next puzzle number, so one less is the count solved.
            // For example, 4 with a total of 10 shows as "3/10".
            int solved = state.getCurrentPuzzle(CardManager.getInstance().currentWeekCard.key) - 1;
            this.packNameLabel.a((CharSequence) (solved + "/" + CardManager.getInstance().currentWeekCard.total));
        }
    }

    @Override
    public boolean c(int keyCode) {
        c.b.a.g_2.a.a("keyDown", "MainMenu.keyDown()");
        // 4 is the Android back key, 131 is Escape
        switch (keyCode) {
            case 4:
            case 131:
                // Back or Escape closes the first open dialog in this order: the rate dialog, the
                // locked-hints dialog, then the game services dialog; the language dialog closes itself with
                // its dim layer (its key binding, on the stage). With none open, the staticHelp check
                // decides between exiting and hiding the help overlay together with its close
                // button and dimmed background.
                if (this.rateDialog != null && this.rateDialog.isShowing()) {
                    this.rateDialog.ka();
                    break;
                } else if (this.hintsLockedDialog != null && this.hintsLockedDialog.isActive()) {
                    this.hintsLockedDialog.ka();
                    break;
                } else if (this.gameServicesDialog != null && this.gameServicesDialog.isShowing()) {
                    this.gameServicesDialog.ka();
                    break;
                } else if (this.stage.getKeyboardFocus() instanceof LanguageDialog) {
                    break;
                } else if (!this.stage.p().a(this.staticHelp, false)) {
                    this.screenManager.dispose();
                    break;
                } else {
                    this.staticHelp.H();
                    this.helpCloseButton.H();
                    this.dimBackground.H();
                    break;
                }
        }
        // The parent handler runs for every key, including after a dialog was closed. Its result
        // is what this method returns.
        return super.c(keyCode);
    }

    static void openLanguageDialog(MainMenu menu, boolean isFirstTime) {
        menu.showLanguageDialog(isFirstTime);
    }

    @Override
    public void onResult(long milliSeconds) {
        // Covers the -1 that resetWeekly stores, and any fetch that returned no usable time.
        if (milliSeconds <= 0) {
            return;
        }
        System.out.println("timeFromServer = " + milliSeconds);
        // When the weekly is locked at this time, the card is disabled and serverTime cleared, and
        // CardManager ends the current week.
        if (!WeeklyCountdown.getInstance().isWeeklyUnlocked(milliSeconds)) {
            resetWeekly();
            CardManager.getInstance().finishWeek();
            return;
        }
        // the weekly card ends on the coming Sunday at 23:59:59
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(milliSeconds));
        // DAY_OF_WEEK has Sunday as 1 and Saturday as 7, so 8 minus it is the number of days to
        // the next Sunday. On a Wednesday (4) that gives 4. Sunday itself gets 0 at the next line,
        // so the card ends that same night.
        int daysLeft = 8 - cal.get(Calendar.DAY_OF_WEEK);
        // The date moves forward to Sunday, and 23:59:59 is then set on it. Milliseconds are left
        // as they came from the server time.
        cal.add(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 0 : daysLeft);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // WEEK_OF_YEAR is read from the moved Sunday. It follows the default locale's
        // week rules, so a locale whose weeks start on Sunday and one whose weeks start on Monday
        // can number the same Sunday differently.
        System.out.println("cd.get(Calendar.WEEK_OF_YEAR) = " + cal.get(Calendar.WEEK_OF_YEAR));
        // A new week number picks a new weekly card and saves that number. The same week with no
        // card in memory picks one without saving anything. Otherwise the current card is kept.
        if (this.preferences.a("week_number_manager") != cal.get(Calendar.WEEK_OF_YEAR)) {
            CardManager.getInstance().pickWeeklyCard();
            this.preferences.b("week_number_manager", cal.get(Calendar.WEEK_OF_YEAR));
            this.preferences.flush();
        } else if (CardManager.getInstance().currentWeekCard == null) {
            CardManager.getInstance().pickWeeklyCard();
        }
        if (CardManager.getInstance().currentWeekCard != null) {
            int solved = GameState.getInstance().getCurrentPuzzle(CardManager.getInstance().currentWeekCard.key) - 1;
            this.packNameLabel.a((CharSequence) (solved + "/" + CardManager.getInstance().currentWeekCard.total));
            this.weeklyCard.enable("time loaded");
            // Both values are in whole seconds. For example, a Wednesday 10:00:00 server time
            // counts down to 23:59:59 the following Sunday.
            WeeklyCountdown.getInstance().start(milliSeconds / 1000L, cal.getTime().getTime() / 1000L);
            System.out.println("CardManager.shared().currWeeklyCard.id = " + CardManager.getInstance().currentWeekCard.key);
        }
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        if (this.analytics != null) {
            this.analytics.logEventWithParam("main_menu_action", "type", "spider");
        }
        // y is flipped against screenHeight to match the bottom-up positions used when placing
        // pieces, where the logo sits near screenHeight. The parent handler also receives the
        // flipped value.
        int y2 = ScreenMetrics.screenHeight - y;
        if (this.spiderWebs != null) {
            for (DraggablePiece piece : this.spiderWebs) {
                piece.onTouchUp(x, y2);
            }
            this.weeklyCard.onTouchUp(x, y2);
            this.webSpiderCard.onTouchUp(x, y2);
        }
        this.touchHandled = false;
        // Every touch-up ends the drag, so a later drag that begins off the cards moves neither.
        this.draggingWeb = false;
        this.draggingSpider = false;
        return super.b(x, y2, pointer, button);
    }

    @Override
    public void onFinished(DraggablePiece item) {
        item.scheduleDrop((((float) Math.random()) * 0.6f) + 0.4f, this.spiderBaseY);
    }

    private void showLanguageDialog(boolean isFirstTime) {
        c.b.a.h.a.b.U.a_2 style = new c.b.a.h.a.b.U.a_2();
        style.b = PictureManager.getInstance().getFont("pack_title_font");
        // As with the other dialogs, the dim layer goes onto the stage before the dialog. The
        // dialog is 90% of the screen width and 420 scaled height units tall, centred on both
        // axes.
        this.stage.a(this.dimBackground);
        LanguageDialog dialog = new LanguageDialog(style, isFirstTime, this);
        dialog.setOverlay(this.dimBackground);
        dialog.b(this.stage);
        dialog.L();
        float dialogHeight = ScreenUtils.scaleHeight(420.0f);
        float dialogWidth = ScreenMetrics.screenWidth * 0.9f;
        dialog.f(dialogWidth, dialogHeight);
        dialog.d((ScreenMetrics.screenWidth - dialogWidth) / 2.0f, (ScreenMetrics.screenHeight - dialogHeight) / 2.0f);
    }

    @Override
    public void a(float dt) {
        // The clear colour is mid-grey. It shows only where the full-screen background leaves the
        // frame uncovered.
        c.b.a.g_2.g.glClearColor(0.5f, 0.5f, 0.5f, 0.5f);
        // Only colour is cleared each frame.
        c.b.a.g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.n();
        this.stage.k();
    }

    @Override
    public void a() {
        // Resets the weekly state in the same way as pause.
        super.a();
        resetWeekly();
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        // Every piece gets the touch-down first. The two checks after that then decide which pair,
        // if any, is dragged.
        int y2 = ScreenMetrics.screenHeight - y;
        if (this.spiderWebs != null) {
            for (DraggablePiece piece : this.spiderWebs) {
                piece.onTouchDown(x, y2);
            }
            this.weeklyCard.onTouchDown(x, y2);
            this.webSpiderCard.onTouchDown(x, y2);
        }
        // A touch on the enabled weekly card also sends the spider piece a touch-down, 5 units
        // past its actor's D() and E() values, so both start moving. If the touch also hits the
        // spider piece, the next check runs last, and draggingSpider wins.
        if (this.weeklyCard.hitTest(x, y2) && this.weeklyCard.isEnabled()) {
            this.webSpiderCard.onTouchDown(this.webSpiderCard.actor.D() + 5.0f, this.webSpiderCard.actor.E() + 5.0f);
            this.draggingWeb = true;
            this.draggingSpider = false;
        }
        if (this.webSpiderCard.hitTest(x, y2)) {
            // The reverse case: a touch on the spider piece also sends the weekly card a synthetic
            // touch-down, whether or not the card is enabled.
            this.weeklyCard.onTouchDown(this.weeklyCard.actor.D() + 5.0f, this.weeklyCard.actor.E() + 5.0f);
            this.draggingWeb = false;
            this.draggingSpider = true;
        }
        return super.a(x, y2, pointer, button);
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        int y2 = ScreenMetrics.screenHeight - y;
        if (this.spiderWebs != null) {
            // Letter pieces always receive the drag. Each one decides from its own touch-down
            // whether to move.
            for (DraggablePiece piece : this.spiderWebs) {
                piece.onTouchDragged(x, y2);
            }
        }
        // The piece that was touched gets onTouchDragged, and its partner gets
        // onTouchDraggedFlipped. Which one is which depends on the flag set at touch-down.
        if (this.draggingWeb) {
            this.weeklyCard.onTouchDragged(x, y2);
            this.webSpiderCard.onTouchDraggedFlipped(x, y2);
        }
        if (this.draggingSpider) {
            this.weeklyCard.onTouchDraggedFlipped(x, y2);
            this.webSpiderCard.onTouchDragged(x, y2);
        }
        return super.a(x, y2, pointer);
    }

    private void onModeChanged(GameMode mode) {
    }
}
