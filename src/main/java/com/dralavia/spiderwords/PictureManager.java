/*
 * Lazily created singleton that loads the picture atlas and wraps every region for lookup by name.
 * It also builds a fixed set of fonts and collects numbered animation frame sequences. getInstance
 * triggers the whole load on first use. releaseInstance disposes everything and clears the
 * instance, so the next getInstance reloads from the atlas file. getFrame and getLetterFrame
 * resolve names against the region map, applying language suffixes and character-name overrides.
 */
package com.dralavia.spiderwords;

import c.b.a.h.a.c.i;
import c.b.a.h.a.c.o;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.f_2;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.utils.Array;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PictureManager {

    /**
     * Null until the first getInstance call, and null again after releaseInstance.
     */
    private static PictureManager instance;
    public TextureAtlas atlas;
    /**
     * The static block below replaces this HashMap with a TreeMap. That TreeMap maps characters
     * whose region name is not the character itself; here only '.' maps to "empty".
     */
    private static Map<Character, String> charNameMap  = new HashMap<Character, String>();
    /**
     * Keyed by atlas region name; filled by loadRegions and read by loadAnimations and every frame
     * getter.
     */
    private Map<String, o> regions;
    private Map<String, b_2> fonts;
    /**
     * Each frame array is Array.items, the backing array, so its length is the capacity rather
     * than the frame count. Slots after the last frame found are null.
     */
    private i[] walkingFrames;
    private i[] firstLetterFrames;
    private i[] goDownFrames;
    private i[] logoFrames;
    private i[] logoSpiderFrames;
    private i[] incorrectWordFrames;
    private i[] newUnlockLevelFrames;
    public f_2 cache;
    private boolean created = false;
    /**
     * Set only after initialize returns, so it stays false if loading throws.
     */
    private static boolean initialized = false;

    static {
        charNameMap = new TreeMap<Character, String>();
        charNameMap.put('.', "empty");
    }

    private static char[] accentChars = new char[] {'á', 'à', 'â', 'ä', 'ã', 'é', 'è', 'ê', 'ë', 'í', 'î', 'ï',
    'ñ', 'ó', 'ô', 'ö', 'õ', 'œ', 'ß', 'ú', 'ù', 'û', 'ü', 'ÿ'};
    private static char[] cyrillicChars = new char[32];

    // lowercase Cyrillic letters starting at U+0430
    static {
        for (int index = 0; index < 32; index++) {
            // 1072 is U+0430, so index 31 gives 1103, U+044F; the array covers U+0430 through
            // U+044F.
            cyrillicChars[index] = (char) (index + 1072);
        }
    }


    private PictureManager() {
        created = true;
    }

    /**
     * Fonts and regions are filled before loadAnimations, because that step reads its frames out
     * of the regions map.
     */
    private void initialize(TextureAtlas atlas) {
        this.atlas = atlas;
        regions = new HashMap<String, o>();
        fonts = new HashMap<String, b_2>();
        loadFonts();
        loadRegions();
        loadAnimations();
        TextureAtlas caveAtlas = new TextureAtlas(c.b.a.g_2.e.a("all_pictures_pack/pics.atlas"));
        caveAtlas.dispose();
        cache = new f_2();
    }

    private static void createInstance(TextureAtlas atlas) {
        System.out.println("INSTANCE_PIC_MANAGER = "+ instance);
        // A build happens only when no instance exists. The one caller, loadInstance, is reached
        // only in that case.
        if (instance == null) {
            instance = new PictureManager();
            long start = System.currentTimeMillis();
            instance.initialize(atlas);
            long end = System.currentTimeMillis();
            c.b.a.g_2.a.a("TIME_TIME", "Time for picture manager = " + (end - start));
            initialized = true;
        }
    }

    /**
     * The first call loads the atlas synchronously and builds everything. Later calls return the
     * same object until releaseInstance.
     */
    public static PictureManager getInstance() {
        if (instance == null) {
            loadInstance();
        }
        return instance;
    }

    /**
     * Disposes fonts, atlas, region textures and cache, then clears the instance even when it was
     * already null. Frames or fonts still held by callers are then disposed.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.dispose();
        }
        instance = null;
        initialized = false;
    }

    private static void loadInstance() {
        createInstance(new TextureAtlas(c.b.a.g_2.e.a("all_pictures_pack/pics.atlas")));
    }

    /**
     * These keys are the names callers pass to getFont. Each font is created once here and
     * disposed in dispose.
     */
    private void loadFonts() {
        b_2 packTitleFont = ScreenUtils.createBoldFont(22);
        fonts.put("pack_title_font", packTitleFont);

        b_2 pack_name_font = ScreenUtils.createBoldFont(20);
        fonts.put("pack_name_font", pack_name_font);

        b_2 pack_title_font_completed_dialog = ScreenUtils.createBoldFont(32);
        fonts.put("pack_title_font_completed_dialog", pack_title_font_completed_dialog);

        b_2 iap_price_font = ScreenUtils.createBoldFont(16);
        fonts.put("iap_price_font", iap_price_font);

        // The key says 16 but the font is created at size 14.
        b_2 font_size_16 = ScreenUtils.createBoldFont(14);
        fonts.put("font_size_16", font_size_16);

        b_2 iap_percent_text_font = ScreenUtils.createBoldFont(28);
        fonts.put("iap_percent_text_font", iap_percent_text_font);

        b_2 weekly_timer_digit_font = ScreenUtils.createDigitalFont(13);
        // Both weekly keys end with an underscore, and getFont callers must include it.
        fonts.put("weekly_timer_digit_font_", weekly_timer_digit_font);

        b_2 weekly_timer_default_font = ScreenUtils.createBoldFont(11);
        fonts.put("weekly_timer_default_font_", weekly_timer_default_font);
    }


    private void loadRegions() {

        // Each atlas region is wrapped, given Linear for both arguments, and stored under its
        // name. A later region with the same name replaces an earlier one.
        for (TextureAtlas.AtlasRegion tr : atlas.getRegions()) {
            m frame = new m(tr);
            frame.e().a(c.b.a.d.p.a_2.Linear, c.b.a.d.p.a_2.Linear);
            o region = new o(frame);
            regions.put(tr.name, region);
        }
    }

    /**
     * Each block walks prefix1, prefix2, and so on, stopping at the first missing name, so a gap
     * ends the sequence. For example, with walking1, walking2 and walking4 present, only the first
     * two are collected.
     */
    private void loadAnimations() {
        int i=1;
        Array<i> localList = new Array<i>(i.class);
        i region = null;
        while (true) {
            region = regions.get("walking" + i);
            if (region == null)
                break;
            else {
                i++;
                localList.add(region);
            }
        }
        walkingFrames = localList.items;


        i=1;
        // The first-letter sequence gets its own list, so its backing array is not shared with
        // walkingFrames.
        Array<i> firstLetterList = new Array<i>(i.class);
        while (true) {
            region = regions.get("first_letters" + i);
            if (region == null)
                break;
            else {
                i++;
                firstLetterList.add(region);
            }
        }
        firstLetterFrames = firstLetterList.items;


        i =1;
        // A new Array is needed for each sequence, because the previous items array has already
        // been stored in a field.
        localList = new Array<i>(i.class);
        while (true) {
            region = regions.get("go_down" + i);
            if (region == null)
                break;
            else {
                i++;
                localList.add(region);
            }
        }
        goDownFrames = localList.items;

        i=1;
        localList = new Array<i>(i.class);
        while (true) {
            region = regions.get("logo" + i);
            if (region == null)
                break;
            else {
                i++;
                localList.add(region);
            }
        }
        logoFrames = localList.items;

        i=1;
        localList = new Array<i>(i.class);
        while (true) {
            region = regions.get("logo_spider" + i);
            if (region == null)
                break;
            else {
                i++;
                localList.add(region);
            }
        }
        logoSpiderFrames = localList.items;

        i=1;
        localList = new Array<i>(i.class);
        while (true) {
            region = regions.get("incorrect_word" + i);
            if (region == null)
                break;
            else {
                i++;
                localList.add(region);
            }
        }
        incorrectWordFrames = localList.items;

        i = 1;
        localList = new Array<>(i.class);
        while (true) {
            region = regions.get("new_unlock_level_animation" + i);
            if (region == null)
                break;
            else {
                i++;
                localList.add(region);
            }
        }
        newUnlockLevelFrames = localList.items;
    }


    /**
     * Getters return the stored arrays themselves, so changes made by a caller are seen by every
     * other caller.
     */
    public i[] getGoDownFrames() {
        return goDownFrames;
    }

    public i[] getIncorrectWordFrames() {
        return incorrectWordFrames;
    }

    public i[] getLogoSpiderFrames() {
        return logoSpiderFrames;
    }

    public i[] getWalkingFrames() {
        return walkingFrames;
    }

    /**
     * For packIndex 3 the name is pack3_insect0; the result is null when the atlas has no such
     * region.
     */
    public i getPackInsectFrame(int packIndex) {
        return regions.get("pack" + packIndex + "_insect0");
    }

    public b_2 getFont(String name) {
        return fonts.get(name);
    }

    /**
     * A character without a map entry is its own region name: 'a' looks up "a", while '.' looks up
     * "empty". Unknown names give null.
     */
    public i getLetterFrame(char letter) {
        if (charNameMap.get(letter) == null)
            return regions.get("" + letter);
        else
            return regions.get(charNameMap.get(letter));
    }

    public i[] getFirstLetterFrames() {
        return firstLetterFrames;
    }

    /**
     * The language-specific region wins. If Localization.language were "de", "title" would try
     * "title_de" and then fall back to "title".
     */
    public i getFrame(String name) {
        i frame = regions.get(name + "_" + Localization.language);
        if (frame == null)
            return regions.get(name);
        else
            return frame;
    }

    /**
     * Only cache is null-checked, so this relies on initialize having completed.
     */
    public void dispose() {
        System.out.println("DISPOSE picture manager");
        for (b_2 font : fonts.values()) {
            font.dispose();
        }
        atlas.dispose();
        for (o frame : regions.values()) {
            frame.h().e().dispose();
        }
        if (cache != null)
            cache.dispose();
    }
}
