/*
 * Sets the WebAnimation playing when run; InsectScreen places it in the insect's finalAction and
 * creates the button stopped.
 */
package com.dralavia.spiderwords;

import com.dralavia.spiderwords.ui.WebAnimation;

class ActivateButtonTask implements Runnable {
    final InsectScreen screen;
    final WebAnimation button;

    ActivateButtonTask(InsectScreen screen, WebAnimation button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public void run() {
        button.setPlaying(true);
    }
}
