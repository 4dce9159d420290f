/*
 * Builds the screen shown after a puzzle in a pack is solved: the pack's completion percent, a
 * message chosen by that percent, an animated progress bar, a watch-ad button and a next button.
 * When the pack reaches 100 percent, the constructor itself credits coins and diamonds to the
 * wallet, logs analytics and gives the progress bar a ReplayListener. The coin and diamond groups
 * start hidden until startCoinsAnimation runs. The constructor must set rewardMultiplier and
 * percentLabel before calling setupRewardButtons and setupProgressBar, since both read them. The
 * back and escape keys leave for the main menu or the pack list.
 */
package com.dralavia.spiderwords.ui;

import c.b.a.g_2;
import c.b.a.h.a.a.r;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.m;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.AnalyticsTracker;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.ScreenAdapter;
import com.dralavia.spiderwords.SoundManager;
import com.dralavia.spiderwords.wallet.Wallet;
import com.dralavia.spiderwords.cards.CardManager;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.puzzle.PuzzleProgress;
import com.dralavia.spiderwords.level.PackagesMenu;
import com.dralavia.spiderwords.manager.ScreenManager;

import java.util.Locale;

public class PackCompleteScreen extends ScreenAdapter{
	private static final String ANALYTICS_COMPLETED = "package_completed_";
	/**
	 * The %d is filled with the pack index after the language prefix is joined on, so pack 3 gives
	 * the language followed by "package_coins_count_3".
	 */
	private static final String ANALYTICS_COIN_COUNT  = "package_coins_count_%d";
	private PictureManager assets = PictureManager.getInstance();
	private c.b.a.h.a.i stage;
	private PuzzleProgress puzzlePack;
	/**
	 * packIndex is 1-based: every array lookup uses packIndex-1, so an index of 0 would throw.
	 */
	int packIndex,levelNumber;
	final WebAnimation rewardBox;
	private final m percentLabel;
	private ProgressBar progressBar;
	private AnalyticsTracker tracker;	
	/**
	 * 1, 2 or 3 diamonds, chosen in the constructor from the pack size and shown in the diamonds
	 * group.
	 */
	private int rewardMultiplier;
	private D coinsGroup;
	private D diamondsGroup;
	InsectAnimation packImage;

	public PackCompleteScreen(int index,int levelNumber,PuzzleProgress puzzle,boolean isLegendary){
		this.packIndex = index;
		this.levelNumber = levelNumber;
		this.puzzlePack = puzzle;
		stage = new c.b.a.h.a.i();
		tracker = ScreenManager.getInstance().getGame().getAnalytics();
		final boolean isCardPuzzle = puzzle instanceof GameState;

		c.b.a.h.a.b_2 background = new c.b.a.h.a.b.k(PictureManager.getInstance().getFrame("puzzle_completed_background"));
		background.d(0, 0);
		background.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
	
		float boxSize = ScreenUtils.scaleDiagonal(190f);
		
		rewardBox = new WebAnimation();
		rewardBox.d(ScreenMetrics.screenWidth/2f-boxSize/2f, ScreenMetrics.screenHeight/2f);
		rewardBox.f(boxSize, boxSize);

		
		// A non-legendary pack uses the default InsectAnimation. A legendary one uses the current
		// pack for a card puzzle and the given index otherwise.
		if(!isLegendary){
			packImage = new InsectAnimation();
		}
		else{			
			if(isCardPuzzle){				
				packImage = new InsectAnimation(PuzzleProgress.getCurrentPack(),false);
			}
			else {
				packImage = new InsectAnimation(index, false);
			}
		}
		packImage.d(ScreenMetrics.screenWidth/2f-boxSize/2f, ScreenMetrics.screenHeight/2f);
		packImage.f(boxSize, boxSize);
		
		stage.a(background);
		stage.a(packImage);
		// The reward box is shown only for a legendary pack. startCoinsAnimation still reads
		// its position, so it is always created and placed.
		if(isLegendary) stage.a(rewardBox);
		
		float labelHeight = ScreenUtils.scaleHeight(80);
		float labelWidth = labelHeight*3.57f;


        m.a_2 labelStyle = new m.a_2(assets.getFont("iap_percent_text_font"), c.b.a.d.b_2.c);
		
		// Integer division truncates. For example, 13 passed of a 25-puzzle pack gives 1300/25 =
		// 52, and 24 of 25 gives 96, so only a fully solved pack reaches 100.
		int percent = puzzle.getPassedCount(index)*100/PuzzleProgress.puzzlesPerPack[index-1];
		percentLabel = new m(percent+" %",labelStyle);
		percentLabel.d((ScreenMetrics.screenWidth-percentLabel.C())/2,ScreenMetrics.screenHeight/2-percentLabel.q()*2);
		percentLabel.e(Align.center);
		stage.a(percentLabel);


        m.a_2 messageStyle = new m.a_2(assets.getFont("pack_name_font"), c.b.a.d.b_2.b);
		final m messageLabel;
		
		// The week is finished only when the weekly card's pack is fully solved.
		CardManager cards = CardManager.getInstance();
		if(isCardPuzzle && percent==100 && cards.currentWeekCard != null && cards.currentWeekCard.key.equals(PuzzleProgress.getCurrentPack()))
			cards.finishWeek();
		
		String message = "";
		// Percent bands: 100 thanks, 0 to 25 start, 26 to 72 praise, and 73 to 99 nearly. For
		// example, levelNumber 7 with three messages in the chosen array picks index 1.
		if(percent == 100){
			// The level number picks a message by modulo. A negative one gives a negative index
			// and throws; an empty message array divides by zero.
			message = Localization.getThanksMessages()[levelNumber % Localization.getThanksMessages().length];
			if(!isLegendary){
                c.b.a.h.a.b_2 openedBox2 = new c.b.a.h.a.b.k(assets.getFrame("opened_box2"));
                c.b.a.h.a.b_2 openedBox1 = new c.b.a.h.a.b.k(assets.getFrame("opened_box1"));
                float boxSizeNew = 1.8f*boxSize;
				openedBox2.f(boxSizeNew, boxSizeNew/2.27f);
				openedBox2.d(packImage.D()-openedBox2.C()*0.17f, packImage.E());
				openedBox1.f(boxSizeNew, boxSizeNew/2.27f);
				openedBox1.d(packImage.D()-openedBox2.C()*0.17f, packImage.E());
				// The packImage field is replaced here, so the message label and cloud placed
				// below read the new image's coordinates rather than the first one's.
				packImage.H();
				packImage = new InsectAnimation(PuzzleProgress.getCurrentPack());	
				packImage.d(ScreenMetrics.screenWidth/2f-boxSize/2f, ScreenMetrics.screenHeight/2f);
				packImage.f(boxSize, boxSize);
				stage.a(openedBox2);
				stage.a(packImage);
				stage.a(openedBox1);
			}
		}
		else if(percent<=25){
			message = Localization.getStartMessages()[levelNumber % Localization.getStartMessages().length];
		}
		else if(percent<=72){
			message = Localization.getPraiseMessages()[levelNumber % Localization.getPraiseMessages().length];
		}
		else{
			message = Localization.getNearlyMessages()[levelNumber % Localization.getNearlyMessages().length];
		}
		
		
		messageLabel = new m(message,messageStyle);
		messageLabel.f(labelWidth, labelHeight);
		// The x offset is worked out from labelWidth, while the size is set again a few lines
		// down, so changing either size means rechecking this offset.
		messageLabel.d((ScreenMetrics.screenWidth-labelWidth)/2+boxSize/3, packImage.E()+boxSize);
		messageLabel.e(Align.center);
		
		float bgTextSize = ScreenUtils.scaleHeight(130);
		messageLabel.O().c = PictureManager.getInstance().getFrame("text_bg");
		messageLabel.f(bgTextSize*1.88f, bgTextSize);
		messageLabel.d(true);
		
		stage.a(messageLabel);
		
		c.b.a.h.a.b.k cloudImage = new c.b.a.h.a.b.k(PictureManager.getInstance().getFrame("cloud_bottom"));
		cloudImage.f(boxSize * 0.5f * 2.14f, boxSize * 0.5f);
		// The cloud sits directly under the message label, so the label must be positioned first.
		cloudImage.d(packImage.D() + boxSize/5, messageLabel.E() - cloudImage.q());
		stage.a(cloudImage);
		
		
		float height = ScreenUtils.scaleHeight(90);
		float width = height*1.59f;
		c.b.a.h.a.b.b_2.a_2 watchToGetFreeCoinsButtonStyle = new c.b.a.h.a.b.b_2.a_2();
		watchToGetFreeCoinsButtonStyle.a = PictureManager.getInstance().getFrame("watch_to_get_free_coins");
		watchToGetFreeCoinsButtonStyle.b = PictureManager.getInstance().getFrame("watch_to_get_free_coins_pressed");
		
		final c.b.a.h.a.b.b_2 watchButton = new c.b.a.h.a.b.b_2(watchToGetFreeCoinsButtonStyle);
		// The same watch button is handed to both the rewarded-ads callback and its click
		// listener, so both act on one button instance.
		ScreenManager.getInstance().getGame().getRewardedAds().setRewardCallback(new WatchAdButtonListener(this, watchButton));

		watchButton.b(new FreeCoinsClickListener(this, watchButton));


        c.b.a.h.a.b.b_2.a_2 nextButtonStyle = new c.b.a.h.a.b.b_2.a_2();
		nextButtonStyle.a = PictureManager.getInstance().getFrame("next");
		nextButtonStyle.b = PictureManager.getInstance().getFrame("next_pressed");
		
		final c.b.a.h.a.b.b_2 nextButton = new c.b.a.h.a.b.b_2(nextButtonStyle);
		// The next button's listener receives the cloud and message label built above, along with
		// the pack flags and box size.
		nextButton.b(new LevelCompleteListener(this, puzzle, isCardPuzzle, isLegendary, index, boxSize, cloudImage, messageLabel));
		
		D buttonTable = new D();
		buttonTable.f(ScreenMetrics.screenWidth*0.78f, height*1.5f);
		buttonTable.d((ScreenMetrics.screenWidth-buttonTable.C())/2,0);
		
        c.b.a.h.a.b.d_2 cell = buttonTable.d(watchButton);
		cell.a(width,height);
		cell.f();
		cell.b();
		
		cell = buttonTable.d(nextButton);
		cell.a(width,height);
		cell.f();
		cell.b();
		
		// Pack size decides the diamond reward: 25 puzzles give 1, 50 give 2, 100 give 3, and any
		// other size falls back to 1. This must run before setupRewardButtons and
		// setupProgressBar, which both read rewardMultiplier.
		switch(PuzzleProgress.puzzlesPerPack[index-1]){
		case 25: rewardMultiplier = 1; break;
		case 50: rewardMultiplier = 2; break;
		case 100: rewardMultiplier = 3; break;
		default: rewardMultiplier = 1; break;
		}
				
		setupRewardButtons();

		setupProgressBar();
		

		stage.a(buttonTable);
	}
	
	/**
	 * Hides the percent label and disables the progress bar, then reveals and animates both reward
	 * groups. It relies on coinsGroup, diamondsGroup and progressBar, which the constructor's
	 * helper methods create.
	 */
	final void startCoinsAnimation(){
		System.out.println("START_COINS_ANIMATION");
		percentLabel.b(false);
		progressBar.setEnabled(false);
		coinsGroup.b(true);
		coinsGroup.o().L = 0.4f;
		float x = coinsGroup.D();
		// One target y, taken from the reward box and the coin group's height, is shared by both
		// groups so they end level with each other.
		float y = rewardBox.E() - coinsGroup.q() * 1.2f;
		r action = c.b.a.h.a.a.a_2.a(c.b.a.h.a.a.a_2.a(c.b.a.h.a.a.a_2.a(1f, 2f),
				c.b.a.h.a.a.a_2.b(x, y, 2f, com.badlogic.gdx.math.r.h)));
		coinsGroup.a(action);

		diamondsGroup.b(true);
		diamondsGroup.o().L = 0.4f;
		x = diamondsGroup.D();
		action = c.b.a.h.a.a.a_2.a(c.b.a.h.a.a.a_2.a(c.b.a.h.a.a.a_2.a(1f, 2f),
				c.b.a.h.a.a.a_2.b(x, y, 2f, com.badlogic.gdx.math.r.h)));
		diamondsGroup.a(action);
		// The coin sound plays only when the sound preference is on, and it counts as on when the
		// key has never been stored.
		if(g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE").getBoolean("com.dralavia.spiderwords.puzzles.SOUND_PREFERENCE", true))
			SoundManager.getInstance().getSound(SoundManager.SoundEffect.COINS_REWARD).a();
	}
	
	@Override
	public void show(){
		// Both the stage and this screen are added, so the stage's widgets and this screen's key
		// handler c both take part in input.
		c.b.a.k multiplexer = new c.b.a.k();	
		multiplexer.a(stage);
		multiplexer.a(this);
		g_2.d.a(multiplexer);
		g_2.d.a(true);
	}
	
	@Override
	public void a(float delta) {
		// The colour buffer is cleared each frame before the stage calls, so nothing from the
		// previous frame is left showing.
		g_2.g.glClearColor(0.97f, 0.79f, 0.3f, 1);
		g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.k();
		stage.n();
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void dispose() {
		super.dispose();
		stage.dispose();
	}

	@Override
	public void a() {
		super.a();
	}
	
	/**
	 * Builds the coin and diamond reward groups hidden. For a new user (the preference is absent
	 * or true), only the coin group is given the centred x and the diamond group is never added to
	 * the stage. Otherwise the coin group's x is shifted left by half its width and the diamond
	 * group's right by half, so they sit side by side.
	 */
	private void setupRewardButtons(){
		float coinsSize = ScreenUtils.scaleHeight(90);
		float headerTextSize=coinsSize*2;
		float headerTextPosX = (ScreenMetrics.screenWidth-headerTextSize)/2;
		float headerTextPosY = ScreenUtils.scaleHeight(100);
		
		coinsGroup = new D();
		coinsGroup.f(headerTextSize, coinsSize);
		boolean firstPlay = g_2.a.a("com.dralavia.spiderwords.puzzles.APP_PREFERENCE").getBoolean("is_new_user", true);
		if(firstPlay) {
			coinsGroup.d(headerTextPosX, headerTextPosY);
		}else {
			coinsGroup.d(headerTextPosX - headerTextSize / 2, headerTextPosY);
		}
		c.b.a.h.a.b_2 coinsImage = new c.b.a.h.a.b.k(assets.getFrame("coins_image"));
		coinsImage.f(coinsSize,coinsSize);
		
		
		// Coins are twice the pack size, for example 100 coins for a 50-puzzle pack.
		// setupProgressBar credits the same formula, so the label and the wallet agree.
		final int reward = PuzzleProgress.puzzlesPerPack[packIndex-1]*2;
		
		m.a_2 labelStyle = new m.a_2();
		labelStyle.b = c.b.a.d.b_2.c;
		labelStyle.a = assets.getFont("pack_title_font");
		m amountLabel = new m("+"+(reward),labelStyle);
		amountLabel.e(16);

        c.b.a.h.a.b.d_2 coinsCell = coinsGroup.d(coinsImage);
		coinsCell.e();
		coinsCell.a(coinsSize,coinsSize);
		coinsCell = coinsGroup.d(amountLabel);
		coinsCell.e();
		
		stage.a(coinsGroup);
		coinsGroup.b(false);

		diamondsGroup = new D();
		diamondsGroup.f(headerTextSize, coinsSize);
		diamondsGroup.d(headerTextPosX + headerTextSize/2, headerTextPosY);
		c.b.a.h.a.b_2 diamondImage = new c.b.a.h.a.b.k(assets.getFrame("diamond"));
		diamondImage.f(coinsSize,coinsSize);
		
		 labelStyle = new m.a_2();
		labelStyle.b = c.b.a.d.b_2.c;
		labelStyle.a = assets.getFont("pack_title_font");
		amountLabel = new m("+"+(rewardMultiplier),labelStyle);
		amountLabel.e(16);


        c.b.a.h.a.b.d_2 diamondsCell = diamondsGroup.d(diamondImage);
		diamondsCell.e();
		diamondsCell.a(coinsSize,coinsSize);
		diamondsCell = diamondsGroup.d(amountLabel);
		diamondsCell.e();
		
		// diamondsGroup is always created even when it is not added, because startCoinsAnimation
		// animates it unconditionally.
		if(!firstPlay) stage.a(diamondsGroup);
		diamondsGroup.b(false);

	}

	private void setupProgressBar() {
		float progressW = ScreenMetrics.screenWidth * 0.85f;
		float progressH = ScreenUtils.scaleHeight(35);
		float progressX = (ScreenMetrics.screenWidth - progressW) / 2;
		// The bar is placed under the percent label, so percentLabel must already be placed when
		// this runs.
		float progressY = percentLabel.E() - progressH - ScreenUtils.scaleHeight(10);
		
		progressBar = new ProgressBar(progressW, progressH, progressX, progressY, stage);

		int solvedCount = puzzlePack.getPassedCount(packIndex);
		// The bar animates from two puzzles back up to the current count. For example, 10 solved
		// of 25 gives 8*100/25 = 32 to 40. With two or fewer solved, it starts at 0.
		int fromPercent = solvedCount<=2?0:(solvedCount-2)*100/PuzzleProgress.puzzlesPerPack[packIndex-1];
		int toPercent = solvedCount*100/PuzzleProgress.puzzlesPerPack[packIndex-1];
		boolean packCompleted = toPercent == 100;
		
		// Crediting and analytics happen here, during construction, each time the screen is built
		// for a fully solved pack.
		if(packCompleted){
			int reward = PuzzleProgress.puzzlesPerPack[packIndex-1]*2;
			Wallet.getInstance().addCoins(reward);
			Wallet.getInstance().addDiamonds(rewardMultiplier);
			progressBar.listener = new ReplayListener(this);
			
			tracker = ScreenManager.getInstance().getGame().getAnalytics();
			// When the game provides no analytics tracker, the logging is skipped but the wallet
			// has already been credited.
			if(tracker!=null){
				tracker.logScreen(Localization.language + ANALYTICS_COMPLETED + packIndex);
				// Locale.ENGLISH keeps the formatted pack number in ASCII digits whatever the
				// device locale is.
				tracker.logEventWithValue(String.format(Locale.ENGLISH, Localization.language + ANALYTICS_COIN_COUNT, packIndex),
						"package_coins", Wallet.getInstance().loadCoins());
				// Only packs 1, 2, 5, 7 and 10 log an extra named screen; any other index logs
				// nothing more.
				switch(packIndex) {
				case 1: tracker.logScreen("Package1");break;
				case 2: tracker.logScreen("Package2");break;
				case 5: tracker.logScreen("Package5");break;
				case 7: tracker.logScreen("Package7");break;
				case 10: tracker.logScreen("Package10");break;
				}

			}
						
		}
		progressBar.setProgressRange(fromPercent, toPercent);
	}
	
	@Override
	public boolean c(int keycode) {
		// back or escape key
		if(keycode == 4 || keycode == 131){
			// A card puzzle (GameState) returns to MainMenu with -1L, and any other progress
			// returns to PackagesMenu. The super handler is called for every key either way.
			if(puzzlePack instanceof GameState)
				ScreenManager.getInstance().setScreen(new MainMenu(-1L));
			else
				ScreenManager.getInstance().setScreen(new PackagesMenu());
		}
		return super.c(keycode);
	}
	
}
