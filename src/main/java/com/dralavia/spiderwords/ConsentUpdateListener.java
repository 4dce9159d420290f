/*
 * Handles the answer to AdsConsentManager.requestConsentInfo. On success it opens the consent form
 * only for a user in the EEA or of unknown location whose status is still UNKNOWN; on failure it
 * only logs.
 */
package com.dralavia.spiderwords;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

class ConsentUpdateListener implements ConsentInfoUpdateListener {
    final AdsConsentManager manager;

    ConsentUpdateListener(AdsConsentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
        System.out.println("Consent info updated "+consentStatus);

        {
            ConsentInformation consentInformation = ConsentInformation.getInstance(
                    manager.activity.getApplicationContext());

            boolean inEea = consentInformation.isRequestLocationInEeaOrUnknown();

            // Any other status, or a location outside the EEA, leaves the form unshown, and
            // buildAdRequest decides the request type alone.
            if(inEea)
            {
                if(consentStatus == ConsentStatus.UNKNOWN)
                {
                    manager.showConsentForm();
                }
            }

            return;
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription)
    {
        // User's consent status failed to update.
        System.out.println("Consent info updated failed");
    }
}
