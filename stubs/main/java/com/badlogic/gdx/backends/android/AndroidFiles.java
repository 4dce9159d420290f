// Stand-in for the Files side of the framework's Android backend (Gdx.files): internal files are the APK's assets.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

class AndroidFiles implements c.b.a.e_2 {
    private final AssetManager assets;

    AndroidFiles(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public c.b.a.c.a a(String path) {
        return new c.b.a.c.a(assets, path);
    }
}
