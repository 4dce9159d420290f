/*
 * Flips the screen's soundOn flag on each click and sets the sound button's picture to sound_off
 * or sound_on to match, after the base listener runs.
 */
package com.dralavia.spiderwords.board;

class SoundToggleListener extends c.b.a.h.a.c.f_2 {
    final GameScreen screen;

    SoundToggleListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void b(c.b.a.h.a.f_2 event, float x, float y) {
        super.b(event, x, y);
        if (this.screen.soundOn) {
            this.screen.soundButton.a(this.screen.pictures.getFrame("sound_off"));
            this.screen.soundOn = false;
        } else {
            this.screen.soundButton.a(this.screen.pictures.getFrame("sound_on"));
            this.screen.soundOn = true;
        }
    }
}
