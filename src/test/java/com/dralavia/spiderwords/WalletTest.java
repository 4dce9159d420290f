/*
 * Checks the coin, diamond and point balances that Wallet keeps in the WALLET preferences, and the
 * rewards and ad removal that ProductCatalog gives for each product id. Each test launches the
 * game as a returning player through GameDriver. Balances are written straight into preferences,
 * then changed through the wallet and read back through preferences. A change made through one
 * balance must therefore leave the other stored keys exactly as they were written.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.*;
import static org.junit.Assert.*;

import com.dralavia.spiderwords.hint.ActionType;
import com.dralavia.spiderwords.iap.ProductCatalog;
import com.dralavia.spiderwords.wallet.Wallet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the wallet and of the products' rewards. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void walletKeepsAllBalancesTogether() {
        game.launchAsReturningPlayer();
        // The three balances get different values (12, 7, 3), so a write that hits the wrong key
        // shows up in the asserts below; commit() writes synchronously before the wallet reads.
        prefs(WALLET).edit().putInt("coins", 12).putInt("diamonds", 7).putInt("points", 3).commit();
        GameDriver.newProcess();
        Wallet wallet = Wallet.getInstance();
        wallet.addCoins(5); // a coin change keeps the stored diamonds and points
        assertEquals(17, coins());
        assertEquals(7, diamonds());
        assertEquals(3, prefs(WALLET).getInt("points", 0));
        wallet.spendCoins(ActionType.SILHOUETTE);
        // With 17 coins, one SILHOUETTE leaves 17 minus its cost; the next lines then require
        // SILHOUETTE_ALL to cost more than what is left.
        assertEquals(17 - ActionType.SILHOUETTE.getCost(), coins());
        wallet.spendCoins(ActionType.SILHOUETTE_ALL); // cannot afford: nothing is taken
        assertEquals(17 - ActionType.SILHOUETTE.getCost(), coins());
        assertFalse(wallet.canAfford(ActionType.SILHOUETTE_ALL));
        // Asking for 8 diamonds with 7 held takes nothing rather than going negative, while asking
        // for exactly the held 7 is allowed and brings the balance to 0.
        wallet.spendDiamonds(8);
        assertEquals(7, diamonds());
        wallet.spendDiamonds(7);
        assertEquals(0, diamonds());
        prefs(WALLET).edit().remove("coins").commit();
        // loadCoins must read the stored key again rather than return the wallet's current
        // balance, because only the removed key leads to the new-player default.
        assertEquals(50, wallet.loadCoins()); // a new player starts with 50 coins
    }

    @Test
    public void productRewardsAndAdRemoval() {
        game.launchAsReturningPlayer();
        ProductCatalog catalog = ProductCatalog.getInstance();
        // Coin rewards follow the order of getCoinProductIds, and getProductItems is expected in
        // the same order: only entries 2 to 4 (1200, 2500 and 6000 coins) remove ads, while 300,
        // 700 and 30 do not.
        int[] coins = {300, 700, 1200, 2500, 6000, 30};
        for (int i = 0; i < coins.length; i++) {
            assertEquals(coins[i], catalog.getCoinRewardForId(catalog.getCoinProductIds()[i]));
            assertEquals(i >= 2 && i <= 4, catalog.getProductItems().get(i).removesAds);
        }
        int[] diamonds = {4, 10, 25, 60, 100, 200};
        for (int i = 0; i < diamonds.length; i++)
            assertEquals(diamonds[i], catalog.getDiamondRewardForId(catalog.getDiamondProductIds()[i]));
        // Asking for a reward of the other currency gives 0, so a coin id grants no diamonds and a
        // diamond id grants no coins.
        assertEquals(0, catalog.getCoinRewardForId(catalog.getDiamonds10Id()));
        assertEquals(0, catalog.getDiamondRewardForId(catalog.getCoins300Id()));
        assertFalse(catalog.isAdsDisabled()); // began as a new user, nothing bought
        // handleTransactions returns false for a batch with only the 700-coin product and ads stay
        // on, but it returns true for the 25-diamond product, which also stores the ads-removed
        // flag in the APP preferences.
        assertFalse(catalog.handleTransactions(new c.b.a.g.m[] {new c.b.a.g.m(catalog.getCoins700Id(), "1", new java.util.Date())}));
        assertFalse(catalog.isAdsDisabled());
        assertTrue(catalog.handleTransactions(new c.b.a.g.m[] {new c.b.a.g.m(catalog.getDiamonds25Id(), "2", new java.util.Date())}));
        assertTrue(prefs(APP).getBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", false));
        assertTrue(catalog.isAdsDisabled());
        prefs(APP).edit().clear().commit();
        assertTrue(catalog.isAdsDisabled()); // a player from before the new-user flag has no ads
    }
}
