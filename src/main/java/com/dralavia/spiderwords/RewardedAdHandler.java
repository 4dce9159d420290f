/*
 * Lets a caller register a RewardCallback and ask for a rewarded ad.
 */
package com.dralavia.spiderwords;

public interface RewardedAdHandler {
    void setRewardCallback(RewardCallback callback);
    void showRewardedAd();
}
