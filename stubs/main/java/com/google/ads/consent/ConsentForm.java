// Stand-in for the Google Consent SDK's ConsentForm: no web view. load() reports loaded; show() reports opened, then closed
// with the choice a user makes when non-personalized ads are offered (NON_PERSONALIZED, else PERSONALIZED), stored as the
// consent status. Errors as the real form gives them: no option offered, or show before load.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalizedAdsOption;
    private final boolean nonPersonalizedAdsOption;
    private boolean loaded;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener != null ? builder.listener : new ConsentFormListener() {
        };
        personalizedAdsOption = builder.personalizedAdsOption;
        nonPersonalizedAdsOption = builder.nonPersonalizedAdsOption;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!personalizedAdsOption && !nonPersonalizedAdsOption) {
                    listener.onConsentFormError("Consent form: no options selected");
                    return;
                }
                loaded = true;
                listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            listener.onConsentFormError("Consent form is not ready to be displayed.");
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormOpened();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConsentStatus choice = nonPersonalizedAdsOption ? ConsentStatus.NON_PERSONALIZED : ConsentStatus.PERSONALIZED;
                ConsentInformation.getInstance(context).setConsentStatus(choice);
                // The second argument, userPrefersAdFree, is always false here because this stub
                // has no ad-free option, unlike the real builder's withAdFreeOption.
                listener.onConsentFormClosed(choice, false);
            }
        });
    }

    public static class Builder {

        private final Context context;
        private ConsentFormListener listener;
        private boolean personalizedAdsOption;
        private boolean nonPersonalizedAdsOption;

        /**
         * The privacy policy URL is ignored here, since nothing is shown, while the real builder
         * keeps it for the form's page.
         */
        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedAdsOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedAdsOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
