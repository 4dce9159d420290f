/*
 * Receives a p built from each downloaded image, once per successful download.
 */
package com.dralavia.spiderwords.network;

import c.b.a.d.p;

public interface ImageListener {

    public void onTextureReady(p texture);
}
