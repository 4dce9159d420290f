/*
 * Click listener bound to one index. It logs the index and asks the IapDialog2 to buy items entry
 * index.
 */
package com.dralavia.spiderwords.iap;

class ProductClickListener extends c.b.a.h.a.c.f_2 {
    final IapDialog2 dialog;
    final int index;

    ProductClickListener(IapDialog2 dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        System.out.println("index = " + index);
        dialog.purchaseItem(dialog.items.get(index));
    }
}
