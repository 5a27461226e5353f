// Stand-in for GameFeat's popup ad dialog: a plain android.app.Dialog keeping the data set on it;
// show() is Dialog's own. No banner or icon is fetched or drawn.
package jp.basicinc.gamefeat.android.sdk.view;

import android.app.Activity;
import android.app.Dialog;

import jp.basicinc.gamefeat.android.sdk.view.listener.ExitListener;

import org.json.JSONArray;

public class PopupDialog extends Dialog {
    private final ExitListener listener;
    private int orientation;
    private String redirectUrl;
    private String linkType;
    private String packageName;
    private String adId;
    private String bannerUrl;
    private JSONArray icons;
    private String type;

    public PopupDialog(Activity activity, ExitListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setData(int orientation, String redirectUrl, String linkType, String packageName,
            String adId, String bannerUrl, JSONArray icons, String type) {
        this.orientation = orientation;
        this.redirectUrl = redirectUrl;
        this.linkType = linkType;
        this.packageName = packageName;
        this.adId = adId;
        this.bannerUrl = bannerUrl;
        this.icons = icons;
        this.type = type;
    }

    public ExitListener getListener() { return listener; }
    public int getOrientation() { return orientation; }
    public String getRedirectUrl() { return redirectUrl; }
    public String getLinkType() { return linkType; }
    public String getPackageName() { return packageName; }
    public String getAdId() { return adId; }
    public String getBannerUrl() { return bannerUrl; }
    public JSONArray getIcons() { return icons; }
    public String getType() { return type; }
}
