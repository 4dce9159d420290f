/*
 * Three card rarities; each looks up its display name by key, for example rare_name for RARE.
 */
package com.dralavia.spiderwords.cards;

import com.dralavia.spiderwords.game.Localization;

public enum CardRarity {

    COMMON,
    RARE,
    LEGEND;

    public String getLocalizedName() {
        return Localization.getString(name().toLowerCase() + "_name");
    }
}
