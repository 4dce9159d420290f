/*
 * Shows a grid of games from the ad list, whose icons fill in one by one. The constructor
 * registers this screen with a new AdLoader for ad lists and images, posts the request, and lays
 * out a header with a logo and a centered loading image. onGameAdsLoaded creates one PackItem per
 * ad, builds the grid and starts a chain: each onTextureReady finishes the tile at index, advances
 * index and requests the next icon. PackItemClickListener reaches back into packs through each
 * tile's packIndex.
 */
package com.dralavia.spiderwords.moregames;

import c.b.a.d.p;
import c.b.a.g_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.N;
import c.b.a.h.a.b.k;
import c.b.a.h.a.b.m;
import c.b.a.h.a.b.q;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.r;
import com.badlogic.gdx.utils.Align;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.ScreenAdapter;
import com.dralavia.spiderwords.network.AdGameListener;
import com.dralavia.spiderwords.network.AdLoader;
import com.dralavia.spiderwords.network.ImageListener;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.manager.ScreenManager;
import com.dralavia.spiderwords.pool.AnimationPools;

public class PackMenuScreen extends ScreenAdapter implements AdGameListener, ImageListener {
    GameAd[] packs;
    /**
     * Parallel to packs: packItems[i] shows packs[i], and each item keeps its own icon texture so
     * that dispose can release it.
     */
    private PackItem[] packItems;
    /**
     * Position of the tile whose icon is being downloaded; tiles before it are loaded, and
     * onTextureReady both reads and advances it.
     */
    private int index;
    private q packList;
    private p texture;
    private AdLoader loader = null;
    private c.b.a.h.a.i stage = new c.b.a.h.a.i();
    private com.badlogic.gdx.graphics.g2d.b_2 font = PictureManager.getInstance().getFont("iap_price_font");
    private c.b.a.h.a.c.i backgroundDrawable = PictureManager.getInstance().getFrame("bg_pack_menu");
    private n blankTexture;
    private D root;
    private p logoTexture;
    private p loadingTexture;
    private k loadingImage;
    private k logoImage;
    private D packTable;

    public PackMenuScreen() {
        k background = new k(this.backgroundDrawable);
        background.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
        this.blankTexture = new n();
        this.loader = new AdLoader();
        this.loader.setGameListener(this);
        this.loader.setImageListener(this);
        this.loader.postAdRequest("http://www.gamestudio.example/php/more_games_DB.php", "com_dralavia_wordwars_english_new", GameAd.AdType.MORE_GAMES);
        this.root = new D();
        this.root.e(Align.top);
        this.root.d(true);
        k topBackground = new k(PictureManager.getInstance().getFrame("pack_menu_top_bg"));
        this.logoTexture = new p(g_2.e.a("dralavia_logo.png"));
        this.logoTexture.a(p.a_2.Linear, p.a_2.Linear);
        this.loadingTexture = new p(g_2.e.a("loading.png"));
        this.loadingImage = new k(this.loadingTexture);
        this.loadingImage.f(ScreenUtils.scaleDiagonal(300.0f), ScreenUtils.scaleDiagonal(70.0f));
        k image = this.loadingImage;
        // Centers the loading image from C() and q(), read right after f sets its size, by halving
        // the leftover screen space on each axis.
        image.d((ScreenMetrics.screenWidth - image.C()) / 2.0f, (ScreenMetrics.screenHeight - this.loadingImage.q()) / 2.0f);
        this.logoImage = new k(this.logoTexture);
        float scaleDiagonal = ScreenUtils.scaleDiagonal(7.0f);
        float scaleHeight = ScreenUtils.scaleHeight(70.0f);
        float scaleWidth = ScreenUtils.scaleWidth(200.0f);
        this.logoImage.f(scaleWidth, scaleHeight);
        this.packTable = new D();
        c.b.a.h.a.b.d_2 logoCell = this.packTable.d(this.logoImage);
        logoCell.b();
        logoCell.f();
        logoCell.l();
        logoCell.k(scaleWidth);
        logoCell.c(scaleDiagonal);
        this.packTable.a(topBackground.O());
        c.b.a.h.a.b.d_2 topCell = this.root.d(this.packTable);
        topCell.k();
        topCell.a(scaleHeight);
        this.root.ea();
        this.stage.a(background);
        this.stage.a(this.root);
        this.stage.a(this.loadingImage);
    }

    @Override
    public boolean c(int keycode) {
        // Keycode 4 or 131 switches to MainMenu; super.c is still called and its result returned.
        if (keycode == 4 || keycode == 131) {
            ScreenManager.getInstance().setScreen(new MainMenu(-1L));
        }
        return super.c(keycode);
    }

    @Override
    public void dispose() {
        super.dispose();
        g_2.a.a("LIFE_CYCLE_TAG", "MoreGames.dispose()");
        stage.dispose();
        // Each loaded tile's icon texture is disposed here because onTextureReady hands every
        // downloaded texture to its PackItem; tiles never loaded hold null and are skipped.
        PackItem[] items = this.packItems;
        if (items != null) {
            for (PackItem packItem : items) {
                p itemTexture = packItem.texture;
                if (itemTexture != null) {
                    itemTexture.dispose();
                }
            }
        }
        p currentTexture = this.texture;
        if (currentTexture != null) {
            currentTexture.dispose();
        }
        this.logoTexture.dispose();
        this.blankTexture.dispose();
    }

    @Override
    public void pause() {
        super.pause();
        g_2.a.a("LIFE_CYCLE_TAG", "MoreGames.pause()");
    }

    @Override
    public void resume() {
        super.resume();
        g_2.a.a("LIFE_CYCLE_TAG", "MoreGames.resume()");
    }

    @Override
    public void show() {
        super.show();
        c.b.a.k multiplexer = new c.b.a.k();
        multiplexer.a(this);
        multiplexer.a(this.stage);
        g_2.d.a(multiplexer);
    }

    // Lays the pack items out three per row inside a scroll pane
    private void buildPackGrid() {
        D grid = new D();
        // Cells are a quarter of screenWidth, so a full row leaves a quarter free; an 800-wide
        // screen gives 200-unit cells and 600 units used.
        float cellSize = ScreenMetrics.screenWidth / 4;
        int column = 0;
        for (PackItem packItem : this.packItems) {
            c.b.a.h.a.b.d_2 itemCell = grid.d(packItem.container);
            itemCell.a(cellSize, cellSize);
            itemCell.b(N.a(0.08f, packItem.container));
            column++;
            // The column counter resets after every third tile; seven ads give rows of 3, 3 and 1.
            if (column == 3) {
                grid.ea();
                column = 0;
            }
            // Every tile gets a listener before its icon arrives; PackItemClickListener checks
            // loaded itself.
            packItem.b(new PackItemClickListener(this));
        }
        this.packList = new q(grid);
        c.b.a.h.a.b.d_2 listCell = this.root.d(this.packList);
        listCell.e();
        listCell.o();
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        g_2.h.glClearColor(0.2f, 0.3f, 0.5f, 1.0f);
        g_2.h.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.k();
        this.stage.n();
    }

    @Override // com.dralavia.spiderwords.network.AdGameListener
    public void onGameAdsLoaded(GameAd... gameAds) {
        this.loadingImage.H();
        this.packs = gameAds;
        this.packItems = new PackItem[this.packs.length];
        this.index = 0;
        int i = 0;
        while (true) {
            GameAd[] currentPacks = this.packs;
            if (i < currentPacks.length) {
                // Links are stored in web form here; PackItemClickListener converts the chosen one
                // back to the market scheme before opening it.
                this.packs[i].url = this.packs[i].url.replace("market://", "https://play.google.com/store/apps/");
                this.packItems[i] = new PackItem();
                i++;
            } else {
                // The grid is built only after every PackItem exists, since buildPackGrid iterates
                // packItems; the icon chain then starts at index 0.
                buildPackGrid();
                this.loader.downloadImage(this.packs[this.index].iconUrl);
                return;
            }
        }
    }

    @Override // com.dralavia.spiderwords.network.ImageListener
    public void onTextureReady(p iconTexture) {
        // Writes into packItems[index], so icons are matched to tiles by request order, and only
        // one download is requested at a time.
        this.packItems[this.index].a(new c.b.a.h.a.c.p(new com.badlogic.gdx.graphics.g2d.q(iconTexture)));
        PackItem[] items = this.packItems;
        int current = this.index;
        items[current].c(items[current].C() / 2.0f, this.packItems[this.index].q() / 2.0f);
        PackItem[] loadedItems = this.packItems;
        int loadedIndex = this.index;
        loadedItems[loadedIndex].loaded = true;
        loadedItems[loadedIndex].packIndex = loadedIndex;
        loadedItems[loadedIndex].captionLabel.a((CharSequence) this.packs[loadedIndex].title);
        PackItem[] styledItems = this.packItems;
        int styledIndex = this.index;
        styledItems[styledIndex].texture = iconTexture;
        applyButtonStyle(styledItems[styledIndex]);
        // index is advanced before the bounds check, so the chain stops after the last ad: with 3
        // ads, the third callback sets index to 3 and requests nothing more.
        this.index++;
        int nextIndex = this.index;
        GameAd[] currentPacks = this.packs;
        if (nextIndex < currentPacks.length) {
            this.loader.downloadImage(currentPacks[nextIndex].iconUrl);
        }
    }

    private void applyButtonStyle(c.b.a.h.a.b_2 actor) {
        actor.e(0.0f);
        c.b.a.h.a.a.q action = AnimationPools.obtainScale();
        action.b(0.7f);
        action.a(r.M);
        action.d(1.0f);
        actor.a(action);
    }

    /**
     * The tile sits inside its own container below a caption; buildPackGrid places the container
     * in the grid, not the tile.
     */
    class PackItem extends k {
        int packIndex;
        p texture;
        boolean loaded = false;
        D container = new D();
        m captionLabel;

        private PackItem() {
            m.a_2 style = new m.a_2();
            style.a = PackMenuScreen.this.font;
            this.captionLabel = new m("", style);
            this.container.d(this.captionLabel);
            this.container.ea();
            // The tile adds itself to its container after the caption and a row break.
            c.b.a.h.a.b.d_2 itemCell = this.container.d(this);
            itemCell.d(N.a(0.8f, this.container));
            itemCell.e();
            itemCell.h();
        }
    }
}
