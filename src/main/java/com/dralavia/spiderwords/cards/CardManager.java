/*
 * Keeps one shared set of insect cards split by rarity, plus a weekly rare card that survives
 * restarts. Lists are built from line-based asset files: a names file for the current language and
 * a shared ids file, paired by index. Default pack cards are unlocked by completed puzzle
 * packages. The weekly pick stores a key in prefs, reloadCards reads that key and every rare
 * card's used flag back, and finishWeek sets a used flag and clears the key. Each of these ends in
 * reloadCards, which replaces every list with new objects.
 */
package com.dralavia.spiderwords.cards;

import c.b.a.g_2;
import c.b.a.o;

import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CardManager {

    /**
     * Null when no card is picked or the stored key matches no rare card. reloadCards resets it to
     * an object from the new rareCards list.
     */
    public Insect currentWeekCard;

    public List<Insect> allCards;
    public List<Insect> commonCards;
    public List<Insect> rareCards;
    public List<Insect> legendCards;

    private static CardManager instance;
    /**
     * The language code and card key are appended to this prefix, so a purchase is recorded
     * separately per language.
     */
    private static String buyPreferencePrefix = "com.dralavia.spiderwords.PACKAGE_BUY_PREFERENCE";

    private GameState cardProgress;
    private o prefs;

    public static CardManager getInstance() {
        if (instance == null) instance = new CardManager();
        return instance;
    }

    private CardManager() {
        cardProgress = GameState.getInstance();
        prefs = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        cardProgress.reload();
        reloadCards();
    }

    /**
     * Marks the weekly card as used only when the player holds at least two of it. It then clears
     * the stored weekly id and rebuilds the lists, so the used flags are read again.
     */
    public void finishWeek() {

        if (currentWeekCard != null) {
            // With fewer than two copies the flag stays clear, so a later pickWeeklyCard can
            // choose the same card again.
            if (cardProgress.getCardCount(currentWeekCard.key) >= 2) prefs.putBoolean("is_rare_card_used_" + currentWeekCard.key, true);
        }
        // The key is cleared even when currentWeekCard is null, so the reload below always leaves
        // the weekly card null.
        prefs.putString("curr_week_card_id_tag", "");
        prefs.flush();
        reloadCards();
    }

    public List<Insect> buildCardList() {
        String[] packNames = readLinesOrEmpty("puzzles/cards/default_packages/pack_names_" + Localization.language);
        String[] packIds = readAssetLines("puzzles/cards/default_packages/ids");
        PuzzleProgress progress = PuzzleProgress.getInstance();
        List<Insect> cards = new ArrayList<>();
        boolean isNewUser = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE").getBoolean("is_new_user", true);
        // New users start with 28 default packs, others with 24.
        int count = isNewUser ? 28 : 24;
        for (int i = 0; i < count; i++) {
            String name = packNames[i];
            String id = packIds[i];
            cards.add(
                    new Insect(
                            id,
                            name,
                            CardRarity.COMMON
                    )
            );
            // Package numbers start at 1, so card 0 is unlocked by package 1 and card 23 by
            // package 24.
            cards.get(i).unlocked = progress.getPackageState(i + 1) == PuzzleProgress.PackageState.COMPLETED;
        }
        return cards;
    }

    /**
     * Starting at the saved index, walks the rare cards as a ring and takes the first one whose
     * used flag is clear. For example, with 5 rare cards, saved index 4 and card 4 used, it
     * tries card 0 next. The index and key are saved so the same card is found after a restart.
     */
    public void pickWeeklyCard() {
        // weekly_card_index is the same key written below when a card is chosen, so the walk
        // resumes at the last chosen card.
        int weeklyCardIndex = prefs.a("weekly_card_index");
        int i = 0;
        currentWeekCard = null;
        // i counts skipped used cards. Once it passes the list size, every rare card has been seen
        // as used and currentWeekCard stays null.
        while (i <= rareCards.size()) {
            Insect insect = rareCards.get(weeklyCardIndex);
            if (insect.used) {
                weeklyCardIndex++;
                i++;
                if (weeklyCardIndex >= rareCards.size()) {
                    weeklyCardIndex = 0;
                }
            } else {
                currentWeekCard = insect;
                prefs.putString("curr_week_card_id_tag", insect.key);
                prefs.b("weekly_card_index", weeklyCardIndex);
                prefs.flush();
                break;
            }
        }
        // The key is cleared here, so the reload below cannot restore a stale weekly card.
        if (currentWeekCard == null) {
            prefs.putString("curr_week_card_id_tag", "");
            prefs.flush();
        }
        // The reload replaces every Insect object, and currentWeekCard is set again from the saved
        // key to the matching card in the new rareCards.
        reloadCards();
    }

    /**
     * Rebuilds every list. Each rarity list comes from its own asset folder, and the default packs
     * are then appended by rarity. Used flags and the weekly card are restored from
     * preferences by key.
     */
    public void reloadCards() {
        // buildCardList makes only COMMON cards, so in practice every default pack lands after the
        // asset commons in commonCards.
        allCards = buildCardList();
        commonCards = loadCategory(CardRarity.COMMON);
        rareCards = loadCategory(CardRarity.RARE);
        legendCards = loadCategory(CardRarity.LEGEND);
        for (Insect insect : allCards) {
            if (insect.rarity == CardRarity.COMMON) {
                commonCards.add(insect);
            } else if (insect.rarity == CardRarity.RARE) {
                rareCards.add(insect);
            } else {
                legendCards.add(insect);
            }
        }
        System.out.println("commonCards.size() = " + commonCards.size());
        currentWeekCard = null;
        String currentCardId = prefs.getString("curr_week_card_id_tag");
        for (Insect rareCard : rareCards) {
            // Used flags live only in prefs and are read again on each rebuild; a card with no
            // stored flag reads as unused.
            rareCard.used = prefs.getBoolean("is_rare_card_used_" + rareCard.key);
            if (!currentCardId.isEmpty() && currentCardId.equals(rareCard.key)) {
                currentWeekCard = rareCard;
            }
        }
    }

    /**
     * Reads the names file for one rarity folder and language, for example
     * puzzles/cards/rare/names_ plus the language for RARE, together with that folder's ids file.
     * The i-th name pairs with the i-th id, and the number of cards follows the names file.
     */
    private List<Insect> loadCategory(CardRarity cardRarity) {
        String namesPath = "puzzles/cards/" + cardRarity.name().toLowerCase() + "/names_" + Localization.language;
        String idsPath = "puzzles/cards/" + cardRarity.name().toLowerCase() + "/ids";
        String[] names = readLinesOrEmpty(namesPath);
        String[] ids = readAssetLines(idsPath);
        ArrayList<Insect> cards = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            cards.add(new Insect(ids[i], names[i], cardRarity));
        }
        return cards;
    }

    /**
     * On an IOException the stack trace is printed and whatever lines were read before it are
     * returned, possibly none, so callers get an array rather than an exception.
     */
    private static String[] readLinesOrEmpty(String path) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = g_2.e.a(path).b(1000)) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] linesArr = new String[lines.size()];
        lines.toArray(linesArr);
        return linesArr;
    }

    public static String[] readAssetLines(String path) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = g_2.e.a(path).b(1000)) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] linesArr = new String[lines.size()];
        lines.toArray(linesArr);
        return linesArr;
    }

    public static void markPurchased(Insect insect) {
        o preferences = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        preferences.putBoolean(buyPreferencePrefix + Localization.language + insect.key, true);
        preferences.flush();
    }

    /**
     * A flag that was never set reads as false. A purchase made under another language also reads
     * as false, because the language is part of the key.
     */
    public static boolean isPurchased(Insect insect) {
        return g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE").getBoolean(buyPreferencePrefix + Localization.language + insect.key, false);
    }
}
