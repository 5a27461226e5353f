package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * Reply handler of reportClick. The click report is fire-and-forget: nothing is kept or retried
 * beyond HttpRequest's own tries.
 */
class ClickCallback implements HttpCallback {
    final GameFeatManager manager;

    ClickCallback(GameFeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    /**
     * The body is dropped unread; nothing in the click reply changes any state.
     */
    @Override
    public void onResponse(String data) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onError() {
    }
}
