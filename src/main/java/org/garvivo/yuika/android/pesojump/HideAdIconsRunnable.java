/*
 * Hides the four large ad icon cells and undoes ShowAdIconsRunnable. With nendEnabled it pauses
 * the activity's current nend loader and hides myCell4–7. Otherwise it releases the DirectTap
 * icons adIconA–D and hides cell4–7. Any exception is printed and the remaining steps are skipped.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;

class HideAdIconsRunnable implements Runnable{
    final BaseActivity activity;
    HideAdIconsRunnable(BaseActivity owner){
        this.activity = owner;
    }

    @Override
    public void run() {
        try {
            // The flag must take the same branch as when the icons were shown, since adIconA–D are
            // only built in the non-nend branch of ShowAdIconsRunnable.
            if(activity.nendEnabled){
                activity.nendLoader.pause();
                activity.findViewById(R.id.myCell4).setVisibility(View.GONE);
                activity.findViewById(R.id.myCell5).setVisibility(View.GONE);
                activity.findViewById(R.id.myCell6).setVisibility(View.GONE);
                activity.findViewById(R.id.myCell7).setVisibility(View.GONE);
            }else{
                activity.adIconA.release();
                activity.adIconB.release();
                activity.adIconC.release();
                activity.adIconD.release();
                activity.findViewById(R.id.cell4).setVisibility(View.GONE);
                activity.findViewById(R.id.cell5).setVisibility(View.GONE);
                activity.findViewById(R.id.cell6).setVisibility(View.GONE);
                activity.findViewById(R.id.cell7).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
}
