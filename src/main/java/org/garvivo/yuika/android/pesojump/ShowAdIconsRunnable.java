/*
 * Shows the four large ad icon cells and is the counterpart of HideAdIconsRunnable. With
 * nendEnabled it binds the myCell4–7 views to a new nend icon loader stored on the activity and
 * starts loading. Otherwise it builds four DirectTap icons into adIconA–D, puts each into its
 * cell4–7 layout if the layout is empty, and loads them. In both branches the cells become visible
 * only after loading is started. Any exception is printed and the remaining steps are skipped.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

import com.directtap.DirectTap;

import net.nend.android.NendAdIconView;

class ShowAdIconsRunnable implements Runnable {
    final BaseActivity activity;
    ShowAdIconsRunnable(BaseActivity owner){
        this.activity = owner;
    }

    @Override
    public void run() {
        try {
            if(activity.nendEnabled) {
                activity.nendIconD = (NendAdIconView)activity.findViewById(R.id.myCell4);
                activity.nendIconE = (NendAdIconView)activity.findViewById(R.id.myCell5);
                activity.nendIconF = (NendAdIconView)activity.findViewById(R.id.myCell6);
                activity.nendIconG = (NendAdIconView)activity.findViewById(R.id.myCell7);
                // The activity keeps one loader. Replacing it here means a later
                // HideAdIconsRunnable or HideSmallAdIconsRunnable pauses this one.
                activity.nendLoader = null;
                activity.nendLoader = new net.nend.android.NendAdIconLoader(activity.getApplicationContext(), 0, "YOUR_NEND_API_KEY");
                activity.nendLoader.addIconView(activity.nendIconD);
                activity.nendLoader.addIconView(activity.nendIconE);
                activity.nendLoader.addIconView(activity.nendIconF);
                activity.nendLoader.addIconView(activity.nendIconG);
                activity.nendLoader.loadAd();
                activity.findViewById(R.id.myCell4).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.myCell5).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.myCell6).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.myCell7).setVisibility(View.VISIBLE);
            }else{
                // Icons are built with loading on creation and release on detach both off. They
                // are loaded together by DirectTap.Icon.load and freed by the explicit release
                // calls in HideAdIconsRunnable.
                activity.adIconA = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
                activity.adIconB = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
                activity.adIconC = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
                activity.adIconD = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
                LinearLayout l = (LinearLayout)activity.findViewById(R.id.cell4);
                // A cell that already holds a child keeps it, so repeated runs never stack icons
                // in one layout.
                if(l.getChildCount()==0){
                    l.addView(activity.adIconA);
                }
                l = (LinearLayout)activity.findViewById(R.id.cell5);
                if(l.getChildCount()==0){
                    l.addView(activity.adIconB);
                }
                l = (LinearLayout)activity.findViewById(R.id.cell6);
                if(l.getChildCount()==0){
                    l.addView(activity.adIconC);
                }
                l = (LinearLayout)activity.findViewById(R.id.cell7);
                if(l.getChildCount()==0){
                    l.addView(activity.adIconD);
                }
                DirectTap.Icon.load(activity.self);
                activity.findViewById(R.id.cell4).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.cell5).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.cell6).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.cell7).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
