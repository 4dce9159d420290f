/*
 * Callback that receives parsed ads: one for a single-ad request, or all entries of a list.
 */
package com.dralavia.spiderwords.network;

import com.dralavia.spiderwords.moregames.GameAd;

public interface AdGameListener {

    public void onGameAdsLoaded(GameAd... gameAds);
}
