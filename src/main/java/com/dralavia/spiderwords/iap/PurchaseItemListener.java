/*
 * Click listener bound to one index. It logs the index and passes the dialog's productList entry
 * at that index to purchaseProduct.
 */
package com.dralavia.spiderwords.iap;

class PurchaseItemListener extends c.b.a.h.a.c.f_2 {
    final IapDialog dialog;
    final int index;

    PurchaseItemListener(IapDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        System.out.println("index = " + index);
        dialog.purchaseProduct(dialog.productList.get(index));
    }
}
