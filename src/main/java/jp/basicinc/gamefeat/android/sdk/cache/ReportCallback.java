/*
 * Passes the HTTP events of a uuid report to an AdCallback one to one. On a response, the body is
 * cached through saveJsonResponse before onSuccess fires. A body missing any expected section
 * leaves the old cache in place, yet success is still reported.
 */
package jp.basicinc.gamefeat.android.sdk.cache;

class ReportCallback implements HttpCallback {
    final GameFeatManager manager;
    private final AdCallback callback;

    ReportCallback(GameFeatManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        this.callback.onStart();
    }

    @Override
    public void onResponse(String data) {
        this.manager.saveJsonResponse(data);
        this.callback.onSuccess();
    }

    @Override
    public void onRetry() {
        this.callback.onRetry();
    }

    @Override
    public void onError() {
        this.callback.onError();
    }
}
