package com.dralavia.spiderwords;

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
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.dralavia.spiderwords.cards.AlmanacScreen;
import com.dralavia.spiderwords.game.DraggablePiece;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.moregames.PackMenuScreen;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private static final String APP = "com.dralavia.spiderwords.puzzles.APP_PREFERENCE";
    private final GameDriver game = new GameDriver();
    private MainMenu menu;

    @After
    public void tearDown() {
        game.stop();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Launches to the menu; a returning player (language chosen) unless firstRun. */
    private MainMenu launch(boolean firstRun) {
        if (!firstRun) prefs(APP).edit().putString("language_changed_tag", "en").commit();
        game.launch();
        assertTrue(game.runUntil(SplashScreen.class, 5000));
        assertTrue(game.runUntil(MainMenu.class, 30000));
        game.run(200);
        return menu = (MainMenu) game.screen();
    }

    /** The first visible actor on the stage with a listener of this class name. */
    private c.b.a.h.a.b_2 by(String listener) {
        for (c.b.a.h.a.b_2 a : game.actors()) {
            for (Object l : a.getListeners()) {
                if (l.getClass().getSimpleName().equals(listener) && a.isVisible()) return a;
            }
        }
        return null;
    }

    private void tap(String listener) {
        c.b.a.h.a.b_2 actor = by(listener);
        assertNotNull(listener, actor);
        game.tap(actor);
    }

    private <T> T find(Class<T> type) {
        for (c.b.a.h.a.b_2 a : game.actors()) if (type.isInstance(a)) return type.cast(a);
        return null;
    }

    private boolean dimShown() {
        return menu.rateDialogBg.getParent() != null;
    }

    private boolean hasEvent(String name, String param, Object value) {
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getLoggedEvents()) {
            if (e.name.equals(name) && e.params != null && value.equals(e.params.get(param))) return true;
        }
        return false;
    }

    @Test
    public void playOpensPackListAndNewUserHasNoExtra() {
        launch(false);
        assertNull(by("ExtraListener"));
        tap("PlayListener");
        assertTrue(game.runUntil(PackagesMenu.class, 1000));
        assertTrue(hasEvent("main_menu_action", "type", "play"));
    }

    @Test
    public void extraOpensCardBookForReturningPlayer() {
        prefs(APP).edit().putBoolean("is_new_user", false).commit();
        launch(false);
        tap("ExtraListener");
        assertTrue(game.runUntil(AlmanacScreen.class, 1000));
    }

    @Test
    public void firstRunStoresLanguageAndOpensDialogThatBackCloses() {
        launch(true);
        assertEquals("en", prefs(APP).getString("language_changed_tag", ""));
        assertNotNull(find(com.dralavia.spiderwords.dialogs.LanguageDialog.class));
        assertTrue(dimShown());
        game.back();
        assertNull(find(com.dralavia.spiderwords.dialogs.LanguageDialog.class));
        assertFalse(dimShown());
        assertFalse(game.activity.isFinishing());
        assertSame(menu, game.screen());
    }

    private void chooseRuAndOk() {
        tap("ShowHelpListener");
        for (c.b.a.h.a.b_2 a : game.actors()) {
            if ("ru".equals(a.getClass().getSimpleName().equals("LanguageOption") ? GameDriver.field(a, "code") : null)) game.tap(a);
        }
        tap("LanguageConfirmListener");
        assertNotNull(find(com.dralavia.spiderwords.dialogs.BuyDialog.class));
    }

    @Test
    public void languageDialogButtons() {
        launch(false);
        for (String close : new String[] {"LanguageCancelListener", "LanguageCloseListener"}) {
            tap("ShowHelpListener");
            assertTrue(dimShown());
            tap(close);
            assertNull(close, find(com.dralavia.spiderwords.dialogs.LanguageDialog.class));
            assertFalse(close, dimShown());
        }
        Object playFrame = ((c.b.a.h.a.b.b_2) by("PlayListener")).ga().a;
        chooseRuAndOk();
        tap("LanguageDismissListener");
        assertNull(find(com.dralavia.spiderwords.dialogs.BuyDialog.class));
        assertFalse(dimShown());
        assertEquals("en", Localization.language);
        chooseRuAndOk();
        tap("LanguageChangeListener");
        assertNull(find(com.dralavia.spiderwords.dialogs.BuyDialog.class));
        assertFalse(dimShown());
        assertEquals("ru", Localization.language);
        assertEquals("ru", prefs(APP).getString("language_changed_tag", ""));
        assertNotSame(playFrame, ((c.b.a.h.a.b.b_2) by("PlayListener")).ga().a);
        assertSame(PictureManager.getInstance().getFrame("play"), ((c.b.a.h.a.b.b_2) by("PlayListener")).ga().a);
    }

    @Test
    public void rateDialog() {
        launch(false);
        SharedPreferences p = prefs(APP);
        String count = "com.dralavia.spiderwords.NOT_NOW_PRESSED_COUNT";
        tap("RateGameListener");
        tap("NotNowListener");
        assertEquals(1, p.getInt(count, 0));
        tap("RateGameListener");
        tap("RateCloseListener");
        assertEquals(2, p.getInt(count, 0));
        assertFalse(dimShown());
        tap("RateGameListener");
        game.back();
        assertNull(find(com.dralavia.spiderwords.dialogs.RateDialog.class));
        assertFalse(game.activity.isFinishing());
        ConnectivityManager cm = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap("RateGameListener");
        tap("RateButtonListener");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(com.dralavia.spiderwords.dialogs.RateDialog.class));
        assertFalse(p.getBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE", false));
        shadowOf(cm).setActiveNetworkInfo(online);
        tap("RateButtonListener");
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.dralavia.spiderwords", store.getDataString());
        assertTrue(p.getBoolean("com.dralavia.spiderwords.puzzles.APP_RATED_PREFERENCE", false));
        assertNull(find(com.dralavia.spiderwords.dialogs.RateDialog.class));
    }

    @Test
    public void helpOpensOverDimLayerAndClosesByButtonOrBack() {
        launch(false);
        tap("HelpLayoutListener");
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
        assertTrue(hasEvent("main_menu_action", "share_btn", 1));
    }

    @Test
    public void moreGamesIsFirstBottomSlotAndOpensGameList() {
        launch(false);
        c.b.a.h.a.b_2 icon = by("MoreGamesListener");
        assertSame(icon, icon.getParent().children().get(0));
        game.tap(icon);
        assertTrue(game.runUntil(PackMenuScreen.class, 1000));
    }

    @Test
    public void settingsResetsConsentOnConfirmOnly() {
        launch(false);
        ConsentInformation consent = ConsentInformation.getInstance(game.activity);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        tap("LeaderboardListener");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
        tap("LeaderboardListener");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
    }

    @Test
    public void everySeventhCornerTapShowsCredits() {
        launch(false);
        for (int i = 0; i < 6; i++) game.tapScreen(20, 20);
        assertNull(find(com.dralavia.spiderwords.dialogs.InfoDialog.class));
        game.tapScreen(20, 20);
        assertNotNull(find(com.dralavia.spiderwords.dialogs.InfoDialog.class));
        tap("DialogCloseListener");
        assertNull(find(com.dralavia.spiderwords.dialogs.InfoDialog.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void logoLettersDropBounceAndDrag() {
        launch(false);
        DraggablePiece letter = ((List<DraggablePiece>) GameDriver.field(menu, "spiderWebs")).get(0);
        float home = letter.originY, lowest = home;
        for (int i = 0; i < 40; i++) {
            game.run(100);
            lowest = Math.min(lowest, letter.actor.E());
        }
        assertTrue(lowest < home - 10);
        float[] p = game.centre(letter.actor);
        game.touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        game.run(20);
        float grabbed = letter.actor.E();
        game.touch(MotionEvent.ACTION_MOVE, p[0], p[1] + 40);
        game.run(20);
        assertEquals(grabbed - 40, letter.actor.E(), 1f);
        game.touch(MotionEvent.ACTION_UP, p[0], p[1] + 40);
        game.run(3300);
        assertEquals(home, letter.actor.E(), 1f);
    }

    @Test
    public void firstStartGrantsDiamondsOnceAndMigratesIntroFlag() {
        prefs(APP).edit().putInt("passed_count_en_1", 4).putInt("passed_count_en_2", 2)
                .putInt("passed_count_ru_1", 4)
                .putBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE", true).commit();
        launch(false);
        assertEquals(3, prefs("com.dralavia.spiderwords").getInt("diamonds", 0));
        assertTrue(prefs(APP).getBoolean("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_ru", false));
        assertFalse(prefs(APP).contains("com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE"));
        prefs("com.dralavia.spiderwords").edit().putInt("diamonds", 1).commit();
        game.controller.pause().stop().destroy();
        launch(false);
        assertEquals(1, prefs("com.dralavia.spiderwords").getInt("diamonds", 0));
    }

    @Test
    public void backWithNothingOpenLeavesTheGame() {
        launch(false);
        game.back();
        assertTrue(game.activity.isFinishing());
    }
}
