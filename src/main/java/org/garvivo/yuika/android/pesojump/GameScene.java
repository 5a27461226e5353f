/*
 * Runs a stage-group screen that combines a small jump game with local and online clear-time
 * rankings. The constructor fills two texture atlases, then createHud builds every text, button
 * and ranking row, and updateClearTimes fills the per-stage lists and the summed time from the
 * CLEAR_TIME table. Only after that does initStages build platforms from LevelLayouts and place
 * the jumpers on the first one. On each update onUpdate moves airborne jumpers and carries
 * grounded ones with their platforms, calling resolveCollision, which reports back through the
 * shared landing fields. Touches launch the nearest grounded jumper or, in online mode, scroll
 * eleven recycled ranking rows, and the button handler switches the group or the mode.
 */
package org.garvivo.yuika.android.pesojump;

import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.view.KeyEvent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.b.b.c.b;
import org.andengine.c.c_2;
import org.garvivo.yuika.android.pesojump.levels.LevelLayouts;

public class GameScene extends BaseScene implements org.andengine.c.d.c, org.andengine.c.f.e {
	
	//単体オブジェクト
	private org.andengine.c.g.b_2 scoreText;
	private org.andengine.c.g.b_2 clearTimeText;
	private org.andengine.c.g.b_2 stageNumberText;
	private org.andengine.c.f.h totalFrame;
	private org.andengine.c.f.h lineSprite;
	org.andengine.c.g.b_2 finalScoreText;
	org.andengine.c.f.h waitSprite;
	private org.andengine.a.b.a_2 rankingMusic;
	private org.andengine.a.c.a_2 jumpSound;
	private org.andengine.a.c.a_2 pressSound;
	private SceneSpriteBatch blockGroup;
	private org.andengine.b.b.d updateHandler;
	private org.andengine.c.f.d leftButton, rightButton, onlineButton, offlineButton;
	List selectedMenuSprites;
	private org.andengine.c.c.a_2 highlightBar;
	private org.andengine.c.f.h onlineInfoFrame, onlineFrame, onlineTopFrame, onlineUnderFrame, groundLine, scrollRoot; 
	org.andengine.c.g.b_2 playerRankText;
	private org.andengine.c.g.b_2 nameText;
	/**
	 * dragging is true from the first move of a ranking drag until its release. rankOverflow is
	 * set when recycling a row would pass either end of rankNames, and it makes the next release
	 * keep the list where groundLine last stood.
	 */
	private boolean canTouch, dragging, rankOverflow;
	/**
	 * dragY is the finger y after the 30 px per event limit. dragOffset is the distance from the
	 * first touched y to groundLine's y, so dragY - dragOffset is the y that groundLine is given.
	 */
	private float dragOffset, dragY;
	/**
	 * Collision list for resolveCollision: the platform sprites in layout order, followed by four
	 * null slots that its loop skips.
	 */
	private org.andengine.c.f.h[] platforms;
	org.andengine.c.f.h[] stageSprites;
	
	//リスト
	List usagis = new ArrayList();
	private org.andengine.c.f.h groundSprite = null;
	private List platformSprites = new ArrayList();
	private List rankingFrames = new ArrayList();
	private List stageScoreTexts = new ArrayList();
	private List stageNameTexts = new ArrayList();
	private List stageNumberTexts = new ArrayList();
	
	/**
	 * The four lists below are parallel, with RANK_COUNT entries each. Index i in all of them is
	 * one ranking row, and the scroll code moves and refills the four together.
	 */
	List rankNumberTexts = new ArrayList();
	List rankNameTexts = new ArrayList();
	List rankTimeTexts = new ArrayList();
	List rankBars = new ArrayList();
	
	/**
	 * Full online ranking, with index 0 being rank 1. resetBoard replaces both lists, and
	 * scrolling is enabled only once rankNames holds at least as many entries as there are rows.
	 */
	List rankNames = new ArrayList();
	List rankTimes = new ArrayList();
	
	//補助的なオブジェクト
	private AsyncHttpClient httpClient = new AsyncHttpClient();
	
	//変数
	private int clearTime = 0;
	boolean onlineMode;
	final int RANK_COUNT = 11;
	/**
	 * Rows from LevelLayouts: [0] is passed to the platform's j call, [1] is x, [2] is the
	 * vertical gap added to a running height, and an optional [3] is the block type kept in slot 2
	 * of the platform's float array.
	 */
	private float[][] platformData;
	private long frameCount = 0;
	/**
	 * Scratch values for the platform currently being tested in resolveCollision.
	 */
	private float platformY = 0f, platformHeight = 0f, platformX = 0f, platformWidth = 0f, platformRight = 0f;
	/**
	 * How far the view has scrolled upward. resolveCollision adds it to each platform's y,
	 * onUpdate raises or lowers it to keep jumpers between y 260 and 620, and groundSprite
	 * receives it at the end of each update.
	 */
	private float heightOffset;
	/**
	 * Bounds of the platform that resolveCollision last matched. onUpdate reads them directly
	 * after each call to place the jumper against that platform.
	 */
	private float landingY = 0f, landingHeight = 0f, landingX = 0f, landingRight = 0f;
	/**
	 * elapsedTime grows only once onUpdate is past its first frames. prevElapsedTime is copied
	 * from it at the start of a drag, so their difference is how long the drag was held.
	 */
	private float elapsedTime = 0;
	private float prevElapsedTime = 0;
	/**
	 * Formats an int as epoch milliseconds into minutes, seconds and milliseconds. In a time zone
	 * with a whole-hour offset, 83456 prints as 1'23"456.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("m''ss\"SSS");
	
	//エンジンパーツ系オブジェクト
	final int FPS_SAMPLES = 60;
	/**
	 * Ring buffer of the last FPS_SAMPLES frame durations. onUpdate averages it into a frame-rate
	 * scale, and frameTimeIndex is the next slot to write.
	 */
	private float[] frameTimes = new float[FPS_SAMPLES];
	private int frameTimeIndex = 0;
	private float[] touchStart = new float[2];
	/**
	 * The grounded jumper a touch acts on. It is chosen by distance at the start of a gesture and
	 * cleared after a launch, or when its touch ends without one.
	 */
	private BallState selectedJumper = null;
	/**
	 * While true, the button handler ignores presses; each button id it handles sets it.
	 */
	boolean inTransition = false;
	BaseActivity activity2;
	private org.andengine.b.a_2 engine;
	private org.andengine.opengl.c.e textureManager;
	private org.andengine.opengl.d.e vbo;
	private ResourceManager textureLoader;
	private org.andengine.opengl.c.a.a.c atlas;
	private SceneSpriteBatch atlasGroup;
	/**
	 * Stage group, used as a multiple of ten from 10 to 40. The switches test those values, and
	 * stage / 10 - 1 indexes stageSprites, so 30 selects index 2.
	 */
	int stage;
	
	public GameScene(BaseActivity activity) {
		super(activity);
		
		activity2 = activity;
		engine = activity2.i();
		engine.c();
		textureManager = activity2.k();
		vbo = engine.h();
		textureLoader = activity2.getResourceManager();
		
		// Atlas作成
		atlas = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048, org.andengine.opengl.c.f.f);
		// The first atlas holds the ranking, share and block images. If the call on it below
		// throws, the trace is printed and setup goes on with the atlas as loaded.
		textureLoader.loadTextures(atlas, "gfx/ranking");
		textureLoader.loadTextures(atlas, "gfx/share");
		textureLoader.loadTextures(atlas, "gfx/block/other");
		try {
			atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}
		atlas.f();
		textureLoader.addTextureAtlas(atlas);
		
		// atlasGroup draws from this atlas with room for four sprites; blockGroup in initStages
		// draws the platforms from the same atlas.
		atlasGroup = new SceneSpriteBatch(vbo, atlas, 4, org.andengine.opengl.d.a_2.STATIC);
		b((c_2)atlasGroup);
		
		// Atlas作成2
		org.andengine.opengl.c.a.a.c atlas2 = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 1024, org.andengine.opengl.c.f.e);
		textureLoader.loadTextures(atlas2, "gfx/rankingBack");
		try {
			atlas2.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}
		atlas2.f();
		textureLoader.addTextureAtlas(atlas2);
		
		// The group number must be set before createHud and initStages, which both branch on it.
		stage = textureLoader.roundDownToTens(activity2.stageNumber);
		
		// Order matters here: createHud makes the buttons, frames and stage texts that initStages
		// later gives layer values to, and loadSounds sets rankingMusic before it is played.
		createHud();
		initStages();
		loadSounds();
		activity2.playMusic(rankingMusic);
		activity2.mode = 4;
		engine.b();
		
		b to = new b(0.7f, new BannerReadyListener(this, activity2));
		a(to);
	}
	
	/**
	 * Switches the screen into its online view. The ranking lists start empty, groundLine returns
	 * to its rest y of 205 and scrollRoot to 0 so the list is unscrolled, the score is posted, and
	 * the local stage panels give way to the online frames. The online button is handed to b and
	 * the offline one to a, the reverse of what the offline case of the button handler does.
	 */
	final void resetBoard() {
		rankNames = new ArrayList();
		rankTimes = new ArrayList();
		groundLine.a_(5f, 205f);
		scrollRoot.a_(0f, 0f);
		// The post goes out only after rankNames and rankTimes have been replaced with new lists.
		submitScore();
		highlightBar.h(0f);
		highlightBar.s();
		highlightBar.a(false);
    	totalFrame.a(false);
    	scoreText.a(false);
    	nameText.a(true);
    	// The name shown here is the one submitScore has just rewritten.
    	if (activity2.playerName != null && !"".equals(activity2.playerName)) {
    		nameText.a(activity2.playerName);
    	} else {
    		nameText.a("no name");
    	}
    	onlineButton.a(false);
    	b((org.andengine.c.d.d)onlineButton);
    	offlineButton.a(true);
    	a((org.andengine.c.d.d)offlineButton);
    	// When updateClearTimes found no total, scoreText holds a single dash and clearTimeText
    	// gets a space-padded dash; otherwise clearTimeText gets the same formatted total.
    	if ("-".equals(scoreText.L())) {
    		clearTimeText.a("            -");
    	} else {
    		clearTimeText.a(scoreText.L());
    	}
    	clearTimeText.a(true);
    	onlineInfoFrame.a(true);
    	onlineTopFrame.a(true);
    	onlineFrame.a(true);
    	onlineUnderFrame.a(true);
    	lineSprite.a(false);
    	
    	for (Iterator iter = rankingFrames.iterator(); iter.hasNext();) {
    		org.andengine.c.f.h f = (org.andengine.c.f.h)iter.next();
    		f.a(false);
    	}
    	
    	for (Iterator iter = stageScoreTexts.iterator(); iter.hasNext();) {
    		org.andengine.c.g.b_2 t = (org.andengine.c.g.b_2)iter.next();
    		t.a(false);
    	}
    	
    	for (Iterator iter = stageNameTexts.iterator(); iter.hasNext();) {
    		org.andengine.c.g.b_2 t = (org.andengine.c.g.b_2)iter.next();
    		t.a(false);
    	}
    	
    	for (Iterator iter = stageNumberTexts.iterator(); iter.hasNext();) {
    		org.andengine.c.g.b_2 t = (org.andengine.c.g.b_2)iter.next();
    		t.a(false);
    	}
	}
	
	/**
	 * Posts the player's uid, name, stage group, summed clearTime and app version name as form
	 * parameters. playerName must not be null, because it is rewritten on activity2 itself: line
	 * breaks are removed, and commas, double quotes and apostrophes become full-width or
	 * typographic forms, so the stored name changes too. Earlier requests for the activity are
	 * cancelled first and the timeout is 10 seconds. The target comes from the ranking.url system
	 * property, with a built-in default, and RankingCallback gets this scene and the stage as
	 * sent.
	 */
	private void submitScore() {
		RequestParams params = new RequestParams();
		params.put("uid", PreferenceStore.getInstance(activity2).getData());
		activity2.playerName = activity2.playerName.replaceAll("\n", "");
		activity2.playerName = activity2.playerName.replaceAll(",", "\u3001");
		activity2.playerName = activity2.playerName.replaceAll("\"", "\u201d");
		activity2.playerName = activity2.playerName.replaceAll("'", "\u2019");
		
		params.put("name", activity2.playerName);
		params.put("stage", new Integer(stage).toString());
		params.put("time", new Integer(clearTime).toString());
		params.put("app_ver", textureLoader.getVersionName());
		
		httpClient.cancelRequests(activity2, true);
		httpClient.setTimeout(10 * 1000);
		httpClient.post(System.getProperty("ranking.url", "https://ranking-server.example/select2.php"), params, new RankingCallback(this, stage));
	}
	
	private void showNameDialog() {
		activity2.runOnUiThread(new ShowNameDialogRunnable(this));
	}

	/**
	 * Returns the drag direction in degrees, taken from atan2 of dy and dx and rotated by 270.
	 * With screen y growing downward, a straight upward drag gives -90 + 270 = 180, a rightward
	 * one 0 + 270 = 270 and a downward one 90 + 270 = 360. The touch handler then subtracts 180,
	 * so upward reads as 0.
	 */
	private double angleBetween(float[] start, float[] end) {
		double angle = Math.atan2(end[1] - start[1], end[0] - start[0]) * 180.0 / Math.PI;
		angle += 270.0;
		return angle;
	}
	
	// 0: no contact, 1: landed on top, 2: hit from below, 3/4: hit a side
	private int resolveCollision(BallState ball) {
		// Scans the platforms in array order and returns on the first one the ball overlaps, so an
		// earlier platform wins when two overlap. Each platform's y is shifted by heightOffset;
		// platforms far above or below are skipped, as is the ball's own platform. The direction
		// is judged from the ball's previous position against the position stored in the
		// platform's float array on the previous scan. A match leaves its bounds in the landing
		// fields.
		ball.left = ball.x;
		ball.right = ball.x + ball.width;
		for (int i = 0; i < platforms.length; i++) {
			org.andengine.c.f.h p = platforms[i];
			if (p != null) {
				platformY = p.i() + heightOffset;
				platformHeight = p.G();
				// Coarse band: with the ball at y 300 and 40 tall, only platforms whose bottom is
				// at least 200 and whose top is at most 440 go on to the next tests.
				if (ball.y - 100f > platformY + platformHeight || platformY > ball.y + ball.height + 100f) { continue; }
				if (p == ball.platform) { continue; }
				// Slots 0 and 1 are replaced with the current x and shifted y, and the array is
				// handed back, after the old pair is kept for the direction test. This happens for
				// every platform in the band, before the exact overlap check.
				float[] pos = (float[])p.A();
				float oldX = pos[0];
				float oldY = pos[1];
				pos[0] = p.h();
				pos[1] = platformY;
				p.a(pos);
				// Exact tests: vertical overlap first, then the ball's right edge not left of the
				// platform, then the platform's right edge not left of the ball.
				if (ball.y > platformY + platformHeight || platformY > ball.y + ball.height) { continue; }
				platformX = p.h();
				if (ball.right < platformX) { continue; }
				platformWidth = p.F();
				platformRight = platformX + platformWidth;
				if (platformRight < ball.left) { continue; }
				// These values stay set after the return, so onUpdate can snap the ball to this
				// platform.
				landingY = platformY;
				landingHeight = platformHeight;
				landingX = platformX;
				landingRight = platformRight;
				float prevBallRight = ball.prevX + ball.width;
				float prevBallLeft = ball.prevX;
				float platformLeft = oldX;
				float platformRightOld = oldX + platformWidth;
				// A ball bottom at or above the platform's old top counts as a landing: the
				// platform becomes the ball's and its slot 2 block type is recorded. For example,
				// a previous y of 100 with height 40 against an old top of 150 gives 140 <= 150,
				// so the result is 1.
				if (ball.prevY + ball.height <= oldY) {
					//上から接触
					ball.platform = p;
					landedBlockType = (int)pos[2];
					return 1;
				} else if (prevBallRight <= platformLeft) {
					//右から
					return 3;
				} else if (platformRightOld <= prevBallLeft) {
					//左から
					return 4;
				} else if (oldY + platformHeight <= ball.prevY) {
					// The tests run in order: from above (1), ball previously at or left of the
					// old left edge (3), at or right of the old right edge (4), then fully below
					// the old bottom (2). An overlap that matches none of them moves on to the
					// next platform.
					return 2;	
				}
			}
		}
		// 0 when no platform in the list overlaps the ball.
		return 0;
	}
	
	/**
	 * Builds every HUD element once: the three number, score and name texts for the stage lists,
	 * the total, the buttons, frames and fonts, the wait sprite, and RANK_COUNT ranking rows under
	 * scrollRoot. Some steps depend on earlier ones: updateClearTimes writes into the stage texts
	 * and the highlightBar made before it, and the frames placed after it take their y from
	 * positions it sets.
	 */
	public void createHud() {
		org.andengine.opengl.a.a_2 rankingNumberFont = textureLoader.getFont("rankingNumber");
		org.andengine.opengl.a.a_2 rankingFont = textureLoader.getFont("rank");

		// Placeholder position (10, 150); updateClearTimes later places each of these 120 px
		// apart.
		for (int i = 0; i < 3; i++) {
			org.andengine.c.g.b_2 numText = new org.andengine.c.g.b_2(10f, 150f, rankingNumberFont, "", 10, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), vbo);
	    	b((c_2)numText);
	    	numText.b(5);
	    	stageNumberTexts.add(numText);
		}
		
    	for (int i = 0; i < 3; i++) {
	    	org.andengine.c.g.b_2 timeText = new org.andengine.c.g.b_2(10f, 150f, rankingNumberFont, "", 200, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), vbo);
	    	b((c_2)timeText);
	    	timeText.b(5);
	    	stageScoreTexts.add(timeText);
    	}
    	
    	for (int i = 0; i < 3; i++) {
	    	org.andengine.c.g.b_2 rankText = new org.andengine.c.g.b_2(10f, 150f, rankingFont, "", 10, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), vbo);
	    	b((c_2)rankText);
	    	rankText.b(5);
	    	rankText.g(0.9f);
	    	stageNameTexts.add(rankText);
    	}
    	
    	scoreText = new org.andengine.c.g.b_2(154f, 178f, rankingNumberFont, "", 200, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), vbo);
    	scoreText.b(5);
    	scoreText.g(1.3f);
    	b((c_2)scoreText);
    	
    	// back button
    	org.andengine.c.f.d backButton = textureLoader.createRectangleSprite("btnBack");
    	// The value 28 here, and 1, 2, 37 and 39 given to the other buttons below, match the case
    	// labels the button handler switches on.
    	backButton.a(28);
    	backButton.a_(10f, 10f);
    	b((c_2)backButton);
    	backButton.a((org.andengine.c.f.e)this);
    	a((org.andengine.c.d.d)backButton);
		backButton.b(12);
			
    	// Sway of 5 px each way for the arrow buttons, with each half taking 0.8 s and the same
    	// ease.
    	float s = 0.8f;
    	float so = 5f;
    	
    	// left button
    	leftButton = textureLoader.createRectangleSprite("btnLeft");
    	leftButton.a(1);
    	leftButton.a_(10f, 80f);
    	b((c_2)leftButton);
    	leftButton.a((org.andengine.c.f.e)this);
    	org.andengine.e.h.a.d ease = org.andengine.e.h.a.d.a();
    	org.andengine.c.a.o r = new org.andengine.c.a.o(s, leftButton.h(), leftButton.h() + so, ease);
    	org.andengine.c.a.o r2 = new org.andengine.c.a.o(s, leftButton.h() - so, leftButton.h(), ease);
    	org.andengine.c.a.v sa = new org.andengine.c.a.v(r, r2);
    	org.andengine.c.a.m sam = new org.andengine.c.a.m(sa);
    	leftButton.a(sam);

  		// right button
    	rightButton = textureLoader.createRectangleSprite("btnRight");
    	rightButton.a(2);
    	rightButton.a_(400f, 80f);
    	b((c_2)rightButton);
    	rightButton.a((org.andengine.c.f.e)this);
    	org.andengine.c.a.o r3 = new org.andengine.c.a.o(s, rightButton.h(), rightButton.h() - so, ease);
    	org.andengine.c.a.o r4 = new org.andengine.c.a.o(s, rightButton.h() + so, rightButton.h(), ease);
    	org.andengine.c.a.v sa2 = new org.andengine.c.a.v(r3, r4);
    	org.andengine.c.a.m sam2 = new org.andengine.c.a.m(sa2);
    	rightButton.a(sam2);
		
		// At the ends of the range only one arrow is passed to a: group 40 gets no right button
		// and group 10 no left one. The button handler keeps the same rule when stepping.
		switch (stage) {
		case 40: a((org.andengine.c.d.d)leftButton); rightButton.a(false); rightButton.e(false); break;
		case 10: a((org.andengine.c.d.d)rightButton); leftButton.a(false); leftButton.e(false); break;
		default: a((org.andengine.c.d.d)leftButton); a((org.andengine.c.d.d)rightButton); break;
		}
    	
    	org.andengine.c.f.h stageSprite = textureLoader.createSprite("stage");
    	stageSprite.a_(120f, 90f);
    	stageSprite.b(14);
    	b((c_2)stageSprite);
    	
    	org.andengine.opengl.a.a_2 rankingNumberLargeFont = textureLoader.getFont("rankingNumberLarge");
    	// Shows the group as one digit, so 30 becomes 3.
    	stageNumberText = new org.andengine.c.g.b_2(338f, 92f, rankingNumberLargeFont, new Integer(stage / 10).toString(), 10, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), vbo);
    	b((c_2)stageNumberText);
    	stageNumberText.b(15);
    	stageNumberText.g(1.2f);
			
    	highlightBar = new org.andengine.c.c.a_2(0f, 0f, 180f, 33f, vbo);
    	highlightBar.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    	highlightBar.h(0.8f);
    	b((c_2)highlightBar);
    	highlightBar.b(3);
    	highlightBar.h(0f);
    	highlightBar.a(false);
		textureLoader.addLayer(highlightBar);
		
		// This call needs scoreText, highlightBar and the three stage text lists, so it cannot run
		// earlier. Its result decides whether lineSprite starts fading in.
		boolean cleared = updateClearTimes();
    	
    	totalFrame = textureLoader.createSprite("totalWaku");
    	b((c_2)totalFrame);
    	totalFrame.b(3);
    	// totalFrame sits 20 px above scoreText, whose y updateClearTimes has just set to 182.
    	totalFrame.a_(5f, scoreText.i() - 20);

    	for (int i = 0; i < 3; i++) {
	    	org.andengine.c.f.h rankingFrame = textureLoader.createSprite("rankingWaku");
	    	rankingFrames.add(rankingFrame);
	    	b((c_2)rankingFrame);
	    	rankingFrame.b(2);
	    	// Each ranking frame sits 42 px above a stage number text, using the y that
	    	// updateClearTimes gave it (i * 120 + 275).
	    	rankingFrame.a_(5f, ((org.andengine.c.g.b_2)stageNumberTexts.get(i)).i() - 42);
    	}
    	
    	// The online and offline buttons share the spot (320, 10). Only one is handed to a at a
    	// time, starting with the online one.
    	onlineButton = textureLoader.createRectangleSprite("btnOnline");
    	b((c_2)onlineButton);
    	onlineButton.b(23);
    	onlineButton.a_(320f, 10f);
    	onlineButton.a(37);
    	onlineButton.a((org.andengine.c.f.e)this);
    	a((org.andengine.c.d.d)onlineButton);
    	
    	offlineButton = textureLoader.createRectangleSprite("btnOffline");
    	b((c_2)offlineButton);
    	offlineButton.b(23);
    	offlineButton.a_(320f, 10f);
    	offlineButton.a(false);
    	offlineButton.a(39);
    	offlineButton.a((org.andengine.c.f.e)this);

    	lineSprite = textureLoader.createRectangleSprite("line");
    	b((c_2)lineSprite);
    	lineSprite.b(4);
    	lineSprite.a_(120f, scoreText.i() + 27f);
    	lineSprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    	lineSprite.a(false);
    	if (cleared) {
    		lineSprite.a(true);
    		lineSprite.h(0f);
    		lineSprite.a(new org.andengine.c.a.a(0.5f, 0f, 0.8f));
    	}
    	
    	onlineInfoFrame = textureLoader.createSprite("onlineWakuInfo");
    	onlineInfoFrame.a_(5f, 150f);
    	b((c_2)onlineInfoFrame);
    	onlineInfoFrame.a(false);
    	
    	onlineTopFrame = textureLoader.createSprite("onlineWakuTop");
    	onlineTopFrame.a_(5f, 205f);
    	b((c_2)onlineTopFrame);
    	onlineTopFrame.a(false);
    	
    	onlineFrame = textureLoader.createSprite("onlineWaku");
    	onlineFrame.a_(5f, 235f);
    	b((c_2)onlineFrame);
    	onlineFrame.a(false);
    	
    	onlineUnderFrame = textureLoader.createSprite("onlineWakuUnder");
    	onlineUnderFrame.a_(5f, 555f);
    	b((c_2)onlineUnderFrame);
    	onlineUnderFrame.a(false);
    	
    	// groundLine rests at y 205, and scrollRoot is passed to it, with the ranking rows passed
    	// to scrollRoot below. Dragging moves groundLine; a release folds the move into scrollRoot
    	// and puts groundLine back at 205.
    	groundLine = textureLoader.createSprite("kijun");
    	b((c_2)groundLine);
    	
    	scrollRoot = textureLoader.createSprite("kijun");
    	groundLine.a_(5f, 205f);
    	groundLine.b(scrollRoot);
    	
    	// A 22 px white stroke font on its own 1024 by 1024 atlas. It is stored with the resource
    	// manager and used for the player rank, name, final score and ranking names.
    	org.andengine.opengl.c.a.a.a_2 atlas3 = new org.andengine.opengl.c.a.a.a_2(textureManager, 1024, 1024, org.andengine.opengl.c.f.b);		
		org.andengine.opengl.a.k fontBS22 = new org.andengine.opengl.a.k(activity2.l(), atlas3, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 22, true, Color.WHITE, 0.5f, Color.WHITE);
		fontBS22.e();
		textureLoader.setStrokeFont(fontBS22);
    	org.andengine.opengl.a.k rankingStrokeFont = fontBS22;
    	
    	playerRankText = new org.andengine.c.g.b_2(55f, 155f, rankingStrokeFont, "", 50, new org.andengine.c.g.c(org.andengine.e.b_2.RIGHT), vbo);
    	playerRankText.b(20);
    	b((c_2)playerRankText);
    	playerRankText.a(false);
    	
    	nameText = new org.andengine.c.g.b_2(115f, 179f, rankingStrokeFont, "", 50, new org.andengine.c.g.c(org.andengine.e.b_2.RIGHT), vbo);
    	nameText.b(20);
    	b((c_2)nameText);
    	nameText.a(false);
    	
    	clearTimeText = new org.andengine.c.g.b_2(305f, 178f, rankingNumberFont, "", 200, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), vbo);
    	clearTimeText.b(25);
    	b((c_2)clearTimeText);
    	clearTimeText.a(false);
    	
    	finalScoreText = new org.andengine.c.g.b_2(238f, 354f, rankingStrokeFont, "", 50, new org.andengine.c.g.c(org.andengine.e.b_2.RIGHT), vbo);
    	finalScoreText.b(30);
    	finalScoreText.g(1.5f);
    	b((c_2)finalScoreText);
    	finalScoreText.a(false);
    	
		waitSprite = textureLoader.createSprite("wait");
		waitSprite.b(30);
		waitSprite.a_(122f, 330f);
		b((c_2)waitSprite);
		waitSprite.a(false);
		org.andengine.c.a.m rm = new org.andengine.c.a.m(new org.andengine.c.a.s(2f, 0f, 360f));
		waitSprite.a(rm);
    	
    	// Creates RANK_COUNT rows with empty text at placeholder y values: numbers at x 50, times
    	// at 300, names at 110, and bars of 390 by 2. The scroll code later places each row 32 px
    	// from its neighbour.
    	for (int i = 0; i < RANK_COUNT; i++) {
	    	
    		org.andengine.c.g.b_2 rankingNumberText = new org.andengine.c.g.b_2(50f, 250f, rankingNumberFont, "", 50, new org.andengine.c.g.c(org.andengine.e.b_2.RIGHT), vbo);
			scrollRoot.b((c_2)rankingNumberText);    	
			rankNumberTexts.add(rankingNumberText);
			
			org.andengine.c.g.b_2 rankingTimeText2 = new org.andengine.c.g.b_2(300f, 250f, rankingNumberFont, "", 50, new org.andengine.c.g.c(org.andengine.e.b_2.RIGHT), vbo);
			scrollRoot.b((c_2)rankingTimeText2);    	
			rankTimeTexts.add(rankingTimeText2);
			
			org.andengine.c.g.b_2 rankingStrokeText = new org.andengine.c.g.b_2(110f, 40f, rankingStrokeFont, "", 50, new org.andengine.c.g.c(org.andengine.e.b_2.RIGHT), vbo);
			scrollRoot.b((c_2)rankingStrokeText);    	
			rankNameTexts.add(rankingStrokeText);
			
			org.andengine.c.c.a_2 fw2 = new org.andengine.c.c.a_2(50f, 250f, 390f, 2f, vbo);
			scrollRoot.b((c_2)fw2);    	
			rankBars.add(fw2);
			fw2.a(1f, 1f, 1f);
	    	fw2.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	    	fw2.h(0.2f);
	    	fw2.a(false);
			textureLoader.addLayer(fw2);
	    	
    	}
	}

	/**
	 * Sets the music and sound asset folders first, because the three files are then requested by
	 * bare file name.
	 */
	public void loadSounds() {
		org.andengine.a.b.b.a("mfx/music/");
		org.andengine.a.c.b.a("mfx/sound/");
		jumpSound = textureLoader.getSound("jump.ogg");
		pressSound = textureLoader.getSound("btnPress.ogg");
		rankingMusic = textureLoader.getMusic("ranking.ogg");
		rankingMusic.a(true);
	}
	
	/**
	 * Fills the three local stage lists for the current group and computes clearTime. Group 10
	 * uses stage ids 11 to 13, group 20 uses 21 to 23, and so on. Any other value leaves the id
	 * list empty, so clearTime stays 0 and scoreText shows a dash. Returns true only when the
	 * group's third stage has at least one stored time; earlier stages are not checked.
	 */
	public boolean updateClearTimes() {
		String query;
		boolean cleared = false;
		List ids = new ArrayList();
		
		switch (stage) {
		case 10: ids.add(11);
		         ids.add(12);
		         ids.add(13);
		         break;
		case 20: ids.add(21);
	             ids.add(22);
	             ids.add(23);
	             break;
		case 30: ids.add(31);
	             ids.add(32);
	             ids.add(33);
	             break;
		case 40: ids.add(41);
	             ids.add(42);
	             ids.add(43);
	             break;
		}
		
		try {
		
			clearTime = 0;
			
			for (int i = 0; i < ids.size(); i++) {
				
				// activity2.cursor is shared, so an open cursor is closed before it is replaced,
				// and the finally block closes the last one.
				if (activity2.cursor != null) {
					activity2.cursor.close();
					activity2.cursor = null;
				}
				// Fetches up to three best times for one stage, fastest first. Columns 2, 3 and 4
				// are read as time, name and a flag.
				query = "select * from CLEAR_TIME WHERE STAGE = " + ids.get(i) + " ORDER BY TIME LIMIT 3";
				activity2.cursor = activity2.database.rawQuery(query, null);
				activity2.cursor.moveToFirst();
				int count = 0;
				int active = 0;
				String resultTime = "";
				String resultName = "";
	            while (!activity2.cursor.isAfterLast()) {
	            	count++;
	            	int time = activity2.cursor.getInt(2);
	            	String name = activity2.cursor.getString(3);
	            	int iActive = activity2.cursor.getInt(4);
	            	// A flag of 1 marks the row to highlight; if several rows carry it, the last
	            	// one wins.
	            	if (iActive == 1) {
	            		active = count;
	            	}
	                activity2.cursor.moveToNext();
	                // Builds lines such as 1.  0'45"120, each followed by a newline, and the names
	                // in the same order.
	                resultTime += count + ".  " + timeFormat.format(time) + "\n";
	                resultName += name + "\n";
	            }
	            
	            ((org.andengine.c.g.b_2)stageScoreTexts.get(i)).a(resultTime);
	            ((org.andengine.c.g.b_2)stageScoreTexts.get(i)).a_(200, i * 120 + 240);
	            
	            if (active > 0) {
	            	highlightBar.a(true);
	            	// The bar moves 35 px lower per row, so a flagged second row puts it 32 px
	            	// below the score text's y. When several stages have a flagged row, the later
	            	// stage's position and blink replace the earlier ones.
	            	highlightBar.a_(((org.andengine.c.g.b_2)stageScoreTexts.get(i)).h() - 4f, ((org.andengine.c.g.b_2)stageScoreTexts.get(i)).i() - 3 + ((active - 1) * 35));
	            	org.andengine.c.a.m blink = new org.andengine.c.a.m(new org.andengine.c.a.v(new org.andengine.c.a.a(1.2f, 0.5f, 0.1f), new org.andengine.c.a.a(1.2f, 0.1f, 0.5f)));
	            	highlightBar.a(blink);
	            }
	            
	            ((org.andengine.c.g.b_2)stageNameTexts.get(i)).a(resultName);
	            ((org.andengine.c.g.b_2)stageNameTexts.get(i)).a_(380, i * 120 + 230);
	            // The label splits the id after its first digit, so 23 becomes 2-3.
	            String stageId = ((Integer)ids.get(i)).toString();
	            ((org.andengine.c.g.b_2)stageNumberTexts.get(i)).a(stageId.substring(0, 1) + "-" + stageId.substring(1));
	            ((org.andengine.c.g.b_2)stageNumberTexts.get(i)).a_(40, i * 120 + 275);
	            ((org.andengine.c.g.b_2)stageNumberTexts.get(i)).g(1.8f);
	            ((org.andengine.c.g.b_2)stageNumberTexts.get(i)).d(20f);

				// Each stage's best time is added to clearTime. For example, best times of 30000,
				// 40000 and 50000 ms give 120000, which is shown as 2'00"000.
				query = "select MIN(TIME) from CLEAR_TIME WHERE STAGE = " + ids.get(i);
				if (activity2.cursor != null) {
					activity2.cursor.close();
					activity2.cursor = null;
				}
				activity2.cursor = activity2.database.rawQuery(query, null);
				activity2.cursor.moveToFirst();
				clearTime += activity2.cursor.getInt(0);
				// cleared depends only on the last id having rows.
				if (i == ids.size() - 1 && count > 0) {
					cleared = true;
				}
			}
			
			// Without a record for the third stage, the partial sum is dropped.
			if (!cleared) {
				clearTime = 0;
			}
			
    	    if (cleared) {
    	    	scoreText.a(timeFormat.format(clearTime));
    	    	scoreText.a_(154f, 182f);
    	    } else {
    	    	scoreText.a("-");
    	    	scoreText.a_(220f, 182f);
    	    }
    	    r();
			return cleared;
			
		} catch (UnsatisfiedLinkError e) {
			// On this error the message is printed and the method returns cleared as it stood at
			// that point.
			System.out.println(e.toString());
		} finally {
			if (activity2.cursor != null) {
				activity2.cursor.close();
				activity2.cursor = null;
			}
		}
		
		return cleared;
	}
	
	/**
	 * Builds the playfield for the current group: four stage backgrounds with only the current one
	 * enabled, platforms from LevelLayouts, the collision array and the jumpers. createUsagis
	 * reads platforms[0], so the layout must have at least one row and platforms must be filled
	 * first. It then passes this scene to a, adds ProgressListener as updateHandler, and starts a
	 * 0.1 s timer with SceneEndListener.
	 */
	public void initStages() {

		canTouch = true;
		
		stageSprites = new org.andengine.c.f.h[4];
		for (int i = 0; i < 4; i++) {
			stageSprites[i] = textureLoader.createSprite("stage" + (i + 1));
			stageSprites[i].a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			b((c_2)stageSprites[i]);
			stageSprites[i].b(1);
			stageSprites[i].a(false);
		}
		switch (stage) {
		case 10: stageSprites[0].a(true); break;
		case 20: stageSprites[1].a(true); break;
		case 30: stageSprites[2].a(true); break;
		case 40: stageSprites[3].a(true); break;
		}
		
		groundSprite = textureLoader.createSprite("kijun");
		b((c_2)groundSprite);
		
		heightOffset = 0f;
		
		platformData = new LevelLayouts().getLayout(stage);
		
		// Heights accumulate: with gaps of 100 and 150, the first two platforms get y 800 - 100 =
		// 700 and 800 - 250 = 550.
		float y = 0f;

		int platformCount = platformData.length;
		for (int i = 0; i < platformCount; i++) {
			org.andengine.c.f.h obstacle = textureLoader.createSprite("block" + stage);
			obstacle.j(platformData[i][0]);
			float x = platformData[i][1];
			y += platformData[i][2];
			obstacle.a_(x, 800 - y);
			// Slot 2 holds the block type, or 0 when the row has no fourth value; resolveCollision
			// overwrites slots 0 and 1.
			obstacle.a(new float[] { 0, 0, platformData[i].length > 3 ? (int)platformData[i][3] : 0 });
			platformSprites.add(obstacle);
		}
		
		// The four trailing slots stay null, and resolveCollision skips nulls.
		platforms = new org.andengine.c.f.h[platformSprites.size() + 4];
		
    	// blockGroup is sized for this layout's platforms plus four.
    	blockGroup = new SceneSpriteBatch(vbo, atlas, platformSprites.size() + 4, org.andengine.opengl.d.a_2.STATIC);
		groundSprite.b((c_2)blockGroup);
		
		int index = 0;
		for (Iterator iter = platformSprites.iterator(); iter.hasNext();) {
			org.andengine.c.f.h f = (org.andengine.c.f.h)iter.next();
			blockGroup.b(f);
			platforms[index] = f;
			index++;
		}
		a((org.andengine.c.d.c)this);
    	
    	createUsagis();

		groundSprite.b(12);

		leftButton.b(14);
		rightButton.b(14);
		
		onlineInfoFrame.b(15);
		onlineTopFrame.b(25);
		onlineFrame.b(15);
		onlineUnderFrame.b(25);

		groundLine.b(16);
		
		blockGroup.b(11);
		
		r();

		updateHandler = new ProgressListener(this);
		a(updateHandler);
		
		b to = new b(0.1f, true, new SceneEndListener(this));
    	a(to);
	}
	
	/**
	 * Adds one jumper, plus one more for each of the maxStage values 20, 30, 40 and 50 that has
	 * been reached, so there are one to five. Each starts on platforms[0], with its hit box placed
	 * on top of that platform. The drawn sprite is offset by -33 in x and -61 in y from the hit
	 * box, the same offsets onUpdate uses. The jumpers are then spread across a 480 px width.
	 */
	public void createUsagis() {
    	usagis.add(new BallState());
    	((BallState)usagis.get(usagis.size() - 1)).sprite = new ScrollingSpriteLayer(this, 0, 0, textureLoader.getTiledTexture("usagi1"), vbo);
    	if (activity2.maxStage >= 20) {
    		usagis.add(new BallState());
        	((BallState)usagis.get(usagis.size() - 1)).sprite = new ScrollingSpriteLayer(this, 0, 0, textureLoader.getTiledTexture("usagi2"), vbo);
    	}
    	if (activity2.maxStage >= 30) {
    		usagis.add(new BallState());
        	((BallState)usagis.get(usagis.size() - 1)).sprite = new ScrollingSpriteLayer(this, 0, 0, textureLoader.getTiledTexture("usagi3"), vbo);
    	}    
    	if (activity2.maxStage >= 40) {
    		usagis.add(new BallState());
        	((BallState)usagis.get(usagis.size() - 1)).sprite = new ScrollingSpriteLayer(this, 0, 0, textureLoader.getTiledTexture("usagi4"), vbo);
    	}
    	if (activity2.maxStage >= 50) {
    		usagis.add(new BallState());
        	((BallState)usagis.get(usagis.size() - 1)).sprite = new ScrollingSpriteLayer(this, 0, 0, textureLoader.getTiledTexture("usagi5"), vbo);
    	}
    	
    	int counter = 0;
    	
		for (Iterator iter = usagis.iterator(); iter.hasNext();) {
			BallState bs = (BallState)iter.next();
			counter++;

			bs.platform = platforms[0];
	    	bs.hitSprite = textureLoader.createSprite("hantei");
	    	bs.hitSprite.a(counter);
			centerHorizontally(bs.hitSprite, bs.platform.i() - bs.hitSprite.G());
			bs.y = bs.hitSprite.i();
			bs.x = bs.hitSprite.h();
			bs.height = bs.hitSprite.G();
			bs.width = bs.hitSprite.F();
			bs.left = bs.x;
			bs.right = bs.x + bs.width;
			b((c_2)bs.hitSprite);

			bs.sprite.c(bs.y - 61f);
			bs.sprite.b(bs.x - 33f);
			b((c_2)bs.sprite);
			bs.sprite.a(GameSceneContract.frameDurations);
			bs.hitSprite.b(31);
			bs.sprite.b(31);
			bs.airborne = false;
			// Integer division spaces the centres evenly. With three jumpers, 480 / 4 = 120,
			// giving centres at 120, 240 and 360, each minus half the width; with four jumpers the
			// step is 480 / 5 = 96.
			bs.x = 480 / (usagis.size() + 1) * counter - bs.width / 2;
			bs.sprite.b(bs.x - 33f);
			bs.hitSprite.b(bs.x);
		}
	}

	public void onSceneShown() {
	}

	/**
	 * Handles button presses unless inTransition is set. It plays the press sound, animates a copy
	 * of the button, schedules ResetFieldListener after 0.5 s, and then acts on the id. 28
	 * schedules RankingToTitleCallback, 1 and 2 step the group down or up by ten and rebuild the
	 * platforms and local lists, 37 enters online mode, and 39 returns to the local view.
	 */
	@Override
	public void a(org.andengine.c.f.d pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!inTransition) {
			activity2.playSound(pressSound);
    		int buttonId = pButton.f();
    		selectedMenuSprites = textureLoader.createLayeredSprites(pButton);
			((org.andengine.c.c.a_2)selectedMenuSprites.get(0)).b(20);
			org.andengine.c.a.u s1 = new org.andengine.c.a.u(0.5f, 1.0f, 1.6f, 1.0f, 1.6f);
			org.andengine.c.a.a s2 = new org.andengine.c.a.a(0.5f, 1.0f, 0.0f);
			org.andengine.c.a.q sa = new org.andengine.c.a.q(s1, s2);
			org.andengine.c.a.v se = new org.andengine.c.a.v(sa);
			((org.andengine.c.c.a_2)selectedMenuSprites.get(0)).a(se);
			((org.andengine.c.c.a_2)selectedMenuSprites.get(0)).b(pButton.g() - 1);
			b((c_2)selectedMenuSprites.get(0));
			
			a(new b(0.5f, new ResetFieldListener(this)));
			
			// The first switch handles only 28, and the second switch has no case for it.
			switch (buttonId) {
			case 28:
				inTransition = true;
				b backTimer = new b(0.5f, new RankingToTitleCallback(this));
				a(backTimer);
			}
			
			switch (buttonId) {
			case 2: 
			case 1:
	    		highlightBar.s();
	    		highlightBar.a(false);
	    		lineSprite.h(0f);
	    		lineSprite.a(false);
				
				// oldStage is kept so its background can be faded out and handed to
				// HideOldStageCallback.
				int oldStage = stage;
				if (buttonId == 1) {
					stage -= 10;
				}
				if (buttonId == 2) {
					stage += 10;
				}
				setStage(stage);
				inTransition = true;
	    		
				// After the step, group 40 loses the right arrow and group 10 the left one, while
				// 20 and 30 restore the arrow that an end of the range may have removed.
				switch (stage) {
					case 40: rightButton.a(false); b((org.andengine.c.d.d)rightButton); rightButton.e(false); break;
					case 20: if (!leftButton.c()) {leftButton.a(true); leftButton.e(true); a((org.andengine.c.d.d)leftButton);} break;
					case 30: if (!rightButton.c()) {rightButton.a(true); rightButton.e(true); a((org.andengine.c.d.d)rightButton);} break;
					case 10: leftButton.a(false); b((org.andengine.c.d.d)leftButton); leftButton.e(false); break;
				}
				
				// Backgrounds are indexed by stage / 10 - 1, so going from 20 to 30 moves from
				// index 1 to index 2, and the new background fades in over 0.5 s.
				stageSprites[oldStage / 10 - 1].b(0);
				r();
				stageSprites[stage / 10 - 1].b(1);
				stageSprites[stage / 10 - 1].a(true);
				org.andengine.c.a.a fadeIn = new org.andengine.c.a.a(0.5f, 0f, 1f);
				stageSprites[stage / 10 - 1].a(fadeIn);
				b rt = new b(0.5f, new HideOldStageCallback(this, oldStage));
				a(rt);

				// The same blockGroup is reused: it is emptied with q and refilled, and platforms
				// is rebuilt with the same four null slots.
				blockGroup.q();
				platformSprites.clear();
				
				platformData = new LevelLayouts().getLayout(stage);
				
				float y = 0f;

    			int platformCount = platformData.length;
    			for (int i = 0; i < platformCount; i++) {
    				org.andengine.c.f.h obstacle = textureLoader.createSprite("block" + stage);
    				obstacle.j(platformData[i][0]);
    				float x = platformData[i][1];
    				y += platformData[i][2];
    				obstacle.a_(x, 800 - y);
    				int p = 0;
    				if (platformData[i].length > 3) {
    					p = (int)platformData[i][3];
    				}
    				obstacle.a(new float[] { 0, 0, p });
    				platformSprites.add(obstacle);
    			}
    			
    			platforms = new org.andengine.c.f.h[platformSprites.size() + 4];
    			
    			int p = 0;
    			for (Iterator iter = platformSprites.iterator(); iter.hasNext();) {
    				org.andengine.c.f.h f = (org.andengine.c.f.h)iter.next();
    				blockGroup.b(f);
    				platforms[p] = f;
    				p++;
    			}
    			
				// When the new group has a full local total, lineSprite fades in again.
				if (updateClearTimes()) {
					lineSprite.a(true);
					lineSprite.a(new org.andengine.c.a.a(0.5f, 0f, 0.8f));
					lineSprite.h(0.8f);
				}
				lineSprite.s();
				org.andengine.c.a.a lineFade = new org.andengine.c.a.a(0.5f, 0f, 0.8f);
				lineSprite.a(lineFade);
				
				stageNumberText.a(new Integer(stage / 10).toString());
				// In online mode the ranking rows are hidden and their x is reset to 50 and 110,
				// undoing the per-digit shift the scroll code applies. ReloadGameRunnable then
				// runs on the UI thread.
				if (onlineMode) {
			    	finalScoreText.a(false);
			    	waitSprite.a(false);
					for (int i = 0; i < RANK_COUNT; i++) {
				    	((org.andengine.c.g.b_2)rankNumberTexts.get(i)).b(50f);
				    	((org.andengine.c.g.b_2)rankNameTexts.get(i)).b(110f);
					}
					playerRankText.a(false);
					clearTimeText.a(false);
					updateClearTimes();

					for (int i = 0; i < RANK_COUNT; i++) {
						((org.andengine.c.g.b_2)rankNumberTexts.get(i)).a(false);
						((org.andengine.c.g.b_2)rankTimeTexts.get(i)).a(false);
						((org.andengine.c.g.b_2)rankNameTexts.get(i)).a(false);
						((org.andengine.c.c.a_2)rankBars.get(i)).a(false);
					}
					
					activity2.runOnUiThread(new ReloadGameRunnable(this));
				}
				break;
			case 37:
				inTransition = true;
				onlineMode = true;
				// An empty name opens the name dialog instead of reloading, with onlineMode and
				// inTransition already set.
				if ("".equals(activity2.playerName)) {
					showNameDialog();
					break;
				}

				activity2.runOnUiThread(new ReloadGameAltRunnable(this));
				break;
				
			case 39:
				inTransition = true;
				// Brings back the local view: the total and stage panels are shown, the online
				// frames and ranking rows are hidden, and the online button is handed to a again
				// in place of the offline one.
				onlineMode = false;
		    	totalFrame.a(true);
		    	scoreText.a(true);
		    	finalScoreText.a(false);
		    	waitSprite.a(false);
		    	
				for (int i = 0; i < RANK_COUNT; i++) {
			    	((org.andengine.c.g.b_2)rankNumberTexts.get(i)).b(50f);
			    	((org.andengine.c.g.b_2)rankNameTexts.get(i)).b(110f);
				}
				playerRankText.a(false);
				nameText.a(false);
				
				onlineButton.a(true);
				a((org.andengine.c.d.d)onlineButton);
				offlineButton.a(false);
				b((org.andengine.c.d.d)offlineButton);
				
				clearTimeText.a(false);
				
				onlineInfoFrame.a(false);
				onlineTopFrame.a(false);
				onlineFrame.a(false);
				onlineUnderFrame.a(false);
				// The line under the total reappears only when the group has a full local total.
				if (updateClearTimes()) {
					lineSprite.a(true);
					org.andengine.c.a.a lineFade2 = new org.andengine.c.a.a(0.5f, 0f, 0.8f);
					lineSprite.a(lineFade2);
					lineSprite.h(0.8f);
				} else {
					lineSprite.a(false);
				}
				for (Iterator iter = rankingFrames.iterator(); iter.hasNext();) {
					org.andengine.c.f.h f = (org.andengine.c.f.h)iter.next();
					f.a(true);
				}
				
				for (Iterator iter = stageScoreTexts.iterator(); iter.hasNext();) {
					org.andengine.c.g.b_2 t = (org.andengine.c.g.b_2)iter.next();
					t.a(true);
				}
				
				for (Iterator iter = stageNameTexts.iterator(); iter.hasNext();) {
		    		org.andengine.c.g.b_2 t = (org.andengine.c.g.b_2)iter.next();
		    		t.a(true);
		    	}
				
				for (Iterator iter = stageNumberTexts.iterator(); iter.hasNext();) {
					org.andengine.c.g.b_2 t = (org.andengine.c.g.b_2)iter.next();
		    		t.a(true);
				}
				
				for (int i = 0; i < RANK_COUNT; i++) {
					((org.andengine.c.g.b_2)rankNumberTexts.get(i)).a(false);
					((org.andengine.c.g.b_2)rankTimeTexts.get(i)).a(false);
					((org.andengine.c.g.b_2)rankNameTexts.get(i)).a(false);
					((org.andengine.c.c.a_2)rankBars.get(i)).a(false);
				}
				break;
			}
		}
	}
	

	/**
	 * Returns false for every key, so this scene handles no key events.
	 */
	@Override
	public boolean handleKey(KeyEvent pEvent) {
		return false;
	}

	/**
	 * Touches do nothing until onUpdate has counted three frames. A gesture first picks the
	 * grounded jumper whose hit-box centre is nearest the touch. An event with code 0 within 100
	 * px of that jumper's box starts a drag, and a later code 1 or 3 launches it. When no jumper
	 * is being dragged and onlineMode is set, the same events scroll the ranking list.
	 */
	@Override
	public boolean a(org.andengine.c.d.e pScene, org.andengine.input.a.a_2 pSceneTouchEvent) {
		if (frameCount < 3) {
			return false;
		}
		
		float x = pSceneTouchEvent.b();
		float y = pSceneTouchEvent.c();
		
		boolean onlineScrolling = false;
		
		// Ties keep the earlier jumper, since only a strictly smaller distance replaces the
		// choice, and airborne jumpers are never picked.
		if (selectedJumper == null) {
			double distance = 0;
			for (Iterator iter = usagis.iterator(); iter.hasNext();) {
				BallState bs = (BallState)iter.next();
				if (!bs.airborne) {
					float cx = bs.hitSprite.h() + (bs.hitSprite.F() / 2f);
					float cy = bs.hitSprite.i() + (bs.hitSprite.G() / 2f);
					if (selectedJumper == null) {
						selectedJumper = bs;
						distance = Math.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cy, 2));
					} else {
						if (distance > Math.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cy, 2))) {
							distance = Math.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cy, 2));
							selectedJumper = bs;
						}
					}
				}
			}
		}
		
		if (selectedJumper != null) {
			if (pSceneTouchEvent.e() == 0 && x > selectedJumper.x - 100 && x < selectedJumper.x + selectedJumper.width + 100 && y > selectedJumper.y - 100 && y < selectedJumper.y + selectedJumper.height + 100) {
				selectedJumper.touching = true;
				touchStart[0] = x;
				touchStart[1] = y;
				prevElapsedTime = elapsedTime;
				// Each button that passes c() is handed to b for the length of the drag. After a
				// launch or a cancelled jump, the buttons that pass both c() and C() are handed
				// back to a.
				for (int i = 0; i < o(); i++) {
					if (c(i) instanceof org.andengine.c.f.d) {
						org.andengine.c.f.d button = (org.andengine.c.f.d)c(i);
						if (button.c()) {
							b((org.andengine.c.d.d)button);
						}
					}
				}
			} else if ((pSceneTouchEvent.e() == 1 || pSceneTouchEvent.e() == 3) && selectedJumper.touching && !selectedJumper.airborne && canTouch) {
	            selectedJumper.touching = false;
	            float[] touchEnd = {x, y};
	            selectedJumper.angle = angleBetween(touchStart, touchEnd);
	            selectedJumper.angle -= 180;
	            // After subtracting 180, an upward drag is 0/360. Angles in (135, 225), which are
	            // mostly downward drags, cancel the jump but keep the ball selectable; the buttons
	            // are registered again as after a jump.
	            if (selectedJumper.angle < 360 - 135 && selectedJumper.angle > 180 - 45) {
	            	for (int i = 0; i < o(); i++) {
	            		if (c(i) instanceof org.andengine.c.f.d) {
	            			org.andengine.c.f.d button = (org.andengine.c.f.d)c(i);
	            			if (button.c() && button.C()) {
	            				a((org.andengine.c.d.d)button);
	            			}
	            		}
	            	}
	            	return true;
	            }
		        // td is the hold time in 60 fps frames. The speeds are drag distance per frame,
		        // clamped to 3..19 upward and -5..5 sideways. Example: a 120 px upward drag in 10
		        // frames gives 120/10/0.75 = 16. A press and release within one update keep td above
		        // 0, so a tap without movement gives speed 0 and not 0/0.
		        float td = Math.max((elapsedTime - prevElapsedTime) * 60f, Float.MIN_VALUE);
	            // Sideways speed is half the drag rate: 40 px to the right over 10 frames gives 40
	            // / 10 / 2 = 2.
	            selectedJumper.velocityX = (touchEnd[0] - touchStart[0]) / td / 2f;
	            selectedJumper.velocityY = -((touchEnd[1] - touchStart[1]) / td / 0.75f);
	            if (selectedJumper.velocityY < 3.0f) selectedJumper.velocityY = 3.0f;
	            if (selectedJumper.velocityY > 19.0f) selectedJumper.velocityY = 19;
	            if (selectedJumper.velocityX > 5.0f) selectedJumper.velocityX = 5f;
	            if (selectedJumper.velocityX < -5.0f) selectedJumper.velocityX = -5f;
	            
	            // The value passed to sprite.d depends on launch strength: 11 above a speed of 10,
	            // otherwise 5.
	            if (selectedJumper.velocityY > 10.0f) {
	            	selectedJumper.sprite.d(11);
	            } else {
	            	selectedJumper.sprite.d(5);
	            }
	            
	            selectedJumper.airborne = true;
	            selectedJumper.platform = null;
	            
	            // The value given to jumpSound.a grows with vertical speed, from 0.5 + 3 / 38,
	            // about 0.58, at the minimum to 1.0 at 19.
	            jumpSound.a(0.5f + selectedJumper.velocityY / 19f / 2f);
	            activity2.playSound(jumpSound);
	            selectedJumper = null;
	        	
	        	for (int i = 0; i < o(); i++) {
	        		if (c(i) instanceof org.andengine.c.f.d) {
		        		org.andengine.c.f.d button = (org.andengine.c.f.d)c(i);
		        		if (button.c() && button.C()) {
		        			a((org.andengine.c.d.d)button);
		        		}
	        		}
	        	}
	            return true;
			} else if (!selectedJumper.touching && !selectedJumper.airborne && canTouch) {
	            // When no drag was started on the chosen jumper, the choice is dropped so the next
	            // event picks again.
	            selectedJumper = null;
			}
			
		}
		
		if (onlineMode) {
			// Scrolling is considered inside the 380 px list area below groundLine, or for any
			// code 1 or 3 event while groundLine is away from its rest y of 205.
			if ((y >= groundLine.i() && y <= groundLine.i() + 380f)
				|| (groundLine.i() != 205f && (pSceneTouchEvent.e() == 1 || pSceneTouchEvent.e() == 3))) {
				onlineScrolling = true;
				
				// a jumper is being dragged, so the ranking list does not scroll
				for (Iterator iter = usagis.iterator(); iter.hasNext();) {
					BallState bs = (BallState)iter.next();
					if (bs.touching) {
						return false;
					}
				}
			}
			
			if (onlineScrolling) {
				// With fewer entries than rows, the list does not scroll and the event is not
				// consumed.
				if (rankNames.size() >= rankNameTexts.size()) {
					if (pSceneTouchEvent.e() == 1 || pSceneTouchEvent.e() == 3) {
						dragging = false;
						// After an overflow, the release keeps the position groundLine last had:
						// its offset from 205 moves into scrollRoot. For example, groundLine at
						// 175 and scrollRoot at 0 end as 205 and -30.
						if (rankOverflow) {
							scrollRoot.c(scrollRoot.i() + groundLine.i() - 205f);
							groundLine.c(205f);
							rankOverflow = false;
							return true;
						}
						// Otherwise groundLine first takes the last drag position, and the same
						// transfer follows.
						groundLine.c(dragY - dragOffset);
						scrollRoot.c(scrollRoot.i() + groundLine.i() - 205f);
						groundLine.c(205f);
					} else {
						if (!dragging) {
							dragging = true;
							dragY = pSceneTouchEvent.c();
							dragOffset = dragY - groundLine.i();
						} else {
							// Each event moves the list at most 30 px, so a finger jump of 80 px
							// down advances dragY by only 30.
							if (Math.abs(pSceneTouchEvent.c() - dragY) > 30) {
								if (pSceneTouchEvent.c() - dragY > 0) {
									dragY += 30;
								} else {
									dragY -= 30;
								}
							} else {
								dragY = pSceneTouchEvent.c();
							}
							// rows that leave the visible area are moved to the other end and refilled
							for (int i = 0; i < rankNumberTexts.size(); i++) {
								org.andengine.c.g.b_2 rt = (org.andengine.c.g.b_2)rankNumberTexts.get(i);
								org.andengine.c.c.a_2 rf = (org.andengine.c.c.a_2)rankBars.get(i);
								org.andengine.c.g.b_2 rn = (org.andengine.c.g.b_2)rankNameTexts.get(i);
								org.andengine.c.g.b_2 rti = (org.andengine.c.g.b_2)rankTimeTexts.get(i);
								
								// newPos is the total shift the rows would have, so rt.i() +
								// newPos is a row's y within the list area. Beyond 350 the row is
								// recycled above the others; below 0 it is recycled under the last
								// row.
								float newPos = dragY - dragOffset + scrollRoot.i() - 205f;
								if (rt.i() + newPos > 350f) {
									// Moves this row 32 px above row i + 1, wrapping to 0, and
									// gives it the entry RANK_COUNT places earlier. A negative
									// index means the top of the ranking is already showing, so
									// rankOverflow is set and the event ends without moving the
									// list.
									int j = i + 1;
									if (j > rankNumberTexts.size() - 1) j = 0;
									int oldRank = rt.f();
									oldRank -= RANK_COUNT;
									if (oldRank < 0) {
										rankOverflow = true;
										return false;
									}

									rt.c(((org.andengine.c.g.b_2)rankNumberTexts.get(j)).i() - 32f);
									rn.c(((org.andengine.c.g.b_2)rankNameTexts.get(j)).i() - 32f);
									rti.c(((org.andengine.c.g.b_2)rankTimeTexts.get(j)).i() - 32f);
									rf.c(((org.andengine.c.c.a_2)rankBars.get(j)).i() - 32f);
									
									rt.a(oldRank);
									rt.a(new StringBuilder(String.valueOf(oldRank + 1)).append(".").toString());
									// Rank numbers shift left by 19 px for each digit beyond two:
									// index 4 shows 5. at x 69, index 14 shows 15. at x 50, and
									// index 99 shows 100. at x 31.
									rt.b((float) (50 - (new StringBuilder(String.valueOf(oldRank + 1)).toString().length() - 2) * 19));
									rf.b((float) (50 - (new StringBuilder(String.valueOf(oldRank + 1)).toString().length() - 2) * 19));
									rf.j(325f + rn.h() - rt.h());
									// A null or blank name is shown as no name.
									if (rankNames.get(oldRank) != null && !"".equals(((String)rankNames.get(oldRank)).trim())) {
										rn.a((CharSequence)rankNames.get(oldRank));
									} else {
										rn.a("no name");
									}
									rti.a(timeFormat.format(rankTimes.get(oldRank)));
									
								}
								
								newPos = dragY - dragOffset + scrollRoot.i() - 205f;
								if (rt.i() + newPos < 0) {
									// Mirror case: the row goes 32 px below row i - 1, wrapping to
									// 10 (the last row), and takes the entry RANK_COUNT places
									// later. Here oldRank is the 1-based rank, so from index 3 it
									// becomes 15 and shows entry 14. Going past the end of
									// rankNames sets rankOverflow.
									int j = i - 1;
									if (j < 0) j = 10;
									int oldRank = rt.f();
									oldRank += RANK_COUNT;
									oldRank++;
									if (oldRank > rankNames.size()) {
										rankOverflow = true;
										return false;
									}

									rt.c(((org.andengine.c.g.b_2)rankNumberTexts.get(j)).i() + 32f);
									rn.c(((org.andengine.c.g.b_2)rankNameTexts.get(j)).i() + 32f);
									rti.c(((org.andengine.c.g.b_2)rankTimeTexts.get(j)).i() + 32f);
									rf.c(((org.andengine.c.c.a_2)rankBars.get(j)).i() + 32f);
									
									rt.a(oldRank - 1);
									rt.a(new StringBuilder(String.valueOf(oldRank)).append(".").toString());
									rt.b((float) (50 - (new StringBuilder(String.valueOf(oldRank)).toString().length() - 2) * 19));
									rf.b((float) (50 - (new StringBuilder(String.valueOf(oldRank)).toString().length() - 2) * 19));
									rf.j(325f + rn.h() - rt.h());
									if (rankNames.get(oldRank - 1) != null && !"".equals((String)rankNames.get(oldRank - 1))) {
										rn.a((CharSequence)rankNames.get(oldRank - 1));
									} else {
										rn.a("no name");
									}
									rti.a(timeFormat.format(rankTimes.get(oldRank - 1)));
									
								}
							}
							// groundLine follows the limited drag and moves all rows with it until
							// the release.
							groundLine.c(dragY - dragOffset);
						}
					}
				} else {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Stores the new group and resets heightOffset to 0, which returns the view to its unscrolled
	 * height; the jumpers' own fields are left unchanged.
	 */
	public void setStage(int pStage) {
		stage = pStage;
		heightOffset = 0f;
		groundSprite.b(12);		
		r();
	}

	/**
	 * Block type, from slot 2 of the platform's array, of the latest landing by any jumper. All
	 * jumpers share this one value, and while it is 90, grounded jumpers are not carried with
	 * their platform.
	 */
	private int landedBlockType;
	
	/**
	 * Advances the jump game by one update. It keeps a 60-sample record of frame times, sets each
	 * jumper's platformOffset on the second call, and skips motion until frameCount reaches 3.
	 * Airborne jumpers then rise and fall, bounce off the walls and respond to collisions.
	 * Grounded jumpers ride their platform, with heightOffset scrolled to keep them between y 260
	 * and 620. Finally it stores the previous positions and places the sprites from the hit box.
	 */
	public void onUpdate(float pSecondsElapsed) {
		frameTimes[frameTimeIndex] = pSecondsElapsed;
		if (frameTimeIndex == FPS_SAMPLES - 1) {
			frameTimeIndex = 0;
		} else {
			frameTimeIndex++;
		}
		
		float totalTime = 0;
		for (float ft : frameTimes) {
			totalTime += ft;
		}
		
		// ゲーム開始前
		if (frameCount == 1) {
			// With x = platform x - platformOffset used for grounded jumpers, an offset of -x
			// starts each jumper at the platform's x plus its spread position.
			for (Iterator iter = usagis.iterator(); iter.hasNext();) {
				BallState bs = (BallState)iter.next();
				bs.platformOffset = -bs.x;
			}
		}
		
		frameCount++;
		
		if (frameCount < 3) return;
		
		// frameRate scales motion to 60 fps: it is the mean frame time times 60, so frames of 1/60
		// s give 1 and frames of 1/30 s give 2. Until 60 frames have been counted the buffer still
		// holds zeros, so 1 is used.
		float frameRate = (totalTime / FPS_SAMPLES) * 100f;
		frameRate = frameRate / (100f / 60f);
		if (frameCount < FPS_SAMPLES) frameRate = 1f;
		
		// ゲーム開始後
    	elapsedTime += pSecondsElapsed;
    	for (Iterator iter = usagis.iterator(); iter.hasNext();) {
    		BallState bs = (BallState)iter.next();
    		if (bs.airborne) {
    			bs.drawOffsetY = 61f;
    			
    			float stepY = bs.velocityY * frameRate;
    			float stepX = bs.velocityX * frameRate;

    			// Rising speed decays by a factor of 0.92 per frame, and once it is 1.5 or less it
    			// turns negative at the top of the jump. A launch at 19 takes about 31 frames at
    			// rate 1, since 19 × 0.92^31 ≈ 1.43.
    			if (bs.velocityY > 1.5f) {
		    		bs.velocityY *= Math.pow(0.92f, frameRate);
			    } else if (bs.velocityY > 0f) {
			    	bs.velocityY = -bs.velocityY;
			    }
		    	// sprite.d gets a value by falling-speed band, with band limits of -10, -5.5,
		    	// -3.5, -2 and 0.
		    	if (bs.velocityY < -10f) {
		    		bs.sprite.d(1);
		    	} else if (bs.velocityY < -5.5f) {
		    		bs.sprite.d(8);
		    	} else if (bs.velocityY < -3.5f) {
		    		bs.sprite.d(7);
		    	} else if (bs.velocityY < -2f) {
		    		bs.sprite.d(6);
		    	} else if (bs.velocityY < 0f) {
		    		bs.sprite.d(5);
		    	}
		    	// Falling speeds up by a factor of 1.08 per frame, down to a limit of -20.
		    	if (bs.velocityY < 0f) {
		    		bs.velocityY *= Math.pow(1.08f, frameRate);
		    		if (bs.velocityY < -20f) bs.velocityY = -20f;
		    	}
	
		    	// A jumper rising above y 260 stays put while heightOffset grows, which scrolls
		    	// the world. One falling below 620 while the view is scrolled lowers heightOffset,
		    	// clamped at 0, and also stays put. In both cases it leaves its platform;
		    	// otherwise its y changes by stepY.
		    	if (bs.y < 260f && bs.velocityY > 0f || (bs.y > 620f && heightOffset > 0f && bs.velocityY < 0f)) {
		    		heightOffset += stepY;
					if (heightOffset < 0f) heightOffset = 0f;
					bs.platform = null;
				} else if (!(bs.y < 260f && bs.velocityY > 0f)) {
		    		bs.y -= stepY;
				}
	
				bs.x += stepX;
	    		// Walls at x 0 and 456 (528 - 72) reflect the sideways speed at half strength.
	    		if (bs.x < 0f) {
	    			bs.x = 0f;
	    			bs.velocityX = -bs.velocityX / 2.0f;
	    		}
	    		if (bs.x > 528f - 72f) {
	    			bs.x = 528f - 72f;
	    			bs.velocityX = -bs.velocityX / 2.0f;
	    		}
	    		
	    		int res = resolveCollision(bs);
				switch (res) {
	    		// Hit from below: the jumper is placed just under the platform and sent downward
	    		// at half its speed, at least 0.75, with its sideways speed divided by 1.4.
	    		case 2:
	    			bs.sprite.d(6);
	    			bs.y = landingY + landingHeight - 0.2f;
	    			
	    			if (bs.velocityY < 1.5f) {
	    				bs.velocityY = 1.5f;
	    			}
	    			bs.velocityY = -(bs.velocityY / 2.0f);
	    			bs.velocityX /= 1.4f;
	    			break;
	    		// From a side, the jumper is set flush against the platform edge and bounces back
	    		// at half its sideways speed.
	    		case 3:
	    			bs.x = landingX - bs.width;
	    			bs.velocityX = -(bs.velocityX / 2.0f);
	    			break;
	    		case 4:
	    			bs.x = landingRight;
	    			bs.velocityX = -(bs.velocityX / 2.0f);
	    			break;
	    		// Landing stops vertical motion, stands the jumper 0.2 px above the top, and
	    		// records platformOffset as platform x minus the jumper's left edge. A second
	    		// check, which skips the new platform, pushes the jumper out of any other platform
	    		// it overlaps at the side.
	    		case 1:
	    			bs.velocityY = 0;
	    			bs.sprite.a(GameSceneContract.frameDurations);
	    			bs.y = landingY - bs.height - 0.2f;
	    			bs.platformOffset = landingX - bs.left;
	    			bs.airborne = false;
	    			int innerRes = resolveCollision(bs);
	    			switch (innerRes) {
					case 4:
						bs.x = landingRight;
		    			bs.platformOffset = bs.platform.h() - bs.x;
						break;
					case 3:
		    			bs.x = landingX - bs.width;
		    			bs.platformOffset = bs.platform.h() - bs.x;
						break;
					}
	    			break;
				}
			} else if (bs.platform != null && landedBlockType != 90) {
				// A grounded jumper is tested against other platforms: landing on top moves it
				// onto that platform, and touching from a side pushes it flush and updates
				// platformOffset.
				int res = resolveCollision(bs);
				switch (res) {
				case 1:
					bs.y = landingY - bs.height - 0.2f;
	    			bs.platformOffset = landingX - bs.left;
	    			break;
	    		case 3:
	    			bs.x = landingX - bs.width;
	    			bs.platformOffset = bs.platform.h() - bs.x;
	    			break;
	    		case 4:
	    			bs.x = landingRight;
	    			bs.platformOffset = bs.platform.h() - bs.x;
	    			break;
				}
				
				// Scrolls heightOffset so a jumper outside the 260 to 620 band is brought back: at
				// y 240 it grows by 20, and at y 650 it shrinks by 30.
				if (bs.y < 260f || bs.y > 620f) {
		    		if (bs.y < 260f) {
		    			heightOffset += 260f - bs.y;
		    		} else {
		    			heightOffset += 620f - bs.y;
		    		}
				}
            	// At a wall, platformOffset is recomputed so the jumper keeps its new place
            	// relative to the platform; otherwise x follows the platform.
            	if (bs.x < 0f) {
            		bs.x = 0f;
            		bs.platformOffset = bs.platform.h() - bs.x;
            	} else if (bs.x > 528f - 72f) {
            		bs.x = 528f - 72f;
            		bs.platformOffset = bs.platform.h() - bs.x;
        		} else {
    				bs.x = bs.platform.h() - bs.platformOffset;
        		}
				// y tracks the platform top, shifted by heightOffset, 0.2 px above it.
				bs.y = bs.platform.i() - bs.height + (heightOffset) - 0.2f;
				// After any contact, a jumper whose edges no longer overlap its platform falls off
				// with a speed of -1.5 and half its sideways speed.
				if (res != 0) {
					if (bs.right < bs.platform.h() || bs.left > bs.platform.h() + bs.platform.F()) {
						bs.platform = null;
						bs.velocityY = 1.5f;
						bs.velocityY = -bs.velocityY;
		    			bs.velocityX /= 2.0f;
		    			bs.sprite.d(6);
						bs.airborne = true;
					}
				}
			}

			// These become the previous position that resolveCollision uses to tell the contact
			// direction on the next update.
			bs.prevY = bs.y;
			bs.prevX = bs.x;
			// The drawn sprite sits 33 px left of the hit box and drawOffsetY above it.
			bs.sprite.c(bs.y - bs.drawOffsetY);
			bs.sprite.b(bs.x - 33f);
			bs.hitSprite.c(bs.y);
			bs.hitSprite.b(bs.x);
		}
		// groundSprite gets heightOffset, the same shift that resolveCollision adds to each
		// platform's y.
		groundSprite.c(heightOffset);
	}

}
