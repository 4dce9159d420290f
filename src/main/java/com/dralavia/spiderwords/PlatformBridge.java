package com.dralavia.spiderwords;

/**
 * putString takes a single string. containsKey and removeKey work on those same keys.
 */
public interface PlatformBridge {
    void putString(String marker);
    void removeKey(String key);
    boolean containsKey(String key);
    void flush();
    boolean isAvailable();
    void pause();
    void resume();
}
