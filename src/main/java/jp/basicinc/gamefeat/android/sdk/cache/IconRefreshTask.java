/*
 * Fires once on the Timer thread after startRefresh and posts the icon redraw to the manager's
 * handler, which startRefresh creates first.
 */
package jp.basicinc.gamefeat.android.sdk.cache;

import java.util.TimerTask;

class IconRefreshTask extends TimerTask {
    final GameFeatManager manager;

    IconRefreshTask(GameFeatManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.handler.post(new IconRefreshRunnable(this));
    }
}
