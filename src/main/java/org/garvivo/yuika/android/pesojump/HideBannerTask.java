/*
 * The counterpart of BannerShowTask: run() looks up R.id.root through the scene's host activity
 * and sets it to GONE, so Android requires it to run on the UI thread.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

class HideBannerTask implements Runnable {
    final GameScene2 scene;

    HideBannerTask(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        //GONEにする
        ((LinearLayout)scene.host.findViewById(R.id.root)).setVisibility(View.GONE);
    }
}
