/*
 * Redraws the manager's icon views from the cached icon JSON when IconRefreshTask posts it to the
 * handler.
 */
package jp.basicinc.gamefeat.android.sdk.cache;

class IconRefreshRunnable implements Runnable {
    final IconRefreshTask task;

    IconRefreshRunnable(IconRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.manager.showIcons(this.task.manager.getIconsJson());
    }
}
