/*
 * Receives the coins credited and whether ads are now removed.
 */
package com.dralavia.spiderwords.iap;

public interface PurchaseListener {
    void onPurchaseFinished(int coinsAdded, boolean adIsRemoved);
}
