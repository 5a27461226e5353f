/*
 * Fills the three title ad slots on the UI thread, posted by loadAds, from one of two ad SDKs
 * chosen by nendEnabled. The nend branch takes the three NendAdIconView cells, builds a fresh
 * loader on the application context, attaches the views, loads and shows them. The DirectTap
 * branch builds three icons, puts one into each cell, loads once for the activity and shows the
 * cells. The results go into the activity's fields, where AdHideRunnable later pauses or releases
 * them; an exception is printed, and the steps already done stay in place.
 */
package org.garvivo.yuika.android.pesojump;

import android.view.View;
import android.view.ViewGroup;

import com.directtap.DirectTap;

import net.nend.android.NendAdIconView;

class AdLoadRunnable implements Runnable {
	final BaseActivity activity;

	AdLoadRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			if (activity.nendEnabled) {
	
			    activity.nendIconA = (NendAdIconView)activity.findViewById(R.id.myCell1);
			    activity.nendIconB = (NendAdIconView)activity.findViewById(R.id.myCell2);
			    activity.nendIconC = (NendAdIconView)activity.findViewById(R.id.myCell3);
			    
			    activity.nendLoader = null;
			    // Each run replaces the loader, so AdHideRunnable only ever pauses the most recent
			    // one.
			    activity.nendLoader = new net.nend.android.NendAdIconLoader(activity.getApplicationContext(), 0, "YOUR_NEND_API_KEY");
			    activity.nendLoader.addIconView(activity.nendIconA);
			    activity.nendLoader.addIconView(activity.nendIconB);
			    activity.nendLoader.addIconView(activity.nendIconC);
			    
			    activity.nendLoader.loadAd();
			    activity.findViewById(R.id.myCell1).setVisibility(View.VISIBLE);
			    activity.findViewById(R.id.myCell2).setVisibility(View.VISIBLE);
			    activity.findViewById(R.id.myCell3).setVisibility(View.VISIBLE);
			} else {
				// The three title icons are built into cells 1 to 3, so that AdHideRunnable can
				// release them.
				activity.adIconX = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
				activity.adIconY = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
				activity.adIconZ = new DirectTap.Icon(activity.self).setLoadOnCreate(false).setReleaseOnDetached(false).build();
				((ViewGroup) activity.findViewById(R.id.cell1)).removeAllViews();
				((ViewGroup) activity.findViewById(R.id.cell1)).addView(activity.adIconX);
				((ViewGroup) activity.findViewById(R.id.cell2)).removeAllViews();
				((ViewGroup) activity.findViewById(R.id.cell2)).addView(activity.adIconY);
				((ViewGroup) activity.findViewById(R.id.cell3)).removeAllViews();
				((ViewGroup) activity.findViewById(R.id.cell3)).addView(activity.adIconZ);
				// The icons are built with setLoadOnCreate(false), and this single load comes
				// after all three sit in their cells.
				DirectTap.Icon.load(activity.self);
				activity.findViewById(R.id.cell1).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.cell2).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.cell3).setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
}
