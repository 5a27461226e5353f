// Stand-in for DirectTap's full-screen ad (see DirectTap for the naming): keeps whether show()
// was called. No ad is fetched or drawn.
package com.directtap;

import android.app.Activity;

public class DirectTap$FullScreen {
    private boolean shown;

    public DirectTap$FullScreen(Activity activity) {
    }

    public void show() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}
