// Stand-in for DirectTap's icon ad view: a plain View keeping whether it was loaded and
// released; it releases itself when detached if release-on-detach is on. No ad is fetched.
package com.directtap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DirectTapIcon extends View {
    private boolean releaseOnDetached = true;
    private boolean loaded;
    private boolean released;

    public DirectTapIcon(Context context) {
        super(context);
    }

    public DirectTapIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setReleaseOnDetached(boolean releaseOnDetached) {
        this.releaseOnDetached = releaseOnDetached;
    }

    void load() {
        if (!released) loaded = true;
    }

    public void release() {
        released = true;
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetached) release();
    }
}
