// Stand-in for DirectTap's icon ad builder (see DirectTap for the naming): builds DirectTapIcon
// views, remembers the icons built for each Activity so that load(Activity) marks them loaded,
// and keeps whether showOverlay() was called. No ad is fetched.
package com.directtap;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DirectTap$Icon {
    private static final Map<Activity, List<DirectTapIcon>> built = new WeakHashMap<Activity, List<DirectTapIcon>>();

    private final Activity activity;
    private boolean loadOnCreate = true;
    private boolean releaseOnDetached = true;
    private boolean overlayShown;

    public DirectTap$Icon(Activity activity) {
        this.activity = activity;
    }

    public DirectTap$Icon setLoadOnCreate(boolean loadOnCreate) {
        this.loadOnCreate = loadOnCreate;
        return this;
    }

    public DirectTap$Icon setReleaseOnDetached(boolean releaseOnDetached) {
        this.releaseOnDetached = releaseOnDetached;
        return this;
    }

    public DirectTapIcon build() {
        DirectTapIcon icon = new DirectTapIcon(activity);
        icon.setReleaseOnDetached(releaseOnDetached);
        synchronized (built) {
            List<DirectTapIcon> list = built.get(activity);
            if (list == null) {
                list = new ArrayList<DirectTapIcon>();
                built.put(activity, list);
            }
            list.add(icon);
        }
        if (loadOnCreate) {
            icon.load();
        }
        return icon;
    }

    /** Loads every icon built for this activity that is not released yet. */
    public static void load(Activity activity) {
        synchronized (built) {
            List<DirectTapIcon> list = built.get(activity);
            if (list == null) return;
            for (int n = list.size() - 1; n >= 0; n--) {
                if (list.get(n).isReleased()) {
                    list.remove(n);
                } else {
                    list.get(n).load();
                }
            }
        }
    }

    public void showOverlay() {
        overlayShown = true;
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }
}
