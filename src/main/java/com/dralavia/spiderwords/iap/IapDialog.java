/*
 * Builds a store dialog with a title bar, a close button, a grid of up to six buy buttons and a
 * restore button, and drives the in-app purchases behind them. The constructor lays out the
 * widgets, registers every coin product id plus the remove-ads id with the game's purchaser, and
 * shows a waiting dialog. The purchaser callbacks overridden here fill in prices, credit coins,
 * store the ad-removal flag and hide the waiting dialog. Button listeners call back into
 * purchaseProduct, restorePurchases and ka. buyButtons, priceLabels and productList are matched by
 * the same item index.
 */
package com.dralavia.spiderwords.iap;

import c.b.a.d.p;
import c.b.a.g_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.N;
import c.b.a.h.a.b.U;
import c.b.a.h.a.c.o;

import com.badlogic.gdx.graphics.g2d.m;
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

public class IapDialog extends c.b.a.h.a.b.j implements c.b.a.g.k {

    // Constants
    private static int itemCount = 6;

    // Atlas & skin
    private PictureManager skin = PictureManager.getInstance();

    // Table content
    private D content;

    // Drawables
    private c.b.a.h.a.b.m storeTitle;
    /**
     * Chosen per platform by selectBuyDrawables. Both choices hold six entries, one per item
     * index.
     */
    private c.b.a.h.a.c.i[] buyDrawables;
    private c.b.a.h.a.c.i buyDialogBg = skin.getFrame("buy_dialog_bg");
    private c.b.a.h.a.c.i coinBoard300 = skin.getFrame("coin_board300");
    private c.b.a.h.a.c.i coinBoard700 = skin.getFrame("coin_board700");
    private c.b.a.h.a.c.i coinBoard1200 = skin.getFrame("coin_board1200");
    private c.b.a.h.a.c.i coinBoard2500 = skin.getFrame("coin_board2500");
    private c.b.a.h.a.c.i coinBoard6000 = skin.getFrame("coin_board6000");
    private c.b.a.h.a.c.i coinBoard30 = skin.getFrame("coin_board30");
    private c.b.a.h.a.c.i removeAdsImage = new o(new m(new p(g_2.e.a("iap_images/remove_ads.png"))));
    private c.b.a.h.a.c.i coinBoard1200NoAds = new o(new m(new p(g_2.e.a("iap_images/coin_board_1200_no_ads.png"))));
    private c.b.a.h.a.c.i coinBoard2500NoAds = new o(new m(new p(g_2.e.a("iap_images/coin_board_2500_no_ads.png"))));
    private c.b.a.h.a.c.i coinBoard6000NoAds = new o(new m(new p(g_2.e.a("iap_images/coin_board_6000_no_ads.png"))));
    private c.b.a.h.a.c.i restoreButton = skin.getFrame("restore");
    private c.b.a.h.a.c.i restorePressedButton = skin.getFrame("restore_pressed");
    private c.b.a.h.a.c.i redBg = skin.getFrame("red_bg");
    private c.b.a.h.a.c.i priceRedBg = skin.getFrame("price_red_bg");
    private c.b.a.h.a.c.i freeBtn = skin.getFrame("free_btn");

    // Buy elements
    private List<D> buyButtons = new ArrayList<>();
    /**
     * Filled by createBuyItem in item order, so entry i is the label of item i. c() writes prices
     * by that index, including for an item that was built but never added to a row.
     */
    private List<c.b.a.h.a.b.m> priceLabels = new ArrayList<>();

    // Purchase handling members
    private ProductCatalog productCatalog = ProductCatalog.getInstance();
    /**
     * Package-visible because PurchaseItemListener looks items up here by the same index as the
     * buttons.
     */
    List<ProductCatalog.ProductItem> productList;
    private c.b.a.g.i purchaser;
    private IapGame game = ScreenManager.getInstance().getGame();

    // Other members
    public PurchaseListener listener;
    private float dialogWidth;
    private float dialogHeight;

    // Dialog constructor
    public IapDialog(U.a_2 style, float width, float height){
        super("", style);

        // Stored before layoutContent runs, because layoutContent reads these sizes.
        dialogWidth = width;
        dialogHeight = height;

        productList = productCatalog.getProductItems();

        // Register dialog keys
        a(131, null);
        a(4, null);

        // Setup the elements
        selectBuyDrawables();
        layoutContent();
        // content is only created inside layoutContent, so its background can be set only after
        // that call.
        content.a(buyDialogBg);
        a(skin.getFrame("rate_dialog_dark_bg"));

        // Initialise the purchaser
        purchaser = ScreenManager.getInstance().getGame().iap;
        c.b.a.g.j config = new c.b.a.g.j();
        // Each coin product id is registered as consumable. The remove-ads id is appended
        // separately below.
        for (String id: productCatalog.getCoinProductIds()){
            c.b.a.g.g item = new c.b.a.g.g();
            item.a(c.b.a.g.h.CONSUMABLE);
            item.b(id);
            config.a(item);
        }
        // Add remove ads to the config
        c.b.a.g.g item = new c.b.a.g.g();
        item.a(c.b.a.g.h.CONSUMABLE);
        item.b("am.creatisvesoft.spiderwords.removeads");
        config.a(item);
        // This dialog is passed as the callback object, so the overridden methods below are the
        // ones handed to install.
        purchaser.install(this, config, true);

        // c() and b(Throwable) both hide this waiting dialog.
        game.getPlatform().showWaitingDialog();
    }

    // Create the main content of the dialog
    private void layoutContent(){
        // Example with a 600x1000 dialog: the top bar is 200 high and the bottom bar 700. Each buy
        // cell is 700*0.5*0.9=315 high and 289.8 wide. topBarDx is 160 and titleX is 500.
        float width = dialogWidth;
        float height = dialogHeight;
        float topBarHeight = height * 0.2f;
        float bottomBarHeight = height * 0.7f;
        float buyHeight = bottomBarHeight * 0.5f * 0.9f;
        float buyWidth = buyHeight * 0.92f;
        float topBarDx = topBarHeight * 0.8f;
        float titleX = topBarHeight * 2.5f;

        // Make main container
        content = new D();
        content.f(dialogWidth, dialogHeight);

        // Add content to the dialog
        c.b.a.h.a.b.d_2 cell = this.ja().d(content);
        cell.a(dialogWidth, dialogHeight);
        cell.b();
        this.a(c.b.a.d.b_2.b);

        // Init top bar
        c.b.a.h.a.b.m.a_2 labelStyle = new c.b.a.h.a.b.m.a_2();
        labelStyle.b = c.b.a.d.b_2.c;
        labelStyle.a = skin.getFont("pack_title_font");
        labelStyle.c = redBg;
        storeTitle = new c.b.a.h.a.b.m(Localization.getString("store"), labelStyle);
        storeTitle.e(Align.center);
        storeTitle.f(titleX, topBarDx);

        // Init the close button
        c.b.a.h.a.b.b_2.a_2 closeBtnStyle = new c.b.a.h.a.b.b_2.a_2();
        closeBtnStyle.a = skin.getFrame("close_btn");
        closeBtnStyle.b = skin.getFrame("close_btn_pressed");
        c.b.a.h.a.b_2 closeButton = new c.b.a.h.a.b.b_2(closeBtnStyle);
        closeButton.b(new CloseButtonListener(this));
        closeButton.a(20.0f, 20.0f);
        // Thirty percent of topBarDx, for example 48 when topBarDx is 160.
        float offset = topBarDx * 0.3f;
        closeButton.a(c.b.a.h.a.a.a_2.a(offset, offset, 0.3f, r.M));

        // Add top bar items to the top bar container
        D topBar = new D();
        topBar.fa();
        topBar.da();
        topBar.f(dialogWidth, topBarHeight);
        c.b.a.h.a.b.d_2 topBarCell = topBar.d(storeTitle);
        topBarCell.a(titleX, topBarDx);
        topBarCell.o();
        topBarCell.f();
        topBarCell.e(topBarDx);
        c.b.a.h.a.b.d_2 closeCell = topBar.d(closeButton);
        closeCell.i(topBarDx);

        // Add top bar container to the content
        cell = content.d(topBar);
        cell.a(dialogWidth, topBarHeight);
        content.ea();

        // Make the bottom bar
        D bottomBar = new D();
        bottomBar.f(width, bottomBarHeight);

        // Check ad existence
        final boolean[] adReady = {false};
        ScreenManager.getInstance().getGame().getRewardedAds().setRewardCallback(new BooleanFlagListener(this, adReady));

        // Add items to the bottom bar container
        D currentRow = new D();
        for (int i = 0; i < itemCount; i++){

            D buyItem = createBuyItem(i, buyWidth, buyHeight);
            // The last item is added only when the flag is set
            if (i != itemCount - 1 || adReady[0]){
                cell = currentRow.d(buyItem);
                cell.b();
                cell.e();
                cell.a(buyWidth, buyHeight);
            }

            // Finish this row
            if (i % 3 == 2){
                cell = bottomBar.d(currentRow);
                cell.e();
                cell.a(width, bottomBarHeight / 2.0f);
                bottomBar.ea();
                currentRow = new D();
            }
        }

        // Add bottom bar container to the content
        cell = content.d(bottomBar);
        cell.a(width, bottomBarHeight);
        content.ea();

        // Create restore button
        c.b.a.h.a.b.b_2.a_2 restoreStyle = new c.b.a.h.a.b.b_2.a_2();
        restoreStyle.a = restoreButton;
        restoreStyle.b = restorePressedButton;
        c.b.a.h.a.b_2 restoreBtn = new c.b.a.h.a.b.b_2(restoreStyle);
        restoreBtn.b(new RestoreButtonListener(this));

        // Add restore button to a new item and then to the content
        float footerHeight = dialogHeight - bottomBarHeight - topBarHeight;
        D restoreRow = new D();
        restoreRow.e(Align.top);
        cell = restoreRow.d(restoreBtn);
        cell.a(footerHeight * 2.8f, footerHeight * 1.5f);
        cell = content.d(restoreRow);
        cell.a(width, footerHeight);

        // On Android the restore button is switched off
        if (g_2.a.getType() == c.b.a.a_2.a_3.Android){
            restoreBtn.b(false);
        }
    }

    // Select proper buy bg drawable
    private void selectBuyDrawables() {
        // Select proper buy drawables
        if (g_2.a.getType() == c.b.a.a_2.a_3.iOS) {
            buyDrawables = new c.b.a.h.a.c.i[] {coinBoard300, coinBoard700, removeAdsImage,
                    coinBoard2500NoAds, coinBoard6000NoAds, coinBoard30};
        } else {
            buyDrawables = new c.b.a.h.a.c.i[] {coinBoard300, coinBoard700, coinBoard1200,
                    coinBoard2500, coinBoard6000, coinBoard30};
        }
    }

    // Create a buy item
    private D createBuyItem(int index, float width, float height){

        // Create price label
        c.b.a.h.a.b.m.a_2 priceStyle = new c.b.a.h.a.b.m.a_2();
        priceStyle.c = priceRedBg;
        priceStyle.a = skin.getFont("iap_price_font");
        priceStyle.b = c.b.a.d.b_2.c;
        c.b.a.h.a.b.m priceLabel = new c.b.a.h.a.b.m("", priceStyle);
        priceLabel.a((CharSequence) "");
        // The item at the last index of the coin product id array gets the free background instead
        // of the red price background.
        if (index == productCatalog.getCoinProductIds().length - 1){
            priceLabel.O().c = freeBtn;
        }
        priceLabel.e(Align.center);

        // Create buy button
        System.out.println("buyDrawables[index] = " + buyDrawables[index]);
        c.b.a.h.a.b.b_2 buyButton = new c.b.a.h.a.b.b_2(buyDrawables[index], buyDrawables[index]);
        buyButton.V();
        buyButton.f(width, height);

        // Add price label to the buy button
        c.b.a.h.a.b.d_2 priceCell = buyButton.d(priceLabel);
        priceCell.a(N.b(0.7f, buyButton), N.a(0.3f, buyButton));
        priceCell.c(N.a(.07f, buyButton));

        // Both lists grow in the same order as index, so c() can address a label by its product
        // index.
        buyButtons.add(buyButton);
        priceLabels.add(priceLabel);

        buyButton.e(0.8f);
        buyButton.c(Align.center);

        // Animation delayed by the item index
        buyButton.a(c.b.a.h.a.a.a_2.b(c.b.a.h.a.a.a_2.b(index * 0.07f), c.b.a.h.a.a.a_2.c(0.9f, 0.9f, 0.55f, r.M)));
        buyButton.c(true);

        buyButton.b(new PurchaseItemListener(this, index));
        return buyButton;
    }

    // Restore purchase button listener
    final void restorePurchases(){
        System.out.println("IAP_Dialog.restorePurchases");
        game.getPlatform().showWaitingDialog();
        purchaser.purchaseRestore();
    }

    @Override
    public void c() {
        System.out.println("IAP_Dialog.handleInstall");
        for (int index = 0; index < productList.size(); index++){
            String id = productList.get(index).productId;
            c.b.a.g.d_2 information = purchaser.getInformation(id);

            if (information == null){
                System.out.println("IAP_Dialog  info for id '" + id + "' is unavailable NULL");
            }
            else if (information.equals(c.b.a.g.d_2.a)){
                System.out.println("IAP_Dialog  info for id '" + id + "' is unavailable UNAVAILABLE");
            }
            else {
                priceLabels.get(index).a((CharSequence) ("" + information.c()));
                System.out.println("IAP_Dialog  info for id '" + id + "' is SET");
            }
        }
        game.getPlatform().hideWaitingDialog();
    }

    @Override
    public void b(Throwable exception) {
        System.out.println("IAP_Dialog.handleInstallError = " + exception.getMessage());
        game.getPlatform().hideWaitingDialog();
    }

    @Override
    public void d() {
        System.out.println("IAP_Dialog.handlePurchaseCanceled");
        game.getPlatform().hideWaitingDialog();
    }

    @Override
    public void a(c.b.a.g.m transaction) {

        System.out.println("IAP_Dialog.handlePurchase");
        System.out.println("IAP_transaction.getIdentifier() = " + transaction.a());

        // Dismiss waiting dialog
        game.getPlatform().hideWaitingDialog();

        // Get available coins
        int coinsCount = productCatalog.getCoinRewardForId(transaction.a());
        System.out.println("coinsCount = " + coinsCount);

        // Add coins to user wallet
        Wallet.getInstance().addCoins(coinsCount);

        // Play coin reward sound if nonzero coins found and sound is enabled
        c.b.a.o preferences = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        boolean isSoundEnabled = preferences.getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true);
        if (isSoundEnabled && coinsCount != 0){
            SoundManager.getInstance().getSound(SoundManager.SoundEffect.COINS_REWARD).a();
        }

        // Finish purchase by notifying listener
        ProductCatalog.ProductItem item = findProductById(transaction.a());
        if (listener != null && item != null){
            listener.onPurchaseFinished(coinsCount, item.removesAds);
            if (item.removesAds){
                preferences.putBoolean("com.dralavia.spiderwords.puzzles.IS_ADS_REMOVED_TAG", true);
                preferences.flush();
            }

            // Send single event for the first purchase
            boolean isFirstTimePurchased = preferences.getBoolean("com.dralavia.spiderwords.IS_PURCHASED_FIRST_TIME", true);
            if (isFirstTimePurchased){
                preferences.putBoolean("com.dralavia.spiderwords.IS_PURCHASED_FIRST_TIME", false);
                preferences.flush();
                ScreenManager.getInstance().getGame().getAnalytics().logScreen(Localization.language + "first_time_purchased");
            }
            // Send an event for purchase of any item
            ScreenManager.getInstance().getGame().getAnalytics().logScreen(Localization.language + "purchase_item");
        }
    }

    // Inner function that finds a product item with given product id
    private ProductCatalog.ProductItem findProductById(String id){
        for (ProductCatalog.ProductItem item: productList){
            if (item.productId.equals(id)){
                return item;
            }
        }
        return null;
    }

    @Override
    public void a(c.b.a.g.m[] transactions) {
        game.getPlatform().hideWaitingDialog();
        if (productCatalog.handleTransactions(transactions)){
            listener.onPurchaseFinished(0, true);
        }
        ka();
    }

    @Override
    public void a(Throwable exception) {
        System.out.println("IAP_Dialog.handlePurchaseError");
        game.getPlatform().hideWaitingDialog();
    }

    @Override
    public void c(Throwable exception) {
        System.out.println("IAP_Dialog.handleRestoreError");
        game.getPlatform().hideWaitingDialog();
    }

    // Start the purchase process
    void purchaseProduct(ProductCatalog.ProductItem item){

        game.getPlatform().showWaitingDialog();

        // Ad product
        if (item.productId.equals(productCatalog.getAdId())){
            ScreenManager.getInstance().getGame().getRewardedAds().showRewardedAd();
            ka();
        }
        // Other products
        else {
            purchaser.purchase(item.productId);
        }
    }
}
