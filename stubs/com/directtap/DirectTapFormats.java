// Part of the DirectTap stand-in (see DirectTap): holds the member types DirectTap inherits, so
// that DirectTap.Icon etc. compile beside the top-level classes named DirectTap$Icon etc.
package com.directtap;

import android.app.Activity;

public interface DirectTapFormats {
    class Icon extends DirectTap$Icon {
        public Icon(Activity activity) {
            super(activity);
        }
    }

    class Banner extends DirectTap$Banner {
    }

    class LargeBanner extends DirectTap$LargeBanner {
        public LargeBanner(Activity activity) {
            super(activity);
        }
    }

    class FullScreen extends DirectTap$FullScreen {
        public FullScreen(Activity activity) {
            super(activity);
        }
    }
}
