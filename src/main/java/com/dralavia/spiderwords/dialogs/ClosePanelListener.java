/*
 * Click handler that runs the base handling and then calls ka() on the GameServicesDialog it was
 * built with.
 */
package com.dralavia.spiderwords.dialogs;

class ClosePanelListener extends c.b.a.h.a.c.f_2 {
    final GameServicesDialog dialog;

    ClosePanelListener(GameServicesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        dialog.ka();
    }
}
