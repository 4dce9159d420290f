/*
 * Receives the consent form's callbacks for one AdsConsentManager. Only the loaded event does real
 * work, showing the manager's form; the other events only log.
 */
package com.dralavia.spiderwords;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

class ConsentFormCallback extends ConsentFormListener
{
    final AdsConsentManager manager;

    ConsentFormCallback(AdsConsentManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onConsentFormLoaded()
    {
        // Consent form loaded successfully.
        System.out.println("Consent form loaded");

        // Skipping show() on a finishing activity keeps the form from being put over a screen that
        // is closing.
        if (!manager.activity.isFinishing())
        {
            manager.consentForm.show();
        }
    }

    @Override
    public void onConsentFormOpened()
    {
        // Consent form was displayed.
        System.out.println("Consent form displayed");
    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree)
    {
        // Consent form was closed.
        System.out.println("Consent form closed");
        // The chosen status is only logged here; buildAdRequest reads it again from
        // ConsentInformation.
        System.out.println("Consent form closed status " + consentStatus);
    }

    @Override
    public void onConsentFormError(String errorDescription)
    {
        // Consent form error.
        System.out.println("Consent form error " + errorDescription);
    }
}
