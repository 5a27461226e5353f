/*
 * Main activity that sets up a 480x800 fixed-portrait engine, opens the SQLCipher ranking
 * database, loads saved settings and shows the title scene. u() runs the setup in order: ads,
 * native libraries, a key stored on first run, the database and its INFO row, the title scene and
 * a screen on/off receiver. showScene keeps the stack size by replacing the top, while hideScene
 * also sets the scene on the engine. Back and menu keys are routed by mode, and onPause and
 * onResume handle ads, music and pausing a running game.
 */
package org.garvivo.yuika.android.pesojump;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.directtap.DirectTap;

import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

import org.apache.commons.codec.digest.DigestUtils;
import org.andengine.b.c.b;
import org.garvivo.yuika.android.pesojump.ranking.RankingDbHelper;

/**
/***************************************************************
/*
/* メインActivity
 */

public class MainActivity extends BaseActivity implements GameSceneContract {

	@Override
	protected int r() {
		return R.layout.activity_main;
	}

	@Override
	protected int s() {
		return R.id.renderview;
	}

	ResourceManager dataManager;

	@Override
	public b a() {
		final org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(0.0f, 0.0f, 480, 800);
		final b options = new b(true, org.andengine.b.c.e.PORTRAIT_FIXED,
				new org.andengine.b.c.a.c(480, 800), camera);
		options.d().a(true);
		options.d().b(true);
		options.e().a(true);
		return options;
	}

	@Override
	protected org.andengine.c.d.e u() {
		// Set before StartAdsRunnable is posted; onResume skips the DirectTap overlays when it is
		// true.
		if (Locale.JAPAN.equals(Locale.getDefault())) {
			nendEnabled = true;
		}
		runOnUiThread(new StartAdsRunnable(this));

		org.andengine.a.c.b.a("mfx/");
		// Load failures are only printed, so setup continues.
		try {
			SQLiteDatabase.loadLibs(this);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		if (PreferenceStore.getInstance(this).getData() == null) {
			// 初回起動時にデータベース用のキーを生成して保存
			final String key = DigestUtils.sha1Hex(UUID.randomUUID().toString());
			PreferenceStore.getInstance(this).setData(key);
		}

		dataManager = getResourceManager();
		try {
			gameData = new RankingDbHelper(this);
			try {
				database = gameData.getWritableDatabase(dataManager.loadSaveData());
			} catch (SQLiteException e) {
				getDatabasePath("RANKING_DB").delete();
				database = gameData.getWritableDatabase(dataManager.loadSaveData());
			}

			cursor = database.rawQuery("select STAGE, SELECT_PLAYER, NAME, MUSIC_FLG, SOUND_FLG, HELP1_FLG, HELP2_FLG, HELP3_FLG, HELP4_FLG from INFO", null);
			cursor.moveToFirst();
			// An empty INFO table means first run: a default row with stage 11 and player 1 is
			// inserted and the same values copied into the fields; the help flags and tutorial are
			// not touched.
			if(cursor.getCount() == 0) {
				final ContentValues values = new ContentValues();
				values.put("STAGE", 11);
				values.put("POINT", 0);
				values.put("NAME", "");
				values.put("SELECT_PLAYER", 1);
				values.put("MUSIC_FLG", true);
				values.put("SOUND_FLG", true);
				values.put("HELP1_FLG", false);
				values.put("HELP2_FLG", false);
				values.put("HELP3_FLG", false);
				values.put("HELP4_FLG", false);
				values.put("REGIST_TIME", new Date().toLocaleString());
				database.insert("INFO", null, values);
				stageNumber = maxStage = 11;
				selectedPlayer = 1;
				playerName = "";
				musicEnabled = true;
				soundEnabled = true;
			}
			else {
				// stageNumber and maxStage both start at the stored stage; each flag is set only
				// when its column is 1, so a 0 leaves the field as it was.
				stageNumber = maxStage = cursor.getInt(0);
				selectedPlayer = cursor.getInt(1);
				playerName = cursor.getString(2);
				if (cursor.getInt(3) == 1) {
					musicEnabled = true;
				}
				if (cursor.getInt(4) == 1) {
					soundEnabled = true;
				}
				if (cursor.getInt(5) == 1) {
					help1Shown = true;
				}
				if (cursor.getInt(6) == 1) {
					help2Shown = true;
				}
				if (cursor.getInt(7) == 1) {
					help3Shown = true;
				}
				if (cursor.getInt(8) == 1) {
					// Column 8, HELP4_FLG, feeds tutorial.
					tutorial = true;
				}
			}
		}
		catch(UnsatisfiedLinkError e) {
			// Only UnsatisfiedLinkError is caught here; a SQLiteException from the second open
			// leaves u().
			System.out.println(e.toString());
		}
		final TitleScene aTScene = new TitleScene(this);
		showScene(aTScene);

		final IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// The screen on/off receiver is registered every time u() runs, and let go in onDestroy.
		registerReceiver(screenReceiver, filter);

		return aTScene;
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public void showScene(final BaseScene scene) {
		// Replaces the top entry, or adds the first one on an empty stack, so a call never grows a
		// non-empty stack.
		if(getSceneStack().size() > 0) {
			getSceneStack().remove(getSceneStack().size() - 1);
		}
		getSceneStack().add(scene);
	}

	@Override
	public void hideScene(final BaseScene scene) {
		// Requires a non-empty stack; unlike showScene it also sets the scene on the engine
		// through i().a.
		getSceneStack().remove(getSceneStack().size() - 1);
		getSceneStack().add(scene);
		i().a(scene);
	}

	@Override
	public void d() {
		super.d();
		// With autoResume set, music resumes at once; otherwise only resumed is set.
		if(autoResume) {
			resumeMusic();
		}
		else {
			resumed = true;
		}
	}

	ScreenStateReceiver screenReceiver = new ScreenStateReceiver(this);
	MainActivity activity = this;
	boolean resumed = true;
	boolean autoResume = true;

	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			boolean b = false;
			// The top scene gets the back key in every mode; mode 3 stops there and reports it
			// unused, mode 2 returns to the title only when loggedIn, mode 4 always does, and mode
			// 1 finishes the activity on the UI thread.
			if(mode == 3) {
				((BaseScene)getSceneStack().get(getSceneStack().size() - 1)).handleKey(event);
			} else {
				((BaseScene)getSceneStack().get(getSceneStack().size() - 1)).handleKey(event);
				if(mode ==2 && loggedIn == false) {
					b = false;
				}
				else	if(mode ==2 && loggedIn == true) {
					onGameStart();
					b = true;
				}
				else	if(mode == 4) {
					onGameStart();
					b = true;
				}
				else if(mode ==1) {
					runOnUiThread(new FinishRunnable(this));
					b = true;
				}
			}
			return b;
		} else if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			// Menu key: mode 2 returns to the title, mode 3 forwards the key and reports it
			// unused, and every other mode consumes it.
			if(mode ==2) {
				onGameStart();
			}
			if(mode == 3) {
				((BaseScene) getSceneStack().get(getSceneStack().size() - 1)).handleKey(event);
				return false;
			}
			return true;
		}
		else {
			if(event.getAction() == KeyEvent.ACTION_DOWN) {
				event.getKeyCode();
			}
			return false;
		}
	}

	@Override
	public void onPause() {
		if(mode ==1) {
			releaseAds();
		}
		pauseMusic();
		super.onPause();
		resumed = false;
		// adsReady is set by ResetInputCallback; here it is cleared, loggedIn is set so the back
		// key in mode 2 can return to the title, and the current scene, cast to GameScene3, is
		// paused.
		if(adsReady == true) {
			adsReady = false;
			loggedIn = true;
			((GameScene3)i().d()).pauseGame();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mode ==1) {
			loadAds();
			// Without nendEnabled, DirectTap icon and large-banner overlays are shown on each
			// resume in mode 1.
			if(nendEnabled == false) {
				final DirectTap.Icon icon = new DirectTap.Icon(this);
				icon.showOverlay();
				final DirectTap.LargeBanner banner = new DirectTap.LargeBanner(this);
				banner.showOverlay();
			}
		}
	}

	@Override
	public void onGameStart() {
		// Releases resources and rebuilds the stack with only a fresh title scene, then sets
		// stageNumber to 10.
		dataManager.release();
		getSceneStack().clear();
		final TitleScene aTScene = new TitleScene(this);
		showScene(aTScene);
		i().a(aTScene);
		stageNumber = 10;
	}


}
