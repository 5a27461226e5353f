// Stand-in for GameFeat's icon ad view: a plain View keeping the app info set on it (cleared by
// clear()). No icon image is fetched or drawn.
package jp.basicinc.gamefeat.android.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IconView extends View {
    private String iconUrl;
    private String redirectUrl;
    private String linkType;
    private String appName;
    private String packageName;
    private String adId;

    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppInfo(String iconUrl, String redirectUrl, String linkType, String appName,
            String packageName, String adId) {
        this.iconUrl = iconUrl;
        this.redirectUrl = redirectUrl;
        this.linkType = linkType;
        this.appName = appName;
        this.packageName = packageName;
        this.adId = adId;
    }

    public void clear() {
        setAppInfo(null, null, null, null, null, null);
    }

    public String getIconUrl() { return iconUrl; }
    public String getRedirectUrl() { return redirectUrl; }
    public String getLinkType() { return linkType; }
    public String getAppName() { return appName; }
    public String getPackageName() { return packageName; }
    public String getAdId() { return adId; }
}
