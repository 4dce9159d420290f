/*
 * Click listener that runs the base handling in super.b and then calls restorePurchases on its
 * IapDialog2.
 */
package com.dralavia.spiderwords.iap;

class RestoreClickListener extends c.b.a.h.a.c.f_2 {
    final IapDialog2 dialog;

    RestoreClickListener(IapDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        dialog.restorePurchases();
    }
}
