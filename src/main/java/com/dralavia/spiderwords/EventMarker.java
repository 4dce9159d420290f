package com.dralavia.spiderwords;

/**
 * Callback handed to GameEventListener; invoke is called when the request ends.
 */
public interface EventMarker {
    void invoke(Object key, Object value);
}
