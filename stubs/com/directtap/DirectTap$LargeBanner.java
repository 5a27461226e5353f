// Stand-in for DirectTap's large banner ad (see DirectTap for the naming): keeps whether
// showOverlay() was called. No ad is fetched.
package com.directtap;

import android.app.Activity;

public class DirectTap$LargeBanner {
    private boolean overlayShown;

    public DirectTap$LargeBanner(Activity activity) {
    }

    public void showOverlay() {
        overlayShown = true;
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }
}
