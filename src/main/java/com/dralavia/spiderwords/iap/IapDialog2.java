/*
 * Builds a modal store screen with a title bar, a two-row grid of six diamond-pack buttons and a
 * restore row. It registers every diamond id plus the ad-removal id with the game's purchase
 * manager and shows a waiting indicator until a result arrives. The dialog passes itself into
 * install as the c.b.a.g.k it implements, and its overrides c, d, a and b are where prices are
 * filled in, the indicator is hidden and purchases are credited. The catalog's diamond items,
 * buyDrawables and priceLabels share one index, so pack i's button, label and product stay
 * aligned.
 */
package com.dralavia.spiderwords.iap;

import c.b.a.a_2.a_3;
import c.b.a.g_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.N;
import c.b.a.h.a.b.U;
import c.b.a.h.a.b.d_2;
import c.b.a.h.a.b.m;
import c.b.a.h.a.c.i;
import c.b.a.o;

import com.badlogic.gdx.math.r;
import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.IapGame;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.SoundManager;
import com.dralavia.spiderwords.wallet.Wallet;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.manager.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/** Store dialog for buying diamond packs. */
public class IapDialog2 extends c.b.a.h.a.b.j implements c.b.a.g.k 
{

    /**
     * Must be assigned before a restore result containing an ad-removing product reaches
     * a(transactions), which calls it directly; a(transaction) skips it when null.
     */
    public PurchaseListener purchaseListener;

    private i[] buyDrawables;
    /**
     * Number of pack buttons; it must not exceed the six entries of buyDrawables. Rows are closed
     * only after indexes 2 and 5, so a count that is not a multiple of three leaves its last
     * partial row out of the layout.
     */
    private static int boardCount = 6;
    private D dialogTable;
    private m storeTitle;

    private PictureManager atlas = PictureManager.getInstance();

    private i buyDialogBg = atlas.getFrame("buy_dialog_bg");

    private i diamondBoard4 = atlas.getFrame("diamond_board4");
    private i diamondBoard10 = atlas.getFrame("diamond_board10");
    private i diamondBoard25 = atlas.getFrame("diamond_board25");
    private i diamondBoard60 = atlas.getFrame("diamond_board60");
    private i diamondBoard100 = atlas.getFrame("diamond_board100");
    private i diamondBoard200 = atlas.getFrame("diamond_board200");


    private i restoreBtn = atlas.getFrame("restore");
    private i restorePressedBtn = atlas.getFrame("restore_pressed");

    private i redBg = atlas.getFrame("red_bg");
    private i priceRedBg = atlas.getFrame("price_red_bg");

    /**
     * Filled by createBuyButton in index order, one entry per pack; c() later reads priceLabels at
     * the same index as items.
     */
    private List<D> diamondButtons = new ArrayList<>();
    private List<m> priceLabels = new ArrayList<>();

    /*note its only for diamond items now*/
    List<ProductCatalog.ProductItem> items;

    private ProductCatalog products = ProductCatalog.getInstance();

    private IapGame game = ScreenManager.getInstance().getGame();
    
    private c.b.a.g.i purchaseManager;

    private float dialogWidth;
    private float dialogHeight;

    /**
     * Order matters here: buyDrawables must exist before buildLayout creates the buttons, and
     * buildLayout must create dialogTable before its background is set below.
     */
    public IapDialog2(U.a_2 style, float dWidth, float dHeight)
    {
        super("", style);

        dialogWidth = dWidth;
        dialogHeight = dHeight;

        // Six diamond items, in the same order as the pack drawables and the price labels created
        // below.
        items = products.getDiamondItems();

        a(131, null);

        a(4, null);

        initBuyDrawables();

        buildLayout();


        dialogTable.a(buyDialogBg);

        a(atlas.getFrame("rate_dialog_dark_bg"));

        // purchases
        purchaseManager = ScreenManager.getInstance().getGame().iap;

        // products
        c.b.a.g.j installConfig = new c.b.a.g.j();

        // consumables

        for (String id : products.getDiamondProductIds()) {
            // Each id from getDiamondProductIds gets its own entry, declared consumable, in the
            // install configuration.
            c.b.a.g.g item = new c.b.a.g.g();
            item.a(c.b.a.g.h.CONSUMABLE);
            item.b(id);
            installConfig.a(item);
        }

        // remove ads product

        c.b.a.g.g item = new c.b.a.g.g();
        // The ad-removal id is added with the same consumable type, so install covers seven ids in
        // all.
        item.a(c.b.a.g.h.CONSUMABLE);
        item.b(products.removeAdsIosId);
        installConfig.a(item);

        // install

        purchaseManager.install(this, installConfig, true);

        // loader
        game.getPlatform().showWaitingDialog();

    }

    private void buildLayout()
    {
        float dWidth = dialogWidth;
        float dHeight = dialogHeight;

        // Worked example with dHeight 1000: top bar 200, main area 700, each pack 315 tall (700 ×
        // 0.5 × 0.9) and 289.8 wide, title 500 wide and padding 160; the restore row gets the
        // remaining 100.
        float topBarHeight = dHeight * 0.2F;

        float mainHeight = dHeight * .7f;

        float itemHeight = mainHeight * 0.5f * 0.90F;
        float itemWidth = itemHeight * 0.92F;


        // Padding doubles as the title height, so the title is 80 percent of the top bar's height.
        float padding = topBarHeight * 0.8f;
        float titleWidth = topBarHeight * 2.5f;
        dialogTable = new D();
        dialogTable.f(dialogWidth, dialogHeight);


        d_2 dialogCell = ja().d(dialogTable);
        dialogCell.a(dialogWidth, dialogHeight);
        dialogCell.b();

        a(c.b.a.d.b_2.b);

        m.a_2 titleStyle = new m.a_2();
        titleStyle.b = c.b.a.d.b_2.c;
        titleStyle.a = atlas.getFont("pack_title_font");
        titleStyle.c = redBg;
        storeTitle = new m(Localization.getString("store"), titleStyle);
        storeTitle.e(Align.center);
        storeTitle.f(titleWidth, padding);

        c.b.a.h.a.b.b_2.a_2 closeButtonStyle = new c.b.a.h.a.b.b_2.a_2();
        closeButtonStyle.a = atlas.getFrame("close_btn");
        closeButtonStyle.b = atlas.getFrame("close_btn_pressed");
        c.b.a.h.a.b_2 closeButton = new c.b.a.h.a.b.b_2(closeButtonStyle);

        closeButton.b(new ExitClickListener(this));

        closeButton.a(20f, 20f);
        // The close button's action uses 30 percent of padding as its offset, 48 in the example
        // above.
        float offset = padding * 0.3f;
        closeButton.a(c.b.a.h.a.a.a_2.a(offset, offset, 0.3f, r.M));

        D upperBar = new D();
        upperBar.fa();
        upperBar.da();
        upperBar.f(dWidth, topBarHeight);
        d_2 titleCell = upperBar.d(storeTitle);
        titleCell.a(titleWidth, padding);
        titleCell.o();
        titleCell.f();
        titleCell.e(padding);
        d_2 cell = upperBar.d(closeButton);
        cell.i(padding);

        d_2 upBarCell = dialogTable.d(upperBar);
        upBarCell.a(dWidth, topBarHeight);
        dialogTable.ea();


        // diamond packs, three per row
        D itemsContainer = new D();
        itemsContainer.f(dWidth, mainHeight);

        // Buttons go into currentRow; after indexes 2 and 5 the row is placed in itemsContainer at
        // half the main height (350 in the example) and a fresh row is started.
        D currentRow = new D();
        int i = 0;
        while (i < boardCount)
        {
            D buyItem = createBuyButton(i, itemWidth, itemHeight);

            d_2 itemCell = currentRow.d(buyItem);
            itemCell.b();

            itemCell.e();
            itemCell.a(itemWidth, itemHeight);
            if (i % 3 == 2)
            {
                d_2 rowCell = itemsContainer.d(currentRow);
                rowCell.e();
                rowCell.a(dWidth, mainHeight / 2);

                itemsContainer.ea();
                currentRow = new D();
            }
            i++;
        }



        dialogTable.d(itemsContainer).a(dWidth, mainHeight);
        dialogTable.ea();

        c.b.a.h.a.b.b_2.a_2 restoreButtonStyle = new c.b.a.h.a.b.b_2.a_2();
        restoreButtonStyle.a = restoreBtn;
        restoreButtonStyle.b = restorePressedBtn;
        c.b.a.h.a.b_2 restoreButton = new c.b.a.h.a.b.b_2(restoreButtonStyle);

        restoreButton.b(new RestoreClickListener(this));


        // The restore row takes the height left after the top bar and main area, 10 percent of
        // dHeight; with dHeight 1000 that is 100, giving a button 280 wide and 150 tall.
        float rHeight = dHeight - mainHeight - topBarHeight;
        float rWidth = rHeight * 2.8f;

        D restoreRow = new D();
        restoreRow.e(Align.top);

        restoreRow.d(restoreButton).a(rWidth, rHeight * 1.5f);


        dialogTable.d(restoreRow).a(dWidth, rHeight);

        if (g_2.a.getType() == a_3.Android)
        {

            restoreButton.b(false);
        }
    }

    /**
     * Drawables run in ascending pack order, matching diamondRewards and the diamond items by
     * index.
     */
    private void initBuyDrawables()
    {

        if (g_2.a.getType() != a_3.iOS)
        {
            buyDrawables = new i[]{diamondBoard4, diamondBoard10, diamondBoard25, diamondBoard60, diamondBoard100, diamondBoard200};
        }
        else
        {
            buyDrawables = new i[]{diamondBoard4, diamondBoard10, diamondBoard25, diamondBoard60, diamondBoard100, diamondBoard200};
        }
    }

    /**
     * Shows the waiting indicator first; it is hidden again in a(transactions) or c(Throwable).
     */
    final void restorePurchases()
    {
        System.out.println("IAP_Dialog.restorePurchases");

        // loader
        game.getPlatform().showWaitingDialog();
        // restore
        purchaseManager.purchaseRestore();
    }

    /**
     * Walks items by index and writes each product's reported text into the label at the same
     * index; an id whose information is missing keeps its empty label. The indicator is hidden
     * once after all labels.
     */
    @Override
    public void c() {
        System.out.println("IAP_Dialog.handleInstall");
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).productId;
            c.b.a.g.d_2 info = purchaseManager.getInformation(id);
            // Information equal to the constant c.b.a.g.d_2.a is skipped just like null.
            if (info != null && !info.equals(c.b.a.g.d_2.a)) {
                priceLabels.get(i).a((CharSequence) ("" + info.c()));
                System.out.println("IAP_Dialog  info for id '" + id + "' is SET");
            } else {
                System.out.println("IAP_Dialog  info for id '" + id + "' is unavailable");
            }
        }

        // loader
        game.getPlatform().hideWaitingDialog();
    }

    /**
     * Only hides the waiting indicator; nothing is credited.
     */
    @Override
    public void d()
    {
        System.out.println("IAP_Dialog.handlePurchaseCanceled");
        // loader
        game.getPlatform().hideWaitingDialog();
    }
    // helpers

    private  ProductCatalog.ProductItem findItem(String id) {
        // Searches only the diamond items, so coin, ad or ad-removal ids all yield null.
        for (ProductCatalog.ProductItem item : items) {
            if (item.productId.equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Creates one pack button with an empty price label, appends both to the parallel lists and
     * attaches a ProductClickListener carrying the index.
     */
    private D createBuyButton(int index, float w, float h)
    {
        m.a_2 priceLabelStyle = new m.a_2();
        priceLabelStyle.c = priceRedBg;
        priceLabelStyle.a = atlas.getFont("iap_price_font");
        priceLabelStyle.b = c.b.a.d.b_2.c;
        m priceLabel = new m("" , priceLabelStyle);
        // The label starts empty; c() fills it once product information is available, so after a
        // failed install it stays blank.
        priceLabel.a((CharSequence) "");
        priceLabel.e(Align.center);



        System.out.println("buyDrawables[index] = " + buyDrawables[index]);
        c.b.a.h.a.b.b_2 buyButton = new c.b.a.h.a.b.b_2(buyDrawables[index], buyDrawables[index]);
        buyButton.V();
        buyButton.f(w, h);

        d_2 cell = buyButton.d(priceLabel);
        cell.a(N.b(0.7f, buyButton), N.a(0.3f, buyButton));
        cell.c(N.a(0.07f, buyButton));

        diamondButtons.add(buyButton);
        priceLabels.add(priceLabel);

        buyButton.e(0.8F);

        buyButton.c(Align.center);
        // The delay grows by 0.07 per index, from 0 for the first pack to 0.35 for the sixth.
        float delay = index * 0.07F;
        buyButton.a(c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.b(delay), c.b.a.h.a.a.a_2.c(0.9F, 0.9F, 0.55F, r.M)));

        buyButton.c(true);
        buyButton.b(new ProductClickListener(this, index));

        return buyButton;
    }

    /**
     * Install failed: the indicator is hidden and every price label stays empty.
     */
    @Override
    public void b(Throwable t)
    {
        System.out.println("IAP_Dialog.handleInstallError = "+ t.getMessage());
        game.getPlatform().hideWaitingDialog();
    }

    /**
     * Restore failed: the indicator is hidden and nothing is credited or flagged.
     */
    @Override
    public void c(Throwable t)
    {
        System.out.println("IAP_Dialog.handleRestoreError");
        game.getPlatform().hideWaitingDialog();
    }

    /**
     * Shows the indicator in both branches; for a store purchase it is hidden in a(transaction),
     * d() or a(Throwable).
     */
    void purchaseItem(ProductCatalog.ProductItem item) {
        // loader
        game.getPlatform().showWaitingDialog();

        // getAdId() never equals a diamond id, so any diamond pack takes the purchase branch.
        if (item.productId.equals(products.getAdId())) {
            ScreenManager.getInstance().getGame().getRewardedAds().showRewardedAd();
            ka();
        } else {
            purchaseManager.purchase(item.productId);
        }
    }

    /**
     * If any restored id belongs to an ad-removing product, handleTransactions has already saved
     * the flag and the listener gets 0 diamonds with true; ka() runs either way.
     */
    @Override
    public void a(c.b.a.g.m[] transactions)
    {
        game.getPlatform().hideWaitingDialog();

        // ad removal from restored transactions
        if (products.handleTransactions(transactions))
        {
            purchaseListener.onPurchaseFinished(0, true);
        }
        ka();
    }

    /**
     * Example: the 25-diamond id adds 25 diamonds and plays the coin sound if sound is on;
     * findItem finds that item flagged removesAds, so the listener gets (25, true) and the
     * ad-removed preference is saved.
     */
    @Override
    public void a(c.b.a.g.m transaction)
    {
        System.out.println("IAP_Dialog.handlePurchase");
        System.out.println("transaction.getIdentifier() = " + transaction.a());


        // loader
        game.getPlatform().hideWaitingDialog();
        // diamonds
        int diamonds = products.getDiamondRewardForId(transaction.a());
        // An id that is not a diamond pack gives 0, so nothing is added and no sound plays.
        Wallet.getInstance().addDiamonds(diamonds);

        // Same preferences name that ProductCatalog uses for the ad-removed flag, so both read and
        // write one store.
        o preferences = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        boolean sound_on = preferences.getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true);

        if (sound_on && diamonds != 0)
        {
            SoundManager.getInstance().getSound(SoundManager.SoundEffect.COINS_REWARD).a();
        }

        ProductCatalog.ProductItem item = findItem(transaction.a());


        // The wallet was credited above regardless; the listener, ad flag and analytics run only
        // for a known diamond item with a listener set.
        if (purchaseListener != null && item != null)
        {
            purchaseListener.onPurchaseFinished(diamonds, item.removesAds);
            if (item.removesAds)
            {
                preferences.putBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", true);
                preferences.flush();
            }

            // The first-purchase key defaults to true, so the first qualifying purchase flips it
            // to false and logs "first_time_purchased" once; every later one logs only
            // "purchase_item".
            if (preferences.getBoolean("com.dralavia.spiderwords.IS_PURCHASED_FIRST_TIME", true))
            {
                preferences.putBoolean("com.dralavia.spiderwords.IS_PURCHASED_FIRST_TIME", false);
                preferences.flush();

                ScreenManager.getInstance().getGame().getAnalytics().logScreen("first_time_purchased");
            }
            ScreenManager.getInstance().getGame().getAnalytics().logScreen("purchase_item");

        }
    }

    


    /**
     * Purchase failed: the indicator is hidden and nothing is credited.
     */
    @Override
    public void a(Throwable t) {
        System.out.println("IAP_Dialog.handlePurchaseError");
        // loader
        game.getPlatform().hideWaitingDialog();
    }
}
