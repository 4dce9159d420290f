package com.dralavia.spiderwords;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test): launches the game as Android does, with the stand-in server, lets the clock run and
 * prints each screen that becomes current, each toast and each started intent, until the main menu shows.
 * -Dlaunches=N launches it N times in a row (the preferences are kept, as on a phone).
 * Run with: mvn -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        GameDriver game = new GameDriver();
        int launches = Integer.getInteger("launches", 1);
        for (int n = 1; n <= launches; n++) {
            System.out.println("== launch " + n);
            game.launch();
            Object shown = null;
            int toasts = 0;
            long since = 0;
            for (long t = 0; t < 60000 && !(shown instanceof MainMenu); t += 50) {
                if (shown != null && t - since > 10000) {
                    System.out.println("(" + shown.getClass().getSimpleName() + " waits for the player)");
                    break;
                }
                game.run(50);
                Object screen = game.screen();
                if (screen != shown && screen != null) {
                    shown = screen;
                    since = t;
                    System.out.println("screen: " + screen.getClass().getSimpleName());
                }
                if (ShadowToast.shownToastCount() > toasts) {
                    toasts = ShadowToast.shownToastCount();
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
                Intent started;
                while ((started = shadowOf(game.activity).getNextStartedActivity()) != null) {
                    System.out.println("intent: " + started);
                }
            }
            game.controller.pause().stop().destroy();
        }
        game.stop();
    }
}
