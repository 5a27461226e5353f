/*
 * Runs on the UI thread after ShowBannerCallback posts it with runOnUiThread. It sets the
 * activity's R.id.root LinearLayout to VISIBLE and, only when the activity's nendEnabled flag is
 * true, asks DirectTap.Banner to refresh for that activity.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

import com.directtap.DirectTap;

class BannerShowTask implements Runnable {
    final ShowBannerCallback listener;
    private final BaseActivity activity;

    BannerShowTask(ShowBannerCallback listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run() {
        //VISIBLEにする
        ((LinearLayout)activity.findViewById(R.id.root)).setVisibility(View.VISIBLE);

        //update
        if(activity.nendEnabled){
            DirectTap.Banner
                    .refresh(activity);
        }
    }
}
