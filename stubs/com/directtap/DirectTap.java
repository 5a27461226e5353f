// Stand-in for the DirectTap ad SDK's entry class com.directtap.DirectTap (no ad server; the ad
// formats only keep the state the game sets). No ad is fetched or drawn.
package com.directtap;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class DirectTap {
    private DirectTap() {
    }

    // DirectTap's icon ad builder: builds DirectTapIcon views, remembers the icons built
    // for each Activity so that load(Activity) marks them loaded, and keeps whether showOverlay() was
    // called. No ad is fetched.
    public static class Icon {
        private static final Map<Activity, List<DirectTapIcon>> built = new WeakHashMap<Activity, List<DirectTapIcon>>();

        private final Activity activity;
        private boolean loadOnCreate = true;
        private boolean releaseOnDetached = true;
        private boolean overlayShown;

        public Icon(Activity activity) {
            this.activity = activity;
        }

        public Icon setLoadOnCreate(boolean loadOnCreate) {
            this.loadOnCreate = loadOnCreate;
            return this;
        }

        public Icon setReleaseOnDetached(boolean releaseOnDetached) {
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

    // DirectTap's banner ad: refresh(Activity) counts the refreshes asked for each
    // Activity. No ad is fetched.
    public static class Banner {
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

    // DirectTap's large banner ad: keeps whether showOverlay() was called. No ad is
    // fetched.
    public static class LargeBanner {
        private boolean overlayShown;

        public LargeBanner(Activity activity) {
        }

        public void showOverlay() {
            overlayShown = true;
        }

        public boolean isOverlayShown() {
            return overlayShown;
        }
    }

    // DirectTap's full-screen ad: keeps whether show() was called. No ad is fetched or
    // drawn.
    public static class FullScreen {
        private boolean shown;

        public FullScreen(Activity activity) {
        }

        public void show() {
            shown = true;
        }

        public boolean isShown() {
            return shown;
        }
    }
}
