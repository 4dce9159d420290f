/*
 * Click handler attached to InfoDialog's OK button; it runs the base handling and then calls that
 * dialog's ka().
 */
package com.dralavia.spiderwords.dialogs;

class DialogCloseListener extends c.b.a.h.a.c.f_2 {
    final InfoDialog dialog;

    DialogCloseListener(InfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        dialog.ka();
    }
}
