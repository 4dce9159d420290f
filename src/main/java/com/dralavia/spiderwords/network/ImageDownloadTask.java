/*
 * Runs on the thread that AdLoader.downloadImage starts. It reads up to 1024000 bytes, keeps only
 * the bytes actually read and builds an m from them. A second m is built from the values stored in
 * width and height, passed to a together with the first, and then the first is disposed. The
 * second reaches ImageReadyTask through g_2.a.a only when imageListener is set.
 */
package com.dralavia.spiderwords.network;

import c.b.a.d.m;
import c.b.a.g_2;

class ImageDownloadTask implements Runnable {

    final AdLoader loader;
    final String url;

    ImageDownloadTask(AdLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void run() {
        // downloadToBuffer truncates any larger reply to this size.
        byte[] buffer = new byte[1024000];
        int length = loader.downloadToBuffer(buffer, url);
        // Copies only the bytes read: 5000 bytes read give a 5000-byte array, and a failure gives
        // an empty one.
        final byte[] data = new byte[length];
        System.arraycopy(buffer, 0, data, 0, data.length);

        // Zero means a failure or an empty reply, so nothing is built and no callback happens.
        if (length != 0) {
            try {
                final m bitmap = new m(data, 0, data.length);
                final int width = bitmap.r();
                final int height = bitmap.p();
                final m pixmap = new m(width, height, bitmap.l());
                pixmap.a(bitmap, 0, 0, 0, 0, bitmap.r(), bitmap.p());
                bitmap.dispose();
                // This check runs on the worker thread; ImageReadyTask reads the field again when
                // it runs.
                if (loader.imageListener != null)
                    g_2.a.a(new ImageReadyTask(this, pixmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
