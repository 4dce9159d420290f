/*
 * Puts the pack_passed_icon frame back on the screen's activeIcon, replacing the play frame that
 * animateActivePackage set.
 */
package com.dralavia.spiderwords.level;

class PassedIconAction implements Runnable {
    final PackagesMenu screen;
    PassedIconAction( PackagesMenu screen){
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.activeIcon.a(screen.assets.getFrame("pack_passed_icon"));
    }

}
