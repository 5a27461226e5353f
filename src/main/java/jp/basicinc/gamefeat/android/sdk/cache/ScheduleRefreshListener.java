package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * After showIcons has fetched the next batch: schedules the next refresh of the icons
 * (IconRefreshTask, then IconRefreshRunnable shows them and fetches again).
 */
class ScheduleRefreshListener implements AdCallback {
    final GameFeatManager manager;

    ScheduleRefreshListener(GameFeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        // Only on success; a failed fetch schedules no further refresh from this listener.
        manager.startRefresh();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onError() {
    }
}
