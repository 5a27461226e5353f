/*
 * Holds one icon ad's fields, read by showIcons from the cached icon JSON, so that
 * IconView.setAppInfo runs later on the handler's thread rather than inside showIcons' loop over
 * the views.
 */
package jp.basicinc.gamefeat.android.sdk.cache;

import jp.basicinc.gamefeat.android.sdk.view.IconView;

class SetAppInfoTask implements Runnable {
    final GameFeatManager manager;
    private final String redirectUrl;
    private final String appName;
    private final String linkType;
    private final String iconUrl;
    private final String packageName;
    private final IconView iconView;
    private final String adId;

    SetAppInfoTask(GameFeatManager manager, IconView iconView, String iconUrl, String redirectUrl, String linkType, String appName, String packageName, String adId) {
        this.manager = manager;
        this.iconView = iconView;
        this.iconUrl = iconUrl;
        this.redirectUrl = redirectUrl;
        this.linkType = linkType;
        this.appName = appName;
        this.packageName = packageName;
        this.adId = adId;
    }

    @Override
    public void run() {
        // The arguments follow the same order as the constructor and showIcons' call: icon URL,
        // redirect URL, link type, app name, package name and ad id. Reordering any one of the
        // three means changing all of them.
        iconView.setAppInfo(this.iconUrl, this.redirectUrl, this.linkType, this.appName, this.packageName, this.adId);
    }
}
