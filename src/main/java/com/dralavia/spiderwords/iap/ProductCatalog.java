/*
 * Holds the in-app product catalog as a single lazily created instance: store ids for both
 * platforms, reward arrays indexed in parallel with them, and two lists of ProductItem built once
 * at construction for whichever platform getType() reports. Lookups turn a store id back into a
 * coin or diamond amount through its position in the platform's id array. handleTransactions saves
 * the ad-removed flag when a transaction's id belongs to an item marked removesAds. The id getters
 * check the platform on every call, while the item lists stay as built.
 */
package com.dralavia.spiderwords.iap;

import c.b.a.a_2.a_3;
import c.b.a.g.m;
import c.b.a.g_2;
import c.b.a.o;

import java.util.ArrayList;
import java.util.List;

/** Contains product processing logic and product catalog. */
public class ProductCatalog {

    /** Product data structure.  */
    public static class ProductItem {

        /**
         * Store id for the platform seen when the item was built.
         */
        public String productId;
        /**
         * When true, buying or restoring this id sets the ad-removed preference; among diamond
         * packs this holds for the 25, 60, 100 and 200 packs.
         */
        public boolean removesAds;
        /**
         * The dialog fills its labels from the purchase manager, not from this field.
         */
        public String price;

        public ProductItem(String productId, boolean removesAds, String price) {
            this.productId = productId;
            this.removesAds = removesAds;
            this.price = price;
        }
    }

    // #singleton

    private static ProductCatalog instance;

    /**
     * iOS coin ids; their positions in iosCoinIds line up with coinRewards.
     */
    private final String coins300IosId = "am.creatisvesoft.spiderwords300coins";
    private final String coins700IosId = "am.creatisvesoft.spiderwords700coins";
    private final String coins1200IosId = "am.creatisvesoft.spiderwords1200coins";
    private final String coins2500IosId = "am.creatisvesoft.spiderwords2500coins";
    private final String coins6000IosId = "am.creatisvesoft.spiderwords6000coins";
    /**
     * Returned by getAdId() on iOS; purchaseItem treats a match with it as a rewarded-ad request.
     */
    private final String watchId = "IOS_WATCH_ID";
    public final String removeAdsIosId = "am.creatisvesoft.spiderwords.removeads";

    private final  String diamonds4IosId = "am.creatisvesoft.spiderwords4diamonds";
    private final  String diamonds10IosId = "am.creatisvesoft.spiderwords10diamonds";
    private final  String diamonds25IosId = "am.creatisvesoft.spiderwords25diamonds";
    private final  String diamonds60IosId = "am.creatisvesoft.spiderwords60diamonds";
    private final  String diamonds100IosId = "am.creatisvesoft.spiderwords100diamonds";
    private final  String diamonds200IosId = "am.creatisvesoft.spiderwords200diamonds";



    private final String coins300AndroidId = "com.dralavia.spiderwords_300coins";
    private final String coins700AndroidId = "com.dralavia.spiderwords_700coins";
    private final String coins1200AndroidId = "com.dralavia.spiderwords_1200coins";
    private final String coins2500AndroidId = "com.dralavia.spiderwords_2500coins";
    private final String coins6000AndroidId = "com.dralavia.spiderwords_6000coins";
    /**
     * Returned by getAdId() on other platforms and placed last in androidCoinIds, so it maps to
     * the final coin reward.
     */
    private final String adUnitId = "ca-app-pub-3940256099942544/5224354917";

    private final String diamonds4AndroidId = "com.dralavia.spiderwords_4diamonds";
    private final String diamonds10AndroidId = "com.dralavia.spiderwords_10diamonds";
    private final String diamonds25AndroidId = "com.dralavia.spiderwords_25diamonds";
    private final String diamonds60AndroidId = "com.dralavia.spiderwords_60diamonds";
    private final String diamonds100AndroidId = "com.dralavia.spiderwords_100diamonds";
    private final String diamonds200AndroidId = "com.dralavia.spiderwords_200diamonds";


    /**
     * Entry i is paid for the id at index i of the platform's coin id array, so the last value,
     * 30, belongs to the ad id.
     */
    private final int[] coinRewards = new int[] {300, 700, 1200, 2500, 6000, 30};
    /**
     * Matched by index to iosDiamondIds and androidDiamondIds; the 60-diamond id sits at index 3
     * and pays 60.
     */
    private final int[] diamondRewards = new int[] {4, 10, 25, 60, 100, 200};

    // Android

    private final String[] androidCoinIds = new String[] {coins300AndroidId, coins700AndroidId, coins1200AndroidId, coins2500AndroidId, coins6000AndroidId, adUnitId};
    // IOS

    private final String[] iosCoinIds = new String[] {coins300IosId, coins700IosId, removeAdsIosId, coins2500IosId, coins6000IosId, watchId};

    /**
     * Same order as diamondRewards, the diamond items and the dialog's drawables; reordering one
     * without the others pays the wrong amount.
     */
    private final String[] iosDiamondIds = new String[] {diamonds4IosId, diamonds10IosId, diamonds25IosId, diamonds60IosId, diamonds100IosId, diamonds200IosId};
    private final String[] androidDiamondIds = new String[] {diamonds4AndroidId, diamonds10AndroidId, diamonds25AndroidId, diamonds60AndroidId, diamonds100AndroidId, diamonds200AndroidId};


    /**
     * Built once in the constructor; callers receive this list itself, so changes they make are
     * seen by every later lookup.
     */
    private List<ProductItem> productItems;
    private List<ProductItem> diamondItems;

    // #singleton

    public static ProductCatalog getInstance() {
    // Created on the first call, with no locking.
    if (instance == null) {
      instance = new ProductCatalog();
    }
        return instance;
    }

    /**
     * Chooses the id array on each call: the iOS ids when getType() returns a_3.iOS, otherwise the
     * Android ids.
     */
    public String[] getDiamondProductIds() {
        if (g_2.a.getType() == a_3.iOS)
        {
            return iosDiamondIds;
        }
        return androidDiamondIds;
    }

    public List<ProductItem> getProductItems()
    {
        return productItems;
    }

    public List<ProductItem> getDiamondItems()
    {
        return diamondItems;
    }



    /**
     * This getter and the ones after it check the platform on every call and return the iOS or
     * Android id for one pack.
     */
    public String getDiamonds10Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return diamonds10IosId;
        return diamonds10AndroidId;
    }

    public String getDiamonds100Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return diamonds100IosId;
        return diamonds100AndroidId;
    }

    public String getDiamonds200Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return diamonds200IosId;
        return diamonds200AndroidId;
    }

    public String getDiamonds25Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return diamonds25IosId;
        return diamonds25AndroidId;
    }

    public String getDiamonds4Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return diamonds4IosId;
        return diamonds4AndroidId;
    }

    public String getDiamonds60Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return diamonds60IosId;
        return diamonds60AndroidId;
    }

    public String getCoins1200Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return coins1200IosId;
        return coins1200AndroidId;
    }

    public String getCoins2500Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return  coins2500IosId;
        return coins2500AndroidId;
    }

    public String getCoins300Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return coins300IosId;
        return coins300AndroidId;
    }

    public String getCoins6000Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return  coins6000IosId;
        return coins6000AndroidId;
    }

    public String getCoins700Id()
    {
        if (g_2.a.getType() == a_3.iOS)
            return  coins700IosId;
        return coins700AndroidId;
    }

    /**
     * The ad entry's id, which is also the last element of both coin id arrays.
     */
    public String getAdId()
    {
        if (g_2.a.getType() == a_3.iOS)
            return watchId;

        return adUnitId;
    }

    // ctor

    private ProductCatalog() {
        // initItems assigns fresh lists again, so these are replaced at once.
        productItems = new ArrayList<ProductItem>();
        diamondItems = new ArrayList<>();
        initItems();
    }

    private void initItems() {


        productItems = new ArrayList<ProductItem>();
        diamondItems = new ArrayList<>();

        // The coin lists differ by platform: on iOS the third entry is the ad-removal id, flagged
        // removesAds, while elsewhere the 1200, 2500 and 6000 coin entries carry the flag.
        if (g_2.a.getType() == a_3.iOS) {
            productItems.add(new ProductItem(getCoins300Id(), false, "$0.99"));
            productItems.add(new ProductItem(getCoins700Id(), false, "$1.99"));
            productItems.add(new ProductItem(removeAdsIosId, true, "$0.99"));
            productItems.add(new ProductItem(getCoins2500Id(), false, "$4.99"));
            productItems.add(new ProductItem(getCoins6000Id(), false, "$9.99"));
            productItems.add(new ProductItem(getAdId(), false, ""));
        } else {
            productItems.add(new ProductItem(getCoins300Id(), false, "$0.99"));
            productItems.add(new ProductItem(getCoins700Id(), false, "$1.99"));
            productItems.add(new ProductItem(getCoins1200Id(), true, "$2.99"));
            productItems.add(new ProductItem(getCoins2500Id(), true, "$4.99"));
            productItems.add(new ProductItem(getCoins6000Id(), true, "$9.99"));
            productItems.add(new ProductItem(getAdId(), false, ""));
        }

        // The diamond list is the same on both platforms apart from the ids the getters return.
        diamondItems.add(new ProductItem(getDiamonds4Id(), false, "$0.99"));
        diamondItems.add(new ProductItem(getDiamonds10Id(), false, "$1.99"));
        diamondItems.add(new ProductItem(getDiamonds25Id(), true, "$3.99"));
        diamondItems.add(new ProductItem(getDiamonds60Id(), true, "$7.99"));
        diamondItems.add(new ProductItem(getDiamonds100Id(), true, "$11.99"));
        diamondItems.add(new ProductItem(getDiamonds200Id(), true, "$19.99"));
    }

    /**
     * Checks every transaction against both lists; any match with a removesAds item sets the
     * result, and the flag is written and flushed once after the loop. An empty array returns
     * false and writes nothing; a null array throws NullPointerException in the for-each.
     */
    public boolean handleTransactions(m[] transactions) {
        boolean subscriptions = false;
        for (m tr : transactions) {
            System.out.print("IAP__ tr = " + tr.a());
            for (ProductItem item : instance.getProductItems()) {
                if (item.removesAds && item.productId.equals(tr.a())) {
                    subscriptions = true;
                }
            }
            for (ProductItem item : instance.getDiamondItems()) {
                if (item.removesAds && item.productId.equals(tr.a())) {
                    subscriptions = true;
                }
            }
        }
        if (subscriptions) {
            o preferences = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
            preferences.putBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", true);
            preferences.flush();
        }
        return subscriptions;
    }

    /**
     * True when the ad-removed flag reads true or when the new-user key reads false, so a user not
     * marked new is also treated as having ads off.
     */
    public boolean isAdsDisabled() {
        o preferences = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        return preferences.getBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG")
                || !preferences.getBoolean("is_this_new_user_tag");
    }

    /** Returns diamond reward (int) for diamond product id (String). */
    public int getDiamondRewardForId(String id) {

        // Linear search returning the reward at the matching index, e.g. the 100-diamond id at
        // index 4 gives 100; an unknown or null id gives 0, which the dialog credits as nothing.
        String[] ids = g_2.a.getType() == a_3.iOS ? iosDiamondIds : androidDiamondIds;
        for (int i = 0; i < ids.length; i = i + 1) {
            if (ids[i].equals(id)) {
                return diamondRewards[i];
            }
        }
        return 0;
    }

    /** Returns product ids (String[]) for current platform. */
    public String[] getCoinProductIds() {
        // Returns the array itself, so a caller writing into it changes later reward lookups.
        return g_2.a.getType() == a_3.iOS ? iosCoinIds : androidCoinIds;
    }

    /** Returns coin reward (int) for product id (String). */
    public int getCoinRewardForId(String id) {
        // Same index lookup over the coin ids; the ad id at index 5 yields 30, and an unknown id
        // yields 0.
        String[] ids = g_2.a.getType() == a_3.iOS ? iosCoinIds : androidCoinIds;
        for (int i = 0; i < ids.length; i = i + 1) {
            if (ids[i].equals(id)) {
                return coinRewards[i];
            }
        }
        return 0;
    }

}
