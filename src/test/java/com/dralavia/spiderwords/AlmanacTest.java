/*
 * Robolectric tests of the card book driven through GameDriver as a player would use it. Each test
 * seeds preferences for a returning player, launches to the menu on server time and opens the book
 * from the menu's extra button. It then taps actors that it finds by reflected field names or by
 * listener class name. It checks screens, preference flags, wallet diamonds, label texts and
 * analytics events, and tearDown stops the server the driver started.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.*;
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

@RunWith(RobolectricTestRunner.class)
public class AlmanacTest {
    /**
     * Purchase flag of the English legend card "goliath", the pack the buy button leads to in
     * these tests.
     */
    private static final String BOUGHT = "com.dralavia.spiderwords.PACKAGE_BUY_PREFERENCEengoliath";
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    /** A returning player with packs 1-3 done and the given diamonds opens the card book from the menu's extra button. */
    private AlmanacScreen openBook(int diamonds, SharedPreferences.Editor more) {
        // Committed before the wallet write and the launch, so the launch reads the seeded
        // progress and flags.
        more.commit();
        prefs(WALLET).edit().putInt("diamonds", diamonds).commit();
        MainMenu menu = game.launchToMenuOnServerTime();
        // Drops the launch's events so later event checks see only what the book logs.
        FirebaseAnalytics.clearLoggedEvents();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(menu, "extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 2000));
        game.run(200);
        return (AlmanacScreen) game.screen();
    }

    private static Object shown(AlmanacScreen book) {
        // The table now set in the scroll pane; comparing it with tabTables tells which tab is
        // showing.
        return ((c.b.a.h.a.b.q) GameDriver.field(book, "scrollPane")).getActor();
    }

    @Test
    public void tabsSwitchListsCardsSelectAndBackReturnsToMenu() {
        // The tarantula rare card is marked used so the book holds it as the second-to-last cell
        // selected below.
        AlmanacScreen book = openBook(0, allPacksDone().putBoolean("is_rare_card_used_tarantula", true));
        Object[] tabs = (Object[]) GameDriver.field(book, "tabButtons");
        Object[] lists = (Object[]) GameDriver.field(book, "tabTables");
        // The book opens on the third tab.
        assertSame(lists[2], shown(book));
        game.tap((c.b.a.h.a.b_2) tabs[1]);
        assertSame(lists[1], shown(book));
        List<?> cells = (List<?>) GameDriver.field(book, "cells");
        c.b.a.h.a.b_2 tarantula = (c.b.a.h.a.b_2) cells.get(cells.size() - 2);
        // A cell's transform flag marks the selection: the first cell starts selected, and tapping
        // another moves the selection there.
        assertTrue(((c.b.a.h.a.b_2) cells.get(0)).isTransform());
        game.tap(tarantula);
        assertTrue(tarantula.isTransform());
        assertFalse(((c.b.a.h.a.b_2) cells.get(0)).isTransform());
        game.tap((c.b.a.h.a.b_2) tabs[2]);
        assertSame(lists[2], shown(book));
        game.tap(game.withListener("BackListener"));
        assertTrue(game.runUntil(MainMenu.class, 1000));
        // Leaving the book empties its stage, so a reopened book builds its actors again.
        assertTrue(((c.b.a.h.a.i) GameDriver.field(book, "stage")).getRoot().children().isEmpty()); // released
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "extraIconButton"));
        assertTrue(game.runUntil(AlmanacScreen.class, 1000));
        game.back();
        assertTrue(game.runUntil(MainMenu.class, 1000));
    }

    @Test
    public void legendCardBoughtWithDiamondsThenPlayed() {
        // Starting at 30 diamonds and ending at 5 means the card costs 25.
        AlmanacScreen book = openBook(30, allPacksDone());
        c.b.a.h.a.b_2 buy = game.withListener("InsectBuyListener");
        game.tap(buy);
        assertTrue(prefs().getBoolean(BOUGHT, false));
        assertEquals(5, diamonds());
        assertEquals("5", text(field(book, "coinLabel")));
        assertTrue(events().contains("legendary_buy"));
        List<String> panel = new java.util.ArrayList<>();
        // Labels are listed by text and other actors by class name, so "0/4" shows no puzzles of
        // the four-puzzle card pack passed yet.
        for (c.b.a.h.a.b_2 a : ((com.badlogic.gdx.scenes.scene2d.Group) buy.getParent()).children())
            panel.add(a instanceof c.b.a.h.a.b.m ? text(a) : a.getClass().getSimpleName());
        assertEquals("[0/4, Button]", panel.toString());
        // Once bought, the same button plays the pack through its intro.
        game.tap(buy);
        assertTrue(game.runUntil(IntroScreen.class, 1000));
        assertTrue(musicPlaying());
        game.back(); // the intro's BACK goes on to the level at once, and stops the music
        assertTrue(game.screen() instanceof GameScreen);
        assertFalse(musicPlaying());
        // The level counts progress in GameState, the card progress, not the package progress.
        assertSame(GameState.getInstance(), GameDriver.field(game.screen(), "progress"));
        assertEquals("goliath", GameDriver.field(game.screen(), "packName"));
        // the second Play goes straight to the level, and a finished pack stays in the book
        ScreenManager.getInstance().setScreen(new AlmanacScreen(null));
        game.run(100);
        game.tap(game.withListener("InsectBuyListener"));
        assertTrue(game.runUntil(GameScreen.class, 1000));
        // Four passed puzzles equal puzzlesPerPack[0], so the pack is completed and Play keeps the
        // player in the book.
        prefs().edit().putInt("card_passed_count_en_goliath", 4).commit();
        ScreenManager.getInstance().setScreen(new AlmanacScreen(null));
        game.run(100);
        game.tap(game.withListener("InsectBuyListener"));
        game.run(500);
        assertTrue(game.screen() instanceof AlmanacScreen);
    }

    @Test
    public void tooFewDiamondsOpenTheShopAndAPurchaseRefreshesTheLabel() {
        // Ten diamonds are below the card's price of 25, so buying fails and opens the shop.
        AlmanacScreen book = openBook(10, allPacksDone());
        game.tap(game.withListener("InsectBuyListener"));
        assertFalse(prefs().getBoolean(BOUGHT, false));
        assertEquals(10, diamonds());
        assertTrue(events().contains("legendary_not_enough_diamonds"));
        assertTrue(game.find(IapDialog2.class) != null);
        String product = ProductCatalog.getInstance().getDiamondProductIds()[0];
        // A delivered purchase of the first diamond product raises the balance by that product's
        // reward and refreshes the book's label without reopening it.
        assertNotNull(PurchaseManagerGoogleBilling.deliverTestPurchase(product));
        game.run(200);
        int now = diamonds();
        assertEquals(10 + ProductCatalog.getInstance().getDiamondRewardForId(product), now);
        assertEquals("" + now, text(field(book, "coinLabel")));
        game.tap(game.withListener("ExitClickListener"));
        game.run(1000);
        assertFalse(game.find(IapDialog2.class) != null);
        // Tapping the coin label opens the shop from the book, which the event name records.
        game.tap((c.b.a.h.a.b_2) GameDriver.field(book, "coinLabel"));
        assertTrue(events().contains("add_diamonds_pressed_fromBook"));
        assertEquals("$1.99", text(((List<?>) field(game.find(IapDialog2.class), "priceLabels")).get(1)));
        game.back(); // BACK leaves the book, and the shop with it
        assertTrue(game.screen() instanceof MainMenu);
    }
}
