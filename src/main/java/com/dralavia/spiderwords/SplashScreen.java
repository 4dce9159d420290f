/*
 * Startup screen that animates four logo images into place above a loading label and does launch
 * bookkeeping. Its constructor records new-user and promo-counter flags in the app preferences and
 * starts a server-time fetch. On non-iOS billing builds it also registers every coin and diamond
 * product as a consumable with the game's IAP manager. Among the IAP callbacks, c() starts
 * purchaseRestore, and a(transactions) passes what it receives to
 * ProductCatalog.handleTransactions. dispose releases what each of the four images holds, then the
 * font and the stage.
 */
package com.dralavia.spiderwords;

import c.b.a.g.g;
import c.b.a.g.j;
import c.b.a.g.k;
import c.b.a.h.a.a.a_2;
import c.b.a.h.a.b.m;
import c.b.a.h.a.i;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.r;
import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.network.AdLoader;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.moregames.PackLoaderScreen;
import com.dralavia.spiderwords.iap.ProductCatalog;

public class SplashScreen extends ScreenAdapter implements k
{
	private i stage;
	private c.b.a.h.a.b.k part1Actor;
	private c.b.a.h.a.b.k part2Actor;
	private c.b.a.h.a.b.k redDotActor;
	private c.b.a.h.a.b.k textActor;
	m loadingLabel;

	/**
	 * Created when the field is initialised and freed in dispose; layoutActors puts it into the
	 * loading label's style.
	 */
	private com.badlogic.gdx.graphics.g2d.b_2 font = ScreenUtils.createBoldFont(24);

	long lastUpdateTime = 0;
	private c.b.a.g.i iapManager;

	public SplashScreen(boolean inAppBilling)
	{
		System.out.println("Splash screen called ****************************");

		c.b.a.o prefs = c.b.a.g_2.a.a(
				"com.dralavia.spiderwords.puzzles.APP_PREFERENCE");

		System.out.println("REMOVE_AD = 333 "+PuzzleProgress.getInstance().getPassedCount(1));

		// The key is written only while it is absent, so this runs at most once, and a user whose
		// passed count is 0 never gets it here.
		if(!prefs.contains("is_new_user") && PuzzleProgress.getInstance().getPassedCount(1) != 0)//to check whether it's a new user or updating
		{
			System.out.println("Update__ SplashScreen isNewUser = false ");
			prefs.putBoolean("is_new_user",false);
			prefs.flush();
		}

		// A passed count of 0, 1 or 2 sets is_this_new_user_tag to true again on every
		// construction, until the count reaches 3.
		if(PuzzleProgress.getInstance().getPassedCount(1) <= 2)//first three puzzles
		{
			System.out.println("REMOVE_AD = 444 "+!prefs.getBoolean("is_this_new_user_tag"));
			prefs.putBoolean("is_this_new_user_tag", true);
			prefs.flush();
		}

		c.b.a.h.a.c.o image1 = new c.b.a.h.a.c.o(new com.badlogic.gdx.graphics.g2d.m(new c.b.a.d.p(c.b.a.g_2.e.a("splash_images/part_1.png"))));
		c.b.a.h.a.c.o image2 = new c.b.a.h.a.c.o(new com.badlogic.gdx.graphics.g2d.m(new c.b.a.d.p(c.b.a.g_2.e.a("splash_images/part_2.png"))));
		c.b.a.h.a.c.o image3 = new c.b.a.h.a.c.o(new com.badlogic.gdx.graphics.g2d.m(new c.b.a.d.p(c.b.a.g_2.e.a("splash_images/red_dot.png"))));
		c.b.a.h.a.c.o image4 = new c.b.a.h.a.c.o(new com.badlogic.gdx.graphics.g2d.m(new c.b.a.d.p(c.b.a.g_2.e.a("splash_images/dralavia_text.png"))));

		image1.h().e().a(c.b.a.d.p.a_2.Linear, c.b.a.d.p.a_2.Linear);
		image2.h().e().a(c.b.a.d.p.a_2.Linear, c.b.a.d.p.a_2.Linear);
		image3.h().e().a(c.b.a.d.p.a_2.Linear, c.b.a.d.p.a_2.Linear);
		image4.h().e().a(c.b.a.d.p.a_2.Linear, c.b.a.d.p.a_2.Linear);


		part1Actor = new c.b.a.h.a.b.k(image1);
		part2Actor = new c.b.a.h.a.b.k(image2);
		redDotActor = new c.b.a.h.a.b.k(image3);
		textActor = new c.b.a.h.a.b.k(image4);

		stage = new i();

		// layoutActors must run first, because animateImages reads part1Actor.D() and
		// part2Actor.E() from the actors it has just placed.
		layoutActors();
		animateImages();

		if(inAppBilling)
        {
            // Billing setup is skipped on iOS even when inAppBilling is true.
            if(c.b.a.g_2.a.getType() != c.b.a.a_2.a_3.iOS)
            {
                iapManager = ScreenManager.getInstance().getGame().iap;
                j config = new j();

                g offer;

                // Coin and diamond ids get identical CONSUMABLE offers, and both loops add them to
                // the same config.
                for(String productID : ProductCatalog.getInstance().getCoinProductIds())
                {
                    offer = new g();
                    offer.a(c.b.a.g.h.CONSUMABLE);
                    offer.b(productID);
                    config.a(offer);
                }

                String[] productIDs = ProductCatalog.getInstance().getDiamondProductIds();
                int length = productIDs.length;
                String productID;
                for(int i = 0; i < length; ++i)
                {
                    productID = productIDs[i];
                    offer = new g();
                    offer.a(c.b.a.g.h.CONSUMABLE);
                    offer.b(productID);
                    config.a(offer);
                }

                // iapManager comes from the game object and may be null, in which case install is
                // not called.
                if(iapManager != null)
                {
                    iapManager.install(SplashScreen.this, config, true);
                }
            }
        }
		AdLoader adLoader = new AdLoader();
		adLoader.fetchServerTime(new ElapsedTimeListener(this));

		c.b.a.o promoPrefs = c.b.a.g_2.a.a(
				"com.dralavia.spiderwords.puzzles.APP_PREFERENCE");
		// counter is the value promoPrefs.a returns for promo_counter_showing_tag plus one; it is
		// passed back under the same key and flushed on every construction.
		int counter = promoPrefs.a("promo_counter_showing_tag");
		counter += 1;
		promoPrefs.b("promo_counter_showing_tag",counter);
		promoPrefs.flush();
	}

	private void animateImages()
	{
		float startX = part1Actor.D();
		// startY is read from part2Actor, but layoutActors gave all four actors the same
		// placement, so the source actor does not matter.
		float startY = part2Actor.E();

		// Example: with screenWidth 1080 and startX 365, toXLeft is -175 and posXRight is 905,
		// half a screen to each side of startX.
		float toXLeft = part1Actor.D() - ScreenMetrics.screenWidth / 2.0f;

		float posXRight = part1Actor.D() + ScreenMetrics.screenWidth / 2.0f;

		// dist is 0.6 of screenHeight, for example 1152 when the height is 1920; posY below
		// subtracts it from startY.
		float dist = ScreenMetrics.screenHeight * 0.6f;

		part1Actor.d(toXLeft, startY);
		part1Actor.a(a_2.b(startX, startY, 1.1f, r.M));

		part2Actor.d(posXRight, startY);
		part2Actor.a(a_2.b(a_2.b(0f), a_2.b(startX, startY, 1f, r.M)));

		// the red dot starts below and moves up to the logo
		float posY = startY - dist;
		redDotActor.d(startX, posY);
		redDotActor.a(a_2.b(a_2.b(1f),
				a_2.b(startX, startY, 1f, new r.o(1.5f))));

		//Text animation---------------

		textActor.o().L = 0f;

		textActor.e(0.6f, 0.6f);
		textActor.e(1);

		// LoadAnimationRunnable, built with this screen, is the last argument of the text actor's
		// chain.
		textActor.a(a_2.b(a_2.b(1f),
				a_2.a(a_2.c(1f, 1f, 1f, r.D), a_2.a(1f, 0.5f)),
				a_2.a(new LoadAnimationRunnable(this))));
	}

	@Override
	public void a(float delta) {
		// The clear color (0, 0.067, 0.133) is set before glClear, so every frame, including the
		// first, clears to it.
		c.b.a.g_2.g.glClearColor(0f, 0.067f, 0.133f, 1f);
		// clear the color buffer
		c.b.a.g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);


		stage.n();
		stage.k();
	}

	// Counts launches; on every fourth one opens the pack loader screen when the network is available
	final boolean maybeShowAd()
	{
		// count_of_launches defaults to 1. Trace: stored values 1, 2 and 3 become 2, 3 and 4; at 4
		// it goes back to 1 before the network check, so an offline fourth launch still restarts
		// the cycle and returns false.
		c.b.a.o pref = c.b.a.g_2.a.a("housing_ad_pref_name");
		int count = pref.a("count_of_launches",1);

		if(count >= 4)
		{
			pref.b("count_of_launches",1);
			pref.flush();
			boolean show = ScreenManager.getInstance().getGame().getPlatform().isNetworkAvailable();

			if(show)
			{
				// true is returned only after setScreen has switched to PackLoaderScreen.
				PackLoaderScreen screen = new PackLoaderScreen();
				ScreenManager.getInstance().setScreen(screen);
				return true;
			}
		}
		else
		{
			pref.b("count_of_launches",count+1);
			pref.flush();
		}

		return false;
	}

	@Override
	public void dispose()
	{
		super.dispose();
		System.out.println("DISPOSE SplashScreen"+this);

		// Each actor, and the image cast back from O(), is null-checked; the casts match the
		// c.b.a.h.a.c.o images the constructor wrapped.
		if(part1Actor != null)
		{
			c.b.a.h.a.c.o img1 = (c.b.a.h.a.c.o)part1Actor.O();

			if(img1 != null)
			{
				img1.h().e().dispose();
			}
		}

		if(part2Actor != null)
		{
			c.b.a.h.a.c.o img2 = (c.b.a.h.a.c.o)part2Actor.O();

			if(img2 != null)
			{
				img2.h().e().dispose();
			}
		}

		if(redDotActor != null)
		{
			c.b.a.h.a.c.o img3 = (c.b.a.h.a.c.o)redDotActor.O();

			if(img3 != null)
			{
				img3.h().e().dispose();
			}
		}

		if(textActor != null)
		{
			c.b.a.h.a.c.o img4 = (c.b.a.h.a.c.o)textActor.O();

			if(img4 != null)
			{
				img4.h().e().dispose();
			}
		}

		font.dispose();

		stage.dispose();
	}

	private void layoutActors()
	{
		// Example: if scaleWidth(350) gives 350, height is 178.5, and on a 1080-wide screen x is
		// (1080 - 350) / 2 = 365; y sits scaleHeight(50) below the vertical middle.
		float width = ScreenUtils.scaleWidth(350f);
		float height = width * 0.51f;

		float x = (ScreenMetrics.screenWidth - width) / 2;
		float y = ScreenMetrics.screenHeight / 2.0f - ScreenUtils.scaleHeight(50f);

		// All four logo parts get the same position and size, so their images overlap exactly.
		part1Actor.d(x, y);
		part1Actor.f(width, height);

		part2Actor.d(x, y);
		part2Actor.f(width, height);

		redDotActor.d(x, y);
		redDotActor.f(width, height);

		textActor.d(x, y);
		textActor.f(width, height);

		m.a_2 ts = new m.a_2();
		ts.a = font;
		float w = ScreenMetrics.screenWidth;
		float h = ScreenUtils.scaleHeight(70f);
		float y1 = ScreenUtils.scaleHeight(40f);

		loadingLabel = new m(Localization.getString("loading_text"),ts);
		loadingLabel.e(Align.center);
		loadingLabel.d(0, y1);
		loadingLabel.f(w, h);
		loadingLabel.o().L = 0f;

		stage.a(part1Actor);
		stage.a(part2Actor);
		stage.a(redDotActor);
		stage.a(textActor);

		stage.a(loadingLabel);
	}


	@Override
	public void c() {

		// iapManager is assigned only in the constructor's non-iOS billing branch, so this
		// callback relies on install having been called from there.
		System.out.println("IAP__ RESTORE handleInstall()");
		//Start restore process
		iapManager.purchaseRestore();
	}

	@Override
	public void c(Throwable e) {

		System.out.println("IAP__ RESTORE handleRestoreError with error e = "+e.getMessage());
	}

	@Override
	public void a(Throwable e) {

	}

	@Override
	public void b(Throwable e) {

		System.out.println("IAP__ RESTORE handleInstallError with error e = "+e.getMessage());
	}

	@Override
	public void d() {

	}

	@Override
	public void a(c.b.a.g.m[] transactions) {

		System.out.println("IAP__ RESTORE handleRestore()");

		System.out.println("IAP__ RESTORE handleRestore() transactions count = "+transactions.length);
		for(c.b.a.g.m trans:transactions)
		{
			System.out.println("IAP__ id = "+trans.a());
		}

		// Only when handleTransactions returns true is an AdRemovedCheck for this screen passed to
		// c.b.a.g_2.a.a.
		if(ProductCatalog.getInstance().handleTransactions(transactions))
		{
			c.b.a.g_2.a.a(new AdRemovedCheck(this));
		}
	}

	@Override
	public void a(c.b.a.g.m transaction) {

	}

}
