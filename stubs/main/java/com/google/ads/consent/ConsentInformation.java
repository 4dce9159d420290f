// Stand-in for the Google Consent SDK's ConsentInformation: no consent server. An update answers on the main looper from
// what the app set: debug geography EEA gives "in EEA", NOT_EEA gives "not in EEA", none leaves the location unknown
// (counted as in EEA or unknown). The status stays UNKNOWN until set (by the consent form) and is kept in SharedPreferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {

    private static final String PREFERENCES_NAME = "mobileads_consent";
    private static final String STATUS_KEY = "consent_status";
    private static final String IN_EEA_KEY = "is_request_in_eea_or_unknown";

    private static ConsentInformation instance;

    private final Context context;
    private final List<String> testDevices = new ArrayList<>();
    private DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    private ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentInformation(context);
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean inEeaOrUnknown = debugGeography != DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
                preferences().edit().putBoolean(IN_EEA_KEY, inEeaOrUnknown).commit();
                listener.onConsentInfoUpdated(getConsentStatus());
            }
        });
    }

    /** False until a consent info update has answered. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return preferences().getBoolean(IN_EEA_KEY, false);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences().getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences().edit().putString(STATUS_KEY, consentStatus.name()).commit();
    }

    /** Clears the stored consent data (status and location). */
    public void reset() {
        preferences().edit().clear().commit();
    }
}
