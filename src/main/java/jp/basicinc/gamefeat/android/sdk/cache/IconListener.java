package jp.basicinc.gamefeat.android.sdk.cache;

/**
 * After fetchAds has saved the ad lists: shows the saved icons in the registered IconViews when
 * icons are in use (showIcons then asks for the next batch with a ScheduleRefreshListener).
 */
class IconListener implements AdCallback {
    final GameFeatManager manager;

    IconListener(GameFeatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        // With icons off the saved lists are not shown and no refresh is scheduled from here.
        if (manager.isIconEnabled()) {
            manager.showIcons(manager.getIconsJson());
        }
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onError() {
    }
}
