/*
 * Runs one puzzle level as a libGDX screen. The three-argument constructor loads the puzzle, sizes
 * the cells, builds the tiles, the bottom hint panel, the word slots, the top panel and the
 * animations, and may open the rate prompt. The three-argument a override feeds drags to
 * selectCell, which grows a path of adjacent cells in selectedCells. The four-argument b override
 * checks that path: a found word drops tiles through applyGravity, and level completion is handled
 * in onAnimationFinished. Hints start in onHint, which first undoes wrong moves round by round
 * through undoMoves and onCellChanged, then charges and animates through applyHint; inputEnabled
 * gates input throughout.
 */
package com.dralavia.spiderwords.board;

import c.b.a.g_2;
import c.b.a.h.a.a.a_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.E;
import c.b.a.h.a.b.U;
import c.b.a.h.a.b.b_2;
import c.b.a.h.a.b.k;
import c.b.a.h.a.b.l;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.r;
import com.badlogic.gdx.math.s;
import com.google.gson.Gson;

import com.dralavia.spiderwords.AnalyticsTracker;
import com.dralavia.spiderwords.LetterTile;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.ScreenAdapter;
import com.dralavia.spiderwords.SoundManager;
import com.dralavia.spiderwords.moregames.GameAd;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.dialogs.HintsLockedDialog;
import com.dralavia.spiderwords.dialogs.PlaceholderDialog;
import com.dralavia.spiderwords.dialogs.RateDialog;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.iap.IapDialog;
import com.dralavia.spiderwords.iap.IapDialog2;
import com.dralavia.spiderwords.iap.ProductCatalog;
import com.dralavia.spiderwords.iap.PurchaseListener;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.pool.AnimationType;
import com.dralavia.spiderwords.pool.CellAnimationListener;
import com.dralavia.spiderwords.pool.TileTouchListener;
import com.dralavia.spiderwords.animation.IdleAnimation;
import com.dralavia.spiderwords.animation.LineAnimation;
import com.dralavia.spiderwords.animation.MessageAnimation;
import com.dralavia.spiderwords.pool.animation.TileHintAction;
import com.dralavia.spiderwords.animation.WebAnimation;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.solver.Cell;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.solver.PuzzleBoard;
import com.dralavia.spiderwords.solver.PuzzleGame;
import com.dralavia.spiderwords.solver.PuzzleLoader;
import com.dralavia.spiderwords.solver.WordEntry;
import com.dralavia.spiderwords.solver.WordStatus;
import com.dralavia.spiderwords.ui.PackCompleteScreen;
import com.dralavia.spiderwords.wallet.Wallet;

import java.util.ArrayList;
import java.util.Iterator;

import static com.dralavia.spiderwords.game.ScreenMetrics.smallBoardHeight;
import static com.dralavia.spiderwords.game.ScreenMetrics.largeBoardWidth;
import static com.dralavia.spiderwords.game.ScreenMetrics.innerWidth;
import static com.dralavia.spiderwords.game.ScreenMetrics.smallBoardWidth;
import static com.dralavia.spiderwords.game.ScreenMetrics.mediumBoardHeight;
import static com.dralavia.spiderwords.game.ScreenMetrics.ratePromptCounter;
import static com.dralavia.spiderwords.game.ScreenMetrics.mediumBoardWidth;
import static com.dralavia.spiderwords.game.ScreenMetrics.screenHeight;
import static com.dralavia.spiderwords.game.ScreenMetrics.screenWidth;
import static com.dralavia.spiderwords.game.ScreenMetrics.smallMargin;
import static com.dralavia.spiderwords.game.ScreenMetrics.speedFactor;
import static com.dralavia.spiderwords.game.ScreenMetrics.tinyHeight;
import static com.dralavia.spiderwords.game.ScreenMetrics.largeBoardHeight;
import static com.dralavia.spiderwords.game.ScreenUtils.scaleDiagonal;
import static com.dralavia.spiderwords.game.ScreenUtils.scaleHeight;
import static com.dralavia.spiderwords.game.ScreenUtils.scaleWidth;

/**
 * Tile animations, dialogs and store pop-ups get this screen as their listener, so their
 * completions come back through onTileClicked, onCellChanged, onAnimationFinished and
 * onPurchaseFinished.
 */
public class GameScreen extends ScreenAdapter implements TileTouchListener, CellAnimationListener, PurchaseListener {
    protected Wallet wallet;
    protected PictureManager pictures = PictureManager.getInstance();
    protected c.b.a.o preferences;
    protected PuzzleProgress progress;
    protected PuzzleBoard puzzleBoard;
    /**
     * createTile also subtracts this from the screen height, so the board grid always starts below
     * the top panel.
     */
    protected static final float headerHeight = scaleHeight(75.0F);
    protected PuzzleLoader puzzleLoader;
    protected PuzzleGame game;
    public c.b.a.h.a.i stage;
    /**
     * Indexed [row][column] like the puzzle board; refreshBoard creates each entry on first use
     * and reuses it afterwards.
     */
    public LetterTile[][] tiles;
    /**
     * setTileType and selectCell treat ' ' as an empty cell and '.' as a brick; neither can be
     * selected.
     */
    protected char[][] letters;
    protected D topPanel;
    public Tile hintButton;
    protected b_2 undoButton;
    protected b_2 restartButton;
    protected b_2 silhouetteButton;
    protected D hintPanel;
    protected WordBoard wordPanel;
    protected k leftArrow = new k(pictures.getFrame("left"));
    protected k rightArrow = new k(pictures.getFrame("right"));
    protected k upArrow = new k(pictures.getFrame("up"));
    protected k downArrow = new k(pictures.getFrame("down"));
    /**
     * Cleared after a word is found so the old path's arrows stop drawing; set again when
     * selectCell starts a new path list.
     */
    protected boolean showConnectors = true;
    /**
     * Equal to column count times cellSize; selectCell uses these two as the board's touch bounds.
     */
    float boardWidth;
    float boardHeight;
    /**
     * Main input gate: drags and touch checks are ignored while false. It is switched off during
     * gravity, undo and hint animations and switched back on from their completion callbacks.
     */
    protected boolean inputEnabled = true;
    /**
     * The current drag path in order; null means no path is in progress. It is reset to null after
     * each check and by applyGravity.
     */
    protected ArrayList<Cell> selectedCells;
    /**
     * Half a cell minus 10, so a connector arrow is a little narrower than half a cell (cellSize
     * 100 gives 40).
     */
    protected float connectorWidth;
    protected float halfCellSize;
    private com.badlogic.gdx.graphics.g2d.n batch = new com.badlogic.gdx.graphics.g2d.n();
    protected float cellSize;
    protected IdleAnimation mascot;
    protected WebAnimation hintEffect;
    private D para;
    boolean flagT = false, flagU = false;
    /**
     * Read from preferences at start, set false when a found word has status SOLUTION_NOT_TURN,
     * and set true again by applyHint.
     */
    protected boolean isStateRight = true;
    /**
     * Counts hints applied on this level; awardPoints lowers the reward as it grows.
     */
    protected int hintUsage = 0;
    private SoundManager soundManager = SoundManager.getInstance();
    /**
     * Failed checks since the last found word; resetSelection puts it back to zero.
     */
    private int mistakeCount = 0;
    /**
     * Once mistakeCount reaches this, the hint button's hint animation starts, at most once until
     * resetSelection.
     */
    private int mistakeLimit = 5;
    private boolean hintAnimationStarted = false;
    private E coinsLabel, diamondsLabel;
    protected int levelNumber, packNumber;
    private String packName = "";
    private boolean isCardPuzzle = false;
    /**
     * Left at true by the three-argument constructor; only the four-argument constructor assigns
     * it afterwards.
     */
    protected boolean isLegendary = true;
    boolean hinting = false, hintUsed = false, restartRequested = false;


    protected k gameBackground;

    protected k bottomBackground;

    k soundButton;
    boolean soundOn;

    PlaceholderDialog placeholderDialog;
    private c.b.a.b.b_2 correctSound, incorrectSound;
    private RateDialog ratingDialog;
    private HintsLockedDialog hintsLockedDialog;

    protected b_2[] bottomButtons;

    /**
     * Left offset of the grid; createTile recomputes it, and selectCell relies on it being set
     * before the first drag.
     */
    protected float boardOffsetX;
    protected float boardOffsetY;
    /**
     * Fixed at 0 by computeCellSize, so every cell pitch in selectCell is just cellSize.
     */
    protected float cellGap;
    protected b_2 allLettersButton, firstLetterButton;
    private float gridPaddingY;
    private k darkOverlay;

    protected MessageAnimation noMovesDialog;
    protected WordEntry lastSolution;
    /**
     * Cell lists from game.getSolutionWords(); SILHOUETTE_ALL walks them one group per completed
     * animation.
     */
    protected ArrayList<ArrayList<Cell>> hintGroups;
    /**
     * Position in hintGroups; reset to 0 whenever a silhouette hint starts.
     */
    protected int hintGroupIndex = 0;
    LineAnimation lineAnimation;
    /**
     * The last cell added to the path, with (-1,-1) meaning none; selectCell only accepts
     * neighbours of it.
     */
    protected Cell previousCell;
    /**
     * Level index across all packs: the pack's offset from progress plus levelNumber.
     */
    private final int levelId;
    /**
     * Read once when the screen is built, so a purchase made during the level does not change it
     * here.
     */
    private boolean adsDisabled = ProductCatalog.getInstance().isAdsDisabled();

    private PuzzleProgress.PackageState packageState;
    protected ScreenManager manager = ScreenManager.getInstance();
    protected AnalyticsTracker analytics;
    protected Gson json;
    /**
     * The three-argument constructor has already built the whole screen, including the rate prompt
     * check, before isLegendary is replaced.
     */
    public GameScreen(int packNumber, int levelNumber, PuzzleProgress progress, boolean isLegendary) {
        this(packNumber, levelNumber, progress);
        this.isLegendary = isLegendary;
    }

    /**
     * Either sound may stay null; every playback site checks for null and for soundOn first.
     */
    private void loadSounds() {
        correctSound = soundManager.getSound(SoundManager.SoundEffect.CORRECT_WORD);
        incorrectSound = soundManager.getSound(SoundManager.SoundEffect.INCORRECT_WORD);
    }
    /**
     * Built once per screen and reused for every wrong word; its listeners are bound to this
     * screen.
     */
    private void createNoMovesDialog() {
        noMovesDialog = new MessageAnimation();
        noMovesDialog.f(scaleDiagonal(410),scaleDiagonal(470));
        noMovesDialog.d(screenWidth/2- noMovesDialog.C()/2, screenHeight/2- noMovesDialog.q()/2);
        noMovesDialog.b(new StartGameListener(this));
        noMovesDialog.setListener(new GameEventListener(this));

    }

    /**
     * Called after a correct word so the five-mistake count starts over and the hint button's hint
     * animation stops.
     */
    final void resetSelection() {
        hintAnimationStarted = false;
        hintButton.stopHintAnimation();
        mistakeCount = 0;
    }

    /**
     * The dark overlay goes to the stage before the dialog is built. The dialog is kept in a field
     * so the key handler can close it while it is active.
     */
    final void showHintsLockedDialog() {
        U.a_2 dialogStyle = new U.a_2();
        dialogStyle.b = PictureManager.getInstance().getFont("pack_title_font");
        stage.a(darkOverlay);
        hintsLockedDialog = new HintsLockedDialog(dialogStyle);
        hintsLockedDialog.setOverlay(darkOverlay);
        hintsLockedDialog.b(stage);
        // Width is 90% of the screen and height 60% of that; on a 1000-wide screen that is 900 by
        // 540, placed at x 50.
        float dialogWidth = screenWidth * 0.9f;
        float dialogHeight = dialogWidth * 0.6f;
        hintsLockedDialog.f(dialogWidth, dialogHeight);
        hintsLockedDialog.d((screenWidth-dialogWidth)/2, (screenHeight-dialogHeight)/2);
    }
    /**
     * Sizes passed to the constructor are 90% of the screen width and 90% of that for height (1000
     * gives 900 by 810); the later calls use the full screen size at the origin.
     */
    final void openCoinStore() {
        U.a_2 dialogStyle = new U.a_2();
        dialogStyle.b = PictureManager.getInstance().getFont("pack_name_font");
        float dialogWidth = screenWidth * 0.9f;
        float dialogHeight = dialogWidth * 0.9f;
        IapDialog storeDialog = new IapDialog(dialogStyle, dialogWidth, dialogHeight);
        storeDialog.listener = this;
        stage.a(storeDialog);
        // The listener set above is this screen, so onPurchaseFinished refreshes the coin label
        // after a purchase.
        storeDialog.f(screenWidth, screenHeight);
        storeDialog.d(0, 0);
    }

    /**
     * Same layout as openCoinStore, but the diamond store reports back through its
     * purchaseListener field.
     */
    final void openDiamondStore() {
        U.a_2 dialogStyle = new U.a_2();
        dialogStyle.b = PictureManager.getInstance().getFont("pack_name_font");
        float dialogWidth = screenWidth * 0.9f;
        float dialogHeight = dialogWidth * 0.9f;
        IapDialog2 storeDialog = new IapDialog2(dialogStyle, dialogWidth, dialogHeight);
        storeDialog.purchaseListener = this;
        stage.a(storeDialog);
        storeDialog.f(screenWidth, screenHeight);
        storeDialog.d(0, 0);
    }

    /**
     * Width is 85% of the screen and height 85% of that width, so a 1000-wide screen gives 850 by
     * 722.5.
     */
    private void initRatingDialog() {
        ratingDialog = RateDialog.createIfNeeded(false, false);
        stage.a(darkOverlay);
        ratingDialog.setOverlay(darkOverlay);
        float ratingDialogWidth = screenWidth * 0.85f;
        float ratingDialogHeight = ratingDialogWidth * 0.85f;
        ratingDialog.b(stage);
        ratingDialog.f(ratingDialogWidth, ratingDialogHeight);
        ratingDialog.d(screenWidth/2f-ratingDialogWidth/2,screenHeight/2f-ratingDialogWidth*0.7f/2);
    }

    /**
     * Returns early when the app is marked rated, or when "not now" was pressed at least twice and
     * the pack is 5 or lower.
     */
    private void maybeShowRatePrompt() {
        if ((g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE").a("com.dralavia.spiderwords.NOT_NOW_PRESSED_COUNT",0) >= 2 &&
                packNumber<=5)
                ||g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE").getBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE",false))
            return;
        // From pack 6 on, only even packs prompt, and only on level 15; the early-pack counter
        // below is never touched here.
        if (packNumber>=6) {
            if (packNumber%2==0) {
                if (levelNumber==15) {
                    initRatingDialog();
                }
            }
            return;
        }
        // early packs show the prompt every eighth time this screen opens
        if (packNumber>1 && ratePromptCounter == 8) {
            // ratePromptCounter is statically imported, so the count survives across screens; from
            // 0, eight opens in packs 2 to 5 raise it to 8, and the next open shows the dialog and
            // resets it. Pack 1 never changes it.
            ratePromptCounter = 0;
            initRatingDialog();
        } else if (packNumber!=1){
            ratePromptCounter++;
        }
    }
    /**
     * Reloads both counts from the wallet rather than caching them, so it can run after any spend,
     * reward or purchase.
     */
    private void updateLabels() {
        coinsLabel.b("" + wallet.loadCoins());
        diamondsLabel.b("" + wallet.loadDiamonds());
        updateButtonAlpha();
    }

    /**
     * Compares coins only, not diamonds, against each hint's ActionType cost: with 40 coins and a
     * cost of 50 the button gets 0.5 for all four values, otherwise 1.
     */
    private void updateButtonAlpha() {
        int points = wallet.loadCoins();
        if (points < ActionType.SILHOUETTE.getCost())
            silhouetteButton.c(0.5f, 0.5f, 0.5f, 0.5f);
        else {
            silhouetteButton.c(1, 1, 1, 1);
        }
        if (points < ActionType.FIRST_LETTER.getCost())
            firstLetterButton.c(0.5f, 0.5f, 0.5f, 0.5f);
        else {
            firstLetterButton.c(1, 1, 1, 1);
        }
        if (points < ActionType.ALL_FIRST_LETTERS.getCost())
            allLettersButton.c(0.5f, 0.5f, 0.5f, 0.5f);
        else {
            allLettersButton.c(1, 1, 1, 1);
        }
    }
    /**
     * Called after initBottomPanel and initWordGroups in the constructor, and needs wallet and
     * preferences already set.
     */
    private void initTopPanel() {
        k coinsBgNode= new k(pictures.getFrame("coins_bg"));
        k coinsPressNode= new k(pictures.getFrame("coins_bg_pressed"));
        k diamondNode= new k(pictures.getFrame("diamond_bg"));
        k diamondPressNode= new k(pictures.getFrame("diamond_bg_pressed"));
        k levelNode = new k(pictures.getFrame("level_bg"));
        new k(pictures.getFrame("web"));

        // The stored flag picks the icon here; pause writes soundOn back under the same key.
        soundOn = preferences.getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true);
        if (soundOn) {
            soundButton = new k(pictures.getFrame("sound_on"));
        } else {
            soundButton = new k(pictures.getFrame("sound_off"));
        }
        // SoundToggleListener gets this screen, so it can change soundOn and soundButton.
        soundButton.b(new SoundToggleListener(this));

        c.b.a.h.a.b_2 levelText;

        E.a_2 ls = new E.a_2();
        ls.a = levelNode.O();
        ls.m = pictures.getFont("iap_price_font");
        // The text is the localized "level_text" string, a space and the level number.
        levelText = new E(Localization.getString("level_text")+" "+levelNumber, ls);

        E.a_2 coinsStyle = new E.a_2();
        coinsStyle.a = coinsBgNode.O();
        coinsStyle.b = coinsPressNode.O();
        coinsStyle.m = pictures.getFont("iap_price_font");
        coinsStyle.n = c.b.a.d.b_2.a("#082E59");

        coinsLabel = new E(wallet.loadCoins() + "", coinsStyle);

        E.a_2 diamondsStyle = new E.a_2();
        diamondsStyle.a = diamondNode.O();
        diamondsStyle.b = diamondPressNode.O();
        diamondsStyle.m = pictures.getFont("iap_price_font");
        diamondsStyle.n=c.b.a.d.b_2.a("#082E59");

        diamondsLabel = new E(wallet.loadDiamonds()+"", diamondsStyle);


        // All sizes scale from fixed design values; coin and diamond label widths are multiples of
        // their icon heights (3.6 and 2.97).
        float levelLabelWidth = scaleWidth(120), levelLabelHeight = scaleHeight(45);
        float iconSize = scaleHeight(40), coinLabelWidth = iconSize * 3.6f;
        float iconPlusSize = scaleHeight(45);
        float diamondLabelWidth = iconPlusSize * 2.97f;
        float buttonSize = scaleHeight(50);
        float topPadding = scaleDiagonal(15);

        levelText.f(levelLabelWidth, levelLabelHeight);

        coinsLabel.b(new AddCoinsListener(this));
        diamondsLabel.b(new AddDiamondsListener(this));

        b_2.a_2 backStyle = new b_2.a_2();
        backStyle.b = pictures.getFrame("back_pressed");
        backStyle.a = pictures.getFrame("back");
        b_2 backButton = new b_2(backStyle);
        backButton.b(new NoAdsListener(this));

        topPanel = new D();
        topPanel.b(pictures.getFrame("gameplay_top_panel"));
        topPanel.f(screenWidth, headerHeight);
        topPanel.d(0, screenHeight-headerHeight);


        c.b.a.h.a.b.d_2 cell = topPanel.d(backButton);
        cell.g();
        cell.b();
        cell.a(buttonSize, buttonSize);
        cell.m();
        cell.e(topPadding);

        c.b.a.h.a.b.d_2 soundCell = topPanel.d(soundButton);
        soundCell.g();
        soundCell.b();
        soundCell.a(buttonSize, buttonSize);
        soundCell.f();
        soundCell.m();
        soundCell.e(topPadding);

        // The preference defaults to true, so the diamond label is left out of the top panel
        // unless is_new_user has been stored as false.
        if (!g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE").getBoolean("is_new_user",true)) {
            cell = topPanel.d(diamondsLabel);
            cell.g();
            cell.b();
            cell.a(diamondLabelWidth, iconPlusSize);
            cell.f();
            cell.b();
        }

        // coinsCell gets its own calls so the coin label keeps topPadding like the back and sound
        // cells.
        c.b.a.h.a.b.d_2 coinsCell = topPanel.d(coinsLabel);
        coinsCell.e();
        coinsCell.n();
        coinsCell.a(coinLabelWidth, iconSize);
        coinsCell.f();
        coinsCell.n();
        coinsCell.f(topPadding);

        stage.a(topPanel);
    }

    /**
     * Input stays off here, and nothing in this method turns it back on; the run ends by handing a
     * ReadyRunnable bound to this screen to the action sequence.
     */
    private void animateAllFirstLetters() {
        System.out.println("SPIDER__in all first letters animation");
        inputEnabled = false;
        // The animation is at least 75 units and grows by 35 per letter of the longest word, so a
        // longest word of 4 letters gives 140.
        float lsize = Math.max(scaleDiagonal(75), wordPanel.getMaxWordLength()*scaleDiagonal(35));
        lineAnimation.f(lsize,lsize);
        float ly = (tinyHeight/2)-(lineAnimation.q()/2);
        lineAnimation.d(0);
        lineAnimation.d( -mascot.C(), ly);
        lineAnimation.setPlaying(true);
        // The movement to screenWidth plus the animation's C() value takes 3 seconds before
        // ReadyRunnable runs.
        c.b.a.h.a.a.r actionSequence = a_2.b(
                a_2.a(screenWidth + lineAnimation.C(), ly, 3f),
                a_2.a(new ReadyRunnable(this))
        );
        lineAnimation.a(actionSequence);
    }

    /**
     * Pays coins for advertised games that are now installed. Each GameAd's rewarded flag is
     * stored back with the list, so any game pays at most once.
     */
    private void claimInstallRewards() {
        c.b.a.o preferences = g_2.a.a("housing_ad_pref_name");
        // This local preferences shadows the field and reads a separate store.
        if (!preferences.contains("games_links_for_install"))
            return;
        ArrayList<GameAd> gamesWithRewards = new ArrayList<>();
        // The stored value is a JSON array of GameAd objects written back by this method after
        // rewards are paid.
        String storedJson = preferences.getString("games_links_for_install", "");
        GameAd[] gameAds = json.fromJson(storedJson, GameAd[].class);
        for (GameAd game : gameAds) {
            String link = game.url;
            // The package name is the text after the first '='; for "…?id=pkg.name" it is
            // "pkg.name". With no '=', indexOf gives -1 and the whole link is used.
            String packageName = link.substring(link.indexOf('=')+1).trim();
            // Games already rewarded are skipped before the platform install check runs.
            if (!game.rewarded && manager.getGame().getPlatform().isAppInstalled(packageName)) {
                game.rewarded = true;
                gamesWithRewards.add(game);
            }
        }
        // All new rewards are summed into one addCoins call and one message, e.g. rewards 50 and
        // 100 give 150.
        if (!gamesWithRewards.isEmpty()) {
            int totalReward = 0;
            for (GameAd game : gamesWithRewards) {
                totalReward+=game.reward;
            }
            // The singleton is used here, the same instance that the wallet field holds.
            Wallet.getInstance().addCoins(totalReward);
            updateLabels();
            manager.getGame().getPlatform().showMessage(String.format(Localization.getString("coins_for_install"),totalReward));
            // The whole array is written back, including games that were not rewarded, so their
            // flags stay as they were.
            preferences.putString("games_links_for_install",json.toJson(gameAds));
            preferences.flush();
        }
    }

    /**
     * Creates the undo, restart and three hint buttons and hooks each to a listener bound to this
     * screen; initBottomPanel places them.
     */
    private void initHintButtons() {

        E.a_2 ls = new E.a_2();
        ls.m =new com.badlogic.gdx.graphics.g2d.b_2();
        undoButton = new b_2(pictures.getFrame("undo"), pictures.getFrame("undo_pressed"));
        undoButton.b(new UndoClickListener(this));

        silhouetteButton = new l(pictures.getFrame("silhouette_hint_btn"), pictures.getFrame("silhouette_hint_btn_pressed"));
        silhouetteButton.b(new ShowSilhouetteClickListener(this));


        restartButton = new l(pictures.getFrame("restart_btn"));
        restartButton.b(new RestartButtonListener(this));

        // Below pack 1 the all-letters button gets the locked image, but it still receives
        // ShowLettersClickListener.
        if (packNumber < 1)
            allLettersButton = new l(pictures.getFrame("all_first_letters_locked"));
        else allLettersButton = new l(pictures.getFrame("all_letters_hint_btn"), pictures.getFrame("all_letters_hint_btn_pressed"));

        allLettersButton.b(new ShowLettersClickListener(this));
        firstLetterButton = new l(pictures.getFrame("first_letter_hint_btn"), pictures.getFrame("first_letter_hint_btn_pressed"));

        firstLetterButton.b(new FirstLetterListener(this));

    }
    /**
     * Hands a LogRunnable bound to this screen to g_2.a.a; applyHint re-enables input right after
     * this returns.
     */
    private void showDescription() {
        g_2.a.a(new LogRunnable(this));
    }

    /**
     * Uses only the first cell of game.getHintWord(), so that list must not be empty. The
     * single-tile list then goes to ShowHintsRunnable.
     */
    private void showFirstLetterHint() {
        ArrayList<Cell> cells = game.getHintWord();
        ArrayList<LetterTile> grps = new ArrayList<>();
        grps.add(tiles[cells.get(0).row][cells.get(0).col]);
        c.b.a.h.a.b_2 firstTile = grps.get(0);
        // The effect is 20% larger than a cell; cellSize 100 gives 120, centred by subtracting 60
        // from the tile's centre.
        float size = cellSize * 1.2f;
        hintEffect.f(size, size);
        // It starts at screen height directly above the tile, so the motion is straight down.
        float hx = firstTile.D() + (firstTile.C() / 2) - size / 2, hy = screenHeight;
        hintEffect.d(hx, hy);
        hintEffect.c(size/2, size/2);
        hintEffect.start();
        // Moves the effect over 1.5 seconds onto the tile centre, then runs ShowHintsRunnable with
        // the one-tile list.
        c.b.a.h.a.a.r actionSequence = a_2.b(
                a_2.a(firstTile.D() + (firstTile.C() / 2) - size / 2, firstTile.E() + (firstTile.q() / 2) - size/2, 1.5F),
                a_2.a(new ShowHintsRunnable(this, grps))
        );
        hintEffect.a(actionSequence);

    }
    /**
     * Package-level access for the helper listeners and runnables that take this screen.
     */
    final c.b.a.h.a.i getStage() {
        return stage;
    }
    /**
     * The sprite batch and stage belong to this screen, so both are disposed of here after the
     * parent.
     */
    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
        stage.dispose();
    }

    /**
     * Removes every saved-game key for the current language and game mode only; the key suffix is
     * "_" + language + "_" + mode, so saves for other combinations stay.
     */
    protected void clearSavedState() {

        String additionalPreferenceKey = "_" + Localization.language + "_" + Localization.gameMode.toString();

        preferences.remove("com.dralavia.spiderwords.puzzles.GAME_BOARD_PREFERENCE" + additionalPreferenceKey);
        preferences.remove("com.dralavia.spiderwords.puzzles.GAME_HINT_USED_PREFERENCE" + additionalPreferenceKey);
        preferences.remove("com.dralavia.spiderwords.puzzles.GAME_DELETED_WORDS_MATRIX_PREFERENCE" + additionalPreferenceKey);
        preferences.remove("com.dralavia.spiderwords.puzzles.GAME_SELECTED_WORDS_PREFERENCE" + additionalPreferenceKey);
        preferences.remove("com.dralavia.spiderwords.puzzles.VERSION_NUMBER" + additionalPreferenceKey);
        preferences.remove("com.dralavia.spiderwords.puzzles.IS_STATE_RIGHT" + additionalPreferenceKey);
        preferences.remove("com.dralavia.spiderwords.puzzles.USED_HINTS_COUNT" + additionalPreferenceKey);
        // One flush after all removals writes them together.
        preferences.flush();
    }

    /**
     * Used by onCellChanged when an undo chain ends.
     */
    protected void enableInput() {
        inputEnabled = true;
    }

    /**
     * Covers the full screen; only the image is set up here.
     */
    protected void initBackground() {
        gameBackground = new k(pictures.getFrame("bg_game_play"));
        gameBackground.f(screenWidth, screenHeight);
    }

    /**
     * Does nothing while hinting is set. Otherwise it queues HintTimerAction, targeting x 0 at the
     * panel's current E() value, followed by EnableInputRunnable.
     */
    protected void animateHintOut() {
        if (hinting)
            return;
        // The action takes hintButton.hintScale and r.M as its remaining settings.
        HintTimerAction action = new HintTimerAction(this);
        action.b(hintButton.hintScale);
        action.a(0, hintPanel.E());
        action.a(r.M);
        c.b.a.h.a.a.r actionSequence = a_2.b(
                action,
                a_2.a(new EnableInputRunnable(this))
        );
        hintPanel.a(actionSequence);
        // The hinting flag on the button is what onHint and the four-argument a override test
        // before calling hideHintPanel.
        hintButton.hinting = true;
        if (wordPanel!=null) wordPanel.resetCells();
        hintButton.b(false);
        undoButton.b(false);
    }
    /**
     * Persists sound and ad-counter settings on every pause and may drop the saved board.
     */
    @Override
    public void pause() {
        super.pause();
        g_2.a.a("STATE__",""+progress.getPackageState(packNumber,levelNumber));
        // The saved board is cleared only when the level was not already completed when the screen
        // opened and the stage lookup for para returns true.
        if (packageState != PuzzleProgress.PackageState.COMPLETED && stage.p().a(para, true)) {
                clearSavedState();
        }
        // Each write is flushed right away so the value survives if the app is killed while
        // paused.
        preferences.putBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", soundOn);
        preferences.flush();
        // The constructor reads this key back with default 1 into the same static speedFactor.
        preferences.b("com.dralavia.spiderwords.LEVELS_WITHOUT_AD", speedFactor);
        preferences.flush();
    }

    /**
     * packageState was captured in the constructor, so replaying a level that was already
     * completed goes back to a menu with no points or analytics.
     */
    protected void onLevelFinished() {
        // Only a level that was UNLOCKED at start pays points, clears its save, logs, and opens
        // PackCompleteScreen.
        if (packageState==PuzzleProgress.PackageState.UNLOCKED) {
            awardPoints();
            clearSavedState();
            if (analytics!=null) {
                if (!isCardPuzzle) {
                    analytics.logEventWithParam(Localization.language+"puzzle_completed","level_number_",""+levelId);
                    if (levelId==progress.getLevelCount()) {
                        analytics.logScreen(Localization.language+"all_levels_complete");
                    }
                } else {
                    if (isLegendary) {
                        analytics.logEventWithParam(Localization.language+"legendary_puzzle_completed","insect_type_"+levelNumber,packName);
                    } else analytics.logEventWithParam(Localization.language+"weekly_puzzle_completed","insect_type_"+levelNumber,packName);
                }
            }
            manager.setScreen(new PackCompleteScreen(packNumber, levelNumber, progress, isLegendary));
        }
        else {
            // Card puzzles return to MainMenu and normal packs to PackagesMenu.
            if (isCardPuzzle) {
                manager.setScreen(new MainMenu(-1L));
            } else manager.setScreen(new PackagesMenu());
        }
    }

    /**
     * Reward per level: no hints gives 10 points, one hint 5, two or more 3. The wallet's new
     * total is then submitted to game services.
     */
    protected void awardPoints() {
        int mulType = hintUsage;
        if (mulType==0) wallet.addPoints(10);
        else if (mulType==1) wallet.addPoints(5);
        else wallet.addPoints(3);
        // submitScore gets the wallet's running total, not just this level's points.
        manager.getGame().getGameServices().submitScore(wallet.loadPoints());
    }

    /**
     * On first call it creates every tile; later calls reset each tile's background to its letter
     * frame, which also clears selection highlights. The tile type is applied in both cases.
     */
    protected void refreshBoard() {

        for (int row = 0; row < puzzleBoard.getRows(); row++) {
            for (int column = 0; column < puzzleBoard.getCols(); column++) {
                char letter = letters[row][column];
                System.out.print(letter + "-");
                // The constructor calls this twice; the second call takes the update branch
                // because the tiles already exist.
                if (tiles[row][column] == null) {
                    tiles[row][column] = createTile(row, column, letter);
                    tiles[row][column].a(pictures.getLetterFrame(letter));
                    stage.a(tiles[row][column]);
                    tiles[row][column].spin(s.b(0.1f, 0.3f));

                } else {
                    // The log shows the character's numeric code.
                    g_2.a.a("debug_tag", "char = " + (int) letter);
                    tiles[row][column].setBackground(pictures.getLetterFrame(letter));
                    tiles[row][column].applyBackground();

                }
                // Runs after both branches, so tile types follow any letters the game has changed.
                setTileType(tiles[row][column], letter);
            }
            System.out.println();
        }
    }

    /**
     * Coins may have changed while the app was away, so labels refresh before install rewards are
     * checked.
     */
    @Override
    public void resume() {
        super.resume();
        System.out.println("Resumed");
        updateLabels();
        claimInstallRewards();
    }

    /**
     * Routes input through a multiplexer holding the stage and then this screen, and hands it to
     * g_2.d.
     */
    @Override
    public void show() {
        c.b.a.k multiplexer = new c.b.a.k();
        multiplexer.a(stage);
        multiplexer.a(this);
        g_2.d.a(multiplexer);
        g_2.d.a(true);

    }

    /**
     * Must run before initMascot, because LineAnimation is built from wordPanel.
     */
    protected void initWordGroups() {
        wordPanel = new WordBoard(game);

        // Every tile of every word slot goes to the stage so the slot letters are drawn with the
        // board.
        Iterator<WordBoard.Slot> slotIterator = wordPanel.getSlots().iterator();
        while (slotIterator.hasNext()) {
            WordBoard.Slot slot = slotIterator.next();
            Iterator<LetterTile> cellIterator = slot.cells.iterator();
            while (cellIterator.hasNext()) {
                LetterTile cell = cellIterator.next();
                stage.a(cell);
            }
        }
    }

    /**
     * Lays out the bottom bar: the hint panel starts at screenWidth minus buttonMargin, with the
     * hint and undo buttons stacked at its left edge.
     */
    protected void initBottomPanel() {
        float bottomPanelHeight = tinyHeight;
        bottomBackground = new k(pictures.getFrame("bottom_bg"));
        bottomBackground.f(screenWidth, bottomPanelHeight);
        stage.a(bottomBackground);
        initHintButtons();
        bottomButtons = new b_2[] {
                undoButton,
                restartButton,
                silhouetteButton,
                firstLetterButton,
                allLettersButton,

        };

        undoButton.a("undo");
        restartButton.a("reset");
        silhouetteButton.a("silhouette");
        firstLetterButton.a("first_letter");
        allLettersButton.a("all_letters");

        // Button size is capped by half of smallMargin, so a narrow margin shrinks the undo and
        // restart buttons.
        float hintLinearSize = Math.min(scaleWidth(48), smallMargin/2f);
        // The taller side keeps a fixed ratio to the short side; 48 gives about 53.
        float hintLargeSize = hintLinearSize*1.104166686764947f;
        float hintPanelHeight = scaleWidth(73), hintPanelWidth = scaleWidth(60);
        // buttonMargin is the space outside innerWidth and sets the hint button width; its height
        // is that divided by 0.95 (57 gives 60).
        float buttonMargin = (screenWidth - innerWidth);
        float innerButtonSize = buttonMargin / 0.95f;


        restartButton.f(hintLinearSize, hintLargeSize);
        undoButton.f(hintLinearSize, hintLargeSize);
        undoButton.c(hintLinearSize/2, hintLargeSize/2);
        undoButton.c(true);

        allLettersButton.f(hintPanelWidth, hintPanelHeight);
        firstLetterButton.f(hintPanelWidth, hintPanelHeight);
        silhouetteButton.f(hintPanelWidth, hintPanelHeight);

        b_2.a_2 hintStyle = new b_2.a_2();
        hintStyle.a = pictures.getFrame("hint_button");
        hintStyle.b = pictures.getFrame("hint_button_pressed");
        hintButton = new Tile(hintStyle);
        hintButton.hinting = false;

        // The hint button must exist before resetSelection or onHint runs, since both use it
        // without a null check.
        hintButton.f(buttonMargin, innerButtonSize);
        hintButton.b(new TouchUpListener(this));

        hintPanel = new D();
        hintPanel.c(true);
        hintPanel.f(screenWidth, hintPanelHeight);

        // The panel is centred vertically in the bottom bar: (tinyHeight − panel height) / 2.
        float offset = (tinyHeight - hintPanelHeight)/2;
        hintPanel.d(screenWidth-buttonMargin, offset);

        c.b.a.h.a.b.d_2 cell;
        cell = hintPanel.d(silhouetteButton);
        cell.a(hintPanelWidth, hintPanelHeight);
        cell.f();

        cell = hintPanel.d(firstLetterButton);
        cell.a(hintPanelWidth, hintPanelHeight);
        cell.f();

        cell = hintPanel.d(allLettersButton);
        cell.a(hintPanelWidth, hintPanelHeight);
        cell.f();

        stage.a(hintPanel);

        // The height left after the two buttons is split into four gaps; the hint button sits one
        // gap up and the undo button two gaps above the hint button.
        float offsetHint = (tinyHeight - innerButtonSize-hintLargeSize)/4;
        hintButton.d(hintPanel.D()-scaleDiagonal(5), offsetHint);
        undoButton.d(hintPanel.D()-scaleDiagonal(5), offsetHint*2+hintButton.q());

        stage.a(undoButton);
        stage.a(hintButton);
    }


    /**
     * Creates the mascot, the hint web effect and the line animation, each placed at minus its
     * size so it starts off screen.
     */
    protected void initMascot() {
        float size = scaleDiagonal(150);
        mascot = new IdleAnimation();
        mascot.f(size, size);
        mascot.c(size/2,size/2);
        // The mascot stays parked here until applyHintToBlocks resizes and starts it for a
        // silhouette hint.
        mascot.d(-size, -size);
        stage.a(mascot);
        hintEffect = new WebAnimation();
        hintEffect.f(size, size);
        hintEffect.c(size/2, size/2);
        hintEffect.d(-size, -size);

        // The web actor is added before the effect itself, so it is drawn underneath.
        stage.a(hintEffect.getWebActor());
        stage.a(hintEffect);
        // Needs wordPanel, so initWordGroups must run first.
        lineAnimation = new LineAnimation(wordPanel);
        stage.a(lineAnimation);
    }
    /**
     * Draws one arrow between each pair of consecutive path cells, chosen by comparing the two
     * tiles' D() and E() values. Arrows sit on the shared border, half a cell long: with cellSize
     * 100 a right arrow starts at D() + 75 and spans 50 by 40.
     */
    protected void drawConnectors() {
        // Stops at size − 1 because each step looks at the next cell; a path of one cell draws
        // nothing.
        for (int index = 0;index<selectedCells.size()-1;index++) {
            c.b.a.h.a.b_2 current = tiles[selectedCells.get(index).getRow()][selectedCells.get(index).getColumn()];
            c.b.a.h.a.b_2 next = tiles[selectedCells.get(index + 1).getRow()][selectedCells.get(index + 1).getColumn()];
            // Horizontal arrows are drawn only when the E() values match; pairs differing in both
            // values get no arrow.
            if (current.D() > next.D()) {
                if (current.E() == next.E()) {
                    leftArrow.O().a(batch, current.D() - halfCellSize / 2, current.E() + cellSize / 2 - connectorWidth / 2, halfCellSize, connectorWidth);
                }
            } else if (current.D() < next.D()) {
                if (current.E() == next.E()) {
                    rightArrow.O().a(batch, current.D() + cellSize - halfCellSize / 2, current.E() + cellSize / 2 - connectorWidth / 2, halfCellSize, connectorWidth);
                }
            } else {
                // With equal D() values, the larger E() on the next tile picks the up arrow.
                if (current.E()<next.E())
                    upArrow.O().a(batch, current.D()+ cellSize /2-connectorWidth/2, current.E()+ cellSize -halfCellSize/2, connectorWidth, halfCellSize);
                else downArrow.O().a(batch, current.D()+ cellSize /2-connectorWidth/2, current.E()-halfCellSize/2, connectorWidth, halfCellSize);
            }
        }
    }
    /**
     * Returns unless hinting is set. Otherwise it queues HintProgressAction to x = screenWidth
     * minus the hint button's C() value, followed by DisableInputRunnable, and clears the button's
     * hinting flag.
     */
    protected void hideHintPanel() {
        if (!hinting)
            return;
        HintProgressAction action = new HintProgressAction(this);
        action.b(hintButton.hintScale);
        // Keeps the panel's current E() value, so only the horizontal target changes.
        action.a(screenWidth-hintButton.C(), hintPanel.E());
        action.a(r.M);
        c.b.a.h.a.a.r actionSequence = a_2.b(
                action,
                a_2.a(new DisableInputRunnable(this))
        );
        hintPanel.a(actionSequence);
        hintButton.hinting = false;
        hintButton.b(true);
        undoButton.b(true);
    }

    /**
     * Picks one square cell size that fits the board's size class. Up to 5x5 the smaller areas
     * apply, and one side above 5 switches to the large area.
     */
    protected void computeCellSize() {
        cellGap=0;

        int availableHeight = smallBoardHeight, availableWidth = smallBoardWidth;
        // Up to 3x3 uses smallBoardHeight and smallBoardWidth, up to 5x5 uses mediumBoardHeight
        // and mediumBoardWidth, and anything bigger uses largeBoardHeight and largeBoardWidth.
        if (puzzleBoard.getRows()>3 || puzzleBoard.getCols()>3) {
            availableHeight = mediumBoardHeight;
            availableWidth = mediumBoardWidth;
        }

        if (puzzleBoard.getRows()>5 || puzzleBoard.getCols()>5){
            availableHeight = largeBoardHeight;
            availableWidth = largeBoardWidth;
        }
        // Integer division, so each candidate is rounded down to whole units.
        int width = availableWidth/puzzleBoard.getCols();
        int height = availableHeight/puzzleBoard.getRows();

        // Uses the width-based size when height-based cells would not fit across. With width 600,
        // height 700 and a 6x4 board, width is 100 and height 175; 176 × 6 = 1056 ≥ 600, so
        // cellSize is 100.
        if (((height+1)* puzzleBoard.getCols())>=(availableWidth))
            cellSize = width;
        else cellSize = height;
        // Must be set before any tile is created, since createTile and drawConnectors use these
        // values.
        halfCellSize = cellSize /2;

        // With cellSize 100: half 50, connector 40.
        connectorWidth = halfCellSize -10;

    }

    /**
     * Counts the cells in state 3 in each column and moves every tile in state 1 or 3 by that
     * count times cellSize. Input stays off until the move-down callback.
     */
    protected void applyGravity() {
        inputEnabled = false;

        // One count per column; it stays all zero when there is no path.
        int[] emptyUnderColumns = new int[puzzleBoard.getCols()];
        if (selectedCells != null) {
            for (int column = 0; column < puzzleBoard.getCols(); column++)
                for (int row = 0; row < puzzleBoard.getRows(); row++) {
                    if (game.getStates()[row][column] == 3)
                        emptyUnderColumns[column]++;
                }
        }
        boolean first = true;
        // Only the first moved tile gets this screen as its listener, so onAnimationFinished sees
        // a single MOVE_DOWN completion.
        for (int row = 0; row < puzzleBoard.getRows(); row++) {
            for (int column = 0; column < puzzleBoard.getCols(); column++) {
                if (selectedCells != null && (game.getStates()[row][column] == 1 || game.getStates()[row][column] == 3)) {
                    if (first) {
                        first = false;
                        tiles[row][column].animateMoveDown(this, tiles[row][column].D(), tiles[row][column].E() + emptyUnderColumns[column] * cellSize);
                    } else {
                        tiles[row][column].animateMoveDown(null, tiles[row][column].D(), tiles[row][column].E() + emptyUnderColumns[column] * cellSize);
                    }
                }
            }
        }
        // Clears the path so the connector drawing and the next check start fresh.
        selectedCells = null;
    }

    /**
     * Used by undoMoves after each rolled-back move so the word slots match the board again.
     */
    protected void resetWords() {
       wordPanel.undo();
    }
    /**
     * Build order matters: progress and packName before initGameData, computeCellSize before any
     * tile, tiles and stage before refreshBoard, and wallet before the panels that read it.
     */
    public GameScreen(int packNumber, int levelNumber, PuzzleProgress progress) {
        this.progress=progress;
        // Card puzzles are those whose progress is a GameState; their pack name comes from the
        // current pack instead of the card list.
        isCardPuzzle=progress instanceof GameState;
        if (isCardPuzzle) {
            packName=(PuzzleProgress.getCurrentPack());
        } else packName=CardManager.getInstance().allCards.get(packNumber-1).key;
        // Sets packNumber, puzzleBoard and game, which every later step uses.
        this.initGameData(packNumber,levelNumber);
        this.computeCellSize();
        preferences = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        this.levelNumber = levelNumber;
        // speedFactor is a shared static; pause stores it back under the same key.
        speedFactor=preferences.a("com.dralavia.spiderwords.LEVELS_WITHOUT_AD",1);

        this.analytics=ScreenManager.getInstance().getGame().getAnalytics();
        // Uses the packNumber set by initGameData; with a pack offset of 20 and level 3, levelId
        // is 23.
        levelId = progress.getLevelOffset(this.packNumber-1)+levelNumber;

        json = new Gson();
        // Sized from the loaded board and left empty until refreshBoard fills it.
        tiles = new LetterTile[puzzleBoard.getRows()][puzzleBoard.getCols()];

        letters = game.getGrid();

        stage = new c.b.a.h.a.i();
        initBackground();

        isStateRight = preferences.getBoolean("com.dralavia.spiderwords.puzzles.IS_STATE_RIGHT", true);

        // First pass creates the tiles, and through createTile sets boardOffsetX and boardOffsetY.
        refreshBoard();
        wallet=Wallet.getInstance();

        // The (-1,-1) cell means nothing is selected yet, so the first drag may start anywhere.
        previousCell= new Cell(-1,-1,' ');

        // Taken before play starts, so onLevelFinished judges the state the level had on opening.
        packageState=progress.getPackageState(packNumber,levelNumber);
        initBottomPanel();
        initWordGroups();
        initTopPanel();
        createNoMovesDialog();
        boardWidth = puzzleBoard.getCols() * cellSize;
        boardHeight = puzzleBoard.getRows() * cellSize;
        // Created after the panels but before maybeShowRatePrompt, which passes it to the stage.
        darkOverlay = new k(pictures.getFrame("rate_dialog_dark_bg"));
        darkOverlay.f(screenWidth, screenHeight);

        initMascot();

        // The rating dialog is only built when the pack and counter rules allow it.
        maybeShowRatePrompt();
        // Second pass reuses the tiles and reapplies frames and types.
        refreshBoard();
        updateLabels();
        loadSounds();
    }

    /**
     * Checks the finished drag path against the puzzle. A null result counts a mistake; a result
     * without a word opens the message dialog and counts a mistake; a result with a word marks it
     * found and drops the tiles.
     */
    @Override
    public boolean b(int x, int y, int pointer, int button) {
        // Runs before the input check, so every call ends the current path's anchor.
        previousCell.set(-1,-1);
        if (!inputEnabled)
            return false;

        lastSolution=null;
        // Empty or missing paths skip the check, but the mistake threshold below is still tested.
        if (selectedCells!=null && !selectedCells.isEmpty()) {
            lastSolution=game.checkWord(selectedCells);
            // A non-null result with no word is a rejected word; the status decides whether the
            // dialog's labels show.
            if (lastSolution!=null ) {
                // The sound and restart of the dialog run only if the dialog is not already on the
                // stage; it is added again in either case.
                if (lastSolution.getWord()==null) {
                    if (!stage.p().a(noMovesDialog, true)) {
                        if (soundOn &&incorrectSound!=null)incorrectSound.a();
                        noMovesDialog.setPlaying(true);
                        noMovesDialog.start();
                    }
                    inputEnabled = false;

                    stage.a(noMovesDialog);
                    // Only these two statuses show the dialog's labels.
                    if (lastSolution.getStatus()==WordStatus.NOT_IN_VOCABULARY || lastSolution.getStatus()==WordStatus.VOCABULARY_NOT_SOLUTION) {
                        noMovesDialog.showLabels();
                    }
                    refreshBoard();
                    selectedCells=null;
                    mistakeCount++;
                } else {
                    // A correct word ends the mistake streak before the board moves.
                    resetSelection();

                    if (soundOn &&correctSound!=null) correctSound.a();
                    markWordFound(lastSolution.getWord());

                    showConnectors = false;
                    refreshBoard();
                    applyGravity();
                    onReady();

                    // The status may be null, so it is checked before comparing.
                    if (lastSolution.getStatus()!=null && (lastSolution.getStatus() == WordStatus.SOLUTION_NOT_TURN)) {
                        isStateRight = false;
                    }
                }
            } else {
                // A null result means the path matched nothing; the highlights are cleared by
                // refreshBoard.
                if (soundOn &&incorrectSound!=null)incorrectSound.a();
                mistakeCount++;
                refreshBoard();
                selectedCells=null;
            }
        }
        // The hint animation starts once, after the fifth mistake, and waits until resetSelection
        // clears hintAnimationStarted.
        if (mistakeCount>=mistakeLimit && !hintAnimationStarted){
            hintAnimationStarted = true;
            hintButton.startHintAnimation();
        }
        return true;
    }

    /**
     * Compares only with the last path cell, not the whole path.
     */
    protected boolean isSelectedAt(int row, int col) {
        return previousCell.isAt(row, col);
    }

    /**
     * Always loads in NORMAL_MODE, from packName and the level.
     */
    protected void initGameData(int packNumber, int levelNumber){
        this.manager = ScreenManager.getInstance();
        this.packNumber = packNumber;
        this.levelNumber = levelNumber;
        this.puzzleLoader = PuzzleLoader.getInstance();
        // Relies on progress and packName, set earlier in the constructor.
        this.puzzleBoard = puzzleLoader.load(progress.getPuzzleData(packName,this.levelNumber,GameMode.NORMAL_MODE));
        this.game = new PuzzleGame(puzzleBoard, GameMode.NORMAL_MODE);
    }


    /**
     * Clears, runs the stage's k and n calls, then draws arrows with the screen's own batch, so
     * they appear over the tiles.
     */
    @Override
    public void a(float delta){
        g_2.g.glClearColor(0.14f, 0.31f, 0.46f, 1);
        g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.k();
        stage.n();

        batch.i();

        // Arrows are drawn only while a path exists and the connector flag is on.
        if (selectedCells != null && showConnectors) {
            drawConnectors();
        }

        batch.end();

    }


    @Override
    public boolean c(int keycode) {
        // Either key code closes the hints-locked dialog when it is showing, and otherwise leaves
        // for the main menu. The key is still passed on to the parent.
        if (keycode == 4 || keycode== 131) {
            // hintsLockedDialog stays null until showHintsLockedDialog runs, hence the null check.
            if (hintsLockedDialog!=null &&hintsLockedDialog.isActive())
                hintsLockedDialog.ka();
            else {
                manager.setScreen(new MainMenu(-1L));
            }
        }
        return super.c(keycode);
    }

    /**
     * Runs when a hint or undo button is used. Input is locked for the whole hint; wrong moves are
     * undone before a paid hint takes effect.
     */
    public void onHint(ActionType type) {
        // An open hint panel slides back first, even if input is then refused.
        if (hintButton.hinting)
            hideHintPanel();
        // Nothing happens while an animation holds input.
        if (!inputEnabled) {
            System.out.println("Hint+++ ableable= "+inputEnabled);
            return;
        }
        // Undo is free: it logs and rolls back one move, and onCellChanged re-enables input when
        // its animation ends.
        if (type==ActionType.UNDO) {

            inputEnabled = false;
            if (analytics!=null) {
                analytics.logEventWithParam(Localization.language+"hint_used","level_"+levelId, ActionType.UNDO.toString());
                analytics.logScreen(Localization.language+"used_hint_"+ActionType.UNDO.toString());
            }
            undoMoves(1, type);
        } else {
            // The wrong moves to undo are total moves minus correct moves; 5 moves with 3 correct
            // gives 2.
            inputEnabled = false;
            int cnt = game.getMoveCount()-game.getCorrectMoveCount();
            System.out.println("COUNTOFUNDO "+game.getMoveCount()+" "+game.getCorrectMoveCount());
            // Affordability is checked before any undo, so a player who cannot pay keeps the
            // board.
            if (wallet.canAfford(type)) {
                // This is the board package's PurchaseListener, built with the undo count and
                // type.
                new com.dralavia.spiderwords.board.PurchaseListener(this,cnt, type);
                // With moves to undo, the hint waits until onCellChanged counts the rounds down to
                // zero, and then runs applyHint.
                if (cnt!=0) {
                    undoMoves(cnt, type);
                    ScreenManager.getInstance().getGame().getPlatform().showMessage(Localization.getString("hint_state_text"));
                }
                else applyHint(type);
            } else {
                // Input is returned before the store opens so the screen responds once the store
                // closes.
                inputEnabled = true;
                openCoinStore();
                hideHintPanel();
                if (analytics!=null) analytics.logScreen(Localization.language+"add_coins_insufficient");
            }

        }
    }

    /**
     * Row 0 is the top row: y is the screen height minus the row's bottom edge and the top offset.
     * With screen width 1000, cellSize 100 and 6 columns, boardOffsetX is 200 and column 2 starts
     * at 400.
     */
    protected LetterTile createTile(int row, int column, char letter) {
        // Offsets are recomputed on every call; they depend only on cellSize and the board size,
        // so each call gives the same values.
        boardOffsetX = (screenWidth - (cellSize*puzzleBoard.getCols()))/2;
        gridPaddingY = (screenHeight-tinyHeight-headerHeight-(puzzleBoard.getRows()*cellSize))/2;
        boardOffsetY = headerHeight+gridPaddingY;
        float x = column* cellSize + boardOffsetX;
        // boardOffsetY is the header height plus half the space left between header and bottom
        // bar.
        float y = screenHeight - (row* cellSize + cellSize + boardOffsetY);
        LetterTile tile = new LetterTile(pictures.getLetterFrame(letter), row, column, cellSize);
        tile.h(x);
        tile.i(y);
        tile.c(cellSize /2, cellSize /2);
        return tile;
    }
    /**
     * ' ' marks an empty cell, which also gets e(0); '.' marks a brick; every other character is a
     * letter.
     */
    protected void setTileType(LetterTile tile, char letter) {
        switch (letter) {
        case ' ':
            tile.setInsectType(CellType.EMPTY);
            tile.e(0);
            break;
        case '.':
            tile.setInsectType(CellType.BRICK);
            break;
        default:
            tile.setInsectType(CellType.LETTER);
        }
    }

    /**
     * Its only job is to close an open hint panel; it always reports the event as handled.
     */
    @Override
    public boolean a(int x, int y, int pointer, int button) {
        if (hintButton.hinting)hideHintPanel();

        return true;
    }

    /**
     * Fills the slot of the matching word on the word board.
     */
    protected void markWordFound(String word) {
        wordPanel.fillWord(word);
    }

    /**
     * Ignored while input is locked; otherwise the coordinates go unchanged to selectCell.
     */
    @Override
    public boolean a(int x, int y, int pointer) {
        if (!inputEnabled)
            return false;
        // selectCell takes y as growing down from the top edge, matching the way createTile places
        // row 0 below the header.
        selectCell(x, y);

        return true;
    }

    /**
     * Rolls back one move and animates it. The first state-2 tile carries this screen and the
     * round count, so onCellChanged can start the next round or apply the pending hint.
     */
    private void undoMoves(int rounds, ActionType type) {

        // game.undo() is called before rounds is tested. A false result or zero rounds returns
        // input at once with no callback.
        if (!game.undo() || rounds ==0) {
            inputEnabled = true;
        } else {
            refreshBoard();
            resetWords();
            // State-2 cells in each column set how far the remaining state-1 tiles shift.
            int[] emptyUnderColumns = new int[puzzleBoard.getCols()];
            for (int column = 0; column < puzzleBoard.getCols(); column++)
                for (int row = 0; row < puzzleBoard.getRows(); row++) {
                    if (game.getStates()[row][column] == 2)
                        emptyUnderColumns[column]++;
                }
            boolean first = true;
            boolean title = true;
            // Row-major order decides which tile is first and whether title is still true when it
            // is reached.
            for (int row = 0; row < puzzleBoard.getRows(); row++)
                for (int column = 0; column < puzzleBoard.getCols(); column++) {
                    LetterTile tile = tiles[row][column];
                    if (game.getStates()[row][column] == 1) {
                        // title becomes false at the first state-1 tile and stays false, so
                        // animateAnswer learns whether such a tile came earlier.
                        if(title)
                            title = !title;

                        tile.shake(tile.D(), tile.E() - emptyUnderColumns[column] * cellSize);
                    }
                    // Returning tiles get e(0) before animating; only the first one gets the
                    // listener and rounds.
                    if (game.getStates()[row][column] == 2) {
                        tile.e(0);
                        if (first) {
                            tile.animateAnswer(title, this, rounds, type);
                        } else {
                            tile.animateAnswer(title, null, rounds,type);
                        }
                        first = false;
                    }
                }
        }
    }

    /**
     * Adds the touched cell to the path, or drops the last cell when the touch goes back onto the
     * one before it. Bricks, empty cells, non-neighbours and touches near a cell's corners are
     * ignored.
     */
    protected void selectCell(float x, float y) {
        if (x<boardOffsetX || x> (boardWidth + boardOffsetX)
                || y< boardOffsetY || y>(boardHeight + boardOffsetY)) {
            return;
        }
        // With cellGap 0 this is plain division by cellSize, truncated toward zero.
        int column = (int) ((x - boardOffsetX) / (cellSize + cellGap));
        int row = (int) ((y - boardOffsetY) / (cellSize + cellGap));
        if (column < 0 || column >= puzzleBoard.getCols() || row < 0 || row >= puzzleBoard.getRows()) {
            return;
        }

        // Bricks and empty cells cannot join a path.
        if (letters[row][column] == '.' || letters[row][column] == ' ')
            return;
        // a new cell must touch the previously selected one
        boolean adjacent=false;
        // Only the four side neighbours of previousCell count; diagonal cells are rejected.
        if ((previousCell.getRow()+1 == row && previousCell.getColumn()==column)
               ||(previousCell.getRow()-1 == row && previousCell.getColumn()==column)
                ||(previousCell.getRow() == row && previousCell.getColumn()+1==column)
                ||(previousCell.getRow() == row && previousCell.getColumn()-1==column))
            adjacent=true;
        // The (-1,-1) anchor lets the first cell of a path skip the neighbour rule.
        if (previousCell.getRow()!=-1 && previousCell.getColumn()!=-1 && !adjacent)
            return;
        g_2.a.a("OnMove","Moving4");
        // Centre of the touched cell; with cellSize 100 and no offset, column 2 has centre 250.
        float blockX = column * (cellSize + cellGap) + ((cellSize + cellGap) / 2) + boardOffsetX;
        float blockY = row * (cellSize + cellGap) + ((cellSize + cellGap) / 2) + boardOffsetY;
        float distX = x - blockX;
        float distY = y - blockY;
        float distanceSquare = distX * distX + distY * distY;
        // Radius is half a cell (2500 for cellSize 100). A touch 40 by 40 from the centre gives
        // 3200 and is ignored, so drags through corners don't catch neighbours.
        float radiusSquare = (cellSize + cellGap) / 2 * (cellSize + cellGap) / 2;

        if (distanceSquare < radiusSquare) {

            // Staying on the last cell changes nothing.
            if (isSelectedAt(row, column)) {
                return;
            }
            boolean exist = false;
            if (selectedCells == null) {
                selectedCells = new ArrayList<>();
                showConnectors = true;
            }
            // Checks the whole path, so revisiting an older cell neither adds it again nor closes
            // a loop.
            for (Cell cell : selectedCells) {
                if (cell.getRow() == row && cell.getColumn() == column) {
                    exist = true;
                    break;
                }

            }
            g_2.a.a("OnMove","exist = "+exist);

            if (column < 0 || column >= puzzleBoard.getCols() || row < 0 || row >= puzzleBoard.getRows()) {

                return;
            }
            // The first cell also starts connector drawing, since the list was just created.
            if (!exist && selectedCells.isEmpty()) {
                Cell cell = new Cell(row, column, letters[row][column]);
                previousCell.set(row,column);
                selectedCells.add(cell);
                k actor = createTile(row, column, letters[row][column]);
                tiles[row][column].highlight();
                tiles[row][column].highlight();
                actor.a((c.b.a.h.a.c.i) null);
            } else if (!exist) {

                Cell cell = new Cell(row, column, letters[row][column]);
                previousCell.set(row,column);
                selectedCells.add(cell);
                k actor = createTile(row, column, letters[row][column]);
                tiles[row][column].highlight();
                tiles[row][column].highlight();
                actor.a((c.b.a.h.a.c.i) null);
            } else if ((selectedCells.size() >= 2) && (row == selectedCells.get(selectedCells.size() - 2).getRow() && column == selectedCells.get(selectedCells.size() - 2).getColumn())) {
                // moving back onto the previous cell drops the last one
                tiles[row][column].highlight();
                // The dropped cell's tile gets its plain background back, and previousCell moves
                // to the new last cell.
                Cell cell = selectedCells.remove(selectedCells.size() - 1);
                previousCell.set(selectedCells.get(selectedCells.size()-1).getRow(),selectedCells.get(selectedCells.size()-1).getColumn());
                tiles[cell.getRow()][cell.getColumn()].applyBackground();
            }
        }
    }


    /**
     * Completion callback from hint tiles and animations. A first-letter hint sends the web effect
     * back up; other actions return input, and silhouette-all moves to the next word group.
     */
    @Override
    public void onTileClicked(ActionType action) {
        System.out.println("HintEnded = "+ action);
        // The effect returns to the top over 1.5 seconds, then ShowAllLettersRunnable runs; input
        // stays locked here.
        if (action== ActionType.FIRST_LETTER) {
            hintEffect.setPlaying(false);
            hintEffect.setAlternateFrames(false);
            float hx = hintEffect.D(), hy = screenHeight;
            c.b.a.h.a.a.r actionSequence =
                    a_2.b(a_2.a(hx, hy, 1.5F),
                            a_2.a(new ShowAllLettersRunnable(this))
                    );
            hintEffect.a(actionSequence);
        } else {
            // Every action except FIRST_LETTER gets input back here.
            System.out.println("HintEnded+isAble");
            inputEnabled = true;
        }

        // Silhouette-all plays groups one after another; each group's completion starts the next
        // and locks input again until the last one.
        if (action==ActionType.SILHOUETTE_ALL) {
            hintGroupIndex++;
            if (hintGroupIndex<hintGroups.size()) {
                applyHintToGroup(hintGroupIndex,action);
                inputEnabled = false;
            }
        }
        if (action==ActionType.UNDO) {
            inputEnabled = true;
        }

    }

    /**
     * Handles the end of the throw-away and move-down animations.
     */
    @Override
    public void onAnimationFinished(AnimationType animationType) {
        if (animationType==AnimationType.THROW_AWAY_ANIMATION) {
            // Actors are copied out first so the H() calls below don't run while the stage's own
            // list is being iterated.
            com.badlogic.gdx.utils.a_2<c.b.a.h.a.b_2> actors = new com.badlogic.gdx.utils.a_2<>();
            for (c.b.a.h.a.b_2 actor : stage.p()) {
                actors.add(actor);
            }
            for (c.b.a.h.a.b_2 actor : actors) {
                if (actor.D()<0 ||actor.D()>screenWidth ||actor.E()<0 ||actor.E()>screenHeight)
                    actor.H();
            }

        }
        // Move-down is the end of a found word; input returns, and a solved puzzle records
        // completion before onLevelFinished picks the next screen.
        if (animationType==AnimationType.MOVE_DOWN_ANIMATION) {
            System.out.println(AnimationType.MOVE_DOWN_ANIMATION);
            inputEnabled = true;
            // Completion is saved and labels refreshed before leaving the screen.
            if (game.isSolved()) {
                progress.setLevelCompleted(packNumber, levelNumber);
                updateLabels();
                this.onLevelFinished();
            }
        }
    }
    /**
     * Maps one hint group's cells to their tiles and runs the hint on them.
     */
    protected void applyHintToGroup(int index, ActionType type) {
        ArrayList<LetterTile> cells = new ArrayList<>();
        for (Cell cell : hintGroups.get(index)) {
            cells.add(tiles[cell.row][cell.col]);
        }
        applyHintToBlocks(cells, type);
    }


    @Override
    public void onCellChanged(int index, ActionType action) {
        // index counts the rounds left, including the one just finished. 3 becomes 2 and
        // undoMoves(2) runs again. 1 becomes 0, and then the pending hint is applied, or for
        // UNDO input is handed back.
        index--;
        if (index==0) {
            System.out.println("Hint is "+action+" ************");

            if (action== ActionType.UNDO) {
                enableInput();
                onTileClicked(ActionType.UNDO);
            } else {
                applyHint(action);
            }
        } else {
            undoMoves(index, action);
        }
    }

    /**
     * Charges and starts a hint once any wrong moves are undone. Every hint type refreshes the
     * board, resets isStateRight and refreshes labels at the end.
     */
    protected void applyHint(ActionType type) {
        hideHintPanel();
        // A hint puts the board back on the correct track, so the flag is reset.
        isStateRight = true;
        refreshBoard();
        // All-first-letters is charged inside its own case, only when it actually takes effect.
        if (!type.equals(ActionType.ALL_FIRST_LETTERS))
            wallet.spendCoins(type);
        System.out.println("Hint+hinting");
        switch (type) {
            case SILHOUETTE:
                if (analytics!=null) {
                    analytics.logEventWithParam(Localization.language+"hint_used","level_"+levelId, ActionType.SILHOUETTE.toString());
                    analytics.logScreen(Localization.language+"used_hint_"+ActionType.SILHOUETTE.toString());
                }
                // Plain silhouette shows only the first group, through the mascot's
                // TileHintAction.
                hintGroups = game.getSolutionWords();
                hintGroupIndex = 0;
                // Each hint used lowers the finishing reward in awardPoints.
                hintUsage++;
                applyHintToGroup(hintGroupIndex, ActionType.SILHOUETTE);
                if (soundOn) soundManager.getSound(SoundManager.SoundEffect.HINTS_BUY).a();
                break;
            case SILHOUETTE_ALL:
                hintUsage++;
                hintGroups = game.getSolutionWords();
                hintGroupIndex = 0;
                applyHintToGroup(hintGroupIndex, ActionType.SILHOUETTE_ALL);
                break;
            case FIRST_LETTER:
                hintUsage++;
                if (analytics!=null) {
                    analytics.logEventWithParam(Localization.language+"hint_used","level_"+levelId, ActionType.FIRST_LETTER.toString());
                    analytics.logScreen(Localization.language+"used_hint_"+ ActionType.FIRST_LETTER.toString());
                }
                showFirstLetterHint();
                if (soundOn) soundManager.getSound(SoundManager.SoundEffect.HINTS_BUY).a();
                break;
            case ALL_FIRST_LETTERS:
                // A second request for all first letters costs nothing and just returns input.
                if (!wordPanel.isFirstLetterOnly()) {
                    if (soundOn) soundManager.getSound(SoundManager.SoundEffect.HINTS_BUY).a();
                    if (analytics!=null) {
                        analytics.logEventWithParam(Localization.language+"hint_used","level_"+levelId, ActionType.ALL_FIRST_LETTERS.toString());
                        analytics.logScreen(Localization.language+"used_hint_"+ ActionType.ALL_FIRST_LETTERS.toString());
                    }
                    wallet.spendCoins(type);
                    wordPanel.setFirstLetterOnly(true);
                    hintUsage++;
                    animateAllFirstLetters();
                } else {
                    inputEnabled=true;
                }
                break;
            // Input comes back here because no animation callback follows.
            case DESCRIPTION:
                showDescription();
                hintUsage++;
                inputEnabled = true;
                break;
            default:
                System.out.println("Nothing to do");
                break;
        }
        updateLabels();
    }

    /**
     * Starts the hint animation on the given tiles. For SILHOUETTE_ALL and FIRST_LETTER only the
     * first tile gets this screen as listener, so each group reports once.
     */
    void applyHintToBlocks(ArrayList<LetterTile> cells, ActionType type) {
        System.out.println("Hint+++"+type);
        // Listener and type go to the first tile only; the rest get nulls.
        if (type== ActionType.SILHOUETTE_ALL) {
            boolean f = true;
            for (LetterTile tile : cells) {
                if (f) {

                    tile.showHintEffect(this, type);
                    f = false;
                    continue;
                }
                tile.showHintEffect(null, null);
            }
        } else {
            // First-letter hints use showEffect, with the same first-tile-only listener rule.
            if (type == ActionType.FIRST_LETTER) {
                boolean f = true;
                for (LetterTile tile : cells) {
                    if (f) {

                        tile.showEffect(this, type);
                        f = false;
                        continue;
                    }
                    tile.showEffect(null, null);
                }
            } else {
                // Other types go through the mascot: 95% of a cell wide and 85% of that high, so
                // cellSize 100 gives 95 by 80.75.
                float mascotSize = cellSize * 0.95f;
                float mascotHeight = mascotSize * 0.85f;
                mascot.d(0);
                mascot.f(mascotSize, mascotHeight);
                mascot.c(mascotSize / 2, mascotHeight / 2);
                mascot.start();
            // TileHintAction gets the tiles and this screen.
            mascot.a(new TileHintAction(cells,this));
            }
        }
    }

    /**
     * Labels are refreshed after every purchase result, successful or not.
     */
    @Override
    public void onPurchaseFinished(int purchaseId, boolean success) {
        // Uses the value read at construction. PurchaseListenerRunnable is posted only on success
        // on Android.
        if (!adsDisabled) {
            if (success && g_2.a.getType() == c.b.a.a_2.a_3.Android) {
                g_2.a.a(new PurchaseListenerRunnable(this));
            }
        }
        updateLabels();
    }

    /**
     * Called after every correct word, after gravity starts; it does nothing here.
     */
    public void onReady() {

    }

}
