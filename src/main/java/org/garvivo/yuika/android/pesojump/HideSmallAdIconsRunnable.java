/*
 * Counterpart of ShowSmallAdIconsRunnable for the two small ad cells. With nendEnabled it pauses
 * the loader and hides myCell8–9; otherwise it releases adIconE and adIconF and hides cell8–9.
 * Exceptions are printed.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;

class HideSmallAdIconsRunnable implements Runnable {
    final BaseActivity activity;
    HideSmallAdIconsRunnable(BaseActivity owner){
        this.activity = owner;
    }

    @Override
    public void run() {
        try {
            if(activity.nendEnabled){
                // This pauses whichever loader the activity stored last, which may be the one
                // ShowAdIconsRunnable created.
                activity.nendLoader.pause();
                activity.findViewById(R.id.myCell8).setVisibility(View.GONE);
                activity.findViewById(R.id.myCell9).setVisibility(View.GONE);
            }else{
                activity.adIconE.release();
                activity.adIconF.release();
                activity.findViewById(R.id.cell8).setVisibility(View.GONE);
                activity.findViewById(R.id.cell9).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
