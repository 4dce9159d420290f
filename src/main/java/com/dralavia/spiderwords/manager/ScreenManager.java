/*
 * Holds the current screen and the IapGame it is shown in for the whole process. getInstance
 * lazily creates the single instance. setGame must be called before either setScreen overload,
 * since both dereference game after pausing and disposing the old screen. dispose drops the screen
 * reference and releases PictureManager.
 */
package com.dralavia.spiderwords.manager;

import c.b.a.g_2;
import c.b.a.p;

import com.dralavia.spiderwords.IapGame;
import com.dralavia.spiderwords.PictureManager;

public class ScreenManager {

    private static ScreenManager instance = null;
    
    private p currentScreen;
    private IapGame game;
    
    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        
        if (instance == null) {
            instance = new ScreenManager();
        }
        
        return instance;
    }
    
    public void setGame(IapGame game) {
        this.game = game;
    }
    
    public IapGame getGame() {
        return game;
    }
    
    /**
     * In this variant the old screen is already disposed before create runs.
     */
    public void setScreen(ScreenFactory screenFactory) {
       
        if (currentScreen != null) {
            currentScreen.pause();
            currentScreen.dispose();
        }
        else {
            g_2.a.a("LIFE_CYCLE_TAG", "mCurrentScreen = null");
        }
        g_2.a.a("LIFE_CYCLE_TAG", "SetScreen");
        currentScreen = screenFactory.create();
        game.a(currentScreen);
    }
    
    public void setScreen(p screen) {
        if (currentScreen != null) {
            currentScreen.pause();
            currentScreen.dispose();
        }
        else {
            g_2.a.a("LIFE_CYCLE_TAG", "mCurrentScreen = null");
        }
        currentScreen = screen;
        game.a(currentScreen);
    }
    
    public void dispose() {
        // With the reference cleared, the next setScreen skips pause and dispose and logs the null
        // case.
        currentScreen = null;
        PictureManager.releaseInstance();
        g_2.a.a();
    }
}
