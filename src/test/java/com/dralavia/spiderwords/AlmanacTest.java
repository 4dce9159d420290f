package com.dralavia.spiderwords;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.cards.AlmanacScreen;
import com.dralavia.spiderwords.iap.IapDialog2;
import com.dralavia.spiderwords.iap.ProductCatalog;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.GameState;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlmanacTest {
    private static final String BOUGHT = "com.dralavia.spiderwords.PACKAGE_BUY_PREFERENCEengoliath";
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    /** A returning player with packs 1-3 done and the given diamonds opens the card book from the menu's extra button. */
    private AlmanacScreen openBook(int diamonds, SharedPreferences.Editor more) {
        more.commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dralavia.spiderwords", 0).edit().putInt("diamonds", diamonds).commit();
        MainMenu menu = WeeklyTest.launchToMenu(game);
        FirebaseAnalytics.clearLoggedEvents();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(menu, "extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 2000));
        game.run(200);
        return (AlmanacScreen) game.screen();
    }

    private c.b.a.h.a.b_2 withListener(String listener) {
        return WeeklyTest.withListener(game, listener);
    }

    private static Object shown(AlmanacScreen book) {
        return ((c.b.a.h.a.b.q) GameDriver.field(book, "scrollPane")).getActor();
    }

    private static String label(AlmanacScreen book) {
        return String.valueOf(((c.b.a.h.a.b.E) GameDriver.field(book, "coinLabel")).getText());
    }

    private static List<String> events() {
        List<String> names = new java.util.ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent e : FirebaseAnalytics.getLoggedEvents()) names.add(e.name);
        return names;
    }

    private static int diamonds() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.dralavia.spiderwords", 0).getInt("diamonds", -1);
    }

    @Test
    public void tabsSwitchListsCardsSelectAndBackReturnsToMenu() {
        AlmanacScreen book = openBook(0, WeeklyTest.packsDone().putBoolean("is_rare_card_used_tarantula", true));
        Object[] tabs = (Object[]) GameDriver.field(book, "tabButtons");
        Object[] lists = (Object[]) GameDriver.field(book, "tabTables");
        assertSame(lists[2], shown(book));
        game.tap((c.b.a.h.a.b_2) tabs[1]);
        assertSame(lists[1], shown(book));
        List<?> cells = (List<?>) GameDriver.field(book, "cells");
        c.b.a.h.a.b_2 tarantula = (c.b.a.h.a.b_2) cells.get(cells.size() - 2);
        assertTrue(((c.b.a.h.a.b_2) cells.get(0)).isTransform());
        game.tap(tarantula);
        assertTrue(tarantula.isTransform());
        assertFalse(((c.b.a.h.a.b_2) cells.get(0)).isTransform());
        game.tap((c.b.a.h.a.b_2) tabs[2]);
        assertSame(lists[2], shown(book));
        game.tap(withListener("BackListener"));
        assertTrue(game.runUntil(MainMenu.class, 1000));
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 1000));
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
    }

    @Test
    public void legendCardBoughtWithDiamondsThenPlayed() {
        AlmanacScreen book = openBook(30, WeeklyTest.packsDone());
        c.b.a.h.a.b_2 buy = withListener("InsectBuyListener");
        game.tap(buy);
        assertTrue(WeeklyTest.prefs().getBoolean(BOUGHT, false));
        assertEquals(5, diamonds());
        assertEquals("5", label(book));
        assertTrue(events().contains("legendary_buy"));
        List<String> panel = new java.util.ArrayList<>();
        for (c.b.a.h.a.b_2 a : ((com.badlogic.gdx.scenes.scene2d.Group) buy.getParent()).children())
            panel.add(a instanceof c.b.a.h.a.b.m ? String.valueOf(GameDriver.field(a, "text")) : a.getClass().getSimpleName());
        assertEquals("[0/4, Button]", panel.toString());
        game.tap(buy);
        assertTrue(game.runUntil(IntroScreen.class, 1000));
        game.back(); // the intro's BACK goes on to the level
        assertTrue(game.runUntil(GameScreen.class, 1000));
        assertSame(GameState.getInstance(), GameDriver.field(game.screen(), "progress"));
        assertEquals("goliath", GameDriver.field(game.screen(), "packName"));
        // the second Play goes straight to the level, and a finished pack stays in the book
        ScreenManager.getInstance().setScreen(new AlmanacScreen(null));
        game.run(100);
        game.tap(withListener("InsectBuyListener"));
        assertTrue(game.runUntil(GameScreen.class, 1000));
        WeeklyTest.prefs().edit().putInt("card_passed_count_en_goliath", 4).commit();
        ScreenManager.getInstance().setScreen(new AlmanacScreen(null));
        game.run(100);
        game.tap(withListener("InsectBuyListener"));
        game.run(500);
        assertTrue(game.screen() instanceof AlmanacScreen);
    }

    @Test
    public void tooFewDiamondsOpenTheShopAndAPurchaseRefreshesTheLabel() {
        AlmanacScreen book = openBook(10, WeeklyTest.packsDone());
        game.tap(withListener("InsectBuyListener"));
        assertFalse(WeeklyTest.prefs().getBoolean(BOUGHT, false));
        assertEquals(10, diamonds());
        assertTrue(events().contains("legendary_not_enough_diamonds"));
        assertTrue(game.actors().stream().anyMatch(a -> a instanceof IapDialog2));
        String product = ProductCatalog.getInstance().getDiamondProductIds()[0];
        assertNotNull(PurchaseManagerGoogleBilling.deliverTestPurchase(product));
        game.run(200);
        int now = diamonds();
        assertEquals(10 + ProductCatalog.getInstance().getDiamondRewardForId(product), now);
        assertEquals("" + now, label(book));
        game.tap(withListener("ExitClickListener"));
        game.run(1000);
        assertFalse(game.actors().stream().anyMatch(a -> a instanceof IapDialog2));
        game.tap((c.b.a.h.a.b_2) GameDriver.field(book, "coinLabel"));
        assertTrue(events().contains("add_diamonds_pressed_fromBook"));
        assertTrue(game.actors().stream().anyMatch(a -> a instanceof IapDialog2));
    }
}
