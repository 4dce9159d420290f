package com.dralavia.spiderwords;

/**
 * Analytics contract. Implementations decide how the marker, label, param and value are sent.
 */
public interface AnalyticsTracker {
    public void logEventWithValue(String marker, String ex, int value);
    public void logEventWithParam(String ex, String label, String param);
    public void logScreen(String screen);
}
