/*
 * Click listener that runs the base handling in super.b and then calls ka on the IapDialog it was
 * built with.
 */
package com.dralavia.spiderwords.iap;

class CloseButtonListener extends c.b.a.h.a.c.f_2 {
    final IapDialog dialog;

    CloseButtonListener(IapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        dialog.ka();
    }
}
