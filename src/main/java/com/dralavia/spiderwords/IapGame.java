/*
 * Game entry class that also takes in-app purchase callbacks. a registers it with the
 * ScreenManager singleton, sets up sound and shows a first splash screen; with ads disabled it
 * also starts a transition. startTransition, on Android only, resets the screen size, asks the
 * host callback to hide the ad layout and arms a call counter that b advances. Once the count is
 * reached, b measures the screen again and runs the pending action, or shows a second splash
 * screen. The purchase callbacks mostly log; c starts a purchase of the buy200 product when its
 * information is available.
 */
package com.dralavia.spiderwords;

import c.b.a.g.d_2;
import c.b.a.g.i;
import c.b.a.g.k;
import c.b.a.g.m;

import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.iap.ProductCatalog;
import com.dralavia.spiderwords.manager.ScreenManager;

public class IapGame extends c.b.a.f_2 implements k{
	
	private ScreenManager screenManager;
	public i iap;
	public e.a.a.a.a_2 billingObserver;
	
	/**
	 * transitionDuration is a count of b calls, not seconds, since elapsed grows by 1 per call.
	 */
	private boolean transitionActive = false;
	private final float transitionDuration = 20f;
	private float elapsed = 0;
	
	/**
	 * Runs once when the transition ends; null means a SplashScreen(false) is shown instead.
	 */
	public Runnable pendingAction = null;
	
	private MenuCallback callback;
	private GameEventListener gameListener;
	private RewardedAdHandler rewardedAds;
	private MessageMarker marker;
	private AnalyticsTracker analytics;
	private Dismissable settings;
	
	public IapGame(MenuCallback callback, GameEventListener gameListener, RewardedAdHandler rewardedAds,
			MessageMarker marker, AnalyticsTracker analytics, Dismissable settings) {
		super();
		this.callback = callback;
		this.gameListener = gameListener;
		this.rewardedAds = rewardedAds;
		this.marker = marker;
		this.analytics = analytics;
		this.settings = settings;
	}

	@Override
	public void a(){
		// startTransition reaches the callback through ScreenManager.getInstance().getGame(), so
		// this registration must come before it.
		ScreenManager.getInstance().setGame(this);
		screenManager = ScreenManager.getInstance();
		SoundManager.init(new c.b.a.a.e_2(new c.b.a.a.a.a.a_2()));
		ScreenManager.getInstance().setScreen(new SplashScreen(true));
		// With ads disabled the null action leads, after the delay, to SplashScreen(false)
		// replacing the first splash.
		if(ProductCatalog.getInstance().isAdsDisabled()){
			startTransition(null);
		}				
	}

	@Override
	public void b() {
		super.b();
		if (transitionActive) {
			// Starting from elapsed 0, calls 1 to 20 only count up, and the 21st call after
			// startTransition finds 20 and fires.
			if (elapsed >= transitionDuration) {
				transitionActive = false;
				System.out.println("Gdx.graphics.getHeight() = 111 " + c.b.a.g_2.b.getHeight());
				ScreenUtils.resetScreenSize();
				ScreenUtils.ensureScreenSize();
				System.out.println("Gdx.graphics.getHeight() 222 = " + c.b.a.g_2.b.getHeight());
				Runnable action = pendingAction;
				if (action != null) {
					action.run();
				} else {
					ScreenManager.getInstance().setScreen(
							new SplashScreen(false));
				}
				
				System.out.println("Gdx.graphics.getHeight() 333 = " + c.b.a.g_2.b.getHeight());
			}
			elapsed += 1;
		}
	}
	
	@Override
	public void c() {
		System.out.println("IAP_ OurGame.handleInstall");
		d_2 info = iap.getInformation("com.dralavia.spiderwords.buy200");
        // A null result or one equal to d_2.a skips the purchase and only logs.
        if (info == null || info.equals(d_2.a)) {
        	System.out.println("IAP_ Item is not available");
        } else {
        	System.out.println("IAP_ info.getLocalName() = " + info.b());
        	System.out.println("IAP_ info.getLocalDescription() = " + info.a());
        	System.out.println("IAP_ info.info.getPriceInCents() = " + info.d());
            // Start a purchase request
            iap.purchase("com.dralavia.spiderwords.buy200");
		
        }	
	}

	@Override
	public void d() {
		System.out.println("IAP_ OurGame.handlePurchaseCanceled");
	}

	public MenuCallback getCallback() {
		return callback;
	}

	public PlatformBridge getPlatform() {
		return platform;
	}

	public AnalyticsTracker getAnalytics() {
		return analytics;
	}

	public Dismissable getSettings() {
		return settings;
	}

	public GameEventListener getGameServices() {
		return gameListener;
	}

	public RewardedAdHandler getRewardedAds() {
		return rewardedAds;
	}

	public void startTransition(Runnable action) {
		// Non-Android platforms get no size reset, no hideAdLayout and no transition.
		if(c.b.a.g_2.a.getType() != c.b.a.a_2.a_3.Android){
			return;
		}
		ScreenUtils.resetScreenSize();
		ScreenManager.getInstance().getGame().getCallback().hideAdLayout();
		// Calling again mid-transition restarts the count and replaces any earlier pending action.
		elapsed = 0;
		transitionActive = true;
		pendingAction = action;
	}
	
	/**
	 * Set only through setPlatform; getPlatform returns null until then.
	 */
	private PlatformBridge platform;

	@Override
	public void a(c.b.a.p screen) {				
		super.a(screen);
	}

	public void setPlatform(PlatformBridge platform) {
		this.platform = platform;
	}
	
    @Override
    public void a(m[] transactions) {
    	System.out.println("IAP_ OurGame.handleRestore");
    }
	@Override
	public void b(Throwable t) {
		System.out.println("IAP_ OurGame.handleInstallError = " + t.getMessage());
	}

	@Override
	public void a(m t) {
		System.out.println("IAP_ OurGame.handlePurchase. Transactions = " + t);
	}

	@Override
	public void c(Throwable t) {
		// ignore
	}

	@Override
	public void a(Throwable t) {
		System.out.println("IAP_ OurGame.handlePurchaseError = " + t.getMessage());
		
	}
}
