package com.dralavia.spiderwords.moregames;

import c.b.a.d.p;
import c.b.a.g_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.k;
import c.b.a.h.a.c.o;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.s;
import com.dralavia.spiderwords.MainMenu;
import com.dralavia.spiderwords.PictureManager;
import com.dralavia.spiderwords.ScreenAdapter;
import com.dralavia.spiderwords.network.AdGameListener;
import com.dralavia.spiderwords.network.AdLoader;
import com.dralavia.spiderwords.network.ImageListener;
import com.dralavia.spiderwords.game.ScreenMetrics;
import com.dralavia.spiderwords.game.ScreenUtils;
import com.dralavia.spiderwords.manager.ScreenManager;

import java.util.Iterator;

public class PackLoaderScreen extends ScreenAdapter implements AdGameListener, ImageListener {
    GameAd selectedPack;
    private p texture;
    private c.b.a.h.a.c.i backgroundDrawable = PictureManager.getInstance().getFrame("bg_dark");
    private c.b.a.h.a.i stage = new c.b.a.h.a.i();
    private k loadingBar = new k();
    private k loadingRoot = new k();
    private D loadingLabelTable = new D();
    private k loadingContainer = new k();
    private k loadingRoot2 = new k(this.backgroundDrawable);
    private AdLoader loader = new AdLoader();

    public PackLoaderScreen() {
        this.loader.setGameListener(this);
        this.loader.setImageListener(this);
        this.loader.postAdRequest("http://www.gamestudio.example/php/more_games_DB.php", "com_dralavia_wordwars_english_new", GameAd.AdType.MORE_GAMES);
        this.loadingRoot.b(new PackPlayListener(this));
        this.loadingContainer.b(new StoreLinkListener(this));
        buildLayout();
    }

    private void buildLayout() {
        this.loadingRoot2.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
        this.stage.a(this.loadingRoot2);
        m loadingRegion = new m(new p(g_2.e.a("loading.png")));
        float scaleWidth = ScreenUtils.scaleWidth(150.0f);
        float scaleHeight = ScreenUtils.scaleHeight(70.0f);
        float x = (ScreenMetrics.screenWidth - scaleWidth) / 2.0f;
        float y = (ScreenMetrics.screenHeight - scaleHeight) / 2.0f;
        this.loadingBar.d(x, y);
        this.loadingBar.f(scaleWidth, scaleHeight);
        this.loadingBar.a(new o(loadingRegion));
        this.stage.a(this.loadingBar);
        float scaleDiagonal = ScreenUtils.scaleDiagonal(75.0f);
        float scaleDiagonal2 = ScreenUtils.scaleDiagonal(75.0f);
        float buttonX = ScreenMetrics.screenWidth - scaleDiagonal;
        float buttonY = ScreenMetrics.screenHeight - scaleDiagonal2;
        this.loadingRoot.d(buttonX, buttonY);
        this.loadingRoot.f(scaleDiagonal, scaleDiagonal2);
        this.loadingRoot.a(new o(new m(new p(g_2.e.a("1px.png")))));
        this.loadingRoot.c(0.5f, 0.5f, 0.5f, 0.1f);
        this.loadingLabelTable.e(18);
        c.b.a.h.a.b.d_2 cell = this.loadingLabelTable.d(this.loadingRoot);
        cell.a(scaleDiagonal, scaleDiagonal2);
        cell.f();
        cell.n();
        this.loadingLabelTable.ea();
        this.loadingLabelTable.d(this.loadingContainer).h();
        this.stage.a(this.loadingLabelTable);
    }

    @Override
    public boolean c(int keycode) {
        g_2.a.a("TEST_", "keyDown");
        if (keycode == 4 || keycode == 131) {
            ScreenManager.getInstance().setScreen(new MainMenu(-1L));
        }
        return super.c(keycode);
    }

    @Override
    public void dispose() {
        super.dispose();
        stage.dispose();
        p currentTexture = this.texture;
        if (currentTexture != null) {
            currentTexture.dispose();
        }
    }

    @Override
    public void show() {
        super.show();
        c.b.a.k multiplexer = new c.b.a.k();
        multiplexer.a(this);
        multiplexer.a(this.stage);
        g_2.d.a(multiplexer);
        g_2.d.a(true);
    }

    @Override
    public void a(float delta) {
        g_2.h.glClear(16384);
        g_2.g.glClearColor(0.0f, 0.067f, 0.133f, 1.0f);
        this.stage.k();
        this.stage.n();
    }

    @Override // com.dralavia.spiderwords.network.AdGameListener
    public void onGameAdsLoaded(GameAd... gameAds) {
        g_2.a.a(new PackLoadTask(this, gameAds));
    }

    @Override // com.dralavia.spiderwords.network.ImageListener
    public void onPixmapReady(p newTexture) {
        p oldTexture = this.texture;
        if (oldTexture != null) {
            oldTexture.dispose();
        }
        this.texture = newTexture;
        p currentTexture = this.texture;
        p.a_2 filter = p.a_2.Linear;
        currentTexture.a(filter, filter);
        m region = new m(this.texture);
        c.b.a.d.i regionTexture = region.e();
        p.a_2 regionFilter = p.a_2.Linear;
        regionTexture.a(regionFilter, regionFilter);
        this.loadingLabelTable.b(new o(region));
        this.loadingRoot2.a(c.b.a.d.b_2.b);
        fitBackground(this.texture);
    }

    // Picks a weighted random ad among the games that are not installed yet
    void choosePack(GameAd... gameAds) {
        com.badlogic.gdx.utils.a_2<GameAd> candidates = new com.badlogic.gdx.utils.a_2<>();
        int sum = 0;
        int totalWeight = 0;
        for (GameAd gameAd : gameAds) {
            String url = gameAd.url;
            String packageName = url.substring(url.indexOf(61) + 1).trim();
            if (!ScreenManager.getInstance().getGame().getManager().isAppInstalled(packageName)) {
                candidates.add(gameAd);
                totalWeight += gameAd.weight;
            }
            g_2.a.a("Package", packageName);
        }
        if (totalWeight == 0) {
            ScreenManager.getInstance().setScreen(new MainMenu(-1L));
            return;
        }
        int target = s.a(0, totalWeight);
        candidates.sort(new PackSizeComparator(this));
        Iterator it = candidates.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GameAd candidate = (GameAd) it.next();
            sum += candidate.weight;
            if (sum >= target) {
                this.selectedPack = candidate;
                break;
            }
        }
        this.loader.downloadImage(this.selectedPack.imageUrl);
    }

    private void fitBackground(p backgroundTexture) {
        float screenWidth = ScreenMetrics.screenWidth;
        float screenHeight = ScreenMetrics.screenHeight;
        float aspectRatio = (backgroundTexture.q() * 1.0f) / (backgroundTexture.t() * 1.0f);
        float width = screenWidth * 0.9f;
        float height = aspectRatio * width;
        if (height > ScreenMetrics.screenHeight) {
            width = screenHeight * (1.0f / aspectRatio);
            height = screenHeight;
        }
        this.loadingLabelTable.f(width, height);
        this.loadingLabelTable.d((ScreenMetrics.screenWidth - width) / 2.0f, (ScreenMetrics.screenHeight - height) / 2.0f);
        this.loadingLabelTable.e(this.loadingContainer).a(width, height);
    }
}
