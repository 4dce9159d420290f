/*
 * Decides how AdMob ad requests are built from the consent SDK's stored status, and runs the
 * consent flow. requestConsentInfo asks the SDK for an update and hands the answer to
 * ConsentUpdateListener. For an EEA-or-unknown user whose status is UNKNOWN, that listener calls
 * showConsentForm, and ConsentFormCallback shows the form once it has loaded. Both callbacks read
 * this manager's activity and consentForm fields, so those must be set before the callbacks fire.
 */
package com.dralavia.spiderwords;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.MalformedURLException;
import java.net.URL;

public class AdsConsentManager {
    Activity activity;
    private FirebaseAnalytics analytics;

    public AdsConsentManager(Activity activity)
    {
        this.activity = activity;
        analytics = FirebaseAnalytics.getInstance(this.activity);
    }

    private static final String[] publisherIds = {"pub-0000000000000000"};

    //one place that decides which kind of ad request to use
    static public AdRequest buildAdRequest(Activity activity)
    {
        // Each check below may overwrite request, and the null test at the end catches whatever
        // none of them matched. PERSONALIZED inside the EEA and UNKNOWN outside it give a plain
        // request. NON_PERSONALIZED anywhere and UNKNOWN inside the EEA add the npa extra.
        // PERSONALIZED outside the EEA matches no branch and ends in the fallback.
        AdRequest request = null;
        ConsentInformation consentInformation = ConsentInformation.getInstance(
                activity.getApplicationContext());

        // An unknown location counts as EEA here, so such users get the EEA branches.
        boolean inEea = consentInformation.isRequestLocationInEeaOrUnknown();

        if(inEea)
        {
            if(consentInformation.getConsentStatus() == ConsentStatus.PERSONALIZED)
            {
                System.out.println("Consent Ad PERSON : EU +");
                request = new AdRequest.Builder().build();
            }
        }

        if(consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED)
        {
            System.out.println("Consent Ad NON-PERSON : -");
            Bundle extras = new Bundle();
            // Setting the "npa" extra to "1" in the AdMob adapter's bundle asks for
            // non-personalized ads.
            extras.putString("npa", "1");
            request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).
                    build();//showing Non personalized ads
        }

        if(inEea)
        {
            if(consentInformation.getConsentStatus() == ConsentStatus.UNKNOWN)
            {
                System.out.println("Consent Ad NON-PERSON : EU UNKNOWN");
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).
                        build();//showing Non personalized ads
            }
        }

        if(!inEea)
        {
            if(consentInformation.getConsentStatus() == ConsentStatus.UNKNOWN)
            {
                System.out.println("Consent Ad PERSON : NON EU UNKNOWN");
                request = new AdRequest.Builder().build();
            }
        }

        if(request == null)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).
                    build();//showing Non personalized ads
        }

        return request;
    }

    public void requestConsentInfo()
    {
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity.getApplicationContext());
        // The listener keeps this manager so it can reach activity and showConsentForm when the
        // SDK answers.
        ConsentInfoUpdateListener callbackHandler = new ConsentUpdateListener(this);
        consentInformation.requestConsentInfoUpdate(publisherIds, callbackHandler);
    }

    public static void resetConsent(Activity activity)
    {
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity.getApplicationContext());
        // Clears the consent data the SDK has stored, so buildAdRequest sees whatever status the
        // SDK reports afterwards.
        consentInformation.reset();
    }

    ConsentForm consentForm;

    public void showConsentForm()
    {
        URL privacyUrl = null;

        try
        {
            // If the URL is malformed, the exception is only printed, and privacyUrl reaches the
            // builder as null.
            privacyUrl = new URL("http://studio.example/pprivacy-policy/");
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }

        // consentForm is assigned before load() because ConsentFormCallback.onConsentFormLoaded
        // reads manager.consentForm to show it.
        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormCallback(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }
}
