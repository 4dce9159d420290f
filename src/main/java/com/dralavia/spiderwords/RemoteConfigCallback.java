/*
 * Completion callback for a Void task. It prints task.e() and, only when that is true, calls
 * launcher.remoteConfig.a() and then storeAdConfig.
 */
package com.dralavia.spiderwords;

import c.c.a.a.e.g;

class RemoteConfigCallback implements c.c.a.a.e.c_2<Void> {

    final AndroidLauncher launcher;

    RemoteConfigCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void a(g<Void> task) {

        System.out.println("REMOTE_CONFIG__ taskStatus = " + task.e());
        if (task.e()) {
            launcher.remoteConfig.a();
            launcher.storeAdConfig();
        }
    }
}
