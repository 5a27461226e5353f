package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * The ids of one tapped ad, parsed from a gamefeat:// URL: the advertised app's package id, the
 * ad id, the design id and the button id.
 */
public class AdInfo {
    private final String id;
    private final String adId;
    private final String designId;
    private final String btnId;

    /**
     * Arguments are stored as given with no checks, so any of the ids may be null.
     */
    public AdInfo(String id, String adId, String designId, String btnId) {
        this.id = id;
        this.adId = adId;
        this.designId = designId;
        this.btnId = btnId;
    }

    public String getId() {
        return id;
    }

    public String getAdId() {
        return adId;
    }

    public String getDesignId() {
        return designId;
    }

    public String getBtnId() {
        return btnId;
    }
}
