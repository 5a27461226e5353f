// Stand-in for DirectTap's banner ad (see DirectTap for the naming): refresh(Activity) counts
// the refreshes asked for each Activity. No ad is fetched.
package com.directtap;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class DirectTap$Banner {
    private static final Map<Activity, Integer> refreshes = new WeakHashMap<Activity, Integer>();

    public static void refresh(Activity activity) {
        synchronized (refreshes) {
            Integer n = refreshes.get(activity);
            refreshes.put(activity, n == null ? 1 : n + 1);
        }
    }

    public static int getRefreshCount(Activity activity) {
        synchronized (refreshes) {
            Integer n = refreshes.get(activity);
            return n == null ? 0 : n;
        }
    }
}
