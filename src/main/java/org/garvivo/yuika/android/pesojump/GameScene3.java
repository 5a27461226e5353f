/*
 * Runs one stage of a vertical jumping game. The constructor loads the texture atlases, builds the
 * level in initStage, loads the sounds and starts the stage music. updatePlayer advances play one
 * frame at a time. It turns the swipe velocities set by the touch handler into movement, scrolls
 * the world through scrollY, and uses the codes 1 to 5 from findLanding to decide how the hitbox
 * meets the blocks. A monster climbs from below by stageConfig.gravity per step. Clocks picked up
 * in collectClocks add seconds to stopTime, which halts the monster while updateFloating counts it
 * down by 0.1 per call. Standing on goalBlock leads to onStageClear and being caught leads to
 * onGameOver; pause, help and result screens share the same button sprites, and every timer kept
 * in timers is registered again by resumeGame.
 */
package org.garvivo.yuika.android.pesojump;

import android.content.ContentValues;
import android.opengl.GLES20;
import android.view.KeyEvent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.b.b.c.b;
import org.andengine.c.c_2;
import org.garvivo.yuika.android.pesojump.levels.BlockLayoutFactory;
import org.garvivo.yuika.android.pesojump.levels.StageConfig;
import org.garvivo.yuika.android.pesojump.levels.StageConfigFactory;

public class GameScene3 extends BaseScene implements org.andengine.c.d.c, org.andengine.c.f.e {

	private org.andengine.c.f.d resumeButton;
	org.andengine.c.f.d nextButton;
	org.andengine.c.f.d retryButton;
	org.andengine.c.f.d rankingButton;
	org.andengine.c.f.d reviewButton;
	org.andengine.c.f.d hokaButton;
	org.andengine.c.f.d selectButton;
	org.andengine.c.f.d tweetButton;
	org.andengine.c.f.d lineButton;
	org.andengine.c.f.d stopButton;
	org.andengine.c.f.d closeButton;
	private org.andengine.a.b.a_2 stageMusic;
	private org.andengine.a.b.a_2 finalMusic;
	private org.andengine.a.b.a_2 clearMusic;
	private org.andengine.a.b.a_2 gameOverMusic;
	private org.andengine.a.b.a_2 monsterMusic;
	private org.andengine.a.c.a_2 jumpSound;
	private org.andengine.a.c.a_2 itemSound;
	org.andengine.a.c.a_2 count1Sound;
	org.andengine.a.c.a_2 count2Sound;
	private org.andengine.a.c.a_2 buttonSound;
	org.andengine.a.c.a_2 rankSound;
	/**
	 * Type value (data[2]) of the block most recently landed on from a jump; only the comparison
	 * with 90 in updatePlayer reads it, to start the final phase.
	 */
	private int landedBlockType;
	/**
	 * Left edge of the current block minus playerX while standing, so playerX = block x -
	 * offsetOnBlock lets the player ride a moving block; e.g. a block at 100 with the player at
	 * 150 stores -50, and when the block moves to 110 the player is placed at 160.
	 */
	private float offsetOnBlock;
	private org.andengine.c.g.b_2 stopText;
	/**
	 * gameOver and cleared stop all physics in updatePlayer and make pauseGame do nothing; each is
	 * set just before onGameOver or onStageClear runs.
	 */
	boolean gameOver;
	private boolean cleared;
	boolean resultShown;
	boolean paused;
	/**
	 * Set on the second update. While it is true, updatePlayer stops counting frames and the touch
	 * handler ignores input, so play waits until it is cleared elsewhere.
	 */
	boolean frozen;
	/**
	 * helpShowing also stops updatePlayer entirely and, in the click handler, skips the button
	 * sound and press effect.
	 */
	boolean helpShowing;
	private boolean helpShown;
	/**
	 * Screen point where the current swipe started; only meaningful while touchActive is true.
	 */
	private float[] touchStart;
	private boolean touchActive;
	boolean touchEnabled;
	boolean jumping;
	/**
	 * Code of the last collision response: 1 landing, 2 hitting a block from below, 3 and 4 side
	 * hits (30 and 40 after a repeated side hit), 11 and 12 the left and right screen edges.
	 * Repeated codes make side and edge bounces weaker or zero.
	 */
	private int lastHit;
	float playerOffsetY;
	private double swipeAngle;
	/**
	 * Rows from BlockLayoutFactory: index 0 width, 1 x, 2 vertical step from the previous row,
	 * then an optional type at 3 and, for moving types, rangeX, rangeY, duration, delay and copy
	 * count at 4 to 8.
	 */
	private float[][] blockData;
	org.andengine.c.f.h bonusSprite;
	// The "+N sec" label kept until the next one's fade ends (ReplaceSpriteCallback).
	org.andengine.c.f.h balloonSprite;
	/**
	 * All entries of blockList followed by four spare slots, which spawnBlockCopies fills with the
	 * type-90 copies; findLanding skips slots that are still null.
	 */
	private org.andengine.c.f.h[] blocks;
	private org.andengine.c.f.a_2[] floaters;
	org.andengine.c.f.h[] parallaxLayers;
	org.andengine.c.c.a_2 overlay;
	private org.andengine.c.c.a_2 fadeOverlay;
	org.andengine.c.f.h gameOverSprite;
	org.andengine.c.f.h graySprite;
	org.andengine.c.f.i cat1;
	org.andengine.c.f.i cat2;
	org.andengine.c.f.i wingLeft;
	org.andengine.c.f.i wingRight;
	private org.andengine.c.f.h monsterAnchor;
	private org.andengine.c.f.i monsterMarker;
	private org.andengine.c.f.h playerMarker;
	/**
	 * stageHeight and stageBottom are fixed in initStage and turn monster and player heights into
	 * the 0..1 progress shown by the road markers.
	 */
	private float stageHeight;
	private float stageBottom;
	org.andengine.c.f.h stopSprite;
	/**
	 * Block the player stands on, or null while airborne; findLanding classifies hits differently
	 * for the two cases, and reaching goalBlock here ends the stage.
	 */
	private org.andengine.c.f.h currentBlock;
	org.andengine.c.f.h goalBlock;
	org.andengine.c.f.d helpButton;
	private BatchedSprite blockBatch;
	private org.andengine.c.a.m floaterModifier;
	private org.andengine.b.b.d updateHandler;
	org.andengine.c.f.h stageBack;
	org.andengine.c.f.h stageAnchor;
	org.andengine.c.f.h stageLabel;
	private org.andengine.c.g.b_2 stageText;
	/**
	 * Total vertical scroll. Block values read with i() are offset by scrollY before being
	 * compared with playerY, and the world sprite is moved to scrollY at the end of each update.
	 */
	float scrollY;
	/**
	 * playerX and playerY give the hitbox corner in the same space as the scroll-adjusted block
	 * values. The drawn sprite is placed 33 to the left of playerX and playerOffsetY above
	 * playerY.
	 */
	float playerY;
	private float playerX;
	/**
	 * Hitbox position at the end of the previous update; findLanding compares it with each block's
	 * recorded position to tell which side the player came from.
	 */
	private float lastPlayerY;
	private float lastPlayerX;
	private float playerHeight;
	private float playerWidth;
	private float playerLeft;
	private float playerRight;
	private org.andengine.c.f.h worldSprite;
	GameSprite player;
	private org.andengine.c.f.h hanteiSprite;
	GoalSprite goalCharacter;
	boolean ready;
	// Set by ClearResultTask when this clear raised the saved progress (INFO.STAGE).
	boolean nextStageUnlocked;
	/**
	 * Every block sprite, including moving copies added by spawnBlockCopies; its last entry
	 * becomes goalBlock.
	 */
	private List blockList;
	/**
	 * Clock sprites placed above blocks of types 1, 2, 3 and 90; collectClocks visits all of them
	 * every update.
	 */
	private List clockList;
	/**
	 * Set once the player lands on a type-90 block; from then on findLanding also considers the
	 * blocks tagged 2 in initStage, and the music no longer switches back from the monster theme.
	 */
	private boolean finalPhase;
	boolean finalStarted;
	boolean monsterStopped;
	private boolean monsterMusicOn;
	/**
	 * Guards menu buttons against double taps: the click handler sets it on the first accepted
	 * press, and pauseGame, resumeGame and the help screen clear it again.
	 */
	boolean buttonLocked;
	/**
	 * Speeds in pixels per 60 fps frame; velocityY is positive upward because updatePlayer
	 * subtracts it from playerY.
	 */
	private float velocityY;
	private float velocityX;
	/**
	 * Counts updates until play starts: 1 starts the load-sprite animation and help check, 2
	 * freezes play, and movement and touch run only from 4 on.
	 */
	private long frameCount;
	/**
	 * Scratch values written by findLanding for the block under test; the land* fields below keep
	 * the block it settled on.
	 */
	private float blockTop;
	private float blockHeight;
	private float blockWidth;
	private float blockLeft;
	private float blockRight;
	private float landTop;
	private float landHeight;
	private float landLeft;
	private float landRight;
	/**
	 * Sum of elapsed seconds passed to updatePlayer while moving; the touch handler measures swipe
	 * duration against it.
	 */
	float elapsedTime;
	private float touchStartTime;
	/**
	 * Remaining seconds during which the monster does not climb. updateFloating lowers it by 0.1
	 * per call, and collectClocks and updatePlayer test it against exactly 0.
	 */
	float stopTime;
	SimpleDateFormat timeFormat;
	/**
	 * Timers that must survive a pause: each one is added here and registered, and resumeGame
	 * registers every entry again.
	 */
	List timers;
	final int layerCount;
	final int frameSampleCount;
	/**
	 * Ring buffer of the last 60 frame times; their sum scales the movement step and the jump
	 * decay in updatePlayer.
	 */
	private float[] frameTimes;
	private int frameIndex;
	private DecimalFormat stopTimeFormat;
	/**
	 * The 16 loading sprites made in the constructor; updatePlayer animates them away on the first
	 * frame.
	 */
	private List loadSprites;
	BaseActivity activity3;
	private org.andengine.b.a_2 engine;
	private org.andengine.b.a.a_2 camera;
	org.andengine.opengl.c.e textureManager;
	org.andengine.opengl.d.e vboManager;
	ResourceManager resourceManager;
	int stageNumber;
	StageConfig stageConfig;
	private org.andengine.opengl.c.a.a.c mainAtlas;
	private org.andengine.opengl.c.a.a.c stageAtlas;
	private BatchedSprite mainBatch;
	BatchedSprite stageBatch;
	private org.andengine.opengl.c.a.a.c monsterAtlas;
	private BatchedSprite monsterBatch;
	private BatchedSprite catBatch;

	/**
	 * Asset loading must come first. initStage creates sprites from these atlases and needs
	 * stageConfig, initStage itself needs currentBlock before initPlayer, and loadSounds must run
	 * before playMusic(stageMusic).
	 */
	public GameScene3(BaseActivity activity) {
		super(activity);
		int loadIndex = 0;
		worldSprite = null;
		player = null;
		hanteiSprite = null;
		goalCharacter = null;
		ready = false;
		blockList = new ArrayList<>();
		clockList = new ArrayList<>();
		finalPhase = false;
		finalStarted = false;
		monsterStopped = false;
		monsterMusicOn = false;
		buttonLocked = false;
		velocityY = 0.0F;
		velocityX = 0.0F;
		frameCount = 0L;
		blockTop = 0.0F;
		blockHeight = 0.0F;
		blockWidth = 0.0F;
		blockLeft = 0.0F;
		blockRight = 0.0F;
		landTop = 0.0F;
		landHeight = 0.0F;
		landLeft = 0.0F;
		landRight = 0.0F;
		elapsedTime = 0.0F;
		touchStartTime = 0.0F;
		stopTime = 0.0F;
		timeFormat = new SimpleDateFormat("m''ss\"SSS");
		timers = new ArrayList<>();
		layerCount = 4;
		frameSampleCount = 60;
		frameTimes = new float[frameSampleCount];
		frameIndex = 0;
		stopTimeFormat = new DecimalFormat("#0.0");
		loadSprites = new ArrayList<>();

		this.activity3 = activity;

		activity.runOnUiThread(new HideRootRunnable(this));
		engine = activity.i();
		engine.c();
		camera = engine.f();
		textureManager = activity.k();
		vboManager = engine.h();
		resourceManager = activity.getResourceManager();

		stageNumber = activity.stageNumber;

		// Stage settings drive most of the build below: block texture folder, background colour,
		// floaters, parallax offsets and factors, monster speed, goal sprite and music.
		stageConfig = new StageConfigFactory().create(stageNumber);

		mainAtlas = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048, org.andengine.opengl.c.f.f);
		// The load folder follows the highest stage reached, e.g. maxStage 23 gives gfx/load/2.
		int loadFolder = activity.maxStage / 10;

		resourceManager.loadTextures(mainAtlas, "gfx/main");
		resourceManager.loadTextures(mainAtlas, "gfx/share");
		resourceManager.loadTextures(mainAtlas, "gfx/load/" + loadFolder);
		resourceManager.loadTextures(mainAtlas, "gfx/block/F");
		resourceManager.loadTextures(mainAtlas, "gfx/block/" + stageConfig.specialType);

		// Pack failures only print a stack trace, so the scene keeps building even if the atlas
		// did not pack.
		try {
			mainAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}

		mainAtlas.f();
		resourceManager.addTextureAtlas(mainAtlas);

		stageAtlas = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048, org.andengine.opengl.c.f.e);

		mainBatch = new BatchedSprite(vboManager, mainAtlas, 6, org.andengine.opengl.d.a_2.STATIC);
		b((c_2) mainBatch);

		// Each stage loads its world folder and then its own folder, e.g. stage 32 reads
		// gfx/stage/30 and then gfx/stage/32.
		resourceManager.loadTextures(stageAtlas, "gfx/stage/" + (stageNumber - stageNumber % 10));
		resourceManager.loadTextures(stageAtlas, "gfx/stage/" + stageNumber);
		resourceManager.loadTextures(stageAtlas, "gfx/mainLow");

		try {
			stageAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}

		stageAtlas.f();
		resourceManager.addTextureAtlas(stageAtlas);

		stageBatch = new BatchedSprite(vboManager, stageAtlas, 8, org.andengine.opengl.d.a_2.STATIC);
		b((c_2) stageBatch);

		monsterAtlas = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048, org.andengine.opengl.c.f.e);

		resourceManager.loadTextures(monsterAtlas, "gfx/mon");

		try {
			monsterAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}

		monsterBatch = new BatchedSprite(vboManager, monsterAtlas, 1, org.andengine.opengl.d.a_2.STATIC);
		b((c_2) monsterBatch);

		catBatch = new BatchedSprite(vboManager, monsterAtlas, 1, org.andengine.opengl.d.a_2.STATIC);
		monsterAtlas.f();
		resourceManager.addTextureAtlas(monsterAtlas);

		// Same test as in updatePlayer's first frame: help textures are loaded only for stages 11,
		// 12 and 13 while that stage's help flag is unset. updatePlayer sets the flag later, so
		// the atlas already exists when the help screen needs it.
		int helpNumber;
		if (!activity.help1Shown && stageNumber == 11) {
			helpNumber = 1;
		} else {
			helpNumber = 0;
		}

		if (!activity.help2Shown && stageNumber == 12) {
			helpNumber = 2;
		}

		if (!activity.help3Shown && stageNumber == 13) {
			helpNumber = 3;
		}

		if (helpNumber > 0) {
			org.andengine.opengl.c.a.a.c helpAtlas = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048,
					org.andengine.opengl.c.f.f);

			resourceManager.loadTextures(helpAtlas, "gfx/help");
			resourceManager.loadTextures(helpAtlas, "gfx/help" + helpNumber);
			try {
				helpAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
			} catch (org.andengine.opengl.c.a.b.a.f e) {
				e.printStackTrace();
			}

			helpAtlas.f();
			resourceManager.addTextureAtlas(helpAtlas);
		}

		// Creates the 16 loading sprites with load0 to load15, the float argument stepping by 30
		// per index from 0 to 450.
		for (; loadIndex < 16; loadIndex++) {
			org.andengine.c.f.h loadSprite = resourceManager.createSprite("load" + loadIndex);

			b((c_2) loadSprite);
			loadSprite.b(100);
			loadSprite.b((float) (loadIndex * 30));
			loadSprites.add(loadSprite);
		}

		initStage();
		initButtons();

		resourceManager.getFont("rankingNumberLarge");
		resourceManager.getFont("rankingNumber");
		resourceManager.getFont("rankLarge");
		resourceManager.getFont("rank");

		loadSounds();
		activity.playMusic(stageMusic);
		activity.mode = 3;

		engine.b();
	}

	/**
	 * Decides how the hitbox meets the blocks this frame. It returns 0 for no contact, 1 for
	 * landing on top (currentBlock is set), 2 for hitting from below, 3 or 4 for side hits, and 5
	 * for an overlap that fits none of these; land* describe the chosen block. It also records
	 * every nearby block's position for the next call, so the answer depends on where the player
	 * and the block were one frame earlier.
	 */
	private int findLanding() {
		playerLeft = playerX;
		playerRight = playerX + playerWidth;
		float prevRight = this.lastPlayerX + playerWidth;
		float prevX = this.lastPlayerX;

		List candidates = new ArrayList<>();

		// Coarse filter: only blocks within 100 pixels of the hitbox vertically are kept. Blocks
		// tagged 2 in initStage (rows after a type-90 row) are left out until finalPhase.
		for (org.andengine.c.f.h block : blocks) {
			if (block != null && (block.f() != 2 || finalPhase)) {
				blockTop = block.i() + scrollY;
				blockHeight = block.G();
				if (!(playerY - 100.0F > blockTop + blockHeight) && !(blockTop > playerY + playerHeight + 100.0F)) {
					candidates.add(block);
				}
			}
		}

		Iterator iterator = candidates.iterator();
		org.andengine.c.f.h sideBlock = null;
		int result = 0;
		org.andengine.c.f.h block;

		// Walks the candidates until one decides the result. Side hits are remembered in sideBlock
		// and the search goes on, so a landing or underside hit on another block can still replace
		// them; if nothing breaks the loop, sideBlock supplies the land* values.
		while (true) {
			if (!iterator.hasNext()) {
				block = sideBlock;
				break;
			}
			block = (org.andengine.c.f.h) iterator.next();
			if (block == currentBlock) {
				continue;
			}
			// data[0] and data[1] are the block's x and scroll-adjusted top as recorded at the end
			// of the previous call; data[2] is the type.
			float[] data = (float[]) block.A();
			float lastX = data[0];
			float lastY = data[1];

			blockTop = block.i() + scrollY;
			blockHeight = block.G();
			// Exact overlap test, in contrast with the 100-pixel margin used when collecting
			// candidates.
			if (playerY > blockTop + blockHeight || blockTop > playerY + playerHeight) {
				continue;
			}
			blockLeft = block.h();

			if (playerRight < blockLeft) {
				continue;
			}
			blockWidth = block.F();
			blockRight = blockLeft + blockWidth;

			// A block whose l() is below 0.6 is never landed on. The standing code drops
			// currentBlock only below 0.4, so between the two values a player already on the block
			// stays but nobody new can land.
			if (blockRight < playerLeft || block.l() < 0.6F) {
				continue;
			}
			// fading blocks the player is standing inside are ignored while they fade in
			if (data[2] > 50.0F && data[2] < 70.0F && block.l() > data[3]) {
				float centerY = playerY + playerHeight / 2.0F;
				float centerX = playerX + playerWidth / 2.0F;
				if (centerY > blockTop && centerY < blockTop + blockHeight && centerX > block.h()
						&& centerX < block.h() + block.F()) {
					continue;
				}
			}

			// Right edge of the block one frame earlier, paired with lastX for the previous-frame
			// side tests.
			float lastRight = blockWidth + lastX;

			// Airborne: classify by where player and block were last frame. Bottom above the old
			// top means a landing. Being wholly left or right means a side hit. Being wholly below
			// means hitting from underneath. A previous bottom above the block's old vertical
			// middle still counts as a landing; anything else is overlap code 5.
			if (currentBlock == null) {
				if (lastPlayerY + playerHeight <= lastY) {
					currentBlock = block;
					landedBlockType = (int) data[2];
					result = 1;
				} else {
					if (prevRight <= lastX) {
						sideBlock = block;
						result = 3;
						continue;
					}
					if (lastRight <= prevX) {
						sideBlock = block;
						result = 4;
						continue;
					}
					// The result == 0 tests keep an earlier side hit from being replaced by an
					// underside or mid-height classification; those cases go back to the loop
					// instead.
					if (result == 0 && blockHeight + lastY <= lastPlayerY) {
						result = 2;
					} else if (result == 0 && lastPlayerY + playerHeight <= lastY + blockHeight / 2.0F) {
						currentBlock = block;
						landedBlockType = (int) data[2];
						result = 1;
					} else {
						if (result != 0) {
							continue;
						}
						result = 5;
					}
				}
			} else if (playerY + playerHeight <= blockTop) {
				// Standing: only current positions are used. Touching the block's top switches
				// currentBlock to it.
				currentBlock = block;
				landedBlockType = (int) data[2];
				result = 1;
			} else if (blockTop < playerY + playerHeight / 2.0F && blockLeft < playerX
					&& blockRight > playerX + playerWidth / 2.0F) {
				// The block reaches above the player's middle and spans playerX to the player's
				// centre, so it counts as hit from below.
				result = 2;
			} else if (blockLeft > playerLeft && blockLeft - playerRight > blockTop - (playerY + playerHeight)) {
				// Side hits win when the horizontal gap is larger than the vertical one, e.g. a
				// block 10 to the right and 4 below the feet gives 10 > -4, so code 3.
				result = 3;
			} else if (playerRight > blockRight && playerLeft - blockRight > blockTop - (playerY + playerHeight)) {
				result = 4;
			} else {
				// Otherwise the player moves onto the other block only when its i() is smaller
				// than the current block's; an equal or larger value just makes it the fallback
				// side block.
				if (currentBlock.i() == block.i() || !(currentBlock.i() > block.i())) {
					sideBlock = block;
					continue;
				}
				currentBlock = block;
				result = 1;
			}
			break;
		}

		// block is null only when nothing decided the result and no side block was seen; land*
		// then keep their old values.
		if (block != null) {
			landTop = block.i() + scrollY;
			landHeight = block.G();
			this.landLeft = block.h();
			landRight = block.F() + landLeft;
		}

		// Saves x, scroll-adjusted top and l() of every candidate (currentBlock included), which
		// become lastX, lastY and data[3] on the next call.
		for (org.andengine.c.f.h candidate : (List<org.andengine.c.f.h>) candidates) {
			if (candidate != null) {
				float[] data = (float[]) candidate.A();
				data[0] = candidate.h();
				data[1] = candidate.i() + scrollY;
				data[3] = candidate.l();
				candidate.a(data);
			}
		}

		return result;
	}

	/**
	 * Gives the player every clock whose f() value is still non-zero and whose box overlaps the
	 * hitbox. Each pickup adds that value to stopTime, shows a rising "<value>sec" sprite, flies
	 * the clock toward the monster marker, and schedules its removal.
	 */
	private void collectClocks() {
		playerLeft = playerX;
		playerRight = playerX + playerWidth;

		for (org.andengine.c.f.h clock : (List<org.andengine.c.f.h>) clockList) {
			// Non-zero values are 10, 5 or 3 from initStage; clock.a(0) below resets it, so a
			// clock can be collected only once.
			if (clock.f() != 0) {
				float clockTop = clock.i() + scrollY;
				float clockHeight = clock.G();
				if (!(playerY - 100.0F > clockTop + clockHeight) && !(clockTop > playerY + playerHeight + 100.0F)
						&& !(playerY > clockHeight + clockTop) && !(clockTop > playerY + playerHeight)) {
					float clockLeft = clock.h();
					if (!(playerRight < clockLeft) && !(clockLeft + clock.F() < playerLeft)) {
						clock.p();

						activity3.playSound(itemSound);

						// The stop badge next to the monster marker is built only when no stop is
						// running. Further pickups during a stop just add time, e.g. 10 then 5
						// gives 15 seconds.
						if (stopTime == 0.0F) {
							stopSprite = resourceManager.createSprite("stop");
							stopSprite.a_(monsterMarker.h() - 10.0F, monsterMarker.i() + monsterMarker.G() - 10.0F);

							b((c_2) stopSprite);

							stopSprite.a(new ModifierAction(this, new org.andengine.c.a.a(0.3F, 0.0F, 0.8F)));

							stopSprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
							stopSprite.b(10);

							stopText.a_(stopSprite.h() + 16.0F, stopSprite.i() + 34.0F);
							stopText.a(true);
						}

						stopTime += clock.f();

						b((c_2) clock);
						clock.b(11);

						r();
						org.andengine.c.f.h secondsSprite = resourceManager
								.createSprite(new StringBuilder(String.valueOf(clock.f())).append("sec").toString());

						b((c_2) secondsSprite);
						clock.a(0);

						// The label is centred on the clock and pushed back to x 0 if that would
						// put it off the left edge.
						secondsSprite.a_(clock.h() - clock.F() / 2.0F, clock.i() + 10.0F + scrollY);

						if (secondsSprite.h() < 0.0F) {
							secondsSprite.b(0.0F);
						}
						// Label animation: 0.4 s rising 30 pixels, then 0.4 s rising 30 more while
						// alpha goes from 1 to 0, 0.8 s in total, the same delay as the
						// ReplaceSpriteCallback timer below.
						secondsSprite.a(new ModifierAction(this,
								new org.andengine.c.a.q(new org.andengine.c.a.p(0.4F, secondsSprite.i(), secondsSprite.i() - 30.0F)),
								new org.andengine.c.a.q(new org.andengine.c.a.p(0.4F, secondsSprite.i() - 30.0F, secondsSprite.i() - 60.0F),
										new org.andengine.c.a.a(0.4F, 1.0F, 0.0F))));

						clock.a(new ModifierAction(this,
								new org.andengine.c.a.q(new org.andengine.c.a.n(0.3F, playerX, monsterMarker.h() - 20.0F, playerY,
										monsterMarker.i() - 20.0F), new org.andengine.c.a.u(0.3F, 1.0F, 0.5F))));

						// The detach timer matches the 0.3 s flight toward the marker. Both timers
						// go into timers so resumeGame can register them again after a pause.
						timers.add(new b(0.3F, new DetachSpriteCallback(this, clock)));
						a((org.andengine.b.b.d) timers.get(timers.size() - 1));

						timers.add(new b(0.8F, new ReplaceSpriteCallback(this, secondsSprite)));
						a((org.andengine.b.b.d) timers.get(timers.size() - 1));
					}
				}
			}
		}
	}

	/**
	 * Creates the shared menu buttons once. The number given to each is what the click handler
	 * compares: 22 hoka, 23 ranking, 24 retry, 25 resume, 26 next, 27 select, 29 tweet, 30 line,
	 * 38 review. Positions here are defaults that pauseGame and onGameOver overwrite.
	 */
	private void initButtons() {
		resumeButton = resourceManager.createRectangleSprite("btnResume");
		resumeButton.a_(250.0F, 340.0F);
		resumeButton.a(25);
		resumeButton.a((org.andengine.c.f.e) this);

		nextButton = resourceManager.createRectangleSprite("btnNext");
		nextButton.a_(250.0F, 340.0F);
		nextButton.a(26);
		nextButton.a((org.andengine.c.f.e) this);

		retryButton = resourceManager.createRectangleSprite("btnRetry");
		retryButton.a_(250.0F, 430.0F);
		retryButton.a(24);
		retryButton.a((org.andengine.c.f.e) this);

		reviewButton = resourceManager.createRectangleSprite("btnReview");
		reviewButton.a_(250.0F, 520.0F);
		reviewButton.a(38);
		reviewButton.a((org.andengine.c.f.e) this);

		selectButton = resourceManager.createRectangleSprite("btnSelect");
		selectButton.a_(250.0F, 610.0F);
		selectButton.a(27);
		selectButton.a((org.andengine.c.f.e) this);

		hokaButton = resourceManager.createRectangleSprite("btnHoka");
		hokaButton.a_(250.0F, 700.0F);
		hokaButton.a(22);
		hokaButton.a((org.andengine.c.f.e) this);

		tweetButton = resourceManager.createRectangleSprite("btnTweet");
		tweetButton.a_(41.0F, 702.0F);
		tweetButton.a(29);
		tweetButton.a((org.andengine.c.f.e) this);

		lineButton = resourceManager.createRectangleSprite("btnLine");
		lineButton.a_(147.0F, 702.0F);
		lineButton.a(30);
		lineButton.a((org.andengine.c.f.e) this);

		rankingButton = resourceManager.createRectangleSprite("btnRanking");
		rankingButton.a_(147.0F, 702.0F);
		rankingButton.a(23);
		rankingButton.a((org.andengine.c.f.e) this);
	}

	/**
	 * Swipe direction in degrees with a +270 offset, e.g. a swipe straight up the screen (dy -100,
	 * dx 0) gives -90 + 270 = 180.
	 */
	private double angleBetween(float[] from, float[] to) {
		return Math.atan2(to[1] - from[1], to[0] - from[0]) * 180.0 / Math.PI + 270.0;
	}

	/**
	 * Gives a moving block its looping motion and creates the extra copies that share it. Copies
	 * are appended to blockList, and when called from initStage that happens before the blocks
	 * array and batches are built. data may be null only for type 90, because that branch returns
	 * before any data value is read and the count test checks the type first.
	 */
	private void spawnBlockCopies(String spriteName, int type, org.andengine.c.f.h block, float[] data) {
		float baseY = block.i();
		float baseX = block.h();

		// Type 90 always makes five: the original plus four copies. Other types use data[8] when
		// the row has it, else just the original, e.g. a row of nine values with 3 at index 8
		// yields two copies.
		int copyCount;
		if (type == 90) {
			copyCount = 5;
		} else if (data.length > 8) {
			copyCount = (int) data[8];
		} else {
			copyCount = 1;
		}

		org.andengine.e.h.a.c linear = org.andengine.e.h.a.c.a();

		List copies = new ArrayList<>();
		copies.add(block);

		// Each copy takes the original's f() value, width and position, and a fresh data array
		// whose 1 at index 3 is the starting value findLanding compares l() against.
		for (int index = 1; index < copyCount; index++) {
			org.andengine.c.f.h copy = resourceManager.createSprite(spriteName);
			copy.a(block.f());
			copy.j(block.F());
			baseX = block.h();
			baseY = block.i();
			copy.a_(baseX, baseY);
			copy.a(new float[] { 0.0F, 0.0F, type, 1.0F });
			blockList.add(copy);
			copies.add(copy);
		}

		// Type-90 copies spread out from the original over 1 second, to one and two widths left
		// and right (indexes 1 to 4). They fill the four spare slots at the end of blocks and join
		// blockBatch here, because this runs during play, after those were built.
		if (type == 90) {
			float width = block.F();
			org.andengine.c.a.o slide = new org.andengine.c.a.o(1.0F, baseX, baseX - width, linear);
			for (int index = 1; index < copyCount; index++) {
				((org.andengine.c.f.h) copies.get(index)).a(90);
				switch (index) {
				case 1:
					slide = new org.andengine.c.a.o(1.0F, baseX, baseX - 2.0F * width, linear);
					break;
				case 2:
					slide = new org.andengine.c.a.o(1.0F, baseX, 2.0F * width + baseX, linear);
					break;
				case 3:
					slide = new org.andengine.c.a.o(1.0F, baseX, baseX - width, linear);
					break;
				case 4:
					slide = new org.andengine.c.a.o(1.0F, baseX, baseX + width, linear);
					break;
				default:
					break;
				}

				((org.andengine.c.f.h) copies.get(index)).a(new ModifierAction(this, slide));
				blocks[blocks.length - copyCount + index] = (org.andengine.c.f.h) copies.get(index);
				blockBatch.b((org.andengine.c.f.h) copies.get(index));
			}
			return;
		}

		// Motion values from the layout row; duration is one segment's length in seconds and is
		// rescaled in each case below.
		float rangeX = data[4];
		float rangeY = data[5];
		float duration = data[6];
		float delay = data[7];

		// After each case, duration holds the length the stagger loop divides among copies. For
		// plain cases it is the number of equal segments times the segment time, e.g. type 4 with
		// duration 2 and three copies gives a 4 s loop, started at 0, 1.33 and 2.67 s.
		org.andengine.c.a.v motion;
		switch (type) {
		case 4:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY, baseY, linear))));
			duration *= 2.0F;
			break;
		case 5:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY, baseY, linear))));
			duration *= 2.0F;
			break;
		case 6:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX - rangeX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX - rangeX, baseX, baseY + rangeY, baseY, linear))));
			duration *= 2.0F;
			break;
		case 7:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY + rangeY, baseY, linear))));
			duration *= 2.0F;
			break;
		case 8:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX - rangeX / 2.0F, baseY,
									rangeY / (float) Math.sqrt(2.0) + baseY, linear),
							new org.andengine.c.a.n(duration, baseX - rangeX / 2.0F, baseX + rangeX / 2.0F,
									baseY + rangeY / (float) Math.sqrt(2.0), baseY + rangeY / (float) Math.sqrt(2.0), linear),
							new org.andengine.c.a.n(duration, baseX + rangeX / 2.0F, baseX,
									baseY + rangeY / (float) Math.sqrt(2.0), baseY, linear))));
			// Three segments form a triangle: back-left by rangeX/2 while dropping rangeY/√2,
			// across by rangeX, then back to the start, so the loop closes.
			duration *= 3.0F;
			break;
		case 9:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX + rangeX / 2.0F, baseY,
									baseY + rangeY / (float) Math.sqrt(2.0), linear),
							new org.andengine.c.a.n(duration, baseX + rangeX / 2.0F, baseX,
									baseY + rangeY / (float) Math.sqrt(2.0), baseY, linear))));
			duration *= 3.0F;
			break;
		case 10:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY + rangeY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX + rangeX, baseY + rangeY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY, baseY, linear))));
			duration *= 4.0F;
			break;
		case 11:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX + rangeX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY + rangeY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY, baseY, linear))));
			duration *= 4.0F;
			break;
		case 12:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX - rangeX, baseY, 3.0F * rangeY + baseY, linear),
							new org.andengine.c.a.n(duration, baseX - rangeX, baseX + 1.5F * rangeX, baseY + 3.0F * rangeY,
									baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX + 1.5F * rangeX, baseX - 1.5F * rangeX, baseY + rangeY,
									baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX - 1.5F * rangeX, baseX + rangeX, baseY + rangeY,
									baseY + 3.0F * rangeY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY + 3.0F * rangeY, baseY, linear))));
			duration *= 5.0F;
			break;
		case 13:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration / 2.0F, baseX, baseX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY, baseY, linear))));
			duration *= 2.0F;
			break;
		case 14:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX - rangeX, baseY,
									rangeY / (float) Math.sqrt(2.0) + baseY, linear),
							new org.andengine.c.a.n(duration, baseX - rangeX, baseX, baseY + rangeY / (float) Math.sqrt(2.0),
									baseY + rangeY / (float) Math.sqrt(2.0), linear),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY / (float) Math.sqrt(2.0), baseY,
									linear))));
			duration *= 3.0F;
			break;
		case 15:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY,
									rangeY / (float) Math.sqrt(2.0) + baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY + rangeY / (float) Math.sqrt(2.0),
									baseY + rangeY / (float) Math.sqrt(2.0), linear),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY / (float) Math.sqrt(2.0), baseY,
									linear))));
			duration *= 3.0F;
			break;
		case 16:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY + rangeY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY + rangeY, baseY, linear))));
			duration *= 4.0F;
			break;
		case 17:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY + rangeY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX + rangeX, baseY, baseY + rangeY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY + rangeY, baseY, linear))));
			duration *= 4.0F;
			break;
		// Two four-point paths mirrored about baseX + rangeX, sharing the same heights; this case
		// has no start delay.
		case 18: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			float[] leftPathX = { 1.0F * rangeX + baseX, 0.0F * rangeX + baseX, 0.4F * rangeX + baseX, 1.0F * rangeX + baseX };
			float[] rightPathX = { 1.0F * rangeX + baseX, 2.0F * rangeX + baseX, 1.6F * rangeX + baseX, baseX + 1.0F * rangeX };
			float[] pathY = { 2.5F * rangeY + baseY, 1.0F * rangeY + baseY, 0.0F * rangeY + baseY, baseY + 0.5F * rangeY };
			org.andengine.c.a.c leftPath = new org.andengine.c.a.c(leftPathX.length, -0.5F);
			org.andengine.c.a.c rightPath = new org.andengine.c.a.c(leftPathX.length, -0.5F);
			for (int point = 0; point < leftPathX.length; point++) {
				leftPath.a(point, leftPathX[point], pathY[point]);
				rightPath.a(point, rightPathX[point], pathY[point]);
			}
			motion = new org.andengine.c.a.v(new org.andengine.c.a.m(new org.andengine.c.a.v(
					new org.andengine.c.a.b(duration, leftPath, ease), new org.andengine.c.a.b(duration, rightPath, ease))));
			duration *= 3.5F;
			break;
		}
		// An eight-segment ellipse around the centre of the rangeX by rangeY box, using 1.414 for
		// the 45-degree points. It starts and ends at (centerX, centerY - radiusY), so consecutive
		// loops join without a jump.
		case 19: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			float centerX = rangeX / 2.0F + baseX;
			float radiusX = rangeX / 2.0F;
			float centerY = baseY + rangeY / 2.0F;
			float radiusY = rangeY / 2.0F;
			float[] circleX = { 0.0F + centerX, radiusX / 1.414F + centerX, radiusX / 1.0F + centerX,
					radiusX / 1.414F + centerX, 0.0F + centerX, centerX - radiusX / 1.414F, centerX - radiusX / 1.0F,
					centerX - radiusX / 1.414F, centerX + 0.0F };
			float[] circleY = { centerY - radiusY / 1.0F, centerY - radiusY / 1.414F, 0.0F + centerY,
					radiusY / 1.414F + centerY, radiusY / 1.0F + centerY, radiusY / 1.414F + centerY, 0.0F + centerY,
					centerY - radiusY / 1.414F, centerY - radiusY / 1.0F };
			org.andengine.c.a.c circle = new org.andengine.c.a.c(circleX.length, -0.0F);
			for (int point = 0; point < circleX.length; point++) {
				circle.a(point, circleX[point], circleY[point]);
			}
			motion = new org.andengine.c.a.v(new org.andengine.c.a.m(new org.andengine.c.a.b(duration, circle, ease)));
			duration *= 3.5F;
			break;
		}
		case 20: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY, baseY, ease),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY, baseY, ease))));
			duration *= 2.0F;
			break;
		}
		case 21: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX - rangeX, baseY,
									rangeY / (float) Math.sqrt(2.0) + baseY, ease),
							new org.andengine.c.a.n(duration, baseX - rangeX, baseX, baseY + rangeY / (float) Math.sqrt(2.0),
									baseY + rangeY / (float) Math.sqrt(2.0), ease),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY / (float) Math.sqrt(2.0), baseY,
									ease))));
			duration *= 3.0F;
			break;
		}
		case 22: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY,
									rangeY / (float) Math.sqrt(2.0) + baseY, ease),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY + rangeY / (float) Math.sqrt(2.0),
									baseY + rangeY / (float) Math.sqrt(2.0), ease),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY / (float) Math.sqrt(2.0), baseY,
									ease))));
			duration *= 3.0F;
			break;
		}
		case 23:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX - rangeX, baseY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX - rangeX, baseX, baseY,
									baseY + rangeY / (float) Math.sqrt(2.0), linear),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY / (float) Math.sqrt(2.0), baseY,
									linear))));
			duration *= 3.0F;
			break;
		case 24:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY, baseY, linear),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY,
									baseY + rangeY / (float) Math.sqrt(2.0), linear),
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY / (float) Math.sqrt(2.0), baseY,
									linear))));
			duration *= 3.0F;
			break;
		case 25: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(duration, baseX, baseX, baseY, baseY + rangeY, ease),
							new org.andengine.c.a.n(duration, baseX, baseX + rangeX, baseY + rangeY, baseY + rangeY, ease),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX + rangeX, baseY + rangeY, baseY, ease),
							new org.andengine.c.a.n(duration, baseX + rangeX, baseX, baseY, baseY, ease))));
			duration *= 4.0F;
			break;
		}
		case 26: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.n(2.0F * duration, baseX, baseX + rangeX, baseY, baseY, ease),
							new org.andengine.c.a.n(0.5F * duration, baseX + rangeX, baseX + rangeX, baseY, baseY + rangeY, ease),
							new org.andengine.c.a.n(1.0F * duration, baseX + rangeX, baseX, baseY + rangeY, baseY + rangeY, ease),
							new org.andengine.c.a.n(0.5F * duration, baseX, baseX, baseY + rangeY, baseY, ease))));
			duration *= 4.0F;
			break;
		}
		case 27: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, baseX, baseX - rangeX / 6.0F, ease)),
							new org.andengine.c.a.o(duration / 6.0F * 4.0F, baseX - rangeX / 6.0F, baseX - rangeX / 6.0F * 5.0F, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, baseX - rangeX / 6.0F * 5.0F,
									baseX - rangeX, ease)))));
			// Cases 27 to 30 and 51 to 60 split one duration into parts (1/6, 4/6, 1/6 or 1/4,
			// 1/2, 1/4), so the loop length is unchanged.
			duration *= 1.0F;
			break;
		}
		case 28: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, baseX, rangeX / 6.0F + baseX, ease)),
							new org.andengine.c.a.o(duration / 6.0F * 4.0F, rangeX / 6.0F + baseX, rangeX / 6.0F * 5.0F + baseX, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, rangeX / 6.0F * 5.0F + baseX,
									baseX + rangeX, ease)))));
			duration *= 1.0F;
			break;
		}
		case 29: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX, baseX + rangeX / 4.0F,
									baseY + rangeY, baseY + rangeY / 4.0F * 3.0F, ease)),
							new org.andengine.c.a.n(duration / 2.0F, rangeX / 4.0F + baseX, rangeX / 4.0F * 3.0F + baseX,
									rangeY / 4.0F * 3.0F + baseY, rangeY / 4.0F + baseY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, rangeX / 4.0F * 3.0F + baseX,
									baseX + rangeX, baseY + rangeY / 4.0F, baseY, ease)))));
			duration *= 1.0F;
			break;
		}
		case 30: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX, baseX - rangeX / 4.0F,
									baseY + rangeY, baseY + rangeY / 4.0F * 3.0F, ease)),
							new org.andengine.c.a.n(duration / 2.0F, baseX - rangeX / 4.0F, baseX - rangeX / 4.0F * 3.0F,
									rangeY / 4.0F * 3.0F + baseY, rangeY / 4.0F + baseY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX - rangeX / 4.0F * 3.0F,
									baseX - rangeX, baseY + rangeY / 4.0F, baseY, ease)))));
			duration *= 1.0F;
			break;
		}
		// Types 51 to 60 change l()-style values as well as position. These are the 50..70 types
		// that findLanding and initStage treat specially.
		case 51:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(new org.andengine.c.a.a(duration, 1.0F, 0.1F),
							new org.andengine.c.a.a(duration, 0.1F, 1.0F))));
			duration *= 2.0F;
			break;
		case 52:
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(new org.andengine.c.a.q(
							new org.andengine.c.a.n(duration, baseX, baseX, baseY + rangeY, baseY, linear),
							new org.andengine.c.a.a(duration, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		case 53: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX, baseX - rangeX / 4.0F,
									baseY, baseY + rangeY / 4.0F, ease), new org.andengine.c.a.a(duration / 4.0F, 0.0F, 1.0F)),
							new org.andengine.c.a.n(duration / 2.0F, baseX - rangeX / 4.0F, baseX - rangeX / 4.0F * 3.0F,
									rangeY / 4.0F + baseY, rangeY / 4.0F * 3.0F + baseY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX - rangeX / 4.0F * 3.0F,
									baseX - rangeX, baseY + rangeY / 4.0F * 3.0F, baseY + rangeY, ease),
									new org.andengine.c.a.a(duration / 4.0F, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		case 54: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX, baseX + rangeX / 4.0F,
									baseY, baseY + rangeY / 4.0F, ease), new org.andengine.c.a.a(duration / 4.0F, 0.0F, 1.0F)),
							new org.andengine.c.a.n(duration / 2.0F, rangeX / 4.0F + baseX, rangeX / 4.0F * 2.0F + baseX,
									rangeY / 4.0F + baseY, rangeY / 4.0F * 2.0F + baseY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, rangeX / 4.0F * 2.0F + baseX,
									baseX + rangeX, baseY + rangeY / 4.0F * 2.0F, baseY + rangeY, ease),
									new org.andengine.c.a.a(duration / 4.0F, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		case 55: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX, baseX + rangeX / 4.0F,
									baseY + rangeY, baseY + rangeY / 4.0F * 3.0F, ease),
									new org.andengine.c.a.a(duration / 4.0F, 0.0F, 1.0F)),
							new org.andengine.c.a.n(duration / 2.0F, rangeX / 4.0F + baseX, rangeX / 4.0F * 3.0F + baseX,
									rangeY / 4.0F * 3.0F + baseY, rangeY / 4.0F + baseY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, rangeX / 4.0F * 3.0F + baseX,
									baseX + rangeX, baseY + rangeY / 4.0F, baseY, ease),
									new org.andengine.c.a.a(duration / 4.0F, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		case 56: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX, baseX - rangeX / 4.0F,
									baseY + rangeY, baseY + rangeY / 4.0F * 3.0F, ease),
									new org.andengine.c.a.a(duration / 4.0F, 0.0F, 1.0F)),
							new org.andengine.c.a.n(duration / 2.0F, baseX - rangeX / 4.0F, baseX - rangeX / 4.0F * 3.0F,
									rangeY / 4.0F * 3.0F + baseY, rangeY / 4.0F + baseY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.n(duration / 4.0F, baseX - rangeX / 4.0F * 3.0F,
									baseX - rangeX, baseY + rangeY / 4.0F, baseY, ease),
									new org.andengine.c.a.a(duration / 4.0F, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		case 57: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, baseX, baseX - rangeX / 6.0F, ease),
									new org.andengine.c.a.a(duration / 6.0F, 0.0F, 1.0F)),
							new org.andengine.c.a.o(duration / 6.0F * 4.0F, baseX - rangeX / 6.0F, baseX - rangeX / 6.0F * 5.0F, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, baseX - rangeX / 6.0F * 5.0F,
									baseX - rangeX, ease), new org.andengine.c.a.a(duration / 6.0F, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		case 58: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, baseX, rangeX / 6.0F + baseX, ease),
									new org.andengine.c.a.a(duration / 6.0F, 0.0F, 1.0F)),
							new org.andengine.c.a.o(duration / 6.0F * 4.0F, rangeX / 6.0F + baseX, rangeX / 6.0F * 5.0F + baseX, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.o(duration / 6.0F, rangeX / 6.0F * 5.0F + baseX,
									baseX + rangeX, ease), new org.andengine.c.a.a(duration / 6.0F, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		case 59: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.p(0.05F * duration, baseY, 0.05F * rangeY + baseY, ease),
									new org.andengine.c.a.a(0.05F * duration, 0.0F, 1.0F)),
							new org.andengine.c.a.p(0.9F * duration, 0.05F * rangeY + baseY, 0.95F * rangeY + baseY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.p(0.05F * duration, 0.95F * rangeY + baseY, baseY + rangeY, ease),
									new org.andengine.c.a.a(0.05F * duration, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		case 60: {
			org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
			motion = new org.andengine.c.a.v(new org.andengine.c.a.d(delay),
					new org.andengine.c.a.m(new org.andengine.c.a.v(
							new org.andengine.c.a.q(new org.andengine.c.a.p(0.3F * duration, baseY, baseY - 0.3F * rangeY, ease),
									new org.andengine.c.a.a(0.3F * duration, 0.0F, 1.0F)),
							new org.andengine.c.a.p(0.4F * duration, baseY - 0.3F * rangeY, baseY - 0.7F * rangeY, ease),
							new org.andengine.c.a.q(new org.andengine.c.a.p(0.3F * duration, baseY - 0.7F * rangeY, baseY - rangeY, ease),
									new org.andengine.c.a.a(0.3F * duration, 1.0F, 0.0F)))));
			duration *= 1.0F;
			break;
		}
		default:
			motion = null;
			break;
		}

		// copies start staggered across one full cycle of the motion
		for (int index = 0; index < copyCount; index++) {
			((org.andengine.c.f.h) copies.get(index))
					.a(new ModifierAction(this, new org.andengine.c.a.d(duration / copyCount * index), motion.a()));
		}
	}

	/**
	 * Builds the stage: parallax layers, floaters, monster, blocks and clocks from the layout,
	 * goal, HUD markers, and the 0.1 s background timer.
	 */
	public void initStage() {
		// Builds the whole stage. Run from the constructor only after the atlases exist, because
		// every sprite comes from resourceManager. It ends by registering the per-frame update
		// handler and the repeating 0.1 s timer.
		touchStart = new float[2];
		touchEnabled = true;
		touchActive = false;
		jumping = false;
		buttonLocked = true;
		activity3.adsReady = false;
		// Four background layers named 1 to 4, placed at stageConfig.blockOffsets; during
		// scrolling each one moves by its stageConfig.spawnChances factor times the scroll amount.
		parallaxLayers = new org.andengine.c.f.h[4];

		for (int layer = 0; layer < 4; layer++) {
			parallaxLayers[layer] = resourceManager.createSprite(Integer.valueOf(layer + 1).toString());
			parallaxLayers[layer].a_(stageConfig.blockOffsets[layer][0], stageConfig.blockOffsets[layer][1]);
			parallaxLayers[layer].a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			parallaxLayers[layer].b(layer);
			stageBatch.b(parallaxLayers[layer]);
		}

		worldSprite = resourceManager.createSprite("kijun");
		b((c_2) worldSprite);
		scrollY = 0.0F;
		// stageConfig.speeds holds the background colour as 0..255 components, scaled to 0..1
		// here.
		float red = stageConfig.speeds[0] / 255.0F;
		float green = stageConfig.speeds[1] / 255.0F;
		float blue = stageConfig.speeds[2] / 255.0F;
		a(new org.andengine.c.d.a.a(red, green, blue));

		// One array holds the spawnCount small floaters followed by the layer large ones;
		// updateFloating recycles both kinds through it.
		floaters = new org.andengine.c.f.a_2[stageConfig.spawnCount + stageConfig.layer];
		BatchedSprite floaterBatch = new BatchedSprite(vboManager, mainAtlas, stageConfig.spawnCount, org.andengine.opengl.d.a_2.STATIC);
		for (int index = 0; index < stageConfig.spawnCount; index++) {
			org.andengine.opengl.c.c.e texture = resourceManager.getTiledTexture(stageConfig.spriteSet);
			org.andengine.opengl.d.e floaterVbo = this.vboManager;
			LockableSprite floater = new LockableSprite(this, 0.0F, 0.0F, texture, floaterVbo);
			floater.a_((int) (Math.random() * 480.0), (int) (Math.random() * 1200.0));
			floaters[index] = floater;
			// Small floaters are scaled by (5..10)/8, i.e. 0.625 to 1.25.
			float scale = ((float) (Math.random() * 5.0) + 5.0F) / 8.0F;
			floater.j(floater.F() * scale);
			floater.k(floater.G() * scale);
			// speed[0] sets the fall rate: over 600 s a floater moves speed[0] * 6400 pixels down,
			// e.g. speed 8 gives 51200 pixels, about 85 per second. updateFloating reads the same
			// array again when it restarts the motion.
			Float[] speed = { scale * 10.0F / 2.0F + (float) (Math.random() * 10.0), (float) (Math.random() * 10.0) / 200.0F };
			floater.a(speed);
			floater.d((int) (Math.random() * floater.S()));
			int frameTime = (int) (Math.random() * 100.0) + 100;
			floater.a(frameTime);
			floater.a((long) frameTime);
			floater.d(0.5F);
			// Horizontal drift lands between -48000 and +48000 pixels over 600 s, because drift
			// runs from 0 to 96000 and 48000 is subtracted.
			int drift = (int) (Math.random() * 480.0 * 200.0);
			float fromX = floater.h();
			float toX = drift + (floater.h() - 48000.0F);
			float fromY = floater.i();
			float currentY = floater.i();
			float toY = speed[0] * 6400.0F + currentY;
			org.andengine.c.a.n move = new org.andengine.c.a.n(600.0F, fromX, toX, fromY, toY);
			floaterModifier = new FloatingModifier(this, move);
			floater.a(floaterModifier);
			floaterBatch.b(floater);
		}
		worldSprite.b(floaterBatch);

		BatchedSprite largeFloaterBatch = new BatchedSprite(vboManager, mainAtlas, stageConfig.layer, org.andengine.opengl.d.a_2.STATIC);
		for (int index = 0; index < stageConfig.layer; index++) {
			org.andengine.opengl.c.c.e texture = resourceManager.getTiledTexture(stageConfig.frontSprite);
			org.andengine.opengl.d.e floaterVbo = this.vboManager;
			LockableSprite floater = new LockableSprite(this, 0.0F, 0.0F, texture, floaterVbo);
			floater.a_((int) (Math.random() * 480.0), (int) (Math.random() * 1200.0));
			floaters[stageConfig.spawnCount + index] = floater;
			// Large floaters use /3.2, giving scales of about 1.56 to 3.13, and their speed adds
			// scale * 10 instead of scale * 5.
			float scale = ((float) (Math.random() * 5.0) + 5.0F) / 3.2F;
			floater.j(floater.F() * scale);
			floater.k(floater.G() * scale);
			Float[] speed = { scale * 10.0F / 1.0F + (float) (Math.random() * 10.0), (float) (Math.random() * 10.0) / 200.0F };
			floater.a(speed);
			floater.d((int) (Math.random() * floater.S()));
			int frameTime = (int) (Math.random() * 100.0) + 100;
			floater.a(frameTime);
			floater.a((long) frameTime);
			floater.h(0.5F);
			int drift = (int) (Math.random() * 480.0 * 200.0);
			float fromX = floater.h();
			float toX = drift + (floater.h() - 48000.0F);
			float fromY = floater.i();
			float currentY = floater.i();
			float toY = speed[0] * 6400.0F + currentY;
			org.andengine.c.a.n move = new org.andengine.c.a.n(600.0F, fromX, toX, fromY, toY);
			floaterModifier = new FloatingModifier(this, move);
			floater.a(floaterModifier);
			largeFloaterBatch.b(floater);
		}

		// The monster group hangs off this anchor, which starts goalDistance + 800 below the top.
		// updatePlayer moves it each step and re-places the cats and wings from it.
		monsterAnchor = resourceManager.createSprite("kijun");
		monsterAnchor.a_(0.0F, stageConfig.goalDistance + 800.0F);
		b((c_2) monsterAnchor);

		cat1 = resourceManager.createAnimatedSprite("neko31");
		cat1.k(cat1.G() * 0.8F);
		cat1.a_(0.0F, monsterAnchor.i() - cat1.G() + 50.0F);

		cat2 = resourceManager.createAnimatedSprite("neko32");
		cat2.c(monsterAnchor.i() - 70.0F);
		monsterBatch.b(cat2);

		org.andengine.opengl.c.c.e leftTexture = resourceManager.getTiledTexture("haneL");
		org.andengine.opengl.d.e leftVbo = this.vboManager;
		wingLeft = new PausableSprite(this, 0.0F, 0.0F, leftTexture, leftVbo);
		wingLeft.c(monsterAnchor.i() - cat1.G() - wingLeft.G() + 100.0F);
		wingLeft.b(-40.0F);
		worldSprite.b(wingLeft);

		org.andengine.e.h.a.d flapEase = org.andengine.e.h.a.d.a();
		org.andengine.c.f.i leftWing = wingLeft;
		org.andengine.c.a.j[] leftFlaps = new org.andengine.c.a.j[2];
		float leftPivotX = wingLeft.h() + wingLeft.F() + 37.0F;
		float leftPivotY = wingLeft.i() + wingLeft.G() - stageConfig.goalDistance - 369.0F;
		// Each wing swings 15 to -45 degrees and back over 2 s around a pivot derived from the
		// wing position and goalDistance; the right wing mirrors the angles.
		leftFlaps[0] = new org.andengine.c.a.r(1.0F, 15.0F, -45.0F, leftPivotX, leftPivotY, flapEase);
		float leftReturnPivotX = wingLeft.h() + wingLeft.F() + 37.0F;
		float leftReturnPivotY = wingLeft.i() + wingLeft.G() - stageConfig.goalDistance - 369.0F;
		leftFlaps[1] = new org.andengine.c.a.r(1.0F, -45.0F, 15.0F, leftReturnPivotX, leftReturnPivotY);
		org.andengine.c.a.v leftSequence = new org.andengine.c.a.v(leftFlaps);
		leftWing.a(new FloatingModifier(this, leftSequence));

		org.andengine.opengl.c.c.e rightTexture = resourceManager.getTiledTexture("haneR");
		org.andengine.opengl.d.e rightVbo = this.vboManager;
		wingRight = new PausableSprite(this, 0.0F, 0.0F, rightTexture, rightVbo);
		wingRight.c(wingLeft.i());
		wingRight.b(wingLeft.h() + 469.0F);
		worldSprite.b(wingRight);

		org.andengine.c.f.i rightWing = wingRight;
		org.andengine.c.a.j[] rightFlaps = new org.andengine.c.a.j[2];
		float rightPivotX = wingRight.h() - 426.0F;
		float rightPivotY = wingRight.i() + wingRight.G() - stageConfig.goalDistance - 369.0F;
		rightFlaps[0] = new org.andengine.c.a.r(1.0F, -15.0F, 45.0F, rightPivotX, rightPivotY, flapEase);
		float rightReturnPivotX = wingRight.h() - 426.0F;
		float rightReturnPivotY = wingRight.i() + wingRight.G() - stageConfig.goalDistance - 369.0F;
		rightFlaps[1] = new org.andengine.c.a.r(1.0F, 45.0F, -15.0F, rightReturnPivotX, rightReturnPivotY);
		org.andengine.c.a.v rightSequence = new org.andengine.c.a.v(rightFlaps);
		rightWing.a(new FloatingModifier(this, rightSequence));

		worldSprite.b(catBatch);
		catBatch.b(cat1);

		// Rows stack upward: each row's vertical step is added to totalHeight and the block is
		// placed at 800 - totalHeight, e.g. steps 100 and 150 put rows at 700 and 550.
		blockData = new BlockLayoutFactory().create(stageNumber);
		int length = blockData.length;
		float totalHeight = 0.0F;
		int finalSection = 0;
		for (int row = 0; row < length; row++) {
			float blockX = blockData[row][1];
			totalHeight += blockData[row][2];
			int type;
			if (blockData[row].length > 3) {
				type = (int) blockData[row][3];
			} else {
				type = 0;
			}
			// Once a type-90 row appears, finalSection stays 1 for all later rows.
			if (type == 90) {
				finalSection = 1;
			}
			// Width picks the texture size, e.g. 70 gives 60, 90 gives 90, 150 gives 120, 300
			// gives 240 and 400 gives 480.
			float width = blockData[row][0];
			String size;
			if (width <= 70.0F) {
				size = "60";
			} else if (width <= 100.0F) {
				size = "90";
			} else if (width <= 200.0F) {
				size = "120";
			} else if (width <= 380.0F) {
				size = "240";
			} else {
				size = "480";
			}
			String spriteName;
			if (finalSection != 0) {
				if (type == 90) {
					spriteName = "sBlock";
				} else if (row == length - 1) {
					spriteName = "gBlock";
				} else {
					spriteName = "fBlock" + size;
				}
			} else {
				spriteName = "block" + size;
			}
			org.andengine.c.f.h block = resourceManager.createSprite(spriteName);
			block.j(blockData[row][0]);
			block.a_(blockX, 800.0F - totalHeight);
			// data array for findLanding: recorded x and top at 0 and 1, type at 2, and the
			// recorded l() at 3, which starts at 1.
			block.a(new float[] { 0.0F, 0.0F, type, 1.0F });
			// Tag 1 marks type-90 rows and tag 2 other final-section rows. findLanding ignores
			// tag-2 blocks, and they are not attached until the final phase starts.
			if (finalSection != 0) {
				if (type == 90) {
					block.a(1);
				} else {
					block.a(2);
				}
			} else {
				block.a(0);
			}
			blockList.add(block);
			// Types 1, 2, 3 and 90 stay still and carry a clock; any other non-zero type moves and
			// may get copies.
			if (type != 1 && type != 2 && type != 3 && type != 90) {
				if (type != 0) {
					spawnBlockCopies(spriteName, type, block, blockData[row]);
				}
			} else {
				org.andengine.c.f.h clock = null;
				switch (type) {
				case 1:
					clock = resourceManager.createSprite("tokeiKin");
					clock.a(10);
					break;
				case 2:
					clock = resourceManager.createSprite("tokeiGin");
					clock.a(5);
					break;
				case 3:
					clock = resourceManager.createSprite("tokeiDou");
					clock.a(3);
					break;
				case 90:
					clock = resourceManager.createSprite("tokeiKin");
					clock.a(10);
					break;
				default:
					break;
				}
				// The clock is centred on the block and sits directly on its top.
				clock.a_(block.h() + block.F() / 2.0F - clock.F() / 2.0F, block.i() - clock.G());
				clockList.add(clock);
			}
		}

		// Vertical extent used by the road markers: everything from stageBottom up past all rows,
		// plus 72.
		stageHeight = monsterAnchor.i() - 800.0F + totalHeight + 72.0F;
		stageBottom = monsterAnchor.i() - 800.0F;
		// Four spare slots for the type-90 copies made later by spawnBlockCopies; the batch
		// capacity reserves room for them too.
		blocks = new org.andengine.c.f.h[blockList.size() + 4];
		blockBatch = new BatchedSprite(vboManager, mainAtlas, blockList.size() + 4, org.andengine.opengl.d.a_2.STATIC);
		worldSprite.b(blockBatch);

		int blockIndex = 0;
		for (org.andengine.c.f.h block : (List<org.andengine.c.f.h>) blockList) {
			blocks[blockIndex] = block;
			blockIndex++;
		}

		for (org.andengine.c.f.h block : (List<org.andengine.c.f.h>) blockList) {
			float[] data = (float[]) block.A();
			// fading blocks need their own blend function, so they stay out of the batch
			if (data[2] > 50.0F && data[2] < 70.0F) {
				if (block.f() != 2) {
					worldSprite.b(block);
				}
				block.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
				continue;
			}
			if (block.f() != 2) {
				blockBatch.b(block);
			}
		}

		BatchedSprite clockBatch = new BatchedSprite(vboManager, mainAtlas, clockList.size(), org.andengine.opengl.d.a_2.STATIC);
		worldSprite.b(clockBatch);
		for (org.andengine.c.f.h clock : (List<org.andengine.c.f.h>) clockList) {
			clockBatch.b(clock);
		}

		// The first layout row is the start block; initPlayer places the hitbox on it.
		currentBlock = blocks[0];
		// The last entry of blockList, including any copies appended after the last row.
		goalBlock = (org.andengine.c.f.h) blockList.get(blockList.size() - 1);

		// When the stage's special sprite matches the player's texture name, the goal character
		// uses usagi1 instead.
		if (stageConfig.specialSprite.equals("usagi" + activity3.selectedPlayer)) {
			stageConfig.specialSprite = "usagi1";
		}

		org.andengine.opengl.c.c.e goalTexture = resourceManager.getTiledTexture(stageConfig.specialSprite);
		org.andengine.opengl.d.e goalVbo = this.vboManager;
		goalCharacter = new GoalSprite(this, 0.0F, 0.0F, goalTexture, goalVbo);
		goalCharacter.a_(goalBlock.h() + goalBlock.F() / 2.0F - goalCharacter.F() / 2.0F, goalBlock.i() - goalCharacter.G());
		goalCharacter.a(false);
		worldSprite.b(goalCharacter);
		if (goalCharacter.S() > 1) {
			goalCharacter.a(GameSceneContract.frameDurations);
		}

		// The pause button is a touch area from the start. The help screen, pauseGame and
		// onStageClear remove it.
		stopButton = resourceManager.createRectangleSprite("btnStop");
		stopButton.a_(10.0F, 10.0F);
		b((c_2) stopButton);
		stopButton.b(12);
		stopButton.a(35);
		a((org.andengine.c.d.d) stopButton);
		stopButton.a((org.andengine.c.f.e) this);

		org.andengine.c.f.h road = resourceManager.createSprite("road");
		road.a_(0.0F, 80.0F);
		road.h(0.7F);
		mainBatch.b(road);

		// Road markers for monster and player progress; updatePlayer moves them along 416 pixels
		// of road.
		monsterMarker = resourceManager.createAnimatedSprite("roadMon");
		monsterMarker.a_(0.0F, 73.0F);
		monsterMarker.h(0.8F);
		b((c_2) monsterMarker);

		playerMarker = resourceManager.createSprite("roadP" + activity3.selectedPlayer);
		playerMarker.a_(0.0F, 76.0F);
		playerMarker.h(0.9F);
		b((c_2) playerMarker);

		// The stop countdown label is created once and hidden. collectClocks shows it and
		// updateFloating writes into it.
		stopText = new org.andengine.c.g.b_2(0.0F, 0.0F, resourceManager.getFont("stopNumber"), "1", 20,
				new org.andengine.c.g.c(org.andengine.e.b_2.RIGHT), vboManager);
		b((c_2) stopText);
		stopText.h(0.9F);
		stopText.a(false);

		a((org.andengine.c.d.c) this);
		initPlayer();

		worldSprite.b(largeFloaterBatch);
		largeFloaterBatch.b(7);
		mainBatch.r();

		org.andengine.opengl.a.a_2 rankFont = resourceManager.getFont("rankingNumberLarge");
		stageBack = resourceManager.createSprite("stageBack");
		stageAnchor = resourceManager.createSprite("kijun");
		stageLabel = resourceManager.createSprite("stage");
		// The label splits a two-digit stage number into world and stage, e.g. 32 becomes "3 - 2".
		String stageId = Integer.valueOf(stageNumber).toString();
		String world = stageId.substring(0, 1);
		String label = new StringBuilder(world).append(" - ").append(stageId.substring(1, 2)).toString();
		stageText = new org.andengine.c.g.b_2(0.0F, 0.0F, rankFont, label, 10,
				new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), vboManager);

		// Draw order, back to front: layers 0, world 2, hitbox 3, player and goal 4, monster front
		// 8, HUD 9 to 12.
		for (int layer = 0; layer < 4; layer++) {
			parallaxLayers[layer].b(0);
		}
		worldSprite.b(2);
		catBatch.b(2);
		hanteiSprite.b(3);
		player.b(4);
		goalCharacter.b(4);
		cat2.b(8);
		monsterBatch.b(8);
		mainBatch.b(9);
		road.b(10);
		monsterMarker.b(11);
		playerMarker.b(12);
		stopText.b(11);
		r();

		if (!goalCharacter.C()) {
			float emitterX = goalCharacter.F() / 2.0F - 20.0F;
			float emitterY = goalCharacter.G() / 2.0F - 30.0F;
			org.andengine.c.b.a.e emitter = new org.andengine.c.b.a.e(emitterX, emitterY);
			org.andengine.opengl.c.c.b sparkleRegion = resourceManager.getTexture("kira");
			org.andengine.opengl.d.e sparkleVbo = this.vboManager;
			org.andengine.c.b.c_2 sparkles = new org.andengine.c.b.c_2(emitter, 20.0F, 30.0F, 40, sparkleRegion, sparkleVbo);
			sparkles.a(new org.andengine.c.b.b.d(770, 1));
			sparkles.a(new org.andengine.c.b.b.f(-50.0F, 50.0F, -50.0F, 50.0F));
			sparkles.a(new org.andengine.c.b.b.a(0.0F, 50.0F));
			sparkles.a(new org.andengine.c.b.c.c(1.8F));
			sparkles.a(new org.andengine.c.b.c.a(1.0F, 1.8F, 1.0F, 0.0F));
			sparkles.a(new org.andengine.c.b.c.e(0.0F, 1.8F, 0.0F, 180.0F));
			goalCharacter.b(sparkles);
		}

		updateHandler = new PlayerMoveCallback(this);
		a(updateHandler);

		List timers = this.timers;
		UpdateFloatingCallback tickCallback = new UpdateFloatingCallback(this);
		// Repeating 0.1 s timer; it goes into timers so resumeGame can register it again.
		timers.add(new b(0.1F, true, tickCallback));
		a((org.andengine.b.b.d) this.timers.get(this.timers.size() - 1));
	}

	/**
	 * Must run after currentBlock is set. The hitbox starts on the start block and the visible
	 * player is drawn 33 left of and 61 above it, the same offsets updatePlayer uses.
	 */
	public void initPlayer() {
		hanteiSprite = resourceManager.createSprite("hantei");
		centerHorizontally(hanteiSprite, currentBlock.i() - hanteiSprite.G());

		playerY = hanteiSprite.i();
		playerX = hanteiSprite.h();
		playerHeight = hanteiSprite.G();
		playerWidth = hanteiSprite.F();

		playerLeft = playerX;
		playerRight = playerX + playerWidth;

		hanteiSprite.a(false);
		b((c_2) hanteiSprite);

		player = new GameSprite(this, 0.0F, 0.0F, resourceManager.getTiledTexture("usagi" + activity3.selectedPlayer), vboManager);
		player.c(playerY - 61.0F);
		player.b(playerX - 33.0F);

		b((c_2) player);
		player.a(true);
		player.a(GameSceneContract.frameDurations);
	}

	/**
	 * Recycles floaters that left the visible band, and counts down stopTime by 0.1 per call,
	 * keeping the monster group still while a stop runs.
	 */
	public void updateFloating() {
		org.andengine.c.f.a_2[] floaterArray = floaters;
		int length = floaterArray.length;

		for (int index = 0; index < length; index++) {
			org.andengine.c.f.h floater = floaterArray[index];

			Float[] speed = (Float[]) floater.A();
			float y = floater.i();
			floater.h();

			// A floater more than 900 below the scrolled view jumps 1000 up to a random x and gets
			// a fresh 600 s motion with the same speed.
			if (scrollY + y > 900.0F) {
				float x = (float) (Math.random() * 480.0);
				y -= 1000.0F;
				floater.c(y);
				floater.b(x);
				floater.s();
				int drift = (int) (Math.random() * 480.0 * 200.0);
				floater.a(new FloatingModifier(this,
						new org.andengine.c.a.v(new org.andengine.c.a.n(600.0F, floater.h(), drift + (floater.h() - 48000.0F),
								floater.i(), floater.i() + 6400.0F * speed[0].floatValue()))));
			}

			// The mirror case for floaters more than 100 above the view. After the first branch, y
			// has dropped by 1000, so one floater is not moved twice in one call.
			if (scrollY + y < -100.0F) {
				float x = (float) (Math.random() * 480.0);
				floater.c(y + 1000.0F);
				floater.b(x);
				floater.s();
				int drift = (int) (Math.random() * 480.0 * 200.0);
				floater.a(new FloatingModifier(this,
						new org.andengine.c.a.v(new org.andengine.c.a.n(600.0F, floater.h(), drift + (floater.h() - 48000.0F),
								floater.i(), floater.i() + speed[0].floatValue() * 6400.0F))));
			}
		}

		if (stopTime > 0.0F) {
			cat1.e(1);
			cat2.e(1);
			wingLeft.e(1);
			wingRight.e(1);
			monsterMarker.e(1);
			// "#0.0" prints one decimal, e.g. 12.34 shows as 12.3. Four or more characters shift
			// the label 10 pixels left so the extra digit still fits the badge.
			stopText.a(stopTimeFormat.format(stopTime));
			stopTime -= 0.1F;
			if (stopText.L().length() > 3) {
				stopText.a_(stopSprite.h() + 6.0F, stopSprite.i() + 34.0F);
			} else {
				stopText.a_(stopSprite.h() + 16.0F, stopSprite.i() + 34.0F);
			}

			if (stopTime <= 0.0F) {
				c(bonusSprite);
				bonusSprite = null;
				stopSprite.a(new ModifierAction(this, new org.andengine.c.a.a(0.3F, 1.0F, 0.0F)));
				// stopTime is set to exactly 0, because the monster only moves and the badge is
				// only rebuilt when stopTime == 0; a small negative leftover from repeated 0.1
				// steps would leave the monster stopped.
				stopTime = 0.0F;
				stopText.a(false);
				timers.add(new b(0.3F, new DetachStopSpriteCallback(this)));
				a((org.andengine.b.b.d) timers.get(timers.size() - 1));
			}
		} else {
			cat1.e(0);
			cat2.e(0);
			wingLeft.e(0);
			wingRight.e(0);
			monsterMarker.e(0);
		}
	}

	/**
	 * Starts the clear sequence: touch areas are replaced and the pause button removed, monster
	 * and wings fade, and clear music plays. The result follows after 3.6 s through
	 * ClearResultTask.
	 */
	public void onStageClear() {
		a(new TouchAreaMatcher(this));
		b((org.andengine.c.d.d) stopButton);
		activity3.playMusic(clearMusic);
		cat1.p();
		worldSprite.b(cat1);
		cat2.p();
		b((c_2) cat2);
		wingLeft.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		wingRight.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		cat1.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		cat2.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		wingLeft.a(new org.andengine.c.a.i(1.0F));
		wingRight.a(new org.andengine.c.a.i(1.0F));
		cat1.a(new org.andengine.c.a.i(0.9F));
		cat2.a(new org.andengine.c.a.i(1.1F));
		a(new b(1.0F, new ClearDelayCallback(this)));

		// graySprite exists only after the final phase; its fade-out replaces it with a copy at
		// the same height.
		if (graySprite != null) {
			for (int layer = 0; layer < 4; layer++) {
				stageBatch.b(parallaxLayers[layer]);
			}
			org.andengine.c.f.h gray = resourceManager.createSprite("gray");
			gray.c(graySprite.i());
			graySprite.p();
			gray.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			gray.h(0.7F);
			gray.b(1);
			b((c_2) gray);
			r();
			gray.a(new ModifierAction(this, new org.andengine.c.a.a(1.99F, 1.0F, 0.0F)));
		}

		org.andengine.c.b.a.c emitter = new org.andengine.c.b.a.c(goalCharacter.F() / 2.0F - 20.0F,
				goalCharacter.G() / 2.0F - 30.0F, 100.0F);
		org.andengine.c.b.c_2 sparkles = new org.andengine.c.b.c_2(emitter, 200.0F, 200.0F, 200,
				resourceManager.getTexture("kira"), vboManager);
		sparkles.a(new org.andengine.c.b.b.d(770, 1));
		sparkles.a(new org.andengine.c.b.b.f(-100.0F, 100.0F, -100.0F, 100.0F));
		sparkles.a(new org.andengine.c.b.b.a(0.0F, 50.0F));
		sparkles.a(new org.andengine.c.b.c.c(4.0F));
		sparkles.a(new org.andengine.c.b.c.a(1.0F, 4.0F, 1.0F, 0.0F));
		sparkles.a(new org.andengine.c.b.c.e(0.0F, 4.0F, 0.0F, 180.0F));
		goalCharacter.b(sparkles);

		player.d(1);
		// The goal character is placed level with the player and both move 21 pixels toward each
		// other, a second player sprite drawn in place of the hidden original.
		if (goalCharacter.C()) {
			goalCharacter.d(1);
			goalCharacter.c(player.i() - scrollY + 6.0F);
			goalCharacter.a(new org.andengine.c.a.l(1.0F, goalCharacter.h(), goalCharacter.h() - 21.0F, goalCharacter.i(),
					goalCharacter.i(), 50.0F));
			GoalSprite partner = new GoalSprite(this, 0.0F, 0.0F, resourceManager.getTiledTexture("usagi" + activity3.selectedPlayer),
					vboManager);
			worldSprite.b(partner);
			player.a(false);
			partner.b(3);
			worldSprite.r();
			partner.d(1);
			partner.a(new org.andengine.c.a.l(1.0F, player.h(), 21.0F + goalCharacter.h(), goalCharacter.i(),
					goalCharacter.i(), 50.0F));
		}

		a(new b(3.6F, new ClearResultTask(this)));
	}

	/**
	 * Ends the stage on capture. A black overlay fades to 0.7 alpha over 1.5 s, the game-over art
	 * fades in over 2 s, and the shared retry, select and hoka buttons are moved onto it at their
	 * game-over positions.
	 */
	public void onGameOver() {
		activity3.playMusic(gameOverMusic);
		fadeOverlay = new org.andengine.c.c.a_2(0.0F, 0.0F, camera.e(), camera.f(), vboManager);
		fadeOverlay.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		fadeOverlay.a(0.0F, 0.0F, 0.0F);
		resourceManager.addLayer(fadeOverlay);
		fadeOverlay.b(12);
		b((c_2) fadeOverlay);
		r();
		fadeOverlay.a(new org.andengine.c.a.a(1.5F, 0.0F, 0.7F));

		gameOverSprite = resourceManager.createSprite("gameover");
		gameOverSprite.a_(0.0F, 0.0F);
		gameOverSprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		player.a(new org.andengine.c.a.i(2.0F));
		a(new TouchAreaMatcher(this));
		gameOverSprite.a(new org.andengine.c.a.a(2.0F, 0.0F, 1.0F));

		retryButton.a_(12.0F, 570.0F);
		selectButton.a_(246.0F, 570.0F);
		hokaButton.a_(246.0F, 685.0F);
		gameOverSprite.b(retryButton);
		gameOverSprite.b(selectButton);
		gameOverSprite.b(hokaButton);
		retryButton.a((org.andengine.c.f.e) this);
		selectButton.a((org.andengine.c.f.e) this);
		hokaButton.a((org.andengine.c.f.e) this);

		a(new b(1.5F, new MarkFlagAction(this)));
		a(new b(2.5F, new ResetLayersAction(this)));
	}

	/**
	 * Base paths are set first, because the getSound and getMusic calls below take bare file
	 * names.
	 */
	public void loadSounds() {
		org.andengine.a.b.b.a("mfx/music/");
		org.andengine.a.c.b.a("mfx/sound/");
		jumpSound = resourceManager.getSound("jump.ogg");
		itemSound = resourceManager.getSound("item.ogg");
		count1Sound = resourceManager.getSound("cnt1.ogg");
		count2Sound = resourceManager.getSound("cnt2.ogg");
		rankSound = resourceManager.getSound("rank.ogg");
		buttonSound = resourceManager.getSound("btnPress.ogg");

		clearMusic = resourceManager.getMusic("clear.ogg");
		clearMusic.a(true);

		gameOverMusic = resourceManager.getMusic("gameover.ogg");
		gameOverMusic.a(true);

		stageMusic = resourceManager.getMusic(stageConfig.music);
		stageMusic.a(true);

		finalMusic = resourceManager.getMusic("final.ogg");
		finalMusic.a(true);

		monsterMusic = resourceManager.getMusic("mon.ogg");
		monsterMusic.a(true);
	}

	/**
	 * Does nothing once the stage is won or lost. Any earlier overlay, from the help screen or a
	 * previous pause, is handled before a new one is built, so overlays do not pile up.
	 */
	public void pauseGame() {
		if (!gameOver && !cleared) {
			activity3.runOnUiThread(new ShowRootRunnable(this));
			activity3.adsReady = false;
			requestPause();
			if (overlay != null) {
				overlay.p();
				overlay.q();
			}
			overlay = new org.andengine.c.c.a_2(0.0F, 0.0F, camera.e(), camera.f(), vboManager);
			overlay.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			overlay.a(0.0F, 0.0F, 0.0F);
			overlay.h(0.7F);
			resourceManager.addLayer(overlay);
			overlay.b(resumeButton);
			overlay.b(retryButton);
			overlay.b(selectButton);
			// While paused, only resume, retry and select take touches; the pause button is
			// removed so it cannot fire again.
			b((org.andengine.c.d.d) stopButton);
			a((org.andengine.c.d.d) resumeButton);
			a((org.andengine.c.d.d) retryButton);
			a((org.andengine.c.d.d) selectButton);
			// The shared buttons are moved to their pause positions, because initButtons and
			// onGameOver use other ones.
			resumeButton.a_(250.0F, 340.0F);
			retryButton.a_(250.0F, 460.0F);
			selectButton.a_(250.0F, 580.0F);
			overlay.b(15);
			b((c_2) overlay);
			r();
			paused = true;
		}
	}

	public void requestPause() {
		activity3.reloading = true;
		a(new AcceptAllMatcher(this));
	}

	/**
	 * Registers the update handler and every stored timer again, unlocks buttons, and clears
	 * paused and activity3.reloading, which requestPause set.
	 */
	public void resumeGame() {
		activity3.runOnUiThread(new HideRootRunnable(this));
		activity3.runOnUpdateThread(new RemoveSpritesRunnable(this));
		activity3.adsReady = true;
		a(updateHandler);

		for (b timer : (List<b>) timers) {
			a(timer);
		}

		buttonLocked = false;
		paused = false;
		activity3.reloading = false;
	}

	/**
	 * Code of the stage after the given one: 11, 12, 13, 21, ... 43, then 51 (past the last stage).
	 */
	int nextCode(int stageCode) {
		if (stageCode % 10 == 3) {
			return (stageCode / 10 + 1) * 10 + 1;
		}
		return stageCode + 1;
	}

	/**
	 * Intro sequence: the stage banner slides in over 0.8 s, drifts for 2 s and slides out over
	 * 0.8 s, while the countdown ticks at 1, 2 and 3 s and play starts at 3 s. All four timers go
	 * into timers, so a pause during the intro keeps them.
	 */
	public void showStageIntro() {
		org.andengine.c.f.h startSprite = resourceManager.createSprite("START7");
		startSprite.a(6406, 32971);
		startSprite.a_(240.0F - startSprite.F() / 2.0F, 400.0F - startSprite.G() / 2.0F);

		stageBack.a(6406, 32971);
		stageBack.a_(-stageBack.F(), 281.0F);
		stageBack.h(0.85F);
		stageBack.b(5);
		b((c_2) stageBack);

		stageAnchor.b(5);
		stageAnchor.a_(480.0F, 252.0F);
		b((c_2) stageAnchor);
		stageAnchor.b(stageLabel);

		stageAnchor.b(stageText);
		stageText.a_(190.0F, -1.0F);

		stageBack.a(new ModifierAction(this,
				new org.andengine.c.a.q(new org.andengine.c.a.o(0.8F, -stageBack.F(), 100.0F),
						new org.andengine.c.a.a(0.8F, 0.0F, 0.85F)),
				new org.andengine.c.a.o(2.0F, 100.0F, 140.0F),
				new org.andengine.c.a.q(new org.andengine.c.a.o(0.8F, 140.0F, 480.0F),
						new org.andengine.c.a.a(0.8F, 0.85F, 0.0F))));
		stageAnchor.a(new ModifierAction(this,
				new org.andengine.c.a.q(new org.andengine.c.a.o(0.8F, 480.0F, 160.0F),
						new org.andengine.c.a.a(0.8F, 0.0F, 0.85F)),
				new org.andengine.c.a.o(2.0F, 160.0F, 145.0F),
				new org.andengine.c.a.q(new org.andengine.c.a.o(0.8F, 145.0F, -480.0F),
						new org.andengine.c.a.a(0.8F, 0.85F, 0.0F))));
		stageLabel.a(new ModifierAction(this, new org.andengine.c.a.d(2.8F), new org.andengine.c.a.a(0.6F, 1.0F, 0.0F)));
		stageText.a(new ModifierAction(this, new org.andengine.c.a.d(2.8F), new org.andengine.c.a.a(0.6F, 1.0F, 0.0F)));

		org.andengine.c.f.i countdown = resourceManager.createAnimatedSprite("321");
		countdown.a(6406, 32971);
		countdown.a_(240.0F - countdown.F() / 2.0F, 400.0F - countdown.G() / 2.0F);
		countdown.e(2);
		b((c_2) countdown);
		countdown.b(10);
		countdown.a(new ModifierAction(this,
				new org.andengine.c.a.q(new org.andengine.c.a.u(0.3F, 4.0F, 2.5F),
						new org.andengine.c.a.a(0.3F, 0.0F, 1.0F)),
				new org.andengine.c.a.u(0.7F, 2.5F, 2.0F)));
		activity3.playSound(count1Sound);

		timers.add(new b(1.0F, new CountdownTick1Callback(this, countdown)));
		a((org.andengine.b.b.d) timers.get(timers.size() - 1));
		timers.add(new b(2.0F, new CountdownTick2Callback(this, countdown)));
		a((org.andengine.b.b.d) timers.get(timers.size() - 1));
		timers.add(new b(3.0F, new StartPlayCallback(this, countdown, startSprite)));
		a((org.andengine.b.b.d) timers.get(timers.size() - 1));
		timers.add(new b(4.0F, new DetachSpritesCallback(this, startSprite)));
		a((org.andengine.b.b.d) timers.get(timers.size() - 1));
	}

	/**
	 * Button handler. A press is accepted only while buttons are unlocked, and resume (25) only
	 * while paused. The action runs in MenuListener after a delay, so the press effect can play
	 * first.
	 */
	@Override
	public void a(org.andengine.c.f.d button, float touchX, float touchY) {
		button.e(false);
		button.e(true);

		if (!buttonLocked && (button.f() != 25 || paused)) {
			buttonLocked = true;

			// The first element is the expanding flash; the second is attached to the button
			// itself.
			List effects = resourceManager.createLayeredSprites(button);

			if (!helpShowing) {
				activity3.playSound(buttonSound);
				// Tweet (29) and line (30) flash with a wider horizontal scale, 2.5 instead of
				// 1.5.
				if (button.f() != 29 && button.f() != 30) {
					((org.andengine.c.c.a_2) effects.get(0))
							.a(new org.andengine.c.a.v(new org.andengine.c.a.q(new org.andengine.c.a.u(0.5F, 1.0F, 1.5F,
									1.0F, 2.5F), new org.andengine.c.a.a(0.4F, 1.0F, 0.0F))));
				} else {
					((org.andengine.c.c.a_2) effects.get(0))
							.a(new org.andengine.c.a.v(new org.andengine.c.a.q(new org.andengine.c.a.u(0.5F, 1.0F, 2.5F,
									1.0F, 2.5F), new org.andengine.c.a.a(0.4F, 1.0F, 0.0F))));
				}

				((org.andengine.c.c.a_2) effects.get(0)).b(button.g() - 1);
				b((c_2) effects.get(0));

				// The pause button (35) acts at once and unlocks again, because pauseGame needs
				// the buttons free for the pause menu.
				if (button.f() == 35 && !paused && activity3.adsReady) {
					buttonLocked = false;
					pauseGame();
					return;
				}

				button.b((c_2) effects.get(1));
			}

			float delay = 0.5F;

			// Retry (24) and next (26) wait 0.32 s instead of 0.5 s.
			if (button.f() == 24 || button.f() == 26) {
				delay = 0.32F;
			}

			if (button.f() == 24 || button.f() == 27) {
				activity3.runOnUiThread(new HideRootRunnable(this));
			}

			timers.add(new b(delay, new MenuListener(this, button, effects)));
			a((org.andengine.b.b.d) timers.get(timers.size() - 1));
		}
	}

	@Override
	public boolean handleKey(KeyEvent event) {
		boolean handled = false;

		// Key code 4 pressed during play toggles pause and resume; after a win or loss it releases
		// resources and opens GameScene2. Key code 82 only pauses.
		if (event.getAction() == 0 && event.getKeyCode() == 4) {
			if (!gameOver && !cleared) {
				if (paused) {
					resumeGame();
				} else {
					if (!paused && activity3.adsReady) {
						pauseGame();
					}
					handled = true;
				}
			} else {
				resourceManager.release();
				GameScene2 nextScene = new GameScene2(activity3);
				engine.a(nextScene);
				activity3.showScene(nextScene);
			}
		} else if (event.getAction() == 0 && event.getKeyCode() == 82) {
			if (!paused && activity3.adsReady) {
				pauseGame();
			}
			handled = true;
		}

		return handled;
	}

	@Override
	public boolean a(org.andengine.c.d.e scene, org.andengine.input.a.a_2 touchEvent) {
		boolean handled = true;

		// Touch is ignored until frameCount reaches 4, the same point at which updatePlayer starts
		// moving. Returning false lets other handlers see the event.
		if (frameCount >= 4L && !frozen && !cleared && touchEnabled) {
			float x = touchEvent.b();
			float y = touchEvent.c();
			// A swipe must begin within 100 pixels of the hitbox.
			if (touchEvent.e() == 0 && x > playerX - 100.0F && x < playerX + playerWidth + 100.0F && y > playerY - 100.0F
					&& y < playerY + playerHeight + 100.0F) {
				touchActive = true;
				touchStart[0] = x;
				touchStart[1] = y;
				touchStartTime = elapsedTime;
			} else if ((touchEvent.e() == 1 || touchEvent.e() == 3) && touchActive && !jumping && !paused) {
				float[] touchEnd = { x, y };

				// After subtracting 180 the angle is the atan2 angle plus 90, e.g. straight up
				// gives 0 and straight down 180; the test below rejects swipes within 45 degrees
				// of straight down.
				swipeAngle = angleBetween(touchStart, touchEnd);
				swipeAngle -= 180.0;

				// swipes pointing downwards are ignored
				if (swipeAngle < 225.0 && swipeAngle > 135.0) {
					touchActive = false;
				} else {
					// Speeds are in pixels per 60 fps frame: velocityY is clamped to 3..19,
					// velocityX to -5..5; e.g. a 240 pixel upward swipe over 0.25 s (15 frames)
					// gives velocityY 21.3, clamped to 19. A press and release within one update keep
					// swipeFrames above 0, so a tap without movement gives 0 and not 0/0.
					float swipeFrames = Math.max((elapsedTime - touchStartTime) * 60.0F, Float.MIN_VALUE);
					velocityX = (touchEnd[0] - touchStart[0]) / swipeFrames / 2.0F;
					velocityY = -((touchEnd[1] - touchStart[1]) / swipeFrames / 0.75F);

					if (velocityY < 3.0F) {
						velocityY = 3.0F;
					}
					if (velocityY > 19.0F) {
						velocityY = 19.0F;
					}
					if (velocityX > 5.0F) {
						velocityX = 5.0F;
					}
					if (velocityX < -5.0F) {
						velocityX = -5.0F;
					}

					if (velocityY > 10.0F) {
						player.d(11);
					} else {
						player.d(5);
					}

					jumping = true;
					currentBlock = null;

					// The argument grows with jump strength, from about 0.58 at velocityY 3 to 1.0
					// at 19.
					jumpSound.a(0.5F + velocityY / 19.0F / 2.0F);
					activity3.playSound(jumpSound);
					touchActive = false;
				}
			}
		} else {
			handled = false;
		}

		return handled;
	}

	/**
	 * One frame of play. It updates the frame-time buffer and road markers, runs the start-up
	 * steps on frames 1 and 2, then from frame 4 moves the player along the jump or standing
	 * branch. After that it moves the monster, switches music, and checks capture, clock pickups
	 * and the goal in that order.
	 */
	public void updatePlayer(float elapsed) {
		if (!cleared && !gameOver && !helpShowing) {
			// average frame time over the last 60 frames
			this.frameTimes[frameIndex] = elapsed;
			if (frameIndex == frameSampleCount - 1) {
				frameIndex = 0;
			} else {
				frameIndex++;
			}

			float totalTime = 0.0F;
			for (float frameTime : frameTimes) {
				totalTime = frameTime + totalTime;
			}

			if (Float.valueOf(1.0F / (totalTime / 60.0F)).toString().length() >= 4) {
				// stageBottom + 800 equals the anchor value read in initStage, so monster progress
				// starts at 0 and grows as the anchor rises; e.g. a rise of stageHeight / 2 puts
				// the marker at 208 of 416.
				float monsterProgress = (stageBottom + 800.0F - monsterAnchor.i()) / stageHeight;
				monsterMarker.b(monsterProgress * 416.0F);

				// Player progress is capped at 1 so the marker stops at the road's end.
				float playerProgress = (stageBottom + 800.0F - playerY + scrollY) / stageHeight;
				float clampedProgress = playerProgress > 1.0F ? 1.0F : playerProgress;
				playerMarker.b(clampedProgress * 416.0F);
			}

			if (!frozen) {
				// Loading sprites flip away one after another, 0.05 s apart, each over 0.5 s.
				if (frameCount == 1L) {
					for (int index = 0; index < loadSprites.size(); index++) {
						((org.andengine.c.f.h) loadSprites.get(index))
								.a(new org.andengine.c.a.v(new org.andengine.c.a.d(index * 0.05F),
										new org.andengine.c.a.t(0.5F, 1.01F, 0.0F, 1.0F, 1.0F, 1.01F, 0.0F)));
					}

					// Shows the first-time help for stages 11 to 13. It sets the in-memory flag
					// and writes HELP<n>_FLG into INFO, then pauses with a close button and the
					// help image over a dark overlay.
					int helpNumber = 0;

					if (!activity3.help1Shown && stageNumber == 11) {
						helpShowing = true;
						activity3.help1Shown = true;
						helpNumber = 1;
					}

					if (!activity3.help2Shown && stageNumber == 12) {
						helpShowing = true;
						activity3.help2Shown = true;
						helpNumber = 2;
					}

					if (!activity3.help3Shown && stageNumber == 13) {
						helpShowing = true;
						activity3.help3Shown = true;
						helpNumber = 3;
					}

					if (helpShowing) {
						helpShown = true;

						ContentValues values = new ContentValues();
						// SQLiteDatabase.update with a null where clause changes every row of
						// INFO.
						values.put("HELP" + helpNumber + "_FLG", Boolean.valueOf(true));

						closeButton = resourceManager.createRectangleSprite("btnClose");
						closeButton.b(42);
						closeButton.a_(398.0F, 15.0F);
						closeButton.a(36);
						b((c_2) closeButton);
						closeButton.a((org.andengine.c.f.e) this);
						a((org.andengine.c.d.d) closeButton);

						helpButton = resourceManager.createRectangleSprite("help" + helpNumber);
						helpButton.a_(20.0F, 32.0F);
						b((c_2) helpButton);
						helpButton.b(41);
						helpButton.a(36);
						helpButton.a((org.andengine.c.f.e) this);
						a((org.andengine.c.d.d) helpButton);

						b((org.andengine.c.d.d) stopButton);
						stopButton.a(false);

						overlay = new org.andengine.c.c.a_2(0.0F, 0.0F, 480.0F, 800.0F, vboManager);
						overlay.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
						overlay.a(0.0F, 0.0F, 0.0F);
						overlay.h(0.7F);
						overlay.b(40);
						resourceManager.addLayer(overlay);
						b((c_2) overlay);
						r();

						try {
							activity3.database.update("INFO", values, null, null);
						} catch (UnsatisfiedLinkError e) {
							System.out.println(e.toString());
						}

						buttonLocked = false;
						paused = true;
					}
				}

				// Frame 2 freezes play and queues the intro unless help was shown. frameCount then
				// stops at 3 until frozen is cleared, and the next update reaches 4 and starts
				// movement.
				if (frameCount == 2L) {
					frozen = true;
					offsetOnBlock = -playerX;

					if (!helpShown) {
						timers.add(new b(1.0F, new ShowStageIntroCallback(this)));
						a((org.andengine.b.b.d) timers.get(timers.size() - 1));

						timers.add(new b(1.5F, new ResetInputCallback(this)));
						a((org.andengine.b.b.d) timers.get(timers.size() - 1));
					}
				}

				frameCount += 1L;
				if (frameCount >= 4L) {
					// movement step relative to a 60 fps frame
					float step = totalTime / 60.0F * 100.0F / 1.6666666F;
					elapsedTime += elapsed;

					if (jumping) {
						playerOffsetY = 61.0F;

						// This frame's movement uses the velocities from before the decay below.
						float dy = velocityY * step;
						float dx = velocityX * step;

						// Rising speed decays each step, e.g. velocityY 19 at 60 fps shrinks by
						// about 0.919 per frame and falls below 1.5 after about 31 frames. It then
						// flips sign to start the fall.
						if (velocityY > 1.5F) {
							velocityY = (float) (velocityY
									* Math.pow(0.92 - 0.001 * (1.0 / Math.pow(1.0F / (totalTime / 60.0F) / 60.0F, 2.0)), step));
						} else if (velocityY > 0.0F) {
							velocityY = -velocityY;
						}

						if (player.R() != 10) {
							if (velocityY < -10.0F) {
								player.d(1);
							} else if (velocityY < -5.5F) {
								player.d(8);
							} else if (velocityY < -3.5F) {
								player.d(7);
							} else if (velocityY < -2.0F) {
								player.d(6);
							} else if (velocityY < 0.0F) {
								player.d(5);
							}
						}

						// Falling speed grows by 8% per step and is capped at -20, so a fall never
						// moves more than 20 pixels per 60 fps frame.
						if (velocityY < 0.0F) {
							velocityY = (float) (velocityY * Math.pow(1.08, step));
							if (velocityY < -20.0F) {
								velocityY = -20.0F;
							}
						}

						// Rising above screen y 260 or falling below 620 while scrolled moves
						// scrollY instead of the player, keeping the player in that band; any
						// other case moves playerY.
						if (playerY < 260.0F && velocityY > 0.0F || playerY > 620.0F && scrollY > 0.0F && velocityY < 0.0F) {
							scrollY += dy;

							if (stopTime > 0.0F) {
								cat2.c(cat2.i() + dy);
							}

							// scrollY never goes below 0, so the view cannot scroll below the
							// start.
							if (scrollY < 0.0F) {
								scrollY = 0.0F;
							}

							for (int layer = 0; layer < 4; layer++) {
								parallaxLayers[layer].c(parallaxLayers[layer].i() + stageConfig.spawnChances[layer] * dy);
							}

							if (graySprite != null) {
								graySprite.c(dy * 0.5F + graySprite.i());
							}

							currentBlock = null;
						} else if (!(playerY < 260.0F) || !(velocityY > 0.0F)) {
							playerY -= dy;
						}

						playerX += dx;

						// Screen edges bounce: the first hit reverses and halves velocityX, e.g.
						// -4 becomes 2, while hitting the same edge again stops sideways motion.
						if (playerX < 0.0F) {
							playerX = 0.0F;
							if (lastHit != 11) {
								velocityX = -velocityX / 2.0F;
							} else {
								velocityX = 0.0F;
							}
							lastHit = 11;
						}

						if (playerX > 456.0F) {
							playerX = 456.0F;
							if (lastHit != 12) {
								velocityX = -velocityX / 2.0F;
							} else {
								velocityX = 0.0F;
							}
							lastHit = 12;
						}

						switch (findLanding()) {
						case 1:
							velocityY = 0.0F;
							velocityX = 0.0F;
							player.e(0);
							player.a(GameSceneContract.frameDurations);
							// Resting 0.2 above the block top keeps the block just outside
							// findLanding's overlap test on later frames.
							playerY = landTop - playerHeight - 0.2F;
							offsetOnBlock = landLeft - playerLeft;
							jumping = false;
							lastHit = 1;

							// The first landing on a type-90 block lifts the whole view over 1
							// second so the player ends at screen y 620; e.g. playerY 300 gives a
							// lift of 320. Input is disabled and the monster stops.
							if (landedBlockType == 90 && !finalPhase) {
								activity3.playMusic(finalMusic);
								finalPhase = true;
								finalStarted = true;
								touchEnabled = false;
								float lift = 620.0F - playerY;

								player.d(0);
								playerOffsetY = GameSceneContract.jumpHeights[0];

								org.andengine.e.h.a.e ease = org.andengine.e.h.a.e.a();
								worldSprite.a(new ModifierAction(this, new org.andengine.c.a.p(1.0F, scrollY, scrollY + lift, ease)));
								cat2.a(new ModifierAction(this, new org.andengine.c.a.p(1.0F, cat2.i(), cat2.i() + lift, ease)));
								hanteiSprite.a(new ModifierAction(this, new org.andengine.c.a.p(1.0F, playerY, playerY + lift, ease)));
								player.a(new ModifierAction(this, new org.andengine.c.a.p(1.0F, playerY - playerOffsetY,
										playerY - playerOffsetY + lift, ease)));

								// scrollY and playerY jump straight to their final values, while
								// the sprites only catch up through the 1 s modifiers above.
								scrollY += lift;
								playerY += lift;

								for (int layer = 0; layer < 4; layer++) {
									parallaxLayers[layer].a(new ModifierAction(this,
											new org.andengine.c.a.p(1.0F, parallaxLayers[layer].i(),
													parallaxLayers[layer].i() + stageConfig.spawnChances[layer] * lift,
													org.andengine.e.h.a.e.a())));
								}

								org.andengine.c.f.h gray = resourceManager.createSprite("gray");
								gray.c(800.0F - gray.G());
								gray.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
								gray.h(0.7F);
								gray.b(1);
								b((c_2) gray);

								gray.a(new ModifierAction(this,
										new org.andengine.c.a.q(new org.andengine.c.a.p(1.0F, gray.i(), gray.i() + 0.5F * lift),
												new org.andengine.c.a.a(1.0F - 0.01F, 0.0F, 1.0F))));

								gray.c(gray.i() + lift * 0.5F);

								monsterStopped = true;
								goalCharacter.a(true);
								r();

								// Final-section blocks become visible here, matching findLanding
								// now that finalPhase is set.
								for (org.andengine.c.f.h block : (List<org.andengine.c.f.h>) blockList) {
									if (block.f() == 2) {
										worldSprite.b(block);
									}
								}

								timers.add(new b(1.0F, new EndFinalLiftCallback(this, gray)));
								a((org.andengine.b.b.d) timers.get(timers.size() - 1));

								// The four sliding copies of the landed block go into the spare
								// slots of blocks.
								spawnBlockCopies("sBlock", 90, currentBlock, null);
							}
							break;

						case 2:
							// Hit from below: the hitbox is placed under the block, any upward
							// speed becomes half as much downward, and sideways speed drops by a
							// factor of 1.4.
							player.d(10);
							playerY = landTop + landHeight - 0.2F;

							if (velocityY > 0.0F) {
								velocityY = -(velocityY / 2.0F);
							}

							velocityX /= 1.4F;
							lastHit = 2;
							break;

						// Side hit on the block's left face: the player is pushed flush against
						// it. The first hit halves and reverses velocityX, a second one multiplies
						// by 1.2, and after that velocityX follows the actual sideways movement.
						case 3:
							playerX = landLeft - playerWidth;

							if (lastHit == 3) {
								velocityX *= 1.2F;
								lastHit = 30;
								break;
							}
							if (lastHit == 30) {
								velocityX = (playerX - lastPlayerX) * step / 2.0F;
								break;
							}
							velocityX = -(velocityX / 2.0F);
							lastHit = 3;
							break;

						case 4:
							playerX = landRight;

							if (lastHit == 4) {
								velocityX *= 1.2F;
								lastHit = 40;
								break;
							}
							if (lastHit == 40) {
								velocityX = (playerX - lastPlayerX) * step / 2.0F;
								break;
							}
							velocityX = -(velocityX / 2.0F);
							lastHit = 4;
							break;

						// Overlap without a clear side: upward speed is capped at the gap between
						// playerY and the block's bottom edge, and at -20 when that gap is
						// negative.
						case 5:
							if (velocityY > playerY - (landTop + landHeight)) {
								velocityY = playerY - (landTop + landHeight);

								if (velocityY < -20.0F) {
									velocityY = -20.0F;
								}
							}
							break;

						default:
							break;
						}
					} else if (currentBlock != null) {
						// Standing: findLanding may move the player onto a touching block or push
						// them out of a side.
						switch (findLanding()) {
						case 1:
							playerY = landTop - playerHeight - 0.01F;
							offsetOnBlock = landLeft - playerX;
							break;

						case 3:
							playerX = landLeft - playerWidth;

							if (offsetOnBlock < currentBlock.h() - playerX) {
								offsetOnBlock = currentBlock.h() - playerX;
							}
							break;

						case 4:
							playerX = landRight;

							if (offsetOnBlock > currentBlock.h() - playerX) {
								offsetOnBlock = currentBlock.h() - playerX;
							}
							break;

						default:
							break;
						}

						// While standing, the view scrolls so the player stays between screen y
						// 260 and 620, e.g. playerY 200 scrolls by 60.
						if (playerY < 260.0F || playerY > 620.0F) {
							float shift;
							if (playerY < 260.0F) {
								shift = 260.0F - playerY;
							} else {
								shift = 620.0F - playerY;
							}

							scrollY += shift;

							for (int layer = 0; layer < 4; layer++) {
								parallaxLayers[layer].c(parallaxLayers[layer].i() + stageConfig.spawnChances[layer] * shift);
							}

							if (graySprite != null) {
								graySprite.c(shift * 0.5F + graySprite.i());
							}
						}

						if (playerX < 0.0F) {
							playerX = 0.0F;
							offsetOnBlock = currentBlock.h() - playerX;
						}

						if (playerX > 456.0F) {
							playerX = 456.0F;
							offsetOnBlock = currentBlock.h() - playerX;
						}

						// The player follows the block by the stored offset; the limits that
						// follow keep x just outside 0..456 so the walk-off test can still fire at
						// the screen edge.
						playerX = currentBlock.h() - offsetOnBlock;

						if (playerX < 0.0F) {
							playerX = -0.01F;
						}

						if (playerX > 456.0F) {
							playerX = 456.01F;
						}

						// Snaps the hitbox back onto the block top every frame, so vertical motion
						// of the block carries the player.
						playerY = currentBlock.i() - playerHeight + scrollY - 0.2F;

						// walked off the edge of the block
						if (playerX + playerWidth < currentBlock.h() || playerX > currentBlock.h() + currentBlock.F()) {
							currentBlock = null;
							// -1.5 is not above 1.5, so the jump branch skips the rising decay and
							// the fall starts growing from here. lastHit 3 or 4 makes a side hit
							// right after use the 1.2 boost path.
							velocityY = -1.5F;
							velocityX = (playerX - lastPlayerX) * step / 2.0F;

							if (velocityX < 0.0F) {
								lastHit = 3;
							} else {
								lastHit = 4;
							}

							player.d(6);
							jumping = true;
						}

						// the block faded away under the player
						if (currentBlock != null && currentBlock.l() < 0.4F) {
							// Below 0.4 the standing player drops straight down with no sideways
							// speed.
							currentBlock = null;
							velocityY = -1.5F;
							velocityX = 0.0F;

							player.d(6);
							jumping = true;
						}
					}

					// Saved for findLanding's previous-frame tests on the next update.
					lastPlayerY = playerY;
					lastPlayerX = playerX;

					player.c(playerY - playerOffsetY);
					player.b(playerX - 33.0F);

					hanteiSprite.c(playerY);
					hanteiSprite.b(playerX);

					worldSprite.c(scrollY);

					// The monster climbs by gravity per step unless a stop is running or the final
					// phase has stopped it.
					if (stopTime == 0.0F && !monsterStopped) {
						monsterAnchor.c(monsterAnchor.i() - step * stageConfig.gravity);
					}
					cat1.c(monsterAnchor.i() - cat1.G() + 50.0F);
					cat2.c(monsterAnchor.i() + scrollY - 70.0F);
					wingLeft.c(monsterAnchor.i() - cat1.G() - wingLeft.G() + 100.0F);
					wingRight.c(wingLeft.i());

					// Monster music starts within 350 pixels and switches back beyond 700. The gap
					// between the two stops rapid switching, and after the final phase starts the
					// switch back no longer happens.
					if (!monsterMusicOn) {
						if (monsterAnchor.i() + scrollY - playerY <= 350.0F) {
							activity3.switchMusic(monsterMusic);
							monsterMusicOn = true;
						}
					} else if (!finalPhase && monsterAnchor.i() + scrollY - playerY > 700.0F) {
						activity3.switchMusic(stageMusic);
						monsterMusicOn = false;
					}

					// Capture is checked before clock pickups and the goal, so a frame that
					// reaches both ends the game first.
					if (monsterAnchor.i() + scrollY - playerY <= 0.0F) {
						gameOver = true;
						activity3.adsReady = false;
						onGameOver();
						return;
					}

					collectClocks();

					// Reaching the goal ends the stage in the same update; cleared then stops
					// further physics.
					if (currentBlock == goalBlock) {
						cleared = true;
						activity3.adsReady = false;
						onStageClear();
					}
				}
			}
		}
	}
}
