// Stand-in for DirectTap's banner ad view: a plain View (the game only declares a field of this
// type). No ad is fetched.
package com.directtap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DirectTapBanner extends View {
    public DirectTapBanner(Context context) {
        super(context);
    }

    public DirectTapBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
