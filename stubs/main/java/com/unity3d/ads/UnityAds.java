// Stand-in for Unity Ads (2.x/3.x API): no network. initialize makes the rewarded placement ready on the main looper;
// show plays nothing and reports start and FinishState.COMPLETED, after which the placement is ready again.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED,
        INITIALIZE_FAILED,
        INVALID_ARGUMENT,
        SHOW_ERROR,
        INTERNAL_ERROR
    }

    private static final String PLACEMENT_ID = "rewardedVideo";

    private static boolean initialized;
    private static boolean ready;
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        if (initialized) {
            return;
        }
        initialized = true;
        becomeReady();
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        // A placement left unready (its ready report was dropped with an earlier main looper) gets ready again.
        if (initialized && !ready) {
            becomeReady();
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!initialized || !ready) {
            final UnityAdsError error = initialized ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onUnityAdsError(error, "Placement " + PLACEMENT_ID + " is not ready");
                    }
                }
            });
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsStart(PLACEMENT_ID);
                    listener.onUnityAdsFinish(PLACEMENT_ID, FinishState.COMPLETED);
                }
                becomeReady();
            }
        });
    }

    private static void becomeReady() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onUnityAdsReady(PLACEMENT_ID);
                }
            }
        });
    }
}
