/*
 * Lazily created singleton that keeps coin, point and diamond balances in static ints, backed by
 * the "com.dralavia.spiderwords" preferences keys "coins", "points" and "diamonds". When a key is
 * missing, the defaults are 50 coins, 0 points and 0 diamonds. Each method that changes a balance
 * first reloads that balance from prefs, then changes it, then calls save(). save() writes all
 * three balances, taking the other two from memory as last loaded.
 */
package com.dralavia.spiderwords.wallet;

import c.b.a.g_2;
import c.b.a.o;

import com.dralavia.spiderwords.hint.ActionType;

public class Wallet {

    private static int coins;
    private static int points;
    private static int diamonds;
    private static Wallet instance;

    private Wallet(){
        coins = loadCoins();
        points = loadPoints();
        // save() writes all three balances, so diamonds must be loaded before any of them changes.
        diamonds = loadDiamonds();
    }

    /**
     * The instance is created on the first call, and the constructor loads all three balances at
     * that point.
     */
    public static Wallet getInstance() {
        if(instance == null){
            instance = new Wallet();
        }
        return instance;
    }

    /**
     * Reads the stored coin count on every call. For example, with 50 coins, a cost of 30 gives
     * true and a cost of 60 gives false.
     */
    public boolean canAfford(ActionType action){
        int currentCoins = loadCoins();
        if(currentCoins >= action.getCost()){
            return true;
        }
        return false;
    }

    public void addDiamonds(int more){
        loadDiamonds();
        diamonds += more;
        System.out.println("DIAMONDS = " + diamonds);
        save();
    }

    public boolean hasDiamonds(int amount){
        loadDiamonds();
        if(diamonds >= amount){
            return true;
        }
        return false;
    }

    /**
     * Writes amount without reading prefs first; coins and points are saved from memory.
     */
    public void setDiamonds(int amount){
        diamonds = amount;
        save();
    }

    /**
     * Subtracts only when the balance covers the amount; otherwise the balance is unchanged but
     * still saved. For example, 5 diamonds with a spend of 8 stay at 5.
     */
    public void spendDiamonds(int amount){
        loadDiamonds();
        if(hasDiamonds(amount)){
            diamonds -= amount;
        }
        System.out.println("DIAMONDS = " + diamonds);
        save();
    }

    public void addCoins(int more){
        loadCoins();
        coins += more;
        save();
    }


    /**
     * Writes the three static fields exactly as they are in memory, then flushes.
     */
    private void save(){
        o prefs = g_2.a.a("com.dralavia.spiderwords");
        prefs.b("coins", coins);
        prefs.b("points", points);
        prefs.b("diamonds", diamonds);
        prefs.flush();
    }
    public int loadPoints(){
        o prefs = g_2.a.a("com.dralavia.spiderwords");
        points = prefs.a("points", 0);
        return points;
    }

    public void addPoints(int amount){
        loadPoints();
        points += amount;
        System.out.println("POINTS = " + points);
        save();
    }

    public int loadCoins(){
        o prefs = g_2.a.a("com.dralavia.spiderwords");
        coins = prefs.a("coins", 50);
        return coins;
    }
    /**
     * Changes nothing when canAfford is false. For example, 50 coins with a cost of 20 leaves 30.
     */
    public void spendCoins(ActionType action){
        if(canAfford(action)){
            loadCoins();
            coins -= action.getCost();
            save();
        }
    }
    public int loadDiamonds(){
        o prefs = g_2.a.a("com.dralavia.spiderwords");
        diamonds = prefs.a("diamonds", 0);
        return diamonds;
    }


}
