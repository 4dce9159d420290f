/*
 * Checks the weekly card on the main menu and in CardManager and WeeklyCountdown. It covers which
 * days unlock it, the countdown text, the card picked and stored in preferences, and what a
 * weekday or a finished pack does to the held card. It also checks that the weekly intro screen
 * appears only once. Each test first writes pack progress and flags into preferences, then sets
 * the fake server time through GameDriver. It launches and reads the results back from the menu's
 * widgets, the singletons and the stored keys.
 */
package com.dralavia.spiderwords;

import static com.dralavia.spiderwords.GameDriver.allPacksDone;
import static com.dralavia.spiderwords.GameDriver.prefs;
import static org.junit.Assert.*;

import com.dralavia.spiderwords.board.GameScreen;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.cards.CardRarity;
import com.dralavia.spiderwords.cards.Insect;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.ui.PackCompleteScreen;
import com.dralavia.spiderwords.weekly.WeeklyCountdown;
import com.dralavia.spiderwords.weekly.WeeklyIntroScreen;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeeklyTest {
    private final GameDriver game = new GameDriver();

    @After
    public void tearDown() {
        game.stop();
    }

    /** January 2026: the 9th is a Friday, the 11th a Sunday, the 7th a Wednesday (device time zone). */
    static long at(int day, int h, int m, int s) {
        // clear() drops the current time's fields, milliseconds included, so each call gives an
        // exact second; the Calendar uses the default zone and locale.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.JANUARY, day, h, m, s);
        return c.getTimeInMillis();
    }

    @Test
    public void weekendCardCountsDownAndOpensNextLevel() {
        // The intro flag is set so that the intro screen does not replace the menu. One stored
        // pass on tarantula leads to the label 1/4 and to level 2 when the card is opened.
        allPacksDone().putBoolean("weekly_intro_shown_tag", true).putInt("card_passed_count_en_tarantula", 1).commit();
        // Saturday 23:59:58 is one day plus one second before Sunday 23:59:59, so the timer first
        // shows "1d:0h". One second later it shows 86400 s as "24:00:00", and one more second
        // gives 86399 s, shown as "23:59:59".
        game.server.setTime(at(10, 23, 59, 58));
        MainMenu menu = game.launchToMenuOnServerTime();
        assertTrue(menu.weeklyCard.isEnabled());
        assertEquals("tarantula", prefs().getString("curr_week_card_id_tag", null));
        assertEquals("1/4", GameDriver.text(GameDriver.field(menu, "packNameLabel")));
        // 1 day and 1 s before Sunday 23:59:59, then one second less each second
        String first = GameDriver.text(menu.weeklyTimerLabel);
        game.run(1000);
        String second = GameDriver.text(menu.weeklyTimerLabel);
        game.run(1000);
        assertEquals("1d:0h 24:00:00 23:59:59", first + " " + second + " " + GameDriver.text(menu.weeklyTimerLabel));
        game.tap(menu.weeklyCard.actor);
        // Tapping the card must reach GameScreen within 2000 ms of game time. The screen uses the
        // shared GameState and opens tarantula at the level after the single stored pass.
        assertTrue(game.runUntil(GameScreen.class, 2000));
        assertSame(GameState.getInstance(), GameDriver.field(game.screen(), "progress"));
        assertEquals(2, GameDriver.field(game.screen(), "levelNumber"));
        assertEquals("tarantula", GameDriver.field(game.screen(), "packName"));
    }

    @Test
    public void weekdayDisablesCardAndFinishesWeek() {
        // On Wednesday the 7th, a held card with two passes is released: its id is cleared to "",
        // it is marked used, the countdown stops and CardManager holds no week card.
        allPacksDone().putBoolean("weekly_intro_shown_tag", true).putString("curr_week_card_id_tag", "tarantula")
                .putInt("card_passed_count_en_tarantula", 2).commit();
        game.server.setTime(at(7, 12, 0, 0));
        MainMenu menu = game.launchToMenuOnServerTime();
        assertFalse(menu.weeklyCard.isEnabled());
        assertFalse(WeeklyCountdown.getInstance().running);
        assertEquals("", prefs().getString("curr_week_card_id_tag", null));
        assertTrue(prefs().getBoolean("is_rare_card_used_tarantula", false));
        assertNull(CardManager.getInstance().currentWeekCard);
    }

    @Test
    public void finishedLegendPackLeavesTheWeeklyCard() {
        allPacksDone().putBoolean("weekly_intro_shown_tag", true).putInt("card_passed_count_en_tarantula", 2)
                .putInt("card_passed_count_en_goliath", 4).commit();
        // On Saturday, showing the completion screen of the goliath pack must leave the weekly
        // card alone: tarantula stays held and is not marked used.
        game.server.setTime(at(10, 12, 0, 0));
        game.launchToMenuOnServerTime();
        PuzzleProgress.setCurrentPack("goliath");
        ScreenManager.getInstance().setScreen(new PackCompleteScreen(1, 4, GameState.getInstance(), true));
        game.run(100);
        assertEquals("tarantula", prefs().getString("curr_week_card_id_tag", null));
        assertFalse(prefs().getBoolean("is_rare_card_used_tarantula", false));
    }

    @Test
    public void newWeekPicksCardOnce() {
        // A stored week number of 1 makes the launch on Friday the 9th count as a new week. The
        // number then stored is the WEEK_OF_YEAR of Sunday the 11th. In a locale whose weeks start
        // on Sunday, that number differs from Friday's own.
        allPacksDone().putBoolean("weekly_intro_shown_tag", true).putInt("week_number_manager", 1).commit();
        game.server.setTime(at(9, 12, 0, 0));
        MainMenu menu = game.launchToMenuOnServerTime();
        Calendar sunday = Calendar.getInstance();
        sunday.setTimeInMillis(at(11, 23, 59, 59));
        assertEquals(sunday.get(Calendar.WEEK_OF_YEAR), prefs().getInt("week_number_manager", 0));
        assertEquals("tarantula", prefs().getString("curr_week_card_id_tag", null));
        // the card is now used up; a fetch in the same week keeps the card held and picks none
        prefs().edit().putBoolean("is_rare_card_used_tarantula", true).commit();
        game.controller.pause();
        game.controller.resume();
        // The pause and resume must bring the menu back with the card enabled within 5000 ms,
        // although the held card is now marked used.
        assertTrue(game.await(() -> menu.weeklyCard.isEnabled(), 5000));
        assertEquals("tarantula", prefs().getString("curr_week_card_id_tag", null));
    }

    @Test
    public void weeklyIntroShownOnceWhenCardUnlocks() throws Exception {
        allPacksDone().commit();
        // With no intro flag stored, Sunday 10:00 must show WeeklyIntroScreen within 40 s of game
        // time and store the flag before the menu returns.
        game.server.setTime(at(11, 10, 0, 0));
        game.launch();
        game.awaitServerTime();
        assertTrue(game.runUntil(WeeklyIntroScreen.class, 40000));
        assertTrue(prefs().getBoolean("weekly_intro_shown_tag", false));
        assertTrue(game.runUntil(MainMenu.class, 15000));
        game.controller.pause().stop().destroy();
        game.launch();
        game.awaitServerTime();
        // After a full restart, the game is stepped 50 ms at a time for up to 40 s until the menu
        // appears, and the intro screen must never be shown on the way.
        for (long t = 0; t < 40000 && !(game.screen() instanceof MainMenu); t += 50) {
            assertFalse(game.screen() instanceof WeeklyIntroScreen);
            game.run(50);
        }
        assertTrue(game.screen() instanceof MainMenu);
    }

    @Test
    public void weeklyDatesAndCardRing() {
        allPacksDone().commit();
        game.launch();
        WeeklyCountdown countdown = WeeklyCountdown.getInstance();
        StringBuilder open = new StringBuilder();
        // One character per day at noon, from Monday the 5th to Sunday the 11th: only Friday,
        // Saturday and Sunday are open.
        for (int day = 5; day <= 11; day++) open.append(countdown.isWeeklyUnlocked(at(day, 12, 0, 0)) ? 'o' : '-');
        assertEquals("----ooo", open.toString()); // Monday 5th to Sunday 11th
        assertTrue(countdown.isWeeklyUnlocked(at(11, 23, 59, 59)));
        assertFalse(countdown.isWeeklyUnlocked(at(12, 0, 0, 0)));
        // After passed_count_en_3 is set to 1 and progress is reloaded, even Saturday noon stays
        // locked, so unlocking depends on pack progress as well as on the day.
        prefs().edit().putInt("passed_count_en_3", 1).commit();
        com.dralavia.spiderwords.puzzle.PuzzleProgress.getInstance().reload();
        assertFalse(countdown.isWeeklyUnlocked(at(10, 12, 0, 0)));
        // formatTime takes seconds. 90000 s is 1 day and 1 hour, so it gives "1d:1h". Exactly
        // 86400 s still shows as "24:00:00". 3725 s is 1 h 2 min 5 s, so it gives "01:02:05".
        assertEquals("1d:1h 24:00:00 01:02:05 00:00:00", countdown.formatTime(90000) + " " + countdown.formatTime(86400)
                + " " + countdown.formatTime(3725) + " " + countdown.formatTime(0));

        CardManager cards = CardManager.getInstance();
        assertEquals("[0 tarantula]", ring(cards, 0));
        prefs().edit().putBoolean("is_rare_card_used_tarantula", true).commit();
        cards.reloadCards();
        // With the only rare card used, the index stays 0, the stored id becomes "" and no week
        // card is held.
        assertEquals("[0 ]", ring(cards, 0));
        assertNull(cards.currentWeekCard);
        // Starting at index 1, the used b is skipped and c at index 2 is picked. Starting at 1
        // with b and c used, the search wraps to a at index 0. With every card used, the index
        // stays at its start of 2 and no card is picked.
        assertEquals("[2 c]", ring(cards, 1, "a!", "b!", "c"));
        assertEquals("[0 a]", ring(cards, 1, "a", "b!", "c!"));
        assertEquals("[2 ]", ring(cards, 2, "a!", "b!", "c!"));
    }

    /** Picks the weekly card from the given rare cards (a trailing ! marks a used one), starting at index start. */
    private static String ring(CardManager cards, int start, String... rare) {
        // The start index is written before the pick, and rareCards is replaced only when cards
        // are given, so ring(cards, 0) uses the cards CardManager loaded.
        prefs().edit().putInt("weekly_card_index", start).commit();
        if (rare.length > 0) {
            cards.rareCards = new java.util.ArrayList<>();
            for (String key : rare) {
                // The id has the ! removed, the full key is passed as the second argument, and the
                // used flag comes from the trailing !.
                Insect card = new Insect(key.replace("!", ""), key, CardRarity.RARE);
                card.used = key.endsWith("!");
                cards.rareCards.add(card);
            }
        }
        cards.pickWeeklyCard();
        return "[" + prefs().getInt("weekly_card_index", -1) + " " + prefs().getString("curr_week_card_id_tag", null) + "]";
    }
}
