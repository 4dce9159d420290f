/*
 * Click handler for HintsLockedDialog's OK button; it runs the base handling and then calls the
 * dialog's ka().
 */
package com.dralavia.spiderwords.dialogs;

class DialogOkListener extends c.b.a.h.a.c.f_2 {
    final HintsLockedDialog dialog;

    DialogOkListener(HintsLockedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        dialog.ka();
    }
}
