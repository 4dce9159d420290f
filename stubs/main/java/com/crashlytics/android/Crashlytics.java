// Stand-in for Crashlytics' kit: a Fabric kit (extends the first commit's d.a.a.a.m) that initialises through Fabric and
// reports nothing anywhere.
package com.crashlytics.android;

import d.a.a.a.m;

public class Crashlytics extends m<Void> {

    @Override
    protected Void c() {
        return null;
    }

    @Override
    public String s() {
        return "com.crashlytics.sdk.android:crashlytics";
    }

    @Override
    public String u() {
        return "2.10.1";
    }
}
