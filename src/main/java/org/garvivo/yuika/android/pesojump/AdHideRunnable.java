/*
 * Hides the title ad slots on the UI thread, posted by releaseAds. The nend branch pauses the
 * loader and hides myCell1 to myCell3; the DirectTap branch releases three icons and hides cell1
 * to cell3. An exception is printed and skips the remaining steps.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;

class AdHideRunnable implements Runnable {
	final BaseActivity activity;

	AdHideRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// nendEnabled must still hold its value from load time, since each branch uses only
			// the fields that the same branch of AdLoadRunnable set.
			if (activity.nendEnabled) {
				activity.nendLoader.pause();
	            activity.findViewById(R.id.myCell1).setVisibility(View.GONE);
	    	    activity.findViewById(R.id.myCell2).setVisibility(View.GONE);
	    	    activity.findViewById(R.id.myCell3).setVisibility(View.GONE);
	    	} else {
	    		activity.adIconX.release();
	    		activity.adIconY.release();
	    		activity.adIconZ.release();
	    		activity.findViewById(R.id.cell1).setVisibility(View.GONE);
	    		activity.findViewById(R.id.cell2).setVisibility(View.GONE);
	    		activity.findViewById(R.id.cell3).setVisibility(View.GONE);
	    	}				
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
}
