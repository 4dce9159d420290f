/*
 * Singleton holding the game's sound effects and intro music. init must run first: getInstance
 * returns null until then. init builds the instance, queues every effect path on the given asset
 * manager, calls l() on it, and loads the music. getSound fetches an effect by its path and
 * returns null when that lookup throws.
 */
package com.dralavia.spiderwords;

public class SoundManager {

    public static enum SoundEffect {
        CORRECT_WORD("audio/word_selected.mp3"),
        INCORRECT_WORD("audio/word_no_selected.mp3"),
        GAME_OVER("audio/game_over.wav"),
        HINTS_BUY("audio/buy.mp3"),
        PROGRESS_BIP_SOUND("audio/stars.mp3"),
        COINS_REWARD("audio/coins_reward.mp3"),
        SPIDERWEB("audio/pautina.mp3"),
        COMPLETE("audio/complete.mp3");

        private String mPath = "";
        SoundEffect(String path) {
            mPath = path;
        }

        /**
         * The path doubles as the asset key in registerSounds and getSound. For CORRECT_WORD that
         * is audio/word_selected.mp3.
         */
        @Override
        public String toString() {
            return mPath;
        }
    }

    private static SoundManager instance;
    private c.b.a.a.e_2 assetManager;
    /**
     * Static, so each init replaces the music for every caller.
     */
    private static c.b.a.b.a_2 music;

    private SoundManager(c.b.a.a.e_2 assetManager) {
        this.assetManager = assetManager;
        registerSounds();
        loadMusic();
    }

    public static SoundManager getInstance() {
        return instance;
    }

    private static void loadMusic() {
        music = c.b.a.g_2.c.b(c.b.a.g_2.e.a("audio/intro.mp3"));
    }

    private void registerSounds() {
        try {
            assetManager.b(SoundManager.SoundEffect.CORRECT_WORD.toString(), c.b.a.b.b_2.class);
            assetManager.b(SoundManager.SoundEffect.INCORRECT_WORD.toString(), c.b.a.b.b_2.class);
            assetManager.b(SoundManager.SoundEffect.GAME_OVER.toString(), c.b.a.b.b_2.class);
            assetManager.b(SoundManager.SoundEffect.HINTS_BUY.toString(), c.b.a.b.b_2.class);
            assetManager.b(SoundManager.SoundEffect.PROGRESS_BIP_SOUND.toString(), c.b.a.b.b_2.class);
            assetManager.b(SoundEffect.COINS_REWARD.toString(), c.b.a.b.b_2.class);
            assetManager.b(SoundEffect.COMPLETE.toString(), c.b.a.b.b_2.class);

            assetManager.b(SoundEffect.SPIDERWEB.toString(), c.b.a.b.b_2.class);

            // l() runs on success and again in the catch, so it is reached even when queuing fails
            // partway. Effects after the failing one stay unqueued.
            assetManager.l();
        } catch (Exception ex) {
            assetManager.l();
        }
    }

    /**
     * Music is null only if loadMusic has not run.
     */
    public void playMusic() {
        if (music != null)
            music.a();
    }

    public void stopMusic() {
        if (music != null)
            music.stop();
    }

    /**
     * Every call builds and registers a new manager, replacing the previous instance and music.
     */
    public static void init(c.b.a.a.e_2 assetManager) {
        instance = new SoundManager(assetManager);
    }

    public c.b.a.b.b_2 getSound(SoundEffect soundEffect) {
        c.b.a.b.b_2 sound = null;
        try {
            // Any exception from the lookup is swallowed and null is returned, so callers must
            // check for null.
            sound = assetManager.a(soundEffect.toString(), c.b.a.b.b_2.class);
        } catch (Exception ex) {

        }
        return sound;
    }
}
