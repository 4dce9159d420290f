/*
 * Wraps the stored m in a new p and passes it to the loader's imageListener, which it reaches
 * through the owning download task.
 */
package com.dralavia.spiderwords.network;

import c.b.a.d.m;
import c.b.a.d.p;

class ImageReadyTask implements Runnable {

    final ImageDownloadTask owner;
    final m bitmap;

    ImageReadyTask(ImageDownloadTask owner, m bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        owner.loader.imageListener.onTextureReady(new p(bitmap));
    }
}
