package com.dralavia.spiderwords;

/**
 * Contract keyed by EventMarker instances. Implementations decide what stage and active mean.
 */
public interface GameEventListener {
    void setStage(int stage);
    void addListener(EventMarker marker);
    void removeListener(EventMarker marker);
    void notifyShown(EventMarker marker);
    void notifyHidden(EventMarker marker);
    void reset();
    boolean isActive();
}
