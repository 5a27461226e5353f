package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * After a newly generated uuid has been reported: fetches the ads, as init does when a uuid
 * already exists.
 */
class UuidListener implements AdCallback {
    final GameFeatManager manager;

    UuidListener(GameFeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        // Only after a successful report; if the report fails, no ads are fetched from here.
        manager.fetchAds(null);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onError() {
    }
}
