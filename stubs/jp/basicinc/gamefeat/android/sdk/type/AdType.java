// Stand-in for GameFeat's jp.basicinc.gamefeat.android.sdk.type.AdType: the kind of ad page,
// each with the base URL of its page (a placeholder host; the ad server is not rebuilt).
package jp.basicinc.gamefeat.android.sdk.type;

public enum AdType {
    DEFAULT("https://www.adservice.example/api/v1/app/");

    private final String url;

    AdType(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
