package com.dralavia.spiderwords;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    @Test
    public void launchReachesMainMenuAfterSplash() {
        game.launch();
        assertTrue(game.runUntil(SplashScreen.class, 5000));
        assertTrue(game.runUntil(MainMenu.class, 30000));
    }
}
