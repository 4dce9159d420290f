/*
 * Shows one game chosen from a remote ad list, with a close area that returns to MainMenu. The
 * constructor registers this screen as the AdLoader's game and image listener and posts the
 * request. onGameAdsLoaded defers to choosePack through a PackLoadTask. choosePack sets
 * selectedPack and requests its image, and the texture delivered to onTextureReady is installed
 * and sized by fitBackground. selectedPack is the state shared with StoreLinkListener, which opens
 * the chosen game's link.
 */
package com.dralavia.spiderwords.moregames;

import c.b.a.d.p;
import c.b.a.g_2;
import c.b.a.h.a.b.D;
import c.b.a.h.a.b.k;
import c.b.a.h.a.c.o;

import com.badlogic.gdx.graphics.GL20;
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
    /**
     * Null until choosePack finds a candidate; StoreLinkListener does nothing while it is null.
     */
    GameAd selectedPack;
    private p texture;
    private c.b.a.h.a.c.i backgroundDrawable = PictureManager.getInstance().getFrame("bg_dark");
    private c.b.a.h.a.i stage = new c.b.a.h.a.i();
    private k loadingBar = new k();
    private k closeButton = new k();
    private D adTable = new D();
    private k adArea = new k();
    private k background = new k(this.backgroundDrawable);
    private AdLoader loader = new AdLoader();

    public PackLoaderScreen() {
        // Both listeners are set before the request is posted, so the loader already has this
        // screen as its target when the request goes out.
        this.loader.setGameListener(this);
        this.loader.setImageListener(this);
        this.loader.postAdRequest("http://www.gamestudio.example/php/more_games_DB.php", "com_dralavia_wordwars_english_new", GameAd.AdType.MORE_GAMES);
        this.closeButton.b(new PackPlayListener(this));
        this.adArea.b(new StoreLinkListener(this));
        buildLayout();
    }

    private void buildLayout() {
        this.background.f(ScreenMetrics.screenWidth, ScreenMetrics.screenHeight);
        this.stage.a(this.background);
        m loadingRegion = new m(new p(g_2.e.a("loading.png")));
        float loadingWidth = ScreenUtils.scaleWidth(150.0f);
        float loadingHeight = ScreenUtils.scaleHeight(70.0f);
        // Centers the loading bar; for example, on a 1000-wide screen with a scaled width of 150,
        // x = (1000 - 150) / 2 = 425.
        float x = (ScreenMetrics.screenWidth - loadingWidth) / 2.0f;
        float y = (ScreenMetrics.screenHeight - loadingHeight) / 2.0f;
        this.loadingBar.d(x, y);
        this.loadingBar.f(loadingWidth, loadingHeight);
        this.loadingBar.a(new o(loadingRegion));
        this.stage.a(this.loadingBar);
        float closeWidth = ScreenUtils.scaleDiagonal(75.0f);
        float closeHeight = ScreenUtils.scaleDiagonal(75.0f);
        float buttonX = ScreenMetrics.screenWidth - closeWidth;
        float buttonY = ScreenMetrics.screenHeight - closeHeight;
        this.closeButton.d(buttonX, buttonY);
        this.closeButton.f(closeWidth, closeHeight);
        this.closeButton.a(new o(new m(new p(g_2.e.a("1px.png")))));
        this.closeButton.c(0.5f, 0.5f, 0.5f, 0.1f);
        this.adTable.e(18);
        c.b.a.h.a.b.d_2 cell = this.adTable.d(this.closeButton);
        cell.a(closeWidth, closeHeight);
        cell.f();
        cell.n();
        this.adTable.ea();
        this.adTable.d(this.adArea).h();
        this.stage.a(this.adTable);
    }

    @Override
    public boolean c(int keycode) {
        g_2.a.a("TEST_", "keyDown");
        // Keycode 4 or 131 switches to MainMenu, but super.c still runs and its result is returned
        // either way.
        if (keycode == 4 || keycode == 131) {
            ScreenManager.getInstance().setScreen(new MainMenu(-1L));
        }
        return super.c(keycode);
    }

    @Override
    public void dispose() {
        super.dispose();
        stage.dispose();
        if (this.texture != null) {
            this.texture.dispose();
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
        g_2.h.glClear(GL20.GL_COLOR_BUFFER_BIT);
        g_2.g.glClearColor(0.0f, 0.067f, 0.133f, 1.0f);
        this.stage.k();
        this.stage.n();
    }

    @Override // com.dralavia.spiderwords.network.AdGameListener
    public void onGameAdsLoaded(GameAd... gameAds) {
        // choosePack is not called directly here; it is wrapped in a PackLoadTask and passed to
        // g_2.a.a, which decides when that task runs.
        g_2.a.a(new PackLoadTask(this, gameAds));
    }

    @Override // com.dralavia.spiderwords.network.ImageListener
    public void onTextureReady(p newTexture) {
        // Only one ad texture is kept: the previous one is disposed before the field is
        // overwritten, so repeated deliveries do not pile up textures.
        if (this.texture != null) {
            this.texture.dispose();
        }
        this.texture = newTexture;
        this.texture.a(p.a_2.Linear, p.a_2.Linear);
        m region = new m(this.texture);
        region.e().a(p.a_2.Linear, p.a_2.Linear);
        this.adTable.b(new o(region));
        this.background.a(c.b.a.d.b_2.b);
        fitBackground(this.texture);
    }

    // Picks a weighted random ad among the games that are not installed yet
    void choosePack(GameAd... gameAds) {
        com.badlogic.gdx.utils.a_2<GameAd> candidates = new com.badlogic.gdx.utils.a_2<>();
        int sum = 0;
        int totalWeight = 0;
        for (GameAd gameAd : gameAds) {
            String url = gameAd.url;
            // The package name is everything after the first '=' in the link, trimmed; a link with
            // no '=' gives indexOf -1, so the whole link is used.
            String packageName = url.substring(url.indexOf('=') + 1).trim();
            if (!ScreenManager.getInstance().getGame().getPlatform().isAppInstalled(packageName)) {
                candidates.add(gameAd);
                totalWeight += gameAd.weight;
            }
            g_2.a.a("Package", packageName);
        }
        // If no ad is left uninstalled, or only zero-weight ones are, totalWeight stays 0 and the
        // screen falls back to MainMenu without downloading anything.
        if (totalWeight == 0) {
            ScreenManager.getInstance().setScreen(new MainMenu(-1L));
            return;
        }
        int target = s.a(0, totalWeight);
        // Candidates are walked in ascending weight. Weights 5, 2, 3 become 2, 3, 5 with a total
        // of 10, and a target of 4 gives sums 2 and then 5, so the weight-3 ad is chosen. Any
        // target up to totalWeight selects one, because the running sum ends at totalWeight.
        candidates.sort(new PackSizeComparator(this));
        Iterator<GameAd> it = candidates.iterator();
        while (it.hasNext()) {
            GameAd candidate = it.next();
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
        // Width starts at 90% of the screen, and if that makes the table too tall it is bound by
        // height instead. On a 1000x600 screen with ratio 0.5, width 900 and height 450 fit. With
        // ratio 1.0 the height would be 900, which exceeds 600, so the size becomes 600x600.
        if (height > ScreenMetrics.screenHeight) {
            width = screenHeight * (1.0f / aspectRatio);
            height = screenHeight;
        }
        this.adTable.f(width, height);
        // Centers the table; in the 600x600 case it lands at ((1000 - 600) / 2, 0) = (200, 0).
        this.adTable.d((ScreenMetrics.screenWidth - width) / 2.0f, (ScreenMetrics.screenHeight - height) / 2.0f);
        this.adTable.e(this.adArea).a(width, height);
    }
}
