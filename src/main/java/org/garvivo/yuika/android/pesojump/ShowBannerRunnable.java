/*
 * Makes the root layout visible. It must run on the UI thread, which BannerReadyListener ensures
 * by posting it with runOnUiThread.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

import com.directtap.DirectTap;

class ShowBannerRunnable implements Runnable {
    final BannerReadyListener listener;
    private final BaseActivity activity;
    ShowBannerRunnable(BannerReadyListener listener, BaseActivity activity){
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run() {
        ((LinearLayout)activity.findViewById(R.id.root)).setVisibility(View.VISIBLE);
        // The DirectTap banner is refreshed only when nendEnabled is set.
        if(activity.nendEnabled){
            DirectTap.Banner.refresh(activity);
        }
    }
}
