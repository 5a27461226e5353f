/*
 * Abstract base for the game's activity. It holds the state that scenes share (sound and music
 * flags, mode, stage numbers, the scene stack) and the views of two ad SDKs, and offers helpers
 * that play sound and music and load or hide ads. Most helpers post a small Runnable through
 * runOnUiThread, so they return before the work happens; pauseMusic and resumeMusic act directly
 * on the calling thread. The ad helpers read nendEnabled to pick the provider, and the same value
 * must hold between loading and hiding.
 */
package org.garvivo.yuika.android.pesojump;

import android.database.Cursor;
import android.widget.LinearLayout;

import com.directtap.DirectTapBanner;
import com.directtap.DirectTapIcon;

import java.util.ArrayList;

import jp.basicinc.gamefeat.android.sdk.cache.GameFeatLauncher;

import net.nend.android.NendAdIconView;
import net.sqlcipher.database.SQLiteDatabase;

import org.garvivo.yuika.android.pesojump.ranking.RankingDbHelper;

public abstract class BaseActivity extends org.andengine.d.a.h {
	public int selectedPlayer;
	
	private ResourceManager resources;
	public int mode;
	public boolean musicEnabled;
	public boolean soundEnabled;
	public boolean adsReady;
	public boolean help1Shown;
	public boolean help2Shown;
	public boolean help3Shown;
	public boolean tutorial;
	
	public org.andengine.a.b.a_2 bgm;
	public int stageNumber;
	public int maxStage;
	private ArrayList sceneStack;
	
	@Override
	protected void t() {
		// resources and sceneStack are set only here, so both getters return null until t() has
		// run.
		this.resources = ResourceManager.getInstance(this);
		this.sceneStack = new ArrayList();
	}
	
	public abstract void onGameStart();
	
	/**
	 * AdLoadRunnable passes self to the DirectTap icon builders and to DirectTap.Icon.load.
	 */
	BaseActivity self = this;
	LinearLayout adLayout = null;
	public DirectTapIcon adIconX;
	public DirectTapIcon adIconY;
	public DirectTapIcon adIconZ;
	
	public DirectTapIcon adIconA;
	public DirectTapIcon adIconB;
	public DirectTapIcon adIconC;
	public DirectTapIcon adIconD;
	public DirectTapIcon adIconE;
	public DirectTapIcon adIconF; 
	public DirectTapBanner adBanner;
	
	/**
	 * Runs on the UI thread. The track becomes bgm, the previous bgm is stopped and released, and
	 * the track plays only when music is enabled.
	 */
	protected void playMusic(final org.andengine.a.b.a_2 music) {
		runOnUiThread(new PlayMusicRunnable(this, music));
	}

	/**
	 * Like playMusic, but the previous bgm is only stopped and kept, so it can be switched back.
	 */
	protected void switchMusic(final org.andengine.a.b.a_2 music) {
		runOnUiThread(new SwitchMusicRunnable(this, music));
	}
	
	public abstract void hideScene(BaseScene scene);
	
	public abstract void showScene(BaseScene scene);
	

	GameFeatLauncher adLoader;
	public boolean adLoaded;
	public boolean ready;
	public int rankLevel;
	
	/**
	 * Posts AdLoadRunnable; releaseAds posts AdHideRunnable, which undoes it for the provider that
	 * nendEnabled selects.
	 */
	protected void loadAds() {

	    runOnUiThread(new AdLoadRunnable(this));
	}
	
	protected void releaseAds() {
		runOnUiThread(new AdHideRunnable(this));
	}
	
	
	protected void playSound(final org.andengine.a.c.a_2 sound) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null sound, or soundEnabled set to false, plays nothing. When k() is true, f()
				// is called before e(), the same calls that pauseMusic and resumeMusic make on
				// bgm.
				if (sound != null && soundEnabled) {
					if (sound.k()) {
						sound.f();
					}
					sound.e();
				}
			}
		});
	}

	protected void stopMusic(final org.andengine.a.b.a_2 music) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (music != null) {
					music.f();
				}
			}
		});
	}
	
	protected void pauseMusic() {
		// Runs on the calling thread, unlike the posted helpers; nothing happens for a null bgm or
		// when bgm.a() is true.
		if (bgm != null && !bgm.a()) {
			if (bgm.k()) {
				bgm.f();
			}
		}
	}
	
	protected void resumeMusic() {
		// Requires musicEnabled, so a resume never starts bgm while music is switched off.
		if (bgm != null && !bgm.a() && musicEnabled) {
			bgm.e();
		}
	}
	
	/**
	 * AdLoadRunnable fills nendIconA to nendIconC from myCell1 to myCell3.
	 */
	NendAdIconView nendIconA;
	NendAdIconView nendIconB;
	NendAdIconView nendIconC;
	NendAdIconView nendIconD;
	NendAdIconView nendIconE;
	NendAdIconView nendIconF;
	NendAdIconView nendIconG;
	NendAdIconView nendIconH;
	NendAdIconView nendIconI;
	
	public net.nend.android.NendAdIconLoader nendLoader;
	
	protected void showAdIcons() {
		runOnUiThread(new ShowAdIconsRunnable(this));
	}
	
	protected void hideAdIcons() {
		runOnUiThread(new HideAdIconsRunnable(this));
	}
	
	protected void startAds() {
		runOnUiThread(new ShowSmallAdIconsRunnable(this));
	}
	
	protected void stopAds() {
		runOnUiThread(new HideSmallAdIconsRunnable(this));
	}
	
	public RankingDbHelper gameData;
	public boolean nendEnabled;
	public String playerName;
	public boolean loggedIn;
	public boolean reloading;
	public Cursor cursor;
	public SQLiteDatabase database;

	public ResourceManager getResourceManager() {
		return this.resources;
	}

	public ArrayList getSceneStack() {
		// Returns the list itself, so a caller's changes affect the one stack that every scene
		// sees.
		return this.sceneStack;
	}
}
