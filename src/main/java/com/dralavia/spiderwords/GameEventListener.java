package com.dralavia.spiderwords;

/**
 * Contract keyed by EventMarker instances. Game services: signIn, isSignedIn ...
 */
public interface GameEventListener {
    void submitScore(int score);
    void signIn(EventMarker marker);
    void removeListener(EventMarker marker);
    void notifyShown(EventMarker marker);
    void notifyHidden(EventMarker marker);
    void reset();
    boolean isSignedIn();
}
