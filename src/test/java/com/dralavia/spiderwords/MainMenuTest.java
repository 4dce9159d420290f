/*
 * Drives the main menu through GameDriver and checks its buttons and dialogs, the hidden corner
 * tap, the falling logo letters, first-start migration and the back key. The helpers find an actor
 * by the simple name of its listener and tap it. A modal layer counts as open while the menu's dim
 * layer is attached. Outcomes are read from shared preferences, the static fields of Localization,
 * the analytics event log, and Robolectric's shadows for toasts, started intents, alert dialogs
 * and connectivity. Each test launches its own game, and tearDown stops it.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.dralavia.spiderwords.game.DraggablePiece;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own driver.
     */
    private final GameDriver game = new GameDriver();
    /**
     * Set by launch and read by the dim layer and help checks.
     */
    private MainMenu menu;

    @After
    public void tearDown() {
        // Runs even when a test fails, so the activity is always stopped.
        game.stop();
    }

    /** Launches to the menu; a returning player (language chosen) unless firstRun. */
    private MainMenu launch(boolean firstRun) {
        // The returning player's preferences are committed before the launch so they are in place
        // when the game starts; with firstRun they are skipped and the language dialog opens.
        if (!firstRun) GameDriver.returningPlayer().commit();
        return menu = game.launchToMenu();
    }

    private void tap(String listener) {
        // withListener returns null when no actor carries that listener, so the assertion names
        // the missing listener in its failure message.
        c.b.a.h.a.b_2 actor = game.withListener(listener);
        assertNotNull(listener, actor);
        game.tap(actor);
    }

    private boolean dimShown() {
        // The dim layer is attached only while a dialog or help layer is open, so any parent means
        // something is showing.
        return menu.dimBackground.getParent() != null;
    }

    private boolean hasEvent(String name, String param, Object value) {
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getLoggedEvents()) {
            // Events without params are skipped; value.equals is strict about boxing, so an
            // Integer 1 does not match a logged Long 1.
            if (e.name.equals(name) && e.params != null && value.equals(e.params.get(param))) return true;
        }
        return false;
    }

    @Test
    public void playOpensPackListAndNewUserHasNoExtra() {
        launch(false);
        // A plain returning player has no extra button.
        assertNull(game.withListener("ExtraListener"));
        tap("PlayListener");
        // The packs screen must appear within 1000 ms of run time, and the play action must be
        // logged.
        assertTrue(game.runUntil(PackagesMenu.class, 1000));
        assertTrue(hasEvent("main_menu_action", "type", "play"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "ru") // a phone in Russian
    public void firstRunStoresLanguageAndOpensDialogThatBackCloses() {
        launch(true);
        // On first run the device locale from the config qualifier is stored as the chosen
        // language and becomes the current one.
        assertEquals("ru", prefs().getString("language_changed_tag", ""));
        assertEquals("ru", Localization.language);
        assertNotNull(game.find(com.dralavia.spiderwords.dialogs.LanguageDialog.class));
        assertTrue(dimShown());
        // Back closes the dialog and its dim layer, but it neither finishes the activity nor
        // changes the screen.
        game.back();
        assertNull(game.find(com.dralavia.spiderwords.dialogs.LanguageDialog.class));
        assertFalse(dimShown());
        assertFalse(game.activity.isFinishing());
        assertSame(menu, game.screen());
    }

    private void chooseRuAndOk() {
        tap("ShowHelpListener");
        // Every actor is scanned, but only those whose simple class name is LanguageOption are
        // asked for their code. Any other actor compares against null and is never tapped.
        for (c.b.a.h.a.b_2 a : game.actors()) {
            if ("ru".equals(a.getClass().getSimpleName().equals("LanguageOption") ? GameDriver.field(a, "code") : null)) game.tap(a);
        }
        // Confirming a different language opens BuyDialog rather than switching at once.
        tap("LanguageConfirmListener");
        assertNotNull(game.find(com.dralavia.spiderwords.dialogs.BuyDialog.class));
    }

    @Test
    public void languageDialogButtons() {
        launch(false);
        // Both the cancel and the close button must remove the dialog together with its dim layer.
        for (String close : new String[] {"LanguageCancelListener", "LanguageCloseListener"}) {
            tap("ShowHelpListener");
            assertTrue(dimShown());
            tap(close);
            assertNull(close, game.find(com.dralavia.spiderwords.dialogs.LanguageDialog.class));
            assertFalse(close, dimShown());
        }
        // Kept from before any language change so the final checks can prove the play button was
        // given a new image.
        Object playFrame = ((c.b.a.h.a.b.b_2) game.withListener("PlayListener")).ga().a;
        chooseRuAndOk();
        // Dismissing the buy dialog closes it and keeps English.
        tap("LanguageDismissListener");
        assertNull(game.find(com.dralavia.spiderwords.dialogs.BuyDialog.class));
        assertFalse(dimShown());
        assertEquals("en", Localization.language);
        chooseRuAndOk();
        // Accepting the change switches to Russian, stores it and redraws the menu.
        tap("LanguageChangeListener");
        assertNull(game.find(com.dralavia.spiderwords.dialogs.BuyDialog.class));
        assertFalse(dimShown());
        assertEquals("ru", Localization.language);
        assertEquals("ru", prefs().getString("language_changed_tag", ""));
        assertNotSame(playFrame, ((c.b.a.h.a.b.b_2) game.withListener("PlayListener")).ga().a);
        // The new image must be the one PictureManager now returns for play, not merely some other
        // object.
        assertSame(PictureManager.getInstance().getFrame("play"), ((c.b.a.h.a.b.b_2) game.withListener("PlayListener")).ga().a);
    }

    @Test
    public void rateDialog() {
        launch(false);
        // Preference key counting how often the rate prompt was turned down.
        String count = "com.dralavia.spiderwords.NOT_NOW_PRESSED_COUNT";
        tap("RateGameListener");
        tap("NotNowListener");
        // Both Not now and the close button count as a refusal: 1 after the first, 2 after the
        // second.
        assertEquals(1, prefs().getInt(count, 0));
        tap("RateGameListener");
        tap("RateCloseListener");
        assertEquals(2, prefs().getInt(count, 0));
        assertFalse(dimShown());
        tap("RateGameListener");
        // Back closes the rate dialog without leaving the game.
        game.back();
        assertNull(game.find(com.dralavia.spiderwords.dialogs.RateDialog.class));
        assertFalse(game.activity.isFinishing());
        ConnectivityManager cm = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the connection can be restored after the offline check.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap("RateGameListener");
        tap("RateButtonListener");
        // Without a network the rate button only shows a toast: the dialog stays and the app is
        // not marked as rated.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNotNull(game.find(com.dralavia.spiderwords.dialogs.RateDialog.class));
        assertFalse(prefs().getBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE", false));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, the same button opens this package's store page, marks the app rated and
        // closes the dialog.
        tap("RateButtonListener");
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.dralavia.spiderwords", store.getDataString());
        assertTrue(prefs().getBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE", false));
        assertNull(game.find(com.dralavia.spiderwords.dialogs.RateDialog.class));
    }

    @Test
    public void helpOpensOverDimLayerAndClosesByButtonOrBack() {
        launch(false);
        tap("HelpLayoutListener");
        // Help opens over the dim layer; closing it by button or by back detaches both.
        assertNotNull(menu.staticHelp.getParent());
        assertTrue(dimShown());
        tap("HideMenuListener");
        assertNull(menu.staticHelp.getParent());
        assertFalse(dimShown());
        tap("HelpLayoutListener");
        game.back();
        assertNull(menu.staticHelp.getParent());
        assertFalse(dimShown());
        assertFalse(game.activity.isFinishing());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        launch(false);
        tap("ShareListener");
        Intent chooser = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.dralavia.spiderwords", send.getStringExtra(Intent.EXTRA_TEXT));
        // The share action logs share_btn as an Integer 1.
        assertTrue(hasEvent("main_menu_action", "share_btn", 1));
    }

    @Test
    public void settingsResetsConsentOnConfirmOnly() {
        launch(false);
        ConsentInformation consent = ConsentInformation.getInstance(game.activity);
        // A returning player starts with non-personalized consent.
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        tap("LeaderboardListener");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Idling the main looper runs the work the click posted. After the negative button the
        // dialog must be closed and consent unchanged.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        tap("LeaderboardListener");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button resets consent to UNKNOWN.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
    }

    @Test
    public void everySeventhCornerTapShowsCredits() {
        launch(false);
        // Six taps near the top-left corner show nothing; the seventh opens the credits dialog,
        // and its close button removes it.
        for (int i = 0; i < 6; i++) game.tapScreen(20, 20);
        assertNull(game.find(com.dralavia.spiderwords.dialogs.InfoDialog.class));
        game.tapScreen(20, 20);
        assertNotNull(game.find(com.dralavia.spiderwords.dialogs.InfoDialog.class));
        tap("DialogCloseListener");
        assertNull(game.find(com.dralavia.spiderwords.dialogs.InfoDialog.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void logoLettersDropBounceAndDrag() {
        launch(false);
        // The first logo letter, read from the menu's private spiderWebs list.
        DraggablePiece letter = ((List<DraggablePiece>) GameDriver.field(menu, "spiderWebs")).get(0);
        float home = letter.originY, lowest = home;
        // Forty 100 ms steps give the letters four seconds to fall and bounce, and lowest keeps
        // the smallest reading seen.
        for (int i = 0; i < 40; i++) {
            game.run(100);
            lowest = Math.min(lowest, letter.actor.E());
        }
        // At some point the letter must sit more than 10 units below its resting originY.
        assertTrue(lowest < home - 10);
        float[] p = game.centre(letter.actor);
        game.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        game.run(20);
        float grabbed = letter.actor.E();
        // Touch coordinates grow down the screen while the actor's reading falls, so a 40 px drag
        // downward must lower the reading by 40, within 1.
        game.touch(MotionEvent.ACTION_MOVE, p[0], p[1] + 40);
        game.run(20);
        assertEquals(grabbed - 40, letter.actor.E(), 1f);
        game.touch(MotionEvent.ACTION_UP, p[0], p[1] + 40);
        // After release, 3.3 s is enough for the letter to come back to originY within 1.
        game.run(3300);
        assertEquals(home, letter.actor.E(), 1f);
    }

    @Test
    public void firstStartGrantsDiamondsOnceAndMigratesIntroFlag() {
        // Passed counts in two languages and the old intro flag without a suffix are stored before
        // the first launch.
        prefs().edit().putInt("passed_count_en_1", 4).putInt("passed_count_en_2", 2)
                .putInt("passed_count_ru_1", 4)
                .putBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE", true).commit();
        launch(false);
        // The first start grants 3 diamonds, copies the intro flag to the key ending in _ru and
        // removes the old key.
        assertEquals(3, GameDriver.diamonds());
        assertTrue(prefs().getBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_ru", false));
        assertFalse(prefs().contains("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE"));
        // The wallet is set to 1 and the game restarted; the grant is not paid again, so the
        // balance stays at 1.
        prefs(GameDriver.WALLET).edit().putInt("diamonds", 1).commit();
        game.controller.pause().stop().destroy();
        launch(false);
        assertEquals(1, GameDriver.diamonds());
    }

    @Test
    public void backWithNothingOpenLeavesTheGame() {
        launch(false);
        // With no dialog or help layer open, back finishes the activity.
        game.back();
        assertTrue(game.activity.isFinishing());
    }
}
