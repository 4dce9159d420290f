/*
 * Opens the coin shop (IapDialog) and the diamond shop (IapDialog2) from the labels of a running
 * level. The tests check prices, taps on items, test purchases, the banner and closing. level()
 * puts a returning player straight into pack 2 level 1. Tapping an item alone changes no balance.
 * Purchases pass through PurchaseManagerGoogleBilling.deliverTestPurchase, and after run the
 * credit shows in both the wallet and the label.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.*;
import static org.junit.Assert.*;

import android.view.View;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.dralavia.spiderwords.board.GameScreen;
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
    /**
     * A new driver for each test method, since JUnit creates a new instance for each one.
     */
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        // Runs after every test, failed or not.
        game.stop();
    }

    /** A level of pack 2 (the diamond label shows for a player who has passed levels). */
    private GameScreen level() {
        // Sets the screen directly instead of going through the menu. The 2000 ms run lets the
        // level settle before its labels are read.
        game.launchAsReturningPlayer(4);
        ScreenManager.getInstance().setScreen(new GameScreen(2, 1, PuzzleProgress.getInstance(), true));
        game.run(2000);
        return (GameScreen) game.screen();
    }

    private static String price(Object dialog, int i) {
        // Reads entry i of the dialog's priceLabels list by reflection and returns its text.
        return text(((List<?>) field(dialog, "priceLabels")).get(i));
    }

    @Test
    public void coinShopOpensFromCoinLabelShowsPricesAnswersBuyUnpaidAndCloses() {
        GameScreen level = level();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "coinsLabel"));
        game.run(100);
        IapDialog shop = game.find(IapDialog.class);
        assertEquals("$0.99", price(shop, 0));
        assertEquals("$4.99", price(shop, 4));
        // Six purchase tiles show because a video is ready, and there is no restore button.
        assertEquals(6, game.allWithListener("PurchaseItemListener").size()); // a video is ready: its tile shows
        assertTrue(game.allWithListener("RestoreButtonListener").isEmpty());
        game.tap(game.allWithListener("PurchaseItemListener").get(0));
        game.run(200);
        // The balance stays at 50 after the tap, so tapping a tile does not pay for it.
        assertEquals(50, coins());
        game.tap(game.allWithListener("PurchaseItemListener").get(5)); // the video tile: shop closes, the video pays
        game.run(500);
        // The video pays 30 coins, from 50 to 80, and the shop closes with it.
        assertEquals(80, coins());
        assertNull(game.find(IapDialog.class));
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "coinsLabel"));
        // The close button removes the dialog. The shop opens again from the same label.
        game.tap(game.withListener("CloseButtonListener"));
        assertNull(game.find(IapDialog.class));
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "coinsLabel"));
        assertNotNull(game.find(IapDialog.class));
        game.back(); // BACK leaves the level, and the shop with it
        assertTrue(game.screen() instanceof MainMenu);
    }

    @Test
    public void testPurchaseOfAdRemovingCoinsPaysOnceAndHidesBanner() {
        GameScreen level = level();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "coinsLabel"));
        game.run(100);
        // The delivery call must return non-null for the test to go on.
        assertNotNull(PurchaseManagerGoogleBilling.deliverTestPurchase("com.dralavia.spiderwords_1200coins"));
        game.run(1000);
        // The 50 coins already held plus 1200 bought give 1250. The label shows the same number.
        assertEquals(1250, coins());
        assertEquals("1250", text(field(level, "coinsLabel")));
        // The same purchase sets the ads-removed flag in the APP preferences and hides the banner
        // layout.
        assertTrue(prefs(APP).getBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", false));
        assertEquals(View.GONE, game.activity.findViewById(R.id.adLayout).getVisibility());
        // The event names carry the language prefix en.
        assertTrue(events().containsAll(java.util.Arrays.asList("enfirst_time_purchased", "enpurchase_item")));
    }

    @Test
    public void diamondShopFromDiamondLabelAnswersBuyUnpaidPaysTestPurchaseAndCloses() {
        GameScreen level = level();
        // The starting diamond count is read first, so the checks below compare against it.
        int diamonds = diamonds();
        game.tap((c.b.a.h.a.b_2) GameDriver.field(level, "diamondsLabel"));
        game.run(100);
        IapDialog2 shop = game.find(IapDialog2.class);
        assertEquals("$0.99", price(shop, 0));
        assertEquals("$5.99", price(shop, 5));
        game.tap(game.allWithListener("ProductClickListener").get(1));
        game.run(200);
        // Tapping a product leaves the diamond count unchanged.
        assertEquals(diamonds, diamonds());
        PurchaseManagerGoogleBilling.deliverTestPurchase("com.dralavia.spiderwords_10diamonds");
        game.run(1000);
        // The 10-diamond test purchase adds exactly 10, and the label shows the new total.
        assertEquals(diamonds + 10, diamonds());
        assertEquals("" + (diamonds + 10), text(field(level, "diamondsLabel")));
        // The exit listener closes the diamond shop.
        game.tap(game.withListener("ExitClickListener"));
        assertNull(game.find(IapDialog2.class));
    }
}
