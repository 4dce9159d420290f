package com.dralavia.spiderwords;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.iap.ProductCatalog;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.solver.GameMode;
import com.dralavia.spiderwords.solver.PuzzleLoader;
import com.dralavia.spiderwords.wallet.Wallet;
import com.dralavia.spiderwords.weekly.WeeklyCountdown;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.ads.consent.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.google.firebase.analytics.FirebaseAnalytics.LoggedEvent;

import stubs.server.StandInServer;

/** Drives the game as a player does: starts the launcher, lets the clock run, taps and drags on the game View. */
public class GameDriver {
    public final StandInServer server;
    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;

    public GameDriver() {
        server = StandInServer.start();
    }

    /** Starts the launcher in a new process, as a phone does when the player opens the app. */
    public GameDriver launch() {
        newProcess();
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        return this;
    }

    public void stop() {
        server.stop();
    }

    /** Lets the main looper's clock (and so the render loop) run for ms milliseconds. */
    public void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the clock until the current screen is of the given class, at most maxMs. */
    public boolean runUntil(Class<?> screenClass, long maxMs) {
        return runUntil(() -> screenClass.isInstance(screen()), maxMs);
    }

    public View gameView() {
        return ((ViewGroup) activity.findViewById(R.id.gameLayout)).getChildAt(0);
    }

    /** The framework game's current screen. */
    public Object screen() {
        IapGame game = ScreenManager.getInstance().getGame();
        return game == null ? null : field(game, c.b.a.f_2.class, "screen");
    }

    public static Object field(Object owner, Class<?> declaring, String name) {
        try {
            Field f = declaring.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return field(owner, c, name);
            } catch (AssertionError e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        gameView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap at screen coordinates (y down), then a frame for the input to be handled. */
    public void tapScreen(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(50);
        touch(MotionEvent.ACTION_UP, x, y);
        run(50);
    }

    /** The current screen's stage (its field named stage). */
    public c.b.a.h.a.i stage() {
        return (c.b.a.h.a.i) field(screen(), "stage");
    }

    /** Every actor under the stage's root, depth first, parents before children. */
    public java.util.List<c.b.a.h.a.b_2> actors() {
        java.util.List<c.b.a.h.a.b_2> all = new java.util.ArrayList<>();
        collect(stage().getRoot(), all);
        return all;
    }

    private static void collect(c.b.a.h.a.b_2 actor, java.util.List<c.b.a.h.a.b_2> all) {
        all.add(actor);
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
            for (c.b.a.h.a.b_2 child : new java.util.ArrayList<>(((com.badlogic.gdx.scenes.scene2d.Group) actor).children())) {
                collect(child, all);
            }
        }
    }

    /** The first visible actor with this name, or null. */
    public c.b.a.h.a.b_2 named(String name) {
        for (c.b.a.h.a.b_2 a : actors()) {
            if (name.equals(a.r()) && a.isVisible()) return a;
        }
        return null;
    }

    /** The screen point (y down) of a stage point. */
    public float[] toScreen(float stageX, float stageY) {
        c.b.a.h.a.i stage = stage();
        float sw = c.b.a.g_2.b.getWidth(), sh = c.b.a.g_2.b.getHeight();
        return new float[] {stageX * sw / stage.w(), sh - stageY * sh / stage.s()};
    }

    /** The screen point (y down) of the centre of an actor. */
    public float[] centre(c.b.a.h.a.b_2 actor) {
        float x = actor.C() / 2, y = actor.q() / 2;
        for (c.b.a.h.a.b_2 a = actor; a != null; a = a.getParent()) {
            x += a.D();
            y += a.E();
        }
        return toScreen(x, y);
    }

    /** A tap on the centre of an actor, through the game View. */
    public void tap(c.b.a.h.a.b_2 actor) {
        float[] p = centre(actor);
        tapScreen(p[0], p[1]);
    }

    /** A drag through the centres of the given actors, through the game View. */
    public void drag(c.b.a.h.a.b_2... path) {
        float[] p = centre(path[0]);
        touch(MotionEvent.ACTION_DOWN, p[0], p[1]);
        run(20);
        for (c.b.a.h.a.b_2 actor : path) {
            p = centre(actor);
            touch(MotionEvent.ACTION_MOVE, p[0], p[1]);
            run(20);
        }
        touch(MotionEvent.ACTION_UP, p[0], p[1]);
        run(50);
    }

    /** Plays the current GameScreen's level by drags, word after word in the order its hints name (added by TD). */
    public void playLevel(long maxMs) {
        Object level = screen();
        for (long t = 0; t < maxMs && screen() == level; t += 100) {
            com.dralavia.spiderwords.solver.PuzzleGame game = (com.dralavia.spiderwords.solver.PuzzleGame) field(level, "game");
            boolean ready = (Boolean) field(level, "inputEnabled") && !game.isSolved();
            java.util.List<com.dralavia.spiderwords.solver.Cell> way = ready ? game.getHintWord() : null;
            if (way != null && !way.isEmpty()) dragCells(way);
            run(100);
        }
    }

    /** A drag through the current screen's tiles on the given board cells. */
    public void dragCells(java.util.List<com.dralavia.spiderwords.solver.Cell> way) {
        com.dralavia.spiderwords.LetterTile[][] tiles = (com.dralavia.spiderwords.LetterTile[][]) field(screen(), "tiles");
        c.b.a.h.a.b_2[] path = new c.b.a.h.a.b_2[way.size()];
        for (int i = 0; i < path.length; i++) path[i] = tiles[way.get(i).row][way.get(i).col];
        drag(path);
    }

    /** The board's rows, each followed by '/'. */
    public static String gridText(com.dralavia.spiderwords.solver.PuzzleGame game) {
        StringBuilder sb = new StringBuilder();
        for (char[] row : game.getGrid()) sb.append(row).append('/');
        return sb.toString();
    }

    /** The letters on the given board cells. */
    public static String spell(com.dralavia.spiderwords.solver.PuzzleGame game, java.util.List<com.dralavia.spiderwords.solver.Cell> way) {
        StringBuilder sb = new StringBuilder();
        for (com.dralavia.spiderwords.solver.Cell c : way) sb.append(game.getGrid()[c.row][c.col]);
        return sb.toString();
    }

    /** What a new process starts without: the static singletons and cached state of the game and of the stand-ins
     * (Robolectric keeps statics across tests in one JVM). Called by launch(); a test may call it to restart mid-way. */
    public static void newProcess() {
        for (Class<?> c : new Class<?>[] {ScreenManager.class, Wallet.class, CardManager.class, WeeklyCountdown.class, PuzzleProgress.class,
                GameState.class, PuzzleLoader.class, ProductCatalog.class, PictureManager.class, SoundManager.class, FirebaseAnalytics.class,
                FirebaseRemoteConfig.class, ConsentInformation.class})
            setStatic(c, "instance", null);
        setStatic(PictureManager.class, "initialized", false);
        setStatic(SoundManager.class, "music", null);
        setStatic(PurchaseManagerGoogleBilling.class, "latest", null);
        setStatic(UnityAds.class, "initialized", false);
        setStatic(UnityAds.class, "ready", false);
        setStatic(UnityAds.class, "listener", null);
        setStatic(d.a.a.a.f_2.class, "singleton", null);
        ((java.util.List<?>) field(null, com.badlogic.gdx.utils.P.class, "running")).clear(); // no timer runs
        FirebaseAnalytics.clearLoggedEvents();
        PuzzleProgress.setCurrentPack("");
        ScreenUtils.resetScreenSize(); // sizes are taken from the new view
        ScreenMetrics.speedFactor = 1;
        ScreenMetrics.ratePromptCounter = 0;
        ScreenMetrics.elapsedMs = 0;
        ScreenMetrics.timeLimitMs = 180000;
        if (c.b.a.g_2.e == null) return; // no launch yet: Localization is still unloaded (its loading reads the assets)
        Localization.gameMode = GameMode.NORMAL_MODE;
        Localization.setLanguage("en"); // its start value; the launch reads the player's language from the preferences
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void back() {
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(50);
    }

    /** The game's preference file of progress and flags; the wallet's file. */
    public static final String APP = "com.dralavia.spiderwords.puzzles.APP_PREFERENCE", WALLET = "com.dralavia.spiderwords";

    /** The flag of the English pack 1's intro (InsectScreen) seen. */
    public static final String PACK_INTRO_SHOWN = "com.dralavia.spiderwords.puzzles.IS_INTRO_SHOWN_FOR_CURRENT_PACKAGE_en";

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    public static SharedPreferences prefs() {
        return prefs(APP);
    }

    /** A returning English player's phone (no language dialog) with the given passed counts of packs 1..; to commit. */
    public static SharedPreferences.Editor returningPlayer(int... passed) {
        SharedPreferences.Editor e = prefs().edit().putString("language_changed_tag", "en");
        for (int i = 0; i < passed.length; i++) e.putInt("passed_count_en_" + (i + 1), passed[i]);
        return e;
    }

    /** Packs 1 to 3 completed, by a player who began as a new user (ads on) and saw the card book; to commit. */
    public static SharedPreferences.Editor allPacksDone() {
        return returningPlayer(4, 2, 2).putBoolean("is_new_user", false).putBoolean("is_this_new_user_tag", true);
    }

    public static int coins() {
        return prefs(WALLET).getInt("coins", 50);
    }

    public static int diamonds() {
        return prefs(WALLET).getInt("diamonds", 0);
    }

    /** The names of the analytics events logged so far. */
    public static java.util.List<String> events() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (LoggedEvent e : FirebaseAnalytics.getLoggedEvents()) names.add(e.name);
        return names;
    }

    /** The launch to the main menu, by the clock alone. */
    public MainMenu launchToMenu() {
        launch();
        assertTrue(runUntil(SplashScreen.class, 5000));
        assertTrue(runUntil(MainMenu.class, 30000));
        run(300);
        return (MainMenu) screen();
    }

    /** A returning player's phone who began as a new user (ads on), with the given passed counts of packs 1..: the
     * launch to the main menu, the analytics events of the launch cleared. */
    public MainMenu launchAsReturningPlayer(int... passed) {
        returningPlayer(passed).putBoolean("is_this_new_user_tag", true).commit();
        MainMenu menu = launchToMenu();
        FirebaseAnalytics.clearLoggedEvents();
        return menu;
    }

    /** The launch to the main menu; the clock keeps pace with real time until the splash holds the server time, as on a phone. */
    public MainMenu launchToMenuOnServerTime() {
        launch();
        awaitServerTime();
        assertTrue(runUntil(MainMenu.class, 40000));
        run(300);
        return (MainMenu) screen();
    }

    public void awaitServerTime() {
        await(() -> screen() != null && (!(screen() instanceof SplashScreen) || (Long) field(screen(), "lastUpdateTime") != 0), 10000);
    }

    /** Lets the clock run no faster than real time until the condition holds (network threads answer meanwhile). */
    public boolean await(BooleanSupplier done, long maxMs) {
        for (long t = 0; t < maxMs; t += 20) {
            if (done.getAsBoolean()) return true;
            run(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

    /** Runs the clock until the condition holds, at most maxMs. */
    public boolean runUntil(BooleanSupplier done, long maxMs) {
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += 50) run(50);
        return done.getAsBoolean();
    }

    /** The visible actors with a listener of the given class name. */
    public java.util.List<c.b.a.h.a.b_2> allWithListener(String listener) {
        java.util.List<c.b.a.h.a.b_2> found = new java.util.ArrayList<>();
        for (c.b.a.h.a.b_2 a : actors())
            for (Object l : a.getListeners()) if (l.getClass().getSimpleName().equals(listener) && a.isVisible() && !found.contains(a)) found.add(a);
        return found;
    }

    /** The first visible actor with a listener of the given class name, or null. */
    public c.b.a.h.a.b_2 withListener(String listener) {
        java.util.List<c.b.a.h.a.b_2> found = allWithListener(listener);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first actor of the given class on the stage, or null. */
    public <T> T find(Class<T> type) {
        for (c.b.a.h.a.b_2 a : actors()) if (type.isInstance(a)) return type.cast(a);
        return null;
    }

    /** The first label showing this text, or null. */
    public c.b.a.h.a.b.m labelShowing(String text) {
        for (c.b.a.h.a.b_2 a : actors()) if (a instanceof c.b.a.h.a.b.m && ((c.b.a.h.a.b.m) a).textEquals(text)) return (c.b.a.h.a.b.m) a;
        return null;
    }

    /** The text of a label or a text button. */
    public static String text(Object label) {
        return String.valueOf(label instanceof c.b.a.h.a.b.E ? ((c.b.a.h.a.b.E) label).getText() : ((c.b.a.h.a.b.m) label).getText());
    }

    /** From the main menu, Play opens the packs list. */
    public void openPacksList() {
        tap((c.b.a.h.a.b_2) field(screen(), "playButton"));
        assertTrue(runUntil(com.dralavia.spiderwords.level.PackagesMenu.class, 2000));
        run(100);
    }

    /** The packs list's row of pack n. */
    public com.dralavia.spiderwords.level.PackageGroup packRow(int n) {
        for (c.b.a.h.a.b_2 a : actors())
            if (a instanceof com.dralavia.spiderwords.level.PackageGroup && ((com.dralavia.spiderwords.level.PackageGroup) a).getPackageNumber() == n)
                return (com.dralavia.spiderwords.level.PackageGroup) a;
        throw new AssertionError("no row " + n);
    }

    public static boolean musicPlaying() {
        return ((c.b.a.b.a_2) field(null, SoundManager.class, "music")).isPlaying();
    }
}
