package com.dralavia.spiderwords;

/**
 * showMessage shows a short message, openUrl opens a link, isAppInstalled checks a package name.
 */
public interface PlatformBridge {
    void showMessage(String message);
    void openUrl(String url);
    boolean isAppInstalled(String packageName);
    void hideWaitingDialog();
    boolean isNetworkAvailable();
    void share();
    void showWaitingDialog();
}
