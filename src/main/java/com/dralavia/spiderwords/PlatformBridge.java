package com.dralavia.spiderwords;

/**
 * showMessage shows a short message, openUrl opens a link, isAppInstalled checks a package name.
 */
public interface PlatformBridge {
    void showMessage(String marker);
    void openUrl(String key);
    boolean isAppInstalled(String key);
    void hideWaitingDialog();
    boolean isNetworkAvailable();
    void pause();
    void showWaitingDialog();
}
