package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.PackCompleteTest.*;
import static org.junit.Assert.*;

import android.view.View;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.cards.AlmanacScreen;
import com.dralavia.spiderwords.iap.IapDialog;
import com.dralavia.spiderwords.iap.IapDialog2;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coin shop and the diamond shop, opened by taps in the running game. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    /** A level of pack 2 (the diamond label shows for a player who has passed levels). */
    private GameScreen level() {
        start(game, 4);
        ScreenManager.getInstance().setScreen(new GameScreen(2, 1, PuzzleProgress.getInstance(), true));
        game.run(2000);
        return (GameScreen) game.screen();
    }

    private <T> T shown(Class<T> dialog) {
        for (c.b.a.h.a.b_2 a : game.actors()) if (dialog.isInstance(a)) return dialog.cast(a);
        return null;
    }

    private List<c.b.a.h.a.b_2> withListener(String listenerClass) {
        List<c.b.a.h.a.b_2> found = new java.util.ArrayList<>();
        for (c.b.a.h.a.b_2 a : game.actors())
            for (Object l : a.getListeners()) if (l.getClass().getSimpleName().equals(listenerClass) && a.isVisible()) found.add(a);
        return found;
    }

    private static String price(Object dialog, int i) {
        return ((c.b.a.h.a.b.m) ((List<?>) GameDriver.field(dialog, "priceLabels")).get(i)).getText().toString();
    }

    @Test
    public void coinShopOpensFromCoinLabelShowsPricesAnswersBuyUnpaidAndCloses() {
        GameScreen level = level();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "levelLabel"));
        game.run(100);
        IapDialog shop = shown(IapDialog.class);
        assertEquals("$0.99", price(shop, 0));
        assertEquals("$4.99", price(shop, 4));
        assertEquals(6, withListener("PurchaseItemListener").size()); // a video is ready: its tile shows
        assertTrue(withListener("RestoreButtonListener").isEmpty());
        game.tap(withListener("PurchaseItemListener").get(0));
        game.run(200);
        assertEquals(50, coins());
        game.tap(withListener("PurchaseItemListener").get(5)); // the video tile: shop closes, the video pays
        game.run(500);
        assertEquals(80, coins());
        assertNull(shown(IapDialog.class));
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "levelLabel"));
        game.tap(withListener("CloseButtonListener").get(0));
        assertNull(shown(IapDialog.class));
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "levelLabel"));
        assertNotNull(shown(IapDialog.class));
        game.back(); // BACK leaves the level, and the shop with it
        assertTrue(game.screen() instanceof MainMenu);
    }

    @Test
    public void coinShopOpensFromHintWithoutEnoughCoins() {
        prefs("com.dralavia.spiderwords").edit().putInt("coins", 0).commit();
        GameScreen level = level();
        game.tap(level.hintButton);
        game.run(2000); // the hint panel slides out
        game.tap(game.named("silhouette"));
        game.run(100);
        assertNotNull(shown(IapDialog.class));
        assertTrue(events().contains("enadd_coins_insufficient"));
    }

    @Test
    public void testPurchaseOfAdRemovingCoinsPaysOnceAndHidesBanner() {
        GameScreen level = level();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "levelLabel"));
        game.run(100);
        assertNotNull(PurchaseManagerGoogleBilling.deliverTestPurchase("com.dralavia.spiderwords_1200coins"));
        game.run(1000);
        assertEquals(1250, coins());
        assertEquals("1250", ((c.b.a.h.a.b.E) GameDriver.field(level, "levelLabel")).getText().toString());
        assertTrue(prefs(APP).getBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", false));
        assertEquals(View.GONE, game.activity.findViewById(R.id.adLayout).getVisibility());
        assertTrue(events().containsAll(java.util.Arrays.asList("enfirst_time_purchased", "enpurchase_item")));
    }

    @Test
    public void diamondShopFromDiamondLabelAnswersBuyUnpaidPaysTestPurchaseAndCloses() {
        GameScreen level = level();
        int diamonds = diamonds();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "wordCountLabel"));
        game.run(100);
        IapDialog2 shop = shown(IapDialog2.class);
        assertEquals("$0.99", price(shop, 0));
        assertEquals("$5.99", price(shop, 5));
        game.tap(withListener("ProductClickListener").get(1));
        game.run(200);
        assertEquals(diamonds, diamonds());
        PurchaseManagerGoogleBilling.deliverTestPurchase("com.dralavia.spiderwords_10diamonds");
        game.run(1000);
        assertEquals(diamonds + 10, diamonds());
        assertEquals("" + (diamonds + 10), ((c.b.a.h.a.b.E) GameDriver.field(level, "wordCountLabel")).getText().toString());
        game.tap(withListener("ExitClickListener").get(0));
        assertNull(shown(IapDialog2.class));
    }

    @Test
    public void diamondShopOpensFromCardBook() {
        start(game, 4);
        ScreenManager.getInstance().setScreen(new AlmanacScreen(null));
        game.run(500);
        game.tap((c.b.a.h.a.b_2) GameDriver.field(game.screen(), "coinLabel"));
        game.run(100);
        assertEquals("$1.99", price(shown(IapDialog2.class), 1));
        game.back();
        assertTrue(game.screen() instanceof MainMenu);
    }
}
