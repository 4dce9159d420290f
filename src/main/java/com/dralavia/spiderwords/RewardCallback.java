/*
 * Result of RewardedAdCheck: one method runs when an ad is ready, the other when none is.
 */
package com.dralavia.spiderwords;

public interface RewardCallback {
    void onAdReady();
    void onAdUnavailable();
}
