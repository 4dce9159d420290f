package com.dralavia.spiderwords.moregames;

import com.google.gson.annotations.SerializedName;

/**
 * One advertised game, as the more-games server lists it and as stored under
 * "games_links_for_install". Gson fills the fields from the server's JSON keys.
 */
public class GameAd {

    public enum AdType {
        HOUSING_AD,
        MORE_GAMES
    }

    /**
     * Store link, e.g. "market://details?id=com.example.game"; the package name follows the '='.
     */
    @SerializedName("web_url")
    public String url;

    @SerializedName("large_picture_url")
    public String imageUrl;

    @SerializedName("picture_url")
    public String iconUrl;

    @SerializedName("game_name")
    public String title;

    /**
     * Relative chance of being picked.
     */
    @SerializedName("probability")
    public int weight;

    @SerializedName("lang")
    public String language;

    /**
     * Set once the install reward has been paid.
     */
    public boolean rewarded;

    /**
     * Coins paid for installing the game.
     */
    public int reward;
}
