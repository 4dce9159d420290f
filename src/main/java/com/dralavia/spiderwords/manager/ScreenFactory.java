/*
 * Each constant overrides the abstract create() with its own constructor call and nothing is
 * cached, so every call yields a fresh screen; a new screen kind needs a new constant with a
 * create body.
 */
package com.dralavia.spiderwords.manager;

import c.b.a.p;

import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.moregames.PackMenuScreen;

/**
 * Screens that ScreenManager.setScreen builds on demand, each a new instance.
 */
public enum ScreenFactory {
    PUZZLE_PACK_MENU {
        @Override
        public p create() {
            return new PackagesMenu();
        }
    },
    MORE_GAMES {
        @Override
        public p create() {
            return new PackMenuScreen();
        }
    };

    public abstract p create();
}
