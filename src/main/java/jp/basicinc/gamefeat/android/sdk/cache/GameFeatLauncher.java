package jp.basicinc.gamefeat.android.sdk.cache;

import android.app.Activity;
import android.content.Context;

/**
 * The handle the game keeps on the GameFeat manager: show opens the GameFeat apps page.
 */
public class GameFeatLauncher {
    private final GameFeatManager manager;

    /**
     * Only the manager is kept, not the context passed in.
     */
    public GameFeatLauncher(Context context) {
        this.manager = GameFeatManager.getInstance(context);
    }

    /**
     * The page is started from the given activity, not from the construction context.
     */
    public void show(Activity activity) {
        manager.startAppActivity(activity);
    }
}
