/*
 * Shows the two small ad cells, following ShowAdIconsRunnable for cells 8 and 9. When nendEnabled
 * it creates a new nend loader for myCell8–9; otherwise it places DirectTap icons adIconE and
 * adIconF into empty cell8–9 layouts. HideSmallAdIconsRunnable undoes it, and errors are printed.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.widget.LinearLayout;

import com.directtap.DirectTap;

import net.nend.android.NendAdIconView;

class ShowSmallAdIconsRunnable implements Runnable {
    final BaseActivity activity;
    ShowSmallAdIconsRunnable(BaseActivity owner){
        this.activity = owner;
    }

    @Override
    public void run() {
        try{
            if(activity.nendEnabled){
                activity.nendIconH = (NendAdIconView)activity.findViewById(R.id.myCell8);
                activity.nendIconI = (NendAdIconView)activity.findViewById(R.id.myCell9);
                // Overwrites the activity's single loader, so the large-icon loader from
                // ShowAdIconsRunnable is no longer the one the hide runnables pause.
                activity.nendLoader = null;
                activity.nendLoader = new net.nend.android.NendAdIconLoader(activity.getApplicationContext(), 0, "YOUR_NEND_API_KEY");
                activity.nendLoader.addIconView(activity.nendIconH);
                activity.nendLoader.addIconView(activity.nendIconI);
                activity.nendLoader.loadAd();
                activity.findViewById(R.id.myCell8).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.myCell9).setVisibility(View.VISIBLE);
            }else{
                activity.adIconE = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
                activity.adIconF = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
                // Only an empty layout receives the new icon; if the layout is not empty, the
                // earlier view stays in place.
                LinearLayout l = (LinearLayout)activity.findViewById(R.id.cell8);
                if(l.getChildCount()==0){
                    l.addView(activity.adIconE);
                }
                l = (LinearLayout)activity.findViewById(R.id.cell9);
                if(l.getChildCount()==0){
                    l.addView(activity.adIconF);
                }
                // One load call covers both icons, since they were built with loading on creation
                // turned off.
                DirectTap.Icon.load(activity.self);
                activity.findViewById(R.id.cell8).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.cell9).setVisibility(View.VISIBLE);
            }
        }catch(Exception e){
            System.out.println(e.toString());
        }
    }
}
