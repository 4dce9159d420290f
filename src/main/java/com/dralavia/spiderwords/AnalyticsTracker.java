package com.dralavia.spiderwords;

/**
 * Analytics contract. Implementations decide how the event name, param name and value are sent.
 */
public interface AnalyticsTracker {
    public void logEventWithValue(String eventName, String paramName, int value);
    public void logEventWithParam(String eventName, String paramName, String value);
    public void logScreen(String eventName);
}
