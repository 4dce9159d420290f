// Stand-in for gdx-pay's Google Play billing manager: no store and no payment. install registers the offers and reports
// handleInstall; information comes from the registered offers (stand-in values: the name is the text after the id's last
// '.' or '_', and the n-th registered offer costs n US dollars less a cent); every purchase answers unpaid (canceled for a
// registered product, an error for any other) and restore answers no transactions. All answers arrive on the main looper.
// Only a test's own call to deliverTestPurchase makes a purchase succeed; the app never calls it.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.b.a.g.d_2;
import c.b.a.g.g;
import c.b.a.g.i;
import c.b.a.g.j;
import c.b.a.g.k;
import c.b.a.g.m;

import java.util.Date;
import java.util.Locale;

public class PurchaseManagerGoogleBilling implements i {

    private static PurchaseManagerGoogleBilling latest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private k observer;
    private j config;
    private boolean autoFetchInformation;
    private int orderCount;

    public PurchaseManagerGoogleBilling(Activity activity) {
        latest = this;
    }

    @Override
    public void install(final k observer, j config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        this.autoFetchInformation = autoFetchInformation;
        handler.post(new Runnable() {
            @Override
            public void run() {
                observer.c();
            }
        });
    }

    @Override
    public d_2 getInformation(String identifier) {
        if (config == null || !autoFetchInformation) {
            return d_2.a;
        }
        for (int n = 0; n < config.getOfferCount(); n++) {
            g offer = config.getOffer(n);
            if (offer.getIdentifier().equals(identifier)) {
                int cents = (n + 1) * 100 - 1;
                String name = identifier.substring(Math.max(identifier.lastIndexOf('.'), identifier.lastIndexOf('_')) + 1);
                return new d_2(name, "Stand-in product " + identifier,
                        String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100), cents);
            }
        }
        return d_2.a;
    }

    @Override
    public void purchase(final String identifier) {
        final k answerTo = observer;
        if (answerTo == null) {
            return;
        }
        final boolean offered = config.getOffer(identifier) != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (offered) {
                    answerTo.d();
                } else {
                    answerTo.a(new IllegalArgumentException("Product not offered: " + identifier));
                }
            }
        });
    }

    @Override
    public void purchaseRestore() {
        final k answerTo = observer;
        if (answerTo == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                answerTo.a(new m[0]);
            }
        });
    }

    /**
     * For tests only (not in the real library, never called by the app): makes a purchase of a registered product succeed
     * on the most recently created manager, delivering its transaction to the installed observer on the main looper.
     * Returns the transaction, or null when no manager is installed or the product is not offered.
     */
    public static m deliverTestPurchase(String identifier) {
        final PurchaseManagerGoogleBilling manager = latest;
        if (manager == null || manager.observer == null || manager.config.getOffer(identifier) == null) {
            return null;
        }
        final k answerTo = manager.observer;
        manager.orderCount++;
        final m transaction = new m(identifier, "TEST.ORDER." + manager.orderCount, new Date());
        manager.handler.post(new Runnable() {
            @Override
            public void run() {
                answerTo.a(transaction);
            }
        });
        return transaction;
    }
}
