/*
 * Builds a card album on its own Stage: a background image and a scroll pane over the card area, a
 * tab row for the legend cards and for used rare cards when any exist, and a top panel with a back
 * button and a diamond balance button. The constructor fills three card tables, one per rarity,
 * and appends each card's InsectCell to one shared list. selectInsect and the initial scroll
 * search both walk that list. Small listener classes call back into selectTab, selectInsect and
 * showDiamondDialog, and InsectBuyListener reads the wallet, coinLabel and analytics fields
 * directly. The screen also receives purchase results so it can re-read the diamond balance.
 */
package com.dralavia.spiderwords.cards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import com.dralavia.spiderwords.AnalyticsTracker;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.ScreenAdapter;
import com.dralavia.spiderwords.game.Localization;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.iap.IapDialog2;
import com.dralavia.spiderwords.iap.PurchaseListener;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.puzzle.GameState;
import com.dralavia.spiderwords.wallet.Wallet;

import java.util.ArrayList;
import java.util.List;

public class AlmanacScreen extends ScreenAdapter implements PurchaseListener {
	/**
	 * These Drawables are fetched from the shared PictureManager during field initialisation, so
	 * they are ready before the constructor body starts building actors.
	 */
	private PictureManager assets = PictureManager.getInstance();
	private Drawable almanacBg = assets.getFrame("almanac_bg");
	private Drawable insectTabTexture = assets.getFrame("insect_tab");
	private Drawable bookDiamondTexture = assets.getFrame("book_diamond");
	private Drawable bookPlayTexture = assets.getFrame("book_play_bg");
	private Drawable bookBuyTexture = assets.getFrame("book_buy_bg");

	private Table mainTable;
	private Table rareTable;
	private Table legendTable;
	/**
	 * tabTables and tabButtons are parallel arrays in common, rare, legend order, and selectTab
	 * pairs them by index, so both must keep that order.
	 */
	private Table[] tabTables;
	private Table commonTab;
	private Table rareTab;
	private Table legendTab;
	private Table[] tabButtons;
	private Table tabRow;
	private ScrollPane scrollPane;
	private CardManager cardManager;
	Wallet wallet;
	private GameState collection;

	private ClickListener tabListener;
	private ClickListener insectSelectListener;

	private Stage stage;
	/**
	 * Holds every InsectCell built, across all three tables; selectInsect resets all of them, and
	 * the constructor selects the first.
	 */
	private ArrayList<InsectCell> cells;

	private Table topPanel;
	TextButton coinLabel;

	AnalyticsTracker analytics;

	private List<Insect> usedRareCards;

	/**
	 * puzzleToSelect may be null; when given, it is matched against card keys to place the scroll
	 * pane on that card's row in the legend table.
	 */
	public AlmanacScreen(String puzzleToSelect) {
		cardManager = CardManager.getInstance();
		wallet = Wallet.getInstance();
		collection = GameState.getInstance();
		tabListener = new TabListener(this);
		insectSelectListener = new InsectSelectListener(this);
		stage = new Stage();
		cells = new ArrayList<InsectCell>();
		// The tracker can be null, and each use of analytics in these classes checks for null
		// before logging.
		analytics = ScreenManager.getInstance().getGame().getAnalytics();

		// Only rare cards flagged used are listed. buildLayout adds the rare tab only when
		// this list is non-empty, so it must be filled first.
		usedRareCards = new ArrayList<Insect>();
		for (Insect insect :cardManager.rareCards) {
			if (insect.used)
				usedRareCards.add(insect);
		}

		buildLayout();
		// Every built cell is appended to cells in this order: common, used rare, then legend.
		buildInsectList(cardManager.commonCards, mainTable);
		buildInsectList(usedRareCards, rareTable);
		buildInsectList(cardManager.legendCards, legendTable);

		selectTab(CardRarity.LEGEND);
		// cells.get(0) needs at least one card across the three lists, otherwise it throws
		// IndexOutOfBoundsException.
		selectInsect(cells.get(0));

		if (puzzleToSelect != null) {

			selectTab(CardRarity.LEGEND);
			// p is the matched card's row as a fraction of this legend row count, with two cards
			// per row.
			float totalRows = CardManager.getInstance().legendCards.size() / 2f;
			int currentCellId = 0;
			// The scan runs over all cells in build order, but only legend cells advance
			// currentCellId, so row counts two-card rows within the legend table alone. With 6
			// legend cards, totalRows is 3.0, and the fifth legend card has currentCellId 4, row 2
			// and p = 2/3 ≈ 0.667. The first key match ends the loop, and with no match nothing
			// more happens.
			for (int i = 0; i < cells.size(); i++) {
				InsectCell cell = cells.get(i);
				int row = currentCellId / 2;
				if (cell.insect.key.equals(puzzleToSelect)) {
					float p = row / totalRows;
					System.out.println("row = " + row);
					System.out.println("totalRows = " + totalRows);
					System.out.println("percent = " + p);
					scrollPane.T();
					scrollPane.m(p);
					scrollPane.T();
					break;
				}
				if (cell.insect.rarity == CardRarity.LEGEND)
					currentCellId++;
			}
		}
	}

	/**
	 * Every size here is a fraction of ScreenMetrics, with the tab row stacked just above the card
	 * area. On a 1000x2000 screen, tableWidth is 900 and tableHeight 1400, tabRowHeight is 100 and
	 * tabWidth 270. tableY = (2000-1400-100)/2 = 250, tabRowY = 250+1400-2 = 1648, tableX = 50 and
	 * tabRowX = (1000-810)/2 = 95.
	 */
	private void buildLayout() {
		int width = ScreenMetrics.screenWidth;
		int height = ScreenMetrics.screenHeight;
		float tableWidth = 0.9f * width;
		float tableHeight = 0.7f * height;

		float tabRowHeight = 0.05f * height;
		float tabWidth = 0.3f * tableWidth;
		float tabRowWidth = 0.9f * tableWidth;
		float tableY = (height - tableHeight - tabRowHeight) / 2f;
		float tabRowY = tableY + tableHeight - 2;
		float tableX = (width - tableWidth) / 2f;
		float tabRowX = (width - tabRowWidth) / 2f;

		Actor almanacBackground = new Image(almanacBg);
		almanacBackground.f(tableWidth, tableHeight);
		almanacBackground.d(tableX, tableY);
		// The background goes onto the stage before the scroll pane, so it is drawn beneath it.
		stage.a(almanacBackground);

		mainTable = new Table();
		rareTable = new Table();
		legendTable = new Table();
		tabTables = new Table[]{mainTable, rareTable, legendTable};
		// The scroll pane is first built around mainTable, the common card table; selectTab later
		// works with all three tables.
		scrollPane = new ScrollPane(mainTable);
		scrollPane.f(tableWidth, tableHeight);
		scrollPane.d(tableX, tableY);
		mainTable.f(tableWidth, tableHeight);
		stage.a(scrollPane);

		tabRow = new Table();
		tabRow.f(tabRowWidth, tabRowHeight);
		tabRow.d(tabRowX, tabRowY);

		commonTab = new Table();
		rareTab = new Table();
		legendTab = new Table();
		tabButtons = new Table[]{commonTab, rareTab, legendTab};
		tabRow.e(Align.center);
		Cell cellLegendsTab = tabRow.d(legendTab);

		cellLegendsTab.a();
		cellLegendsTab.a(tabWidth, tabRowHeight);
		cellLegendsTab.m();

		// The rare tab joins the row only when there are used rare cards. The legend tab is
		// always present.
		if (!usedRareCards.isEmpty()) {
			Cell cellRareTab = tabRow.d(rareTab);
			cellRareTab.a();
			cellRareTab.a(tabWidth, tabRowHeight);
		}

		commonTab.a(CardRarity.COMMON.name());
		rareTab.a(CardRarity.RARE.name());
		legendTab.a(CardRarity.LEGEND.name());

		// All three tab buttons get the same texture, size, shared TabListener and font. Only the
		// label text differs, showing the localized rarity name rather than the enum constant.
		for (Table tabButton : tabButtons) {
			tabButton.a(insectTabTexture);
			tabButton.f(tabWidth, tabRowHeight);
			tabButton.b(tabListener);
			tabButton.a(Touchable.enabled);
			Label.LabelStyle style = new Label.LabelStyle();
			style.a = assets.getFont("iap_price_font");
			style.b = new Color(0.081f, 0.174f, 0.298f, 1);
			// r() on each tab must yield an exact CardRarity constant name, or CardRarity.valueOf
			// here and in TabListener throws IllegalArgumentException.
			Label title = new Label(CardRarity.valueOf(tabButton.r()).getLocalizedName(), style);
			title.e(Align.center);

			tabButton.d(title).j();
		}

		commonTab.da();
		legendTab.ca();

		stage.a(tabRow);

		buildTopPanel();
	}

	/**
	 * Opens a purchase dialog whose width is 90% of screen width and whose height is 0.9 of that
	 * width. For a screen 1000 wide that is 900 by 810. The dialog gets this screen as its
	 * purchase listener, so onPurchaseFinished runs on its result. It is reached from the balance
	 * button and from a legend purchase with too few diamonds.
	 */
	final void showDiamondDialog() {
		Window.WindowStyle dialogStyle = new Window.WindowStyle();
		dialogStyle.b = PictureManager.getInstance().getFont("pack_name_font");

		float width = ScreenMetrics.screenWidth * 0.9f;
		float height = 0.9f * width;

		IapDialog2 dialog = new IapDialog2(dialogStyle, width, height);
		dialog.purchaseListener = this;
		stage.a(dialog);
		dialog.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
		dialog.d(0, 0);
	}

	@Override
	public void show() {
		// The screen is placed before the stage in the multiplexer, so it sees each input event
		// first.
		InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	/**
	 * Sizes come from ScreenUtils scaling: the panel is scaled height 75 across the full screen
	 * width, and the back button is a square of scaled 50. The balance button is 2.97 times as
	 * wide as it is tall, so at a scaled height of 45 it is about 133.65 wide.
	 */
	private void buildTopPanel() {
		Image coinsBackground = new Image(assets.getFrame("diamond_bg"));
		Image coinsBackgroundPressed = new Image(assets.getFrame("diamond_bg_pressed"));
		TextButton.TextButtonStyle labelStyle = new TextButton.TextButtonStyle();
		labelStyle.a = coinsBackground.O();
		labelStyle.b = coinsBackgroundPressed.O();
		labelStyle.m = assets.getFont("iap_price_font");
		labelStyle.n = Color.valueOf("#082E59");
		// The balance text is read once here; later updates call coinLabel.b with a fresh
		// loadDiamonds() string after the balance may have changed.
		coinLabel = new TextButton("" + wallet.loadDiamonds(), labelStyle);

		float coinsHeight = ScreenUtils.scaleHeight(45);
		float coinsWidth = 2.97f * coinsHeight;

		float buttonSize = ScreenUtils.scaleHeight(50);
		float margin = ScreenUtils.scaleDiagonal(15);

		// AddDiamondsListener and BackListener, given to the two buttons here, hold this screen
		// and call back into it or into ScreenManager when clicked.
		coinLabel.b(new AddDiamondsListener(this));
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.b = assets.getFrame("back_pressed");
		style.a = assets.getFrame("back");
		Button backButton = new Button(style);
		backButton.b(new BackListener(this));

		float topPanelHeight = ScreenUtils.scaleHeight(75);

		topPanel = new Table();
		topPanel.b(assets.getFrame("gameplay_top_panel"));
		topPanel.f(ScreenMetrics.screenWidth, topPanelHeight);
		topPanel.d(0, ScreenMetrics.screenHeight - topPanelHeight);
		Cell cell = topPanel.d(backButton);
		cell.g();
		cell.b();
		cell.a(buttonSize, buttonSize);
		cell.m();
		cell.e(margin);

		cell = topPanel.d(coinLabel);
		cell.e();
		cell.n();
		cell.a(coinsWidth, coinsHeight);
		cell.f();
		cell.n();
		cell.f(margin);
		stage.a(topPanel);
	}

	@Override
	public boolean c(int keycode) {
		if (keycode == 4 || keycode == 131) {
			ScreenManager.getInstance().setScreen(new MainMenu(-1));
		}
		return false;
	}

	/**
	 * The stage is created in the constructor, so it is disposed here once the superclass dispose
	 * has run.
	 */
	@Override
	public void dispose() {
		super.dispose();
		stage.dispose();
	}

	/**
	 * Cards are laid out two per container, one container per row of the table passed in; that
	 * parameter shadows the mainTable field. Sizes follow screen width only: at width 1000,
	 * tableHeight is 600, cellHeight 450, cellWidth and cellSize 315, legendTabHeight 0.7*150 =
	 * 105 and tabWidth 378. An empty list adds no rows.
	 */
	private void buildInsectList(List<Insect> cards, Table mainTable) {
		int width = ScreenMetrics.screenWidth;
		float tableWidth = 0.9f * width;
		float tableHeight = 0.6f * width;
		float cellHeight = 0.75f * tableHeight;
		float cellWidth = 0.7f * cellHeight;
		float cellSize = cellWidth * 1f;

		float legendTabHeight = 0.7f * (tableHeight - cellHeight);
		float tabWidth = 1.2f * cellWidth;

		GameState collection = GameState.getInstance();

		int index = 0;
		// line ends at 2 after a full pair, or earlier at the end of the list, and index + line -
		// 1 plus the loop's ++ moves index forward by line. With 5 cards, containers start at
		// indices 0, 2 and 4, and the last one holds a single card.
		for (; index < cards.size(); index++) {
			Table container = new Table();

			int line = 0;
			for (; line < 2; line++) {
				int insectIndex = index + line;
				if (insectIndex >= cards.size())
					break;

				Insect insect = cards.get(insectIndex);

				Table table = new Table();

				Table picture = new Table();
				picture.a(insect.frames[0]);
				picture.f(cellSize, cellSize);

				Label.LabelStyle style = new Label.LabelStyle();
				style.a = PictureManager.getInstance().getFont("font_size_16");
				style.b = new Color(0.101f, 0.24f, 0.376f, 1);
				Label name = new Label(insect.title, style);
				name.e(Align.center);
				name.d(true);

				InsectCell insectCellTable = new InsectCell();
				insectCellTable.f(cellWidth, cellHeight);
				Cell pictureCell = insectCellTable.d(picture);
				pictureCell.i(cellSize);
				pictureCell.o();
				insectCellTable.a(insect.markTexture);

				insectCellTable.e(Align.top);
				insectCellTable.c(Align.center);
				insectCellTable.insect = insect;
				insectCellTable.ea();
				insectCellTable.d(name).a(cellWidth * 0.7f, (cellHeight - cellSize) * 0.7f);

				insectCellTable.a(Touchable.enabled);
				insectCellTable.b(insectSelectListener);

				// Cells are appended in build order, which the constructor's scroll search depends
				// on.
				cells.add(insectCellTable);

				// For locked cards the cell is given passiveMarkTexture after markTexture, and the
				// picture gets black at 0.7 alpha.
				if (!insect.unlocked) {
					insectCellTable.a(insect.passiveMarkTexture);
					picture.a(new Color(0, 0, 0, 0.7f));
				}

				Cell cell = table.d(insectCellTable);
				cell.a(cellWidth, cellHeight);

				// Legend cards get an info row under the cell. Purchased cards show progress as
				// getCurrentPuzzle - 1 over total, so 4 and 10 read "3/10", plus a play button.
				// Unpurchased cards show the diamond icon, "x" plus reward and a buy button.
				// Purchase state replaces the mark texture and picture colour set above, whatever
				// unlocked says.
				if (insect.rarity == CardRarity.LEGEND) {
					table.ea();
					boolean purchased = CardManager.isPurchased(insect);


					float priceHeight = legendTabHeight * .8f;

					// From legendTabHeight 105: priceHeight is 84, buttonWidth 168, restWidth
					// 378-168 = 210, countWidth 63 and priceWidth 105.
					float buttonWidth = 2 * priceHeight;
					float restWidth = tabWidth - buttonWidth;
					float countWidth = 0.3f * restWidth;
					float priceWidth = 0.5f * restWidth;
					Table legendInfoTable = new Table();
					legendInfoTable.f(cellWidth, cellWidth - 1f);
					legendInfoTable.a(bookBuyTexture);

					Label.LabelStyle buyLabelStyle = new Label.LabelStyle();
					buyLabelStyle.a = assets.getFont("iap_price_font");
					String playButtonText = Localization.getString("play_text");

					// playButtonText is also passed to InsectBuyListener so a later purchase can
					// switch this label from buy to play without rebuilding the cell.
					String buyButtonText = purchased ? playButtonText : Localization.getString("buy_text");

					Label buyLabel = new Label(buyButtonText, buyLabelStyle);
					buyLabel.e(Align.center);

					Button buyButton = new Button(bookPlayTexture);
					buyButton.d(buyLabel).j();
					Actor purchaseTexture = new Image(bookDiamondTexture);
					purchaseTexture.f(priceWidth, priceHeight);

					Label.LabelStyle countLabelStyle = new Label.LabelStyle();
					countLabelStyle.a = assets.getFont("iap_price_font");
					countLabelStyle.b = new Color(0.081f, 0.174f, 0.298f, 1);
					Label countLabel = new Label("x" + insect.reward, countLabelStyle);

					Label.LabelStyle progressLabelStyle = new Label.LabelStyle();
					progressLabelStyle.a = assets.getFont("iap_price_font");
					progressLabelStyle.b = new Color(0.081f, 0.174f, 0.298f, 1);

					final Label progressStringLabel = new Label(
							(collection.getCurrentPuzzle(insect.key) - 1) + "/" + insect.total,
							progressLabelStyle);
					progressStringLabel.e(Align.center);
					if (purchased) {
						insectCellTable.a(insect.markTexture);

						legendInfoTable.d(progressStringLabel).a(priceWidth + countWidth, priceHeight);

						picture.a(Color.c);
					} else {
						insectCellTable.a(insect.passiveMarkTexture);

						legendInfoTable.d(purchaseTexture).a(priceWidth, priceHeight);
						Cell priceLabelCell = legendInfoTable.d(countLabel);
						priceLabelCell.a(countWidth, priceHeight);
						priceLabelCell.f(7);
					}

					// The listener receives the info table, the labels, the widths, the button,
					// the picture and the cell, so after a purchase it can rebuild this row into
					// its purchased layout.
					InsectBuyListener buyListener = new InsectBuyListener(this, insect, legendInfoTable, buyLabel, playButtonText, progressStringLabel, priceWidth,
							countWidth, priceHeight, buyButton, buttonWidth, picture, insectCellTable);
					buyButton.b(buyListener);
					legendInfoTable.d(buyButton).a(buttonWidth, priceHeight);
					cell = table.d(legendInfoTable);
					cell.a(tabWidth, legendTabHeight);
					cell.g(5);
				}

				container.d(table).e();
			}
			index = index + line - 1;
			Cell containerCell = mainTable.d(container);
			containerCell.a(tableWidth, tableHeight);
			containerCell.h();
			mainTable.ea();
		}
	}

	@Override
	public void a(float delta) {
		// The colour buffer is cleared to a fixed colour every frame before the stage calls.
		Gdx.gl.glClearColor(0.19f, 0.315f, 0.455f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.n();

		stage.b(delta);
	}

	/**
	 * Each tab is reset to its own rarity colour, and every card table is passed to scrollPane.c.
	 * Then the first tab whose r() equals rarity.name() gets the active colour, and its table at
	 * the same index goes to scrollPane.d. If no tab matches, only the colours change.
	 */
	void selectTab(CardRarity rarity) {
		Color active = new Color(0.779f, 0.862f, 0.925f, 1);

		Color commonColor = new Color(0.342f, 0.66f, 0.804f, 1);
		Color rareColor = new Color(0.927f, 0.813f, 0.338f, 1);
		Color legendColor = new Color(0.923f, 0.357f, 0.333f, 1);
		commonTab.a(commonColor);
		rareTab.a(rareColor);
		legendTab.a(legendColor);
		for (Table tabTable : tabTables)
			scrollPane.c(tabTable);

		for (int i = 0; i < tabButtons.length; i++) {
			Actor tabButton = tabButtons[i];
			Table cellsTable = tabTables[i];

			if (tabButton.r().equals(rarity.name())) {
				tabButton.a(active);
				scrollPane.d(cellsTable);
				return;
			}
		}
	}

	/**
	 * Every cell gets c(false) and Color.c, then the chosen cell gets c(true), so it is the only
	 * one left with true.
	 */
	void selectInsect(InsectCell cell) {
		for (InsectCell insectCell : cells) {
			insectCell.c(false);
			insectCell.a(Color.c);
		}

		cell.c(true);

		System.out.println("table.getColor() = " + cell.o());

	}

	/**
	 * productId and success are ignored; the balance is always re-read from the wallet, so a
	 * failed purchase just writes the same value again.
	 */
	@Override
	public void onPurchaseFinished(int productId, boolean success) {
		coinLabel.b("" + wallet.loadDiamonds());
	}

	/**
	 * A Table that remembers its card. The private constructor leaves creation to AlmanacScreen,
	 * and InsectSelectListener casts event.c() back to this type.
	 */
	class InsectCell extends Table {
		private Insect insect;

		private InsectCell() {}
	}
}
