// Stand-in for Fabric's io.fabric.sdk.android.Fabric: with(context, kits) initialises the kits once per process (the
// work is in d.a.a.a.f_2, the name m.java knows Fabric by).
package io.fabric.sdk.android;

import android.content.Context;

import d.a.a.a.f_2;
import d.a.a.a.m;

public class Fabric extends f_2 {

    private Fabric(Context context, m... kits) {
        super(context, kits);
    }

    public static Fabric with(Context context, m... kits) {
        synchronized (f_2.class) {
            if (singleton == null) {
                Fabric fabric = new Fabric(context, kits);
                singleton = fabric;
                fabric.initialize();
            }
            return (Fabric) singleton;
        }
    }
}
