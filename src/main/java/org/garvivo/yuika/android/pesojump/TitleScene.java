/*
 * Builds the title screen. The constructor works out the new badge from a timestamp and an answer
 * stored in PreferenceStore. It then loads the top and help textures into one atlas, lays out
 * sprites and buttons, and loads audio. It starts bgm and, depending on activity.mode, either
 * schedules HideBannerCallback or posts TitleEnterRunnable, and finally sets mode to 1. A press in
 * a() plays a layered effect and schedules ButtonEffectCallback and ButtonActionCallback.
 * setMenuTouch switches the menu buttons' touch registration while help is shown.
 */
package org.garvivo.yuika.android.pesojump;

import android.opengl.GLES20;
import android.view.KeyEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.andengine.b.b.c.b;
import org.andengine.c.c_2;
import org.andengine.opengl.c.a.b.a.a;

/**
 * Title screen. It decides whether to show the "new" badge, builds the buttons and dispatches
 * presses through a. Only one press is handled at a time.
 */
public class TitleScene extends BaseScene implements org.andengine.c.f.e {

	BaseActivity activity;
	org.andengine.opengl.d.e vboManager;
	private org.andengine.a.b.a_2 bgm;
	ResourceManager resources;
	private org.andengine.b.a_2 resourceEngine;
	org.andengine.opengl.c.e textureManager;
	org.andengine.opengl.c.a.a.c topTexture = null;
	org.andengine.opengl.c.a.a.c helpTexture = null;
	org.andengine.a.c.a_2 pressSound;
	org.andengine.c.f.d startButton;
	org.andengine.c.f.d rankingButton;
	org.andengine.c.f.d helpButton;
	org.andengine.c.f.d musicOnButton;
	org.andengine.c.f.d musicOffButton;
	org.andengine.c.f.d soundOnButton;
	org.andengine.c.f.d soundOffButton;
	List effects = new ArrayList();
	int pendingCount = 0;
	boolean pressed = false;
	private org.andengine.c.f.d hokaButton;
	private org.andengine.c.f.d link1Button;
	private org.andengine.c.f.d link2Button;
	org.andengine.c.f.d leftButton;
	org.andengine.c.f.d rightButton;
	org.andengine.c.f.d closeButton;
	org.andengine.c.c.a_2 titleSprite;
	org.andengine.c.f.d newBadge;
	private boolean showNewBadge;

	public TitleScene(BaseActivity activity) {
		super(activity);
		
		// バッジ表示用
		String lastTime = PreferenceStore.getInstance(activity).getTime();
		this.showNewBadge = false;
		
		// A null or empty stored time gets the current time stored and no badge.
		if (lastTime != null && !"".equals(lastTime)) {
			SimpleDateFormat sdf = new SimpleDateFormat();
			sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ss");
			// Non-lenient parsing rejects out-of-range fields; any ParseException leaves
			// showNewBadge false.
			sdf.setLenient(false);
			try {
				Date last = sdf.parse(lastTime);
				Date now = new Date();
				long lastLong = last.getTime();
				long nowLong = now.getTime();
				long diff = nowLong - lastLong;
				// 86,400,000 ms, which still fits in int arithmetic before it widens to long.
				long oneDay = 24 * 60 * 60 * 1000;
				
				// Integer division floors to whole days: 47 hours gives 1, 23 hours gives 0, and a
				// stored time in the future gives 0 or less, so no badge.
				int daySpan = (int) (diff / oneDay);
				if (daySpan >= 1) {
					String answer = PreferenceStore.getInstance(activity).getOneDay();
					
					// After at least one full day, answer "1" shows the badge. A missing answer is
					// set to "1" and shows it. Any other answer shows it only from 7 days on: with
					// "0", 3 days shows none and 8 days shows it.
					if ("1".equals(answer)) {
						this.showNewBadge = true;
					} else if (answer == null || "".equals(answer)) {
						PreferenceStore.getInstance(activity).setOneDay("1");
						this.showNewBadge = true;
					} else {
						if (daySpan >= 7) {
							this.showNewBadge = true;
						}
					}
				}
				
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
		} else {
			Date now = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			PreferenceStore.getInstance(activity).setTime(sdf.format(now));
		}

		this.activity = activity;

		this.resourceEngine = activity.i();
		resourceEngine.c();
		this.textureManager = activity.k();
		this.vboManager = resourceEngine.h();

		activity.i().c();

		this.activity = activity;

		this.resources = activity.getResourceManager();
		resources.loadAllTextures();
		this.textureManager = activity.k();

		// A single 2048 × 2048 atlas holds both gfx/top and gfx/help, and it is registered with
		// resources before createLayout asks for sprites by name.
		org.andengine.opengl.c.a.a.c tex = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048, org.andengine.opengl.c.f.f);
		
		resources.loadTextures(tex, "gfx/top");
		resources.loadTextures(tex, "gfx/help");

		try {
			// If this step throws, the error is printed and the next two calls still run.
			tex.a(new a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}

		tex.f();
		resources.addTextureAtlas(tex);

		// createLayout needs the atlas registered above. loadAudio must run before playMusic
		// because it is what assigns bgm.
		createLayout();

		loadAudio();

		if (activity.mode != 2) {
			activity.playMusic(bgm);
		}

		// Modes 2 and 4 schedule HideBannerCallback on this scene after 0.2; every other mode
		// posts TitleEnterRunnable to the UI thread at once.
		if (activity.mode == 2 || activity.mode == 4) {
			this.a(new b(0.2f, new HideBannerCallback(this, activity)));
		} else {
			activity.runOnUiThread(new TitleEnterRunnable(this, activity));
		}

		// Set last, so both mode checks above see the value the activity had before the title was
		// built.
		activity.mode = 1;
		
		resourceEngine.b();
	}

	public void createLayout() {

		org.andengine.c.f.h bgTop = resources.createSprite("top");
		bgTop.a_(0f, 0f);
		b((c_2)bgTop);
		bgTop.b(1);
		
		org.andengine.c.f.h cr = resources.createSprite("copylight");
		cr.a_(90f, 772f);
		b((c_2)cr);
		cr.b(2);
		cr.g(0.88f);

		org.andengine.c.f.h title = resources.createSprite("title");
		title.a_(480f, 0f);
		b((c_2)title);
		title.b(1);
		title.a(new org.andengine.c.a.v(new org.andengine.c.a.d(0.1f), new org.andengine.c.a.q(
				new org.andengine.c.a.l(1.0f, 480f, 0f, 0f, 0f, 200f))));

		org.andengine.c.c.a_2 t = new org.andengine.c.c.a_2(0f, 0f, 480f, 180f, vboManager);
		t.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		t.h(0f);
		t.a(0f, 0f, 0f);
		t.c(405f);

		t.a(new org.andengine.c.a.v(new org.andengine.c.a.q(
				new org.andengine.c.a.a(.1f, 0f, .5f), new org.andengine.c.a.o(
						1.0f, -480f, 0f), new org.andengine.c.a.u(1.0f, 1.0f, 1.0f, 0.02f,
						0.02f)), new org.andengine.c.a.q(new org.andengine.c.a.u(1.0f, 1.0f, 1.0f, 0.1f,
						1f))));
		t.b(1);
		
		resources.addLayer(t);

		b((c_2)t);

		// スタートボタン
		startButton = resources.createRectangleSprite("btnStart");
		startButton.a_(40f, 420f);
		startButton.a(27);
		startButton.a((org.andengine.c.f.e) this);
		startButton.b(3);
		b((c_2)startButton);
		// Registration through a(...) is what lets a button take touches; setMenuTouch repeats or
		// undoes it for the menu buttons.
		a((org.andengine.c.d.d)startButton);

		startButton.h(0f);
		startButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		// ランキングボタン
		rankingButton = resources.createRectangleSprite("btnRanking");
		rankingButton.a_(40f, 505f);
		rankingButton.a(23);
		rankingButton.a((org.andengine.c.f.e) this);
		rankingButton.b(3);
		b((c_2)rankingButton);
		a((org.andengine.c.d.d)rankingButton);

		rankingButton.h(0f);
		rankingButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		// ヘルプボタン
		helpButton = resources.createRectangleSprite("btnHelp");
		helpButton.a_(295f, 420f);
		helpButton.a(32);
		helpButton.a((org.andengine.c.f.e) this);
		helpButton.b(3);
		b((c_2)helpButton);
		a((org.andengine.c.d.d)helpButton);

		helpButton.h(0f);
		helpButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		// ミュージック・ボタン
		musicOnButton = resources.createRectangleSprite("btnMusic");
		musicOnButton.a_(295f, 505f);
		musicOnButton.a(33);
		musicOnButton.a((org.andengine.c.f.e) this);
		musicOnButton.b(3);
		// The on and off buttons of each pair share one position and one number; which one is
		// registered and faded in is decided further down.
		b((c_2)musicOnButton);

		musicOnButton.h(0f);
		musicOnButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		musicOffButton = resources.createRectangleSprite("btnMusic2");
		musicOffButton.a_(295f, 505f);
		musicOffButton.a(33);
		musicOffButton.a((org.andengine.c.f.e) this);
		musicOffButton.b(3);
		b((c_2)musicOffButton);

		musicOffButton.h(0f);
		musicOffButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// サウンド・ボタン
		soundOnButton = resources.createRectangleSprite("btnSound");
		soundOnButton.a_(382f, 505f);
		soundOnButton.a(34);
		soundOnButton.a((org.andengine.c.f.e) this);
		soundOnButton.b(3);
		b((c_2)soundOnButton);

		soundOnButton.h(0f);
		soundOnButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		soundOffButton = resources.createRectangleSprite("btnSound2");
		soundOffButton.a_(382f, 505f);
		soundOffButton.a(34);
		soundOffButton.a((org.andengine.c.f.e) this);
		soundOffButton.b(3);
		b((c_2)soundOffButton);

		soundOffButton.h(0f);
		soundOffButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// Only the button matching musicEnabled or soundEnabled is registered and gets the delayed
		// modifier; its partner gets a(false) and no registration.
		if (this.activity.musicEnabled) {
			musicOffButton.a(false);
			a((org.andengine.c.d.d)musicOnButton);
			musicOnButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1.0f, 0f, 1f)));
		} else {
			musicOnButton.a(false);
			a((org.andengine.c.d.d)musicOffButton);
			musicOffButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1.0f, 0f, 1f)));
		}
		if (this.activity.soundEnabled) {
			soundOffButton.a(false);
			a((org.andengine.c.d.d)soundOnButton);
			soundOnButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1.0f, 0f, 1f)));
		} else {
			soundOnButton.a(false);
			a((org.andengine.c.d.d)soundOffButton);
			soundOffButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1.0f, 0f, 1f)));
		}

		startButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1.0f, 0f, 1f)));
		rankingButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1.0f, 0f, 1f)));
		helpButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1.0f, 0f, 1f)));

		// The arrows and the close button are added but given a(false) and not registered here,
		// and setMenuTouch handles none of the three.
		leftButton = resources.createRectangleSprite("btnLeft");
		leftButton.b(54);
		leftButton.a_(25f, 90f);

		leftButton.a(1);
		b((c_2)leftButton);
		leftButton.a((org.andengine.c.f.e) this);
		leftButton.a(false);
		org.andengine.e.h.a.d easing = org.andengine.e.h.a.d.a();
		// The first leg goes from h() to h() + 5 and the second from h() - 5 back to h(), each
		// given 0.8 and the same easing. h() is read once here, so the endpoints are fixed when
		// the layout is built.
		leftButton.a(new org.andengine.c.a.m(new org.andengine.c.a.v(new org.andengine.c.a.o(0.8f, leftButton
				.h(), leftButton.h() + 5, easing), new org.andengine.c.a.o(
				0.8f, leftButton.h() - 5, leftButton
						.h(), easing))));

		rightButton = resources.createRectangleSprite("btnRight");
		rightButton.b(54);
		rightButton.a_(385f, 90f);

		rightButton.a(2);
		b((c_2)rightButton);
		rightButton.a((org.andengine.c.f.e) this);
		rightButton.a(false);
		// Mirror of the left arrow: h() to h() - 5, then h() + 5 back to h().
		rightButton
				.a(new org.andengine.c.a.m(new org.andengine.c.a.v(new org.andengine.c.a.o(
						0.8f, rightButton.h(), rightButton.h() - 5,
						easing), new org.andengine.c.a.o(0.8f, rightButton.h() + 5,
						rightButton.h(), easing))));

		closeButton = resources.createRectangleSprite("btnClose");
		closeButton.b(21);
		closeButton.a_(398f, 10f);

		closeButton.a(36);
		b((c_2)closeButton);
		closeButton.a((org.andengine.c.f.e) this);
		closeButton.a(false);

		// TitleDelayedCallback is scheduled on this scene after 1.
		this.a(new b(1f, new TitleDelayedCallback(this)));

		hokaButton = resources.createRectangleSprite("btnHoka");
		hokaButton.a_(30f, 600f);
		hokaButton.a(22);
		hokaButton.a((org.andengine.c.f.e) this);
		hokaButton.b(10);
		b((c_2)hokaButton);
		a((org.andengine.c.d.d)hokaButton);
		
		hokaButton.h(0f);
		hokaButton.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		hokaButton.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1f, 0f, 1f)));
		
		// バッジ
		if (this.showNewBadge) {
			newBadge = resources.createRectangleSprite("new");
			newBadge.a_(15f, 595f);
			newBadge.a(22);
			newBadge.a((org.andengine.c.f.e) this);
			newBadge.b(10);
			b((c_2)newBadge);
			a((org.andengine.c.d.d)newBadge);
			
			newBadge.h(0f);
			newBadge.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	
			newBadge.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1f, 0f, 1f), new org.andengine.c.a.m(new org.andengine.c.a.v(new org.andengine.c.a.l(0.7f, newBadge.h(), newBadge.h(), newBadge.i(),
					newBadge.i(), 10f), new org.andengine.c.a.d(1f)))));
		}
		
		// リンク
		link1Button = resources.createRectangleSprite("btnLink1");
		link1Button.a_(15f, 320f);
		link1Button.a(40);
		link1Button.a((org.andengine.c.f.e) this);
		link1Button.b(10);
		b((c_2)link1Button);
		a((org.andengine.c.d.d)link1Button);
		
		link1Button.h(0f);
		link1Button.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		link1Button.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1f, 0f, 1f)));

		link2Button = resources.createRectangleSprite("btnLink2");
		link2Button.a_(100f, 320f);
		link2Button.a(41);
		link2Button.a((org.andengine.c.f.e) this);
		link2Button.b(10);
		b((c_2)link2Button);
		a((org.andengine.c.d.d)link2Button);
		
		link2Button.h(0f);
		link2Button.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		link2Button.a(new org.andengine.c.a.v(new org.andengine.c.a.d(1f), new org.andengine.c.a.a(1f, 0f, 1f)));

	}

	/**
	 * Sets the music and sound base paths, then fetches the press sound and top.ogg through
	 * resources; bgm is null until this runs.
	 */
	public void loadAudio() {
		org.andengine.a.b.b.a("mfx/music/");
		org.andengine.a.c.b.a("mfx/sound/");

		this.pressSound = this.resources.getSound("btnPress.ogg");
		this.bgm = this.resources.getMusic("top.ogg");
		bgm.a(true);

	}

	@Override
	public void a(final org.andengine.c.f.d pButton, float pX, float pY) {
		// Once a press is handled, later presses are ignored until ButtonEffectCallback clears
		// pressed.
		if (!pressed) {
			pressed = true;
			
			final int id = pButton.f();
			// Value 34, the sound pair, gets no press sound.
			if (id != 34) {
				activity.playSound(pressSound);
			}
			
			float delay = 0.5f;
			
			// createLayeredSprites must return at least two sprites. Index 0 is added to the scene
			// one below the button's g() value and carries the effect modifier; index 1 is
			// attached to the button.
			final List sprites = resources.createLayeredSprites(pButton);
			((org.andengine.c.c.a_2) sprites.get(0)).a(new org.andengine.c.a.q(new org.andengine.c.a.u(
					0.5f, 1f, 1.5f, 1f, 2f), new org.andengine.c.a.a(
					.5f, 1f, 0f)));
			((org.andengine.c.c.a_2) sprites.get(0)).e(1.5f);
			((org.andengine.c.c.a_2) sprites.get(0)).f(2.0f);
			((org.andengine.c.c.a_2) sprites.get(0)).b(pButton.g() - 1);
			b((c_2) sprites.get(0));
			
			pButton.b((c_2) sprites.get(1));

			this.a(new b(0.5f, new ButtonEffectCallback(this, id, sprites)));
			
			r();
			
			// For start (27) and ranking (23), ads are released, sixteen kuro sprites are added,
			// and the action waits longer than for other buttons.
			if (id == 27 || id == 23) {
				activity.releaseAds();

				for (int i = 0; i < 16; i++) {
					final org.andengine.c.f.h s = resources.createSprite("kuro");
					b((c_2) s);
					s.b(100);
					// Sprite i gets i × 30, from 0 to 450, and an extra wait of i × 0.02 in its
					// chain.
					s.b((float) (i * 30));
					s.a(new org.andengine.c.a.v(new org.andengine.c.a.t(0f, 0f, 0f, 0f, 0f, 0f, 0f), new org.andengine.c.a.d(0.3f), new org.andengine.c.a.d(i * .02f), new org.andengine.c.a.t(.2f, 0f, 1.01f, 1f, 1f, 0f, 0f)));
				}
				
				// For i = 15 the chain's values 0.3, 15 × 0.02 = 0.3 and 0.2 add up to 0.8, so
				// 0.85 lies past the last kuro sprite's chain.
				delay = 0.85f;
				
			}
			
			// ButtonActionCallback receives the same id and sprites. For other buttons it runs 0.5
			// after the press, at the same time as ButtonEffectCallback.
			this.a(new b(delay, new ButtonActionCallback(this, id, sprites)));

		}
	}

	@Override
	public boolean handleKey(KeyEvent pKeyEvent) {

		return false;
	}

	// Help: page shown (1 to 7, 0 when closed), its sprite and the dark layer behind it.
	int helpPage = 0;
	org.andengine.c.f.h helpPageSprite;
	org.andengine.c.c.a_2 helpOverlay;

	/**
	 * Registers the menu buttons for touch again, or unregisters them while help is shown. Of the
	 * on/off pairs only the shown one is touched.
	 */
	void setMenuTouch(boolean enabled) {
		// closeButton and the arrows are not in this list, so their registration is left as it is.
		org.andengine.c.f.d[] buttons = {startButton, rankingButton, helpButton,
				activity.musicEnabled ? musicOnButton : musicOffButton,
				activity.soundEnabled ? soundOnButton : soundOffButton,
				hokaButton, newBadge, link1Button, link2Button};
		for (org.andengine.c.f.d button : buttons) {
			// newBadge is null when the badge was not created.
			if (button == null) {
				continue;
			}
			if (enabled) {
				a((org.andengine.c.d.d) button);
			} else {
				b((org.andengine.c.d.d) button);
			}
		}
	}

}
