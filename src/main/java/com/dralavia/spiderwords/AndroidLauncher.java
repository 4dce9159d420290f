/*
 * Android activity that hosts the libGDX game view, shows banner, interstitial and rewarded ads,
 * logs analytics and implements the platform callbacks the game calls. onCreate builds the IapGame
 * with this activity in every listener role and attaches its view to the layout. It then starts
 * the remote config fetch and the ad consent request, and loads the ads. onStart schedules alarms
 * for the receivers that handle the notification action. Calls from the game that touch views or
 * ads are posted to the UI thread. Rewards from Unity Ads and AdMob both go through
 * grantRewardCoins, and a launch from the reminder notification grants 40 coins in onCreate.
 */
package com.dralavia.spiderwords;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.wallet.Wallet;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Launches the Android application.
 */
public class AndroidLauncher
        extends AndroidApplication
        implements com.dralavia.spiderwords.MenuCallback, MessageMarker, RewardedAdHandler, GameEventListener, PlatformBridge, AnalyticsTracker, Dismissable {

    private AdView adView;
    /**
     * Stays null if getInstance threw during onCreate.
     */
    FirebaseRemoteConfig remoteConfig;
    InterstitialAd interstitialAd;
    RewardedVideoAd rewardedVideoAd;

    private FirebaseAnalytics firebaseAnalytics;
    private IapGame gameHost;
    private CallbackManager facebookCallbackManager;


    /**
     * Needs rewardedVideoAd from initRewardedAds. It is called at startup and again each time a
     * rewarded ad closes, so a new one is loading for the next request.
     */
    private void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(R.string.rewarded_id), AdsConsentManager.buildAdRequest(AndroidLauncher.this));
    }

    /**
     * Unity Ads is initialized once per process; when an activity instance finds it already
     * initialized, only the listener is replaced so completions reach this instance. The AdMob
     * rewarded instance gets a new listener every time.
     */
    private void initRewardedAds() {
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(this, getString(R.string.unity_ad_id), new UnityListener());
        } else {
            UnityAds.setListener(new UnityListener());
        }

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedListener());
    }

    /**
     * Shared reward path for both ad networks: it adds 30 coins, shows a toast and plays the coin
     * sound unless the sound preference is off, which it is not by default. It then logs an event
     * prefixed with the current language. The first reward clears IS_REWARDED_FIRST_TIME and logs
     * first_time_rewarded; every later one logs rewarded_video_watched.
     */
    private void grantRewardCoins() {
        Wallet.getInstance().addCoins(30);
        showMessage(String.format(Localization.getString("you_get_coins"), 30));
        SharedPreferences soundPreferences = getSharedPreferences("com.dralavia.spiderwords.puzzles.APP_PREFERENCE", MODE_PRIVATE);
        if (soundPreferences.getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true)) {
            SoundManager.getInstance().getSound(SoundManager.SoundEffect.COINS_REWARD).a();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("com.dralavia.spiderwords.puzzles.APP_PREFERENCE", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("com.dralavia.spiderwords.IS_REWARDED_FIRST_TIME", true)) {
            sharedPreferences.edit().putBoolean("com.dralavia.spiderwords.IS_REWARDED_FIRST_TIME", false).apply();
            logScreen(Localization.language + "first_time_rewarded");
        } else {
            logScreen(Localization.language + "rewarded_video_watched");
        }
    }

    private class UnityListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // Only completed views pay out; skipped or errored Unity ads grant nothing.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                grantRewardCoins();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    private class RewardedListener implements RewardedVideoAdListener {

        @Override
        public void onRewarded(RewardItem rewardItem) {
            // The amount inside rewardItem is not read; the reward is always the fixed 30 coins.
            grantRewardCoins();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            loadRewardedAd();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {

        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

        @Override
        public void onRewardedVideoAdLoaded() {

        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoCompleted() {

        }

        @Override
        public void onRewardedVideoStarted() {

        }
    }

    RelativeLayout gameLayout;
    View gameView;

    /**
     * Sets ScreenMetrics.timeLimitMs from remoteConfig and stores it in the libGDX preferences as
     * a one-entry JSON map keyed Big_Ad_Show_Time_Android, which flush writes out. It uses Gdx.app
     * and remoteConfig, so both must already be set up by onCreate.
     */
    final void storeAdConfig() {
        Gson gson = new Gson();
        Preferences prefs = Gdx.app.getPreferences("com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
        ScreenMetrics.timeLimitMs = remoteConfig.a("Big_Ad_Show_Time_Android");
        Map defaultValueHashMap = new HashMap<>();
        defaultValueHashMap.put("Big_Ad_Show_Time_Android", ScreenMetrics.timeLimitMs);
        gson.toJson(defaultValueHashMap); //it's mean to Json string
        prefs.putString("com.dralavia.spiderwords.DEFAULT_VALUES_PREFERENCES", gson.toJson(defaultValueHashMap));
        prefs.flush();
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(AdsConsentManager.buildAdRequest(this));
        interstitialAd.setAdListener(new BigAdListener(this));
    }


    @Override
    public void showRewardedAd() {
        // This and the other runOnUiThread methods post their view and ad work to the main thread,
        // whatever thread the game calls from.
        runOnUiThread(new RewardedAdShower(this));
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null;
    }

    @Override
    public void showSettings() {
        runOnUiThread(new ConsentDialogTask(this));
    }

    @Override
    public void hideAdLayout() {
        runOnUiThread(new AdLayoutHider(this));
    }

    @Override
    public void showInterstitial() {
        runOnUiThread(new BigAdShower(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the Facebook callback manager only when one is set.
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.game_layout);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        // The activity fills all six listener roles. initializeForView then builds the game view
        // from gameHost and sets up Gdx.app, which later code such as storeAdConfig relies on.
        gameHost = new IapGame(this, this, this,
                this, this, this);
        gameHost.setPlatform(this);
        gameHost.iap = new PurchaseManagerGoogleBilling(this); //from libgdx
        gameHost.billingObserver = new e.a.a.a.a.a_2(getContext());

        PictureManager.releaseInstance();
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        gameView = initializeForView(gameHost, config);
        gameLayout = (RelativeLayout) findViewById(R.id.gameLayout);
        gameLayout.addView(gameView);
        Wallet.getInstance();

        // A tap on the reminder notification launches with this extra. It is removed from this
        // activity's intent, so the log line prints false. The player gets 40 coins, notification
        // 10001011 is cancelled, and the launch intent is started again with
        // FLAG_ACTIVITY_CLEAR_TOP.
        if (getIntent().getBooleanExtra("com.dralavia.spiderwords.isfromnotification", false)) {
            getIntent().removeExtra("com.dralavia.spiderwords.isfromnotification");
            Log.i("Notification : ", "isFromAfter = " + getIntent().getBooleanExtra("com.dralavia.spiderwords.isfromnotification", false));
            Wallet.getInstance().addCoins(40);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.cancel(1000 * 10000 + 1011);
            }
            showMessage(String.format(getString(R.string.coins_for_install), 40));

            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        ScreenMetrics.elapsedMs = System.currentTimeMillis();
        //loading remote config
        try {
            // fetch(0L) uses a zero cache expiry, so values come from the server rather than the
            // cache. An IllegalStateException during this setup is swallowed and startup
            // continues.
            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
            configSettings.setDeveloperModeEnabled(false);
            remoteConfig.setConfigSettings(configSettings.build());
            System.out.println("REMOTE_CONFIG__ = " + remoteConfig.toString());
            remoteConfig.fetch(0L).a(this, new RemoteConfigCallback(this));
        } catch (IllegalStateException e) {
        }
        ConsentInformation.getInstance(getApplicationContext()).addTestDevice("532BDF977E789F6E01BB7DA4B2E48D9B");
        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        // The consent SDK applies the EEA debug geography only on registered test devices, so
        // there they get the EEA consent flow.
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        AdsConsentManager adsConsentManager = new AdsConsentManager(this);
        adsConsentManager.requestConsentInfo();


        // 90 dp converted to pixels for this screen, for example 180 px at density 2.0. The banner
        // container gets that fixed height.
        int adLayoutHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        adView = (AdView) findViewById(R.id.adView);

        adView.loadAd(AdsConsentManager.buildAdRequest(AndroidLauncher.this));
        View adLayout = findViewById(R.id.adLayout);
        adLayout.getLayoutParams().height = adLayoutHeight;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.big_ad_id));
        loadInterstitialAd();
        initRewardedAds();
        loadRewardedAd();
        initPlaceholder();

    }

    @Override
    protected void onDestroy() {
        // The rewarded ad instance follows the activity lifecycle and is destroyed, paused and
        // resumed alongside it.
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        logScreen("Low memory");
    }

    @Override
    protected void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start reschedules the reminder and replaces the previous alarm instead of adding
        // one.
        Intent intent = new Intent("com.dralavia.spiderwords.notification");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        scheduleBroadcastAlarms(this,intent);
    }

    @Override
    public void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dralavia.spiderwords");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, Localization.getString("choose_to_share")));
    }

    @Override
    public void submitScore(int score) {
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public void signIn(EventMarker marker) {
    }

    @Override
    public void removeListener(EventMarker marker) {
    }

    @Override
    public void notifyShown(EventMarker marker) {
    }

    @Override
    public void notifyHidden(EventMarker marker) {
    }

    @Override
    public boolean isSettingsHidden() {
        // The consent settings entry is hidden unless the consent SDK places the user in the EEA
        // or cannot tell.
        return !ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown();
    }

    @Override
    public void showWaitingDialog() {
    }

    @Override
    public void hideWaitingDialog() {
    }

    @Override
    public void reset() {
    }


    private void initPlaceholder() {
    }


    /**
     * For each receiver that handles the intent, an explicit copy is addressed to that receiver's
     * component. A start on Monday at 10:30 schedules it for Wednesday 19:00. Request code 100
     * with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call, so each new alarm
     * replaces the old one, and every app start pushes the reminder two days further out.
     */
    private static void scheduleBroadcastAlarms(Context pContext, Intent pIntent) {
        PackageManager packageManager = pContext.getPackageManager();
        final List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(pIntent, 0);

        AlarmManager alarmManager = (AlarmManager) pContext.getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            for (ResolveInfo receiver : receivers) {
                Intent lIntent = new Intent(pIntent);
                lIntent.setComponent(new ComponentName(receiver.activityInfo.applicationInfo.packageName, receiver.activityInfo.name));
                // fire two days from now at 19:00
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 2);

                calendar.set(Calendar.HOUR_OF_DAY, 19);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                PendingIntent broadcast = PendingIntent.getBroadcast(pContext, 100, lIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From KitKat plain set() is inexact, so setExact keeps the 19:00 time. RTC_WAKEUP
                // wakes the device to deliver it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
                }
            }
        }
    }

    @Override
    public void logEventWithValue(String eventName, String paramName, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(paramName, value);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void logEventWithParam(String eventName, String paramName, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(paramName, value);
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void logScreen(String eventName) {
        // Null-guarded, so events logged before onCreate assigns firebaseAnalytics are dropped
        // instead of throwing.
        if(firebaseAnalytics!=null)firebaseAnalytics.logEvent(eventName, null);
    }

    @Override
    public void showMessage(final String message) {
        runOnUiThread(new ToastShower(this, message));
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If no app can open the URI, startActivity throws; the error is ignored and nothing
        // opens.
        try {
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            // The lookup throws NameNotFoundException for an absent package, which leads to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) { }
        return false;
    }

    @Override
    public void setRewardCallback(RewardCallback callback) {
        runOnUiThread(new RewardedAdCheck(this, callback));
    }
}
