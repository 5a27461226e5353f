/*
 * Runs a stage-select screen on which one to five characters stand on scrolling blocks and can be
 * flung with drag gestures, beside buttons that switch the open stage group, open a level or go
 * back. The constructor loads two texture atlases and then calls loadStageSelect, loadStage (which
 * calls loadUsagi) and loadSounds; later steps read fields that earlier ones set. onUpdate moves
 * every BallState, shifts the shared scrollOffset and calls resolveLanding, which writes the
 * block* and landing* scratch fields that onUpdate reads right after each call. The touch handler
 * picks the grounded character nearest a press and turns the drag into velocities on release. The
 * button handler either rebuilds background and blocks for another group through changeStage, or
 * starts a level or the way back through callbacks, with inputLocked gating presses meanwhile.
 */
package org.garvivo.yuika.android.pesojump;

import android.opengl.GLES20;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.b.b.c.b;
import org.andengine.c.c_2;
import org.garvivo.yuika.android.pesojump.levels.StageConfig;

/**
 * scrollOffset is the one vertical scroll value shared by collision in resolveLanding, background
 * wrapping in updateObjects and kijunSprite at the end of onUpdate. The block* and landing* fields
 * are scratch results: resolveLanding writes them and onUpdate reads them before the next call
 * overwrites them.
 */
public class GameScene2 extends BaseScene implements org.andengine.c.d.c, org.andengine.c.f.e {
    /**
     * One BallState per character, built by loadUsagi; list order matches the 1-based tag given to
     * each hitSprite, which host.selectedPlayer also uses.
     */
    List usagiList = new ArrayList();
    BaseActivity host;
    /**
     * Background batch A and the block batch are attached to this sprite, and onUpdate hands
     * scrollOffset to its c() after all characters have moved.
     */
    private org.andengine.c.f.h kijunSprite;
    /**
     * Sized spawnCount + layer: the first spawnCount slots hold batch A objects, the rest batch B
     * objects, and updateObjects walks every slot, so each must be filled before it runs.
     */
    private org.andengine.c.f.a_2[] objectSprites;
    private SceneSpriteBatch objectBatchA;
    private SceneSpriteBatch objectBatchB;
    private StageConfig stageConfig;
    /**
     * Overwritten for every background object in the loops below, so it only keeps the last
     * object's modifier.
     */
    private org.andengine.c.a.m pathModifier;
    private List blockSprites = new ArrayList();
    /**
     * Four markers loaded from "stage1" to "stage4"; only the one for the open group gets a(true).
     */
    org.andengine.c.f.h[] stageMarkers;
    /**
     * Each row from LevelLayouts: [0] is passed to the block's j(), [1] is its x position, [2] is
     * the vertical gap added to a running total, and an optional [3] is the bounce level.
     */
    private float[][] blockLayout;

    /**
     * Counted up in onUpdate: the second call records platform offsets, calls before the third
     * skip physics and touches, and the tenth clears inputLocked.
     */
    private long frameCount = 0;
    /**
     * Third tag element of the block last landed on from above; when it is 90, grounded characters
     * skip all platform tracking in onUpdate.
     */
    private int bounceLevel;
    private org.andengine.b.a_2 engine;

    private org.andengine.opengl.d.e vertexBufferObjectManager;
    private org.andengine.opengl.c.e textureManager;
    private org.andengine.opengl.c.a.a.c atlas;
    private SceneSpriteBatch blockBatch;
    /**
     * Open stage group; the switches compare it with 10, 20, 30 and 40, and any other value
     * matches no case.
     */
    private int currentStage;
    /**
     * Starts at 0, grows as a character climbs above y 260 and shrinks as one falls below 620;
     * only the airborne branch clamps it at 0.
     */
    private float scrollOffset;
    /**
     * blockY to blockRight describe the block resolveLanding is currently testing, with blockY
     * already shifted by scrollOffset.
     */
    private float blockY = 0;
    private float blockHeight = 0;
    private float blockWidth = 0;
    private float blockX = 0;
    private float blockRight = 0;
    /**
     * landingY to landingRight are copies of the block* values for the block that resolveLanding
     * returned a contact for.
     */
    private float landingY = 0;
    private float landingHeight = 0;
    private float landingX = 0;
    private float landingRight = 0;
    /**
     * Sum of all onUpdate deltas in seconds; the touch handler subtracts touchDownTime from it to
     * time a drag.
     */
    private float elapsedTime = 0;
    private float touchDownTime = 0;


    // 瞬間FPS算出のためのサンプリング数
    final int frameSampleCount = 60;
    // 直近のフレーム描画のデルタタイム録画
    private float[] frameTimes = new float[frameSampleCount];
    /**
     * Next slot to write in frameTimes; it wraps from 59 back to 0, so the array always holds the
     * last 60 deltas once full.
     */
    private int frameIndex = 0;
    // 開始時の2D座標
    private float[] touchDownPos = new float[2];
    // ドラッグ処理対象の速度etc
    private BallState dragTarget = null;

    ResourceManager resources;
    /**
     * A 480 by 180 bar placed 10 px above the open group's button.
     */
    private org.andengine.c.c.a_2 selectHighlight;

    private org.andengine.c.f.d btnStage1;
    private org.andengine.c.f.d btnStage2;
    private org.andengine.c.f.d btnStage3;
    private org.andengine.c.f.d btnStage4;
    private SceneSpriteBatch selectBatch;
    /**
     * Animated "ya" sprite attached to the selected character's hitSprite and moved to whichever
     * character jumps.
     */
    private org.andengine.c.f.a_2 jumpMarker;

    /**
     * The twelve level buttons 11 to 43 in creation order; loadStage sets b(4) on each.
     */
    private List levelButtons = new ArrayList();
    /**
     * Has four slots more than there are blocks; the trailing slots stay null and resolveLanding
     * skips them.
     */
    private org.andengine.c.f.h[] stageBlocks;

    /**
     * Starts true so no button works before frame 10; the button handler sets it again when a
     * group switch or level start begins.
     */
    boolean inputLocked = true;

    /**
     * Setup order matters: textures first, then loadStageSelect before loadStage because loadStage
     * reorders the highlight and group buttons it creates, then loadSounds before playMusic reads
     * topMusic.
     */
    public GameScene2(BaseActivity activity) {
        super(activity);
        host = activity;
        // loggedIn stays false while the scene is built and becomes true only after every load
        // step has run.
        host.loggedIn = false;

        // The engine gets c() before any scene content is built and b() after the last step,
        // bracketing the whole setup.
        this.engine = activity.i();
        this.engine.c();
        this.textureManager = activity.k();
        this.vertexBufferObjectManager = engine.h();
        this.resources = activity.getResourceManager();
        // One 2048 by 2048 atlas takes the select, share, block and map-specific load textures;
        // the map folder is maxStage / 10 in integer division, so maxStage 23 reads "gfx/load/2".
        atlas = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048, org.andengine.opengl.c.f.f);
        int nMapNumber = activity.maxStage / 10;
        resources.loadTextures(atlas, "gfx/select");
        resources.loadTextures(atlas, "gfx/share");
        resources.loadTextures(atlas, "gfx/load/" + nMapNumber);
        resources.loadTextures(atlas, "gfx/block/other");
        try {
            // A failure here is only printed and construction carries on with the atlas as it is.
            atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }
        atlas.f();
        resources.addTextureAtlas(atlas);

        selectBatch = new SceneSpriteBatch(vertexBufferObjectManager, atlas, 4, org.andengine.opengl.d.a_2.STATIC);
        b((c_2) selectBatch);

        // バックグランド
        org.andengine.opengl.c.a.a.c atlas2 = new org.andengine.opengl.c.a.a.c(textureManager, 2048, 2048, org.andengine.opengl.c.f.e);
        resources.loadTextures(atlas2, "gfx/selectBack");
        try {
            atlas2.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
        } catch (org.andengine.opengl.c.a.b.a.f e) {
            e.printStackTrace();
        }
        atlas2.f();
        resources.addTextureAtlas(atlas2);

        // Rounded stageNumber gives the group whose buttons, markers and blocks are built first.
        currentStage = resources.roundDownToTens(activity.stageNumber);

        loadStageSelect();
        loadStage();
        loadSounds();
        // Music is started unless mode is already 1; mode is then set to 2 whatever it was.
        if (activity.mode != 1) {
            activity.playMusic(topMusic);
        }
        activity.mode = 2;
        this.engine.b();

        activity.loggedIn = true;
        a(new b(0.7f, new ShowBannerCallback(this, activity)));
    }

    public void changeStage(int _tag) {
        // The old background batches get p() before new ones replace them; blocks are not touched
        // here, since the button handler rebuilds them after this call returns.
        objectBatchA.p();
        objectBatchB.p();

        currentStage = _tag;
        // Fresh config for the new group; everything below sizes its batches and picks its sprites
        // from it, and it mirrors the background part of loadStage, so changes must be made in
        // both.
        stageConfig = new org.garvivo.yuika.android.pesojump.levels.StageConfigFactory().create(_tag);

        float r = stageConfig.speeds[0];
        float g = stageConfig.speeds[1];
        float b = stageConfig.speeds[2];
        a(new org.andengine.c.d.a.a(r, g, b));

        scrollOffset = 0;
        /** 背景オブジェクトA */
        objectSprites = new org.andengine.c.f.a_2[stageConfig.spawnCount + stageConfig.layer];
        objectBatchA = new SceneSpriteBatch(vertexBufferObjectManager, atlas, stageConfig.spawnCount, org.andengine.opengl.d.a_2.STATIC);
        for (int i=0; i < stageConfig.spawnCount; i++) {
            final org.andengine.c.f.a_2 obj = resources.createAnimatedSprite(stageConfig.spriteSet);

            // Random start in a 480 by 1200 area so objects cover more than one screen height
            // before scrolling.
            obj.a_((int)(Math.random() * 480), (int)(Math.random() * 1200));
            objectSprites[i] = obj;
            // Scale lies in [0.625, 1.25), since random * 5 + 5 is in [5, 10) and is divided by 8.
            float _scale = ((float)(Math.random() * 5) + 5.0f) / 8.0f;
            obj.j(obj.F() * _scale);
            obj.k(obj.G() * _scale);
            // velocity[0] is scale * 5 plus 0 to 10, so scale 1.0 gives 5 to 15; velocity[1] is 0
            // to 0.05. The array is stored on the object and updateObjects reads it back through
            // A(), using only [0].
            Float[] velocity = { _scale * 10.0f / 2 + (float)(Math.random() * 10), (float)(Math.random() * 10) / 200.0f};
            obj.a(velocity);
            obj.d((int)(Math.random() * obj.S()));
            // A whole number from 100 to 199, passed both as int and as long.
            int _duration = ((int)(Math.random() * 100)) + 100;
            obj.a(_duration);
            obj.a((long)_duration);
            obj.d(0.3f);
            // Offset is 0 to 95999; adding it to h() - 48000 shifts the path end by -48000 to
            // +47999, so objects drift either way.
            int _offset = (int)(Math.random() * 480 * 200);
            // Path with two points over 600: the second pair runs from i() to i() + 6400 *
            // velocity[0], so velocity[0] 10 gives 64000.
            org.andengine.c.a.n pPathModifierShape = new org.andengine.c.a.n(600,
                    obj.h(),
                    _offset + (obj.h() - 48000f),
                    obj.i(),
                    obj.i() + 80f * 80.0f * velocity[0]
            );
            pathModifier = new org.andengine.c.a.m(pPathModifierShape);
            obj.a(pathModifier);
            objectBatchA.b(obj);
        }
        // Batch A goes under kijunSprite so it shares the block layer's scroll; batch B is added
        // to the scene instead.
        kijunSprite.b(objectBatchA);

        /**
         * 背景オブジェクトB
         */
        objectBatchB = new SceneSpriteBatch(vertexBufferObjectManager, atlas, stageConfig.layer, org.andengine.opengl.d.a_2.STATIC);
        for (int i=0; i < stageConfig.layer; i++) {
            final org.andengine.c.f.a_2 obj = resources.createAnimatedSprite(stageConfig.frontSprite);

            obj.a_((int)(Math.random() * 480), (int)(Math.random() * 1200));
            objectSprites[stageConfig.spawnCount + i] = obj;
            // Front objects use 3.2 as divisor, so scale lies in [1.5625, 3.125), larger than
            // batch A.
            float _scale = ((float)(Math.random() * 5) + 5.0f) / 3.2f;
            obj.j(obj.F() * _scale);
            obj.k(obj.G() * _scale);
            // Divided by 1 rather than 2, so front objects get twice the scale term of batch A,
            // e.g. scale 2 gives 20 to 30.
            Float[] velocity = { _scale * 10.0f / 1.0f + (float)(Math.random() * 10), (float)(Math.random() * 10) / 200.0f};
            obj.a(velocity);
            obj.d((int)(Math.random() * obj.S()));
            int _duration = ((int)(Math.random() * 100)) + 100;
            obj.a(_duration);
            obj.a((long)_duration);
            obj.h(0.5f);
            int _offset = (int)(Math.random() * 480 * 200);
            org.andengine.c.a.n pPathModifierShape = new org.andengine.c.a.n(600,
                    obj.h(),
                    _offset + (obj.h() - 48000f),
                    obj.i(),
                    obj.i() + 80f * 80.0f * velocity[0]
            );
            pathModifier = new org.andengine.c.a.m(pPathModifierShape);
            obj.a(pathModifier);
            objectBatchB.b(obj);
        }

        b((c_2) objectBatchB);
        objectBatchB.b(30);
        // Same draw values as loadStage sets: 30 for batch B, 0 for the first marker, 2 for
        // kijunSprite.
        stageMarkers[0].b(0);
        kijunSprite.b(2);

        r();

    }

    /**
     * ブロックとの接触判定。
     * 0:接触なし 1:上から着地 2:下から衝突 3:左側から衝突 4:右側から衝突
     */
    private int resolveLanding(BallState ball) {

        // left and right are refreshed from x because onUpdate moves x before calling this. Blocks
        // are tested in stageBlocks order and the first one that reports a contact wins, leaving
        // its values in landingY to landingRight.
        ball.left = ball.x;
        ball.right = ball.x + ball.width;

        for (org.andengine.c.f.h entry: this.stageBlocks) {
            if (entry == null) {
                continue;
            }
            // Adding scrollOffset puts the block into the same coordinates as ball.y.
            blockY = entry.i() + this.scrollOffset;
            blockHeight = entry.G();

            // 対象外
            if ( (ball.y - 100) > blockY + blockHeight || blockY > ball.y + ball.height + 100 || entry == ball.platform) {
                continue;
            }

            // 前回の座標を取り出し、今回の座標を記録する
            float[] entryAry = (float[]) entry.A();
            float prevBlockX = entryAry[0];
            float prevBlockY = entryAry[1];
            entryAry[0] = entry.h();
            entryAry[1] = blockY;
            entry.a(entryAry);
            // まだ上にある

            if (ball.y > blockY + blockHeight) {
                continue;
            }
            // まだ下にある
            if (blockY > ball.y + ball.height) {
                continue;
            }
            blockX = entry.h();
            // まだ右にある
            if (ball.right < blockX) {
                continue;
            }
            blockWidth = entry.F();
            blockRight = blockX + blockWidth;
            // まだ左にある
            if (blockRight < ball.left) {
                continue;
            }

            // From here the ball and block overlap; the landing* copies keep this block's edges
            // for onUpdate.
            landingY = blockY;
            landingHeight = blockHeight;
            landingX = blockX;
            landingRight = blockRight;
            // Previous-frame edges for the ball and block decide the side, checked in the order
            // top, left, right, bottom.
            float ballPrevRight = ball.prevX + ball.width;
            float ballPrevX = ball.prevX;
            float blockRightOld = blockWidth + prevBlockX;

            // 高さ位置の上部判定
            if (ball.prevY + ball.height <= prevBlockY) {
                ball.platform = entry;
                bounceLevel = (int)entryAry[2];
                return 1;
            }
            // 3 when the ball's previous right edge was at or left of the block's previous left
            // edge, 4 for the mirror case.
            if (ballPrevRight <= prevBlockX) return 3;
            if (blockRightOld <= ballPrevX) return 4;
            // 高さ位置の下部判定
            if (blockHeight + prevBlockY <= ball.prevY) return 2;
        }
        // No block gave a side, including when stageBlocks holds only nulls.
        return 0;
    }

    /**
     * ステージ選択ボタンの構築
     */
    public void loadStageSelect() {
        // Highlight bar across the full 480 px width, drawn with standard alpha blending.
        selectHighlight = new org.andengine.c.c.a_2(0, 0, 480, 180, vertexBufferObjectManager);
        selectHighlight.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        selectHighlight.h(0.8f);

        // Group buttons stay at x 42 and start at y 85, 260, 360 and 460; level rows sit at 160,
        // 260, 360 and 460, and the open group's button ends up 75 above its own row.
        float stage0px = 42;
        float stage0py = 160 - 75;
        float stage1px = 42;
        float stage1py = 260;
        float stage2px = 42;
        float stage2py = 360;
        float stage3px = 42;
        float stage3py = 460;

        b((c_2) selectHighlight);
        resources.addLayer(selectHighlight);

        // Tag 28 marks the back button; the button handler sends 28 to the title path and not to
        // level start.
        org.andengine.c.f.d backButton = resources.createRectangleSprite("btnBack");
        backButton.a(28);
        backButton.a_(10, 10);
        b((c_2) backButton);
        backButton.b(2);
        backButton.a((org.andengine.c.f.e) this);
        a((org.andengine.c.d.d) backButton);

        // Buttons from the open group up to it move up 75 so the open group's row can sit under
        // its button: for 30, buttons 2 and 3 go to 185 and 285 and the 30 row is at 360. The
        // highlight goes 10 above the open button.
        switch (currentStage) {
            case 10:
                selectHighlight.c(stage0py - 10);
                break;
            case 20:
                stage1py -= 75;
                selectHighlight.c(stage1py - 10);
                break;
            case 30:
                stage1py -= 75;
                stage2py -= 75;
                selectHighlight.c(stage2py - 10);
                break;
            case 40:
                stage1py -= 75;
                stage2py -= 75;
                stage3py -= 75;
                selectHighlight.c(stage3py - 10);
                break;
        }


        org.andengine.opengl.a.a_2 rankNumberFont = resources.getFont("rankingNumber");
        org.andengine.opengl.a.a_2 rankingFont = resources.getFont("rank");
        btnStage1 = resources.createRectangleSprite("btnStage1");
        btnStage1.a(10);
        btnStage1.a_(stage0px, stage0py);
        b((c_2) btnStage1);
        btnStage1.a((org.andengine.c.f.e) this);
        a((org.andengine.c.d.d) btnStage1);

        btnStage2 = resources.createRectangleSprite("btnStage2");
        btnStage2.a(20);
        btnStage2.a_(stage1px, stage1py);
        b((c_2) btnStage2);
        btnStage2.a((org.andengine.c.f.e) this);
        a((org.andengine.c.d.d) btnStage2);

        btnStage3 = resources.createRectangleSprite("btnStage3");
        btnStage3.a(30);
        btnStage3.a_(stage2px, stage2py);
        b((c_2) btnStage3);
        btnStage3.a((org.andengine.c.f.e) this);
        a((org.andengine.c.d.d) btnStage3);

        btnStage4 = resources.createRectangleSprite("btnStage4");
        btnStage4.a(40);
        btnStage4.a_(stage3px, stage3py);
        b((c_2) btnStage4);
        btnStage4.a((org.andengine.c.f.e) this);
        a((org.andengine.c.d.d) btnStage4);

        // The Boolean on each group button means "this group is open"; the button handler ignores
        // presses on the open one and reads these flags to know which group to close.
        btnStage1.a(Boolean.valueOf(false));
        btnStage2.a(Boolean.valueOf(false));
        btnStage3.a(Boolean.valueOf(false));
        btnStage4.a(Boolean.valueOf(false));
        if (btnStage1.f() == currentStage) {
            btnStage1.a(Boolean.valueOf(true));
        }
        if (btnStage2.f() == currentStage) {
            btnStage2.a(Boolean.valueOf(true));
        }
        if (btnStage3.f() == currentStage) {
            btnStage3.a(Boolean.valueOf(true));
        }
        if (btnStage4.f() == currentStage) {
            btnStage4.a(Boolean.valueOf(true));
        }

        // Columns at 44, 180 and 316, the 2 px offset on top of the 42 used by group buttons.
        float column1px = 42 + 2;
        float column2px = 178 + 2;
        float column3px = 314 + 2;
        // Tens digit is the group and units digit is the column, e.g. 32 goes to x 180, y 360.
        final int[] allStageNumber = { 11, 12, 13, 21, 22, 23, 31, 32, 33, 41, 42, 43 };
        for (int stage: allStageNumber) {
            float stgMPx = stage % 10 == 1 ? column1px : 0;
            if (stage % 10 == 2) {
                stgMPx = column2px;
            }
            if (stage % 10 == 3) {
                stgMPx = column3px;
            }
            float stgMPy = stage - (stage % 10) == 10 ? 160 : 0;
            if (stage - (stage % 10) == 20) {
                stgMPy = 260;
            }
            if (stage - (stage % 10) == 30) {
                stgMPy = 360;
            }
            if (stage - (stage % 10) == 40) {
                stgMPy = 460;
            }
            org.andengine.c.f.d btnStageX = null;
            // A level counts as unlocked when maxStage is at least its number, e.g. maxStage 22
            // unlocks 11 to 13, 21 and 22.
            if (host.maxStage >= stage) {
                btnStageX = resources.createRectangleSprite("btnUnLock");
            } else {
                btnStageX = resources.createRectangleSprite("btnLock");
            }
            // The tag is the level number and the user data is its group, which the check below
            // compares with currentStage.
            btnStageX.a(stage);
            btnStageX.a(Integer.valueOf(stage - (stage % 10)));
            btnStageX.a_(stgMPx, stgMPy);
            levelButtons.add(btnStageX);
            b((c_2) btnStageX);
            btnStageX.a((org.andengine.c.f.e) this);
            btnStageX.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // Only buttons of the open group get a(true); of those, only unlocked ones get the
            // same a(...) call the group buttons get. Other groups' buttons get a(false) and
            // e(false).
            if (currentStage == (Integer)btnStageX.A()) {
                // 選択中
                btnStageX.a(true);
                if (host.maxStage >= stage) a((org.andengine.c.d.d) btnStageX);
            } else {
                btnStageX.a(false);
                btnStageX.e(false);
            }
            String s = Integer.valueOf(stage).toString();
            // Two-digit numbers only: "32" becomes "3 - 2".
            String stageString = s.substring(0, 1) + " - " + s.substring(1, 2);
            org.andengine.c.g.b_2 stageNumber = new org.andengine.c.g.b_2(26, 11, rankNumberFont, stageString, 10, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), this.vertexBufferObjectManager);
            btnStageX.b(stageNumber);
            stageNumber.g(1.2f);

            if (host.maxStage >= stage) {
                try {
                    // host.cursor is shared with the activity, so any open cursor is closed before
                    // the query and again in finally.
                    if (host.cursor != null) {
                        host.cursor.close();
                        host.cursor = null;
                    }
                    // Rank of the row with the smallest TIME for this level; a label is added only
                    // when a row exists.
                    String SQL = "select rank from CLEAR_TIME WHERE STAGE = "+stage+" ORDER BY TIME LIMIT 1";
                    host.cursor = host.database.rawQuery(SQL, null);
                    host.cursor.moveToFirst();
                    if (host.cursor.getCount() > 0) {
                        String nowRankString = host.cursor.getString(0);
                        org.andengine.c.g.b_2 levelRanking = new org.andengine.c.g.b_2(29 + 14, 24 + 10, rankingFont, nowRankString, 1, new org.andengine.c.g.c(org.andengine.e.b_2.LEFT), this.vertexBufferObjectManager);
                        btnStageX.b(levelRanking);
                    }
                } catch(UnsatisfiedLinkError e) {
                    System.out.println(e.toString());
                } finally {
                    if (host.cursor != null) {
                        host.cursor.close();
                        host.cursor = null;
                    }
                }
            }
        }
    }

    private org.andengine.a.c.a_2 jumpSound;
    private org.andengine.a.c.a_2 pressSound;
    private org.andengine.a.b.a_2 topMusic;
    /**
     * Sets the music and sound base paths before loading from them; topMusic gets a(true). This
     * must run before the constructor's playMusic call reads topMusic.
     */
    public void loadSounds() {
        // 音を読み込む
        org.andengine.a.b.b.a("mfx/music/");
        org.andengine.a.c.b.a("mfx/sound/");

        this.jumpSound = resources.getSound("jump.ogg");
        this.pressSound = resources.getSound("btnPress.ogg");

        topMusic = resources.getMusic("top.ogg");
        topMusic.a(true);
    }

    /**
     * Order: markers, kijunSprite, background A under kijunSprite, background B, blocks,
     * characters, draw values and update handler. kijunSprite must exist before batches attach to
     * it, and loadUsagi needs stageBlocks filled.
     */
    public void loadStage() {
        // The release branch of the touch handler only launches a character while this is true.
        inputEnabled = true;
        this.stageConfig = new org.garvivo.yuika.android.pesojump.levels.StageConfigFactory().create(this.currentStage);

        stageMarkers = new org.andengine.c.f.h[4];
        for (int i = 0; i < 4; i++) {
            stageMarkers[i] = resources.createSprite("stage" + (i + 1));
            stageMarkers[i].a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            b((c_2) stageMarkers[i]);
            stageMarkers[i].a(false);
        }

        // Only the open group's marker gets a(true); the others keep a(false) from the loop above.
        switch (currentStage) {
            case 10:
                stageMarkers[0].a(true);
                break;
            case 20:
                stageMarkers[1].a(true);
                break;
            case 30:
                stageMarkers[2].a(true);
                break;
            case 40:
                stageMarkers[3].a(true);
                break;
        }

        kijunSprite = resources.createSprite("kijun");
        b((c_2) kijunSprite);
        scrollOffset = 0;

        /**
         * 背景オブジェクトA
         */
        objectSprites = new org.andengine.c.f.a_2[stageConfig.spawnCount + stageConfig.layer];
        objectBatchA = new SceneSpriteBatch(vertexBufferObjectManager, atlas, stageConfig.spawnCount, org.andengine.opengl.d.a_2.STATIC);
        for (int i=0; i < stageConfig.spawnCount; i++) {
            final org.andengine.c.f.a_2 obj = resources.createAnimatedSprite(stageConfig.spriteSet);
            obj.a_((int)(Math.random() * 480), (int)(Math.random() * 1200));
            objectSprites[i] = obj;
            float _scale = ((float)(Math.random() * 5) + 5.0f) / 8.0f;
            obj.j(obj.F() * _scale);
            obj.k(obj.G() * _scale);
            Float[] velocity = { _scale * 10.0f / 2f + (float)(Math.random() * 10), (float)(Math.random() * 10) / 200.0f};
            obj.a(velocity);
            obj.d((int)(Math.random() * obj.S()));
            int _duration = ((int)(Math.random() * 100)) + 100;
            obj.a(_duration);
            obj.a((long)_duration);
            obj.d(0.3f);
            int _offset = (int)(Math.random() * 480 * 200);
            org.andengine.c.a.n pPathModifierShape = new org.andengine.c.a.n(600,
                    obj.h(),
                    _offset + (obj.h() - 48000f),
                    obj.i(),
                    obj.i() + 80f * 80.0f * velocity[0]
            );
            pathModifier = new org.andengine.c.a.m(pPathModifierShape);
            obj.a(pathModifier);
            objectBatchA.b(obj);
        }
        kijunSprite.b(objectBatchA);

        /**
         * 背景オブジェクトB
         */
        objectBatchB = new SceneSpriteBatch(vertexBufferObjectManager, atlas, stageConfig.layer, org.andengine.opengl.d.a_2.STATIC);
        for (int i=0; i < stageConfig.layer; i++) {
            final org.andengine.c.f.a_2 obj = resources.createAnimatedSprite(stageConfig.frontSprite);

            obj.a_((int)(Math.random() * 480), (int)(Math.random() * 1200));
            objectSprites[stageConfig.spawnCount + i] = obj;
            float _scale = ((float)(Math.random() * 5) + 5.0f) / 3.2f;
            obj.j(obj.F() * _scale);
            obj.k(obj.G() * _scale);
            Float[] velocity = { _scale * 10.0f / 1f + (float)(Math.random() * 10), (float)(Math.random() * 10) / 200.0f};
            obj.a(velocity);
            obj.d((int)(Math.random() * obj.S()));
            int _duration = ((int)(Math.random() * 100)) + 100;
            obj.a(_duration);
            obj.a((long)_duration);
            obj.h(0.5f);
            int _offset = (int)(Math.random() * 480 * 200);
            org.andengine.c.a.n pPathModifierShape = new org.andengine.c.a.n(600,
                    obj.h(),
                    _offset + (obj.h() - 48000f),
                    obj.i(),
                    obj.i() + 80f * 80.0f * velocity[0]
            );
            pathModifier = new org.andengine.c.a.m(pPathModifierShape);
            obj.a(pathModifier);
            objectBatchB.b(obj);
        }

        /** レイアウトの計算 */
        blockLayout = new org.garvivo.yuika.android.pesojump.levels.LevelLayouts().getLayout(currentStage);
        // top sums the gaps from [2] and py is 800 minus that sum, so gaps 40 then 120 place
        // blocks at 760 and 640, each above the one before.
        float top = 0;
        for (int i = 0, count = blockLayout.length; i < count; i++) {
            org.andengine.c.f.h block = resources.createSprite("block" + currentStage);

            block.j(blockLayout[i][0]);
            float px = blockLayout[i][1];
            float py = 800.0f - (top += blockLayout[i][2]);
            block.a_(px, py);
            // Rows with only three values get bounce level 0.
            int bounceLevel = 0;
            if(blockLayout[i].length > 3) {
                bounceLevel = (int)blockLayout[i][3];
            }
            // Previous x and y start at 0; resolveLanding overwrites them the first time the block
            // comes within 100 px of a character.
            block.a(new float[] {0.0f, 0.0f, bounceLevel});
            blockSprites.add(block);
        }

        // Four extra slots stay null; resolveLanding skips nulls.
        stageBlocks = new org.andengine.c.f.h[blockSprites.size() + 4];
        blockBatch = new SceneSpriteBatch(vertexBufferObjectManager, atlas, blockSprites.size() + 4, org.andengine.opengl.d.a_2.STATIC);
        kijunSprite.b(blockBatch);
        int i=0;
        for (org.andengine.c.f.h obj: (List<org.andengine.c.f.h>)blockSprites) {
            blockBatch.b(obj);
            stageBlocks[i] = obj;
            i++;
        }

        a((org.andengine.c.d.c) this);
        // loadUsagi stands every character on stageBlocks[0], so the layout must have at least one
        // row.
        loadUsagi();

        b((c_2) objectBatchB);
        objectBatchB.b(30);
        stageMarkers[0].b(0);
        kijunSprite.b(2);

        selectHighlight.b(3);
        btnStage1.b(4);
        btnStage2.b(4);
        btnStage3.b(4);
        btnStage4.b(4);
        for (org.andengine.c.f.d level: (List<org.andengine.c.f.d>)levelButtons) {
            level.b(4);
        }
        r();
        // Update handler and an UpdateObjectsCallback with 0.1f and true are added once here after
        // all sprites exist.
        updateHandler = new GameSceneUpdateHandler(this);
        a(updateHandler);
        a(new b(0.1f, true, new UpdateObjectsCallback(this)));

    }

    public void loadUsagi() {
        // The first character is always added; each of maxStage 20, 30, 40 and 50 adds one more,
        // so maxStage 35 gives three.
        usagiList.add(new BallState());
        ((BallState)usagiList.get(usagiList.size() - 1)).sprite = new ObjectSprite(this, 0, 0, resources.getTiledTexture("usagi1"), this.vertexBufferObjectManager);
        if (host.maxStage >= 20) {
            usagiList.add(new BallState());
            ((BallState)usagiList.get(usagiList.size() - 1)).sprite = new ObjectSprite(this, 0, 0, resources.getTiledTexture("usagi2"), this.vertexBufferObjectManager);
        }
        if (host.maxStage >= 30) {
            usagiList.add(new BallState());
            ((BallState)usagiList.get(usagiList.size() - 1)).sprite = new ObjectSprite(this, 0, 0, resources.getTiledTexture("usagi3"), this.vertexBufferObjectManager);
        }
        if (host.maxStage >= 40) {
            usagiList.add(new BallState());
            ((BallState)usagiList.get(usagiList.size() - 1)).sprite = new ObjectSprite(this, 0, 0, resources.getTiledTexture("usagi4"), this.vertexBufferObjectManager);
        }
        if (host.maxStage >= 50) {
            usagiList.add(new BallState());
            ((BallState)usagiList.get(usagiList.size() - 1)).sprite = new ObjectSprite(this, 0, 0, resources.getTiledTexture("usagi5"), this.vertexBufferObjectManager);
        }
        // pNumber is 1-based and becomes the hitSprite tag.
        int pNumber = 0;
        for (BallState ball: (List<BallState>)usagiList) {
            pNumber++;
            // Every character starts on the first layout block, the one placed at 800 minus the
            // first gap.
            ball.platform = stageBlocks[0];
            ball.hitSprite = resources.createSprite("hantei");
            // The tag is the 1-based character number. host.selectedPlayer uses the same numbering
            // and indexes usagiList with it minus 1.
            ball.hitSprite.a(pNumber);


            // Target for centerHorizontally: the block's i() minus the hit sprite's G().
            float kijunY = ball.platform.i() - ball.hitSprite.G();
            centerHorizontally(ball.hitSprite, kijunY);

            ball.y = ball.hitSprite.i();
            ball.x = ball.hitSprite.h();
            ball.height = ball.hitSprite.G();
            ball.width = ball.hitSprite.F();
            ball.left = ball.x;
            ball.right = ball.x + ball.width;
            b((c_2) ball.hitSprite);
            // Drawn sprite is offset 61 up and 33 left of the hit box; onUpdate keeps the 33 and
            // uses drawOffsetY for the vertical part.
            ball.sprite.c(ball.y - 61);
            ball.sprite.b(ball.x - 33);
            // usagi の描画
            b((c_2)ball.sprite);
            ball.sprite.a(GameSceneContract.frameDurations);
            ball.hitSprite.b(23);
            ball.sprite.b(23);
            ball.airborne = false;

            // Spreads characters evenly with integer 480 / (n + 1): three characters get 120, so
            // centres sit at 120, 240 and 360, each shifted left by half the width.
            ball.x = (480 / (usagiList.size() + 1)) * pNumber - ball.width / 2f;
            ball.sprite.b(ball.x - 33);
            ball.hitSprite.b(ball.x);
        }

        jumpMarker = resources.createAnimatedSprite("ya");
        // host.selectedPlayer must be from 1 to usagiList.size(), or this index is out of range.
        org.andengine.c.f.h usagiFrame = ((BallState)usagiList.get(host.selectedPlayer - 1)).hitSprite;
        usagiFrame.b(jumpMarker);
        // Centres the marker over the character and sets it G() above it, before the per-character
        // tweak below.
        jumpMarker.a_(usagiFrame.F() / 2f - jumpMarker.F() / 2f, -usagiFrame.G());

        // Per-character vertical offsets for the marker; the touch handler repeats the same table
        // after a jump, so both must match.
        switch (host.selectedPlayer) {
            case 1:
                jumpMarker.c(jumpMarker.i() + 12.0f);
                break;
            case 2:
            case 3:
                jumpMarker.c(jumpMarker.i() - 12.0f);
                break;
            case 4:
                jumpMarker.c(jumpMarker.i() - 26.0f);
                break;
            case 5:
                jumpMarker.c(jumpMarker.i() + 6.0f);
                break;
        }

        jumpMarker.a(300L);
    }

    private org.andengine.b.b.d updateHandler;

    /**
     * 画面外に出た背景オブジェクトを反対側へ戻す
     */
    public void updateObjects() {
        // An object whose scrolled position leaves -100 to 900 moves 1000 to the other side with a
        // new random x, gets s() and a fresh repeating path with a new random offset.
        for (org.andengine.c.f.a_2 obj: this.objectSprites) {
            Float[] velocity = (Float[])obj.A();
            float oy = obj.i();
            obj.h();
            // e.g. scrollOffset 300 and oy 650 give 950, above 900, so oy becomes -350 and shows
            // at -50.
            if (scrollOffset + oy > 800f + 100) {
                float nx = (float)(Math.random() * 480);
                oy -= 1000f;
                obj.c(oy);
                obj.b(nx);
                obj.s();
                int _offset = (int)(Math.random() * 480 * 200);
                // Objects wrapped either way get a fresh random x offset.
                obj.a(new org.andengine.c.a.m(
                        new org.andengine.c.a.v(
                                new org.andengine.c.a.n(600,
                                        obj.h(),
                                        _offset + (obj.h() - 48000f),
                                        obj.i(),
                                        obj.i() + 80f * 80.0f * velocity[0]
                                )
                        )
                ));
            }
            // Tested with oy already moved, so an object wrapped down above lands inside the band
            // and is not wrapped back in the same call.
            if (scrollOffset + oy < -100) {
                float nx = (float)(Math.random() * 480);
                oy += 1000f;
                obj.c(oy);
                obj.b(nx);
                obj.s();
                int _offset = (int)(Math.random() * 480 * 200);
                obj.a(new org.andengine.c.a.m(
                        new org.andengine.c.a.v(
                                new org.andengine.c.a.n(600,
                                        obj.h(),
                                        _offset + (obj.h() - 48000f),
                                        obj.i(),
                                        obj.i() + 80f * 80.0f * velocity[0]
                                )
                        )
                ));

            }
        }
    }

    /**
     * Per-frame step: updates the frame-time ring, moves each character by its state, then hands
     * scrollOffset to kijunSprite.
     */
    public void onUpdate(float pSecondsElapsed) {
        // FPS計算
        frameTimes[frameIndex] = pSecondsElapsed;
        if (frameIndex == frameSampleCount - 1) {
            frameIndex = 0;
        } else {
            frameIndex++;
        }
        float totalElapsed = 0;
        for (float es: frameTimes) {
            totalElapsed += es;
        }

        // frameCount is 1 on the second call, so offsets are recorded there; the first two calls
        // return before any physics.
        if (frameCount == 1) {
            for (BallState ball: (List<BallState>)usagiList) {
                ball.platformOffset = -ball.x;
            }
        }
        frameCount++;

        if (frameCount < 3) {
            return;
        }

        // Buttons become usable on the tenth call, giving the scene a few frames to settle.
        if (frameCount == 10) {
            inputLocked = false;
        }
        // The expression reduces to totalElapsed itself: at a steady 30 fps the 60 deltas sum to
        // 2, doubling each per-frame step so motion per second matches 60 fps.
        float modificationSpeed = (totalElapsed / 60.0f) * 100.0f / (100.0f / 60.0f);

        // Until 60 deltas are recorded the ring holds zeros, so a neutral factor of 1 is used.
        if (frameCount < frameSampleCount) {
            modificationSpeed = 1.0f;
        }

        elapsedTime += pSecondsElapsed;

        for (BallState ball: (List<BallState>)usagiList) {
            if (ball.airborne) {
                // Airborne characters draw 61 above the hit box.
                ball.drawOffsetY = 61.0f;
                float stepY = ball.velocityY * modificationSpeed;
                float stepX = ball.velocityX * modificationSpeed;
                // Positive velocityY means rising, since y is reduced by stepY. Above 1.5 it
                // decays by 0.92 per frame, and once in (0, 1.5] it flips sign as the apex: a jump
                // at 19 needs about 31 frames, as 19 * 0.92^31 is about 1.43.
                if (ball.velocityY > 1.5f) {
                    ball.velocityY = (float)(ball.velocityY * Math.pow(0.92f, modificationSpeed));
                } else if (ball.velocityY > 0) {
                    ball.velocityY = -ball.velocityY;
                }

                // The falling frame is picked from the speed, with thresholds -10, -5.5, -3.5, -2
                // and 0.
                if (ball.velocityY < -10) {
                    ball.sprite.d(1);
                } else if (ball.velocityY < -5.5f) {
                    ball.sprite.d(8);
                } else if (ball.velocityY < -3.5f) {
                    ball.sprite.d(7);
                } else if (ball.velocityY < -2) {
                    ball.sprite.d(6);
                } else if (ball.velocityY < 0) {
                    ball.sprite.d(5);
                }
                // Falling speeds up by 1.08 per frame, capped at -20.
                if (ball.velocityY < 0) {
                    ball.velocityY = (float)(ball.velocityY * Math.pow(1.08f, modificationSpeed));
                    if (ball.velocityY < -20) {
                        ball.velocityY = -20;
                    }
                }
                // Above y 260 while rising, or below 620 while falling with scroll left, the world
                // scrolls by stepY instead of the character moving, and the character leaves its
                // platform.
                if ((ball.y < 65 * 4.0f && ball.velocityY > 0) || (ball.y > 620 && scrollOffset > 0 && ball.velocityY < 0)) {
                    scrollOffset = stepY + scrollOffset;
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                    ball.platform = null;
                } else {
                    if (ball.y < 65 * 4.0f && ball.velocityY > 0) {
                    } else {
                        ball.y -= stepY;
                    }
                }
                // Horizontal limits 0 and 456 reflect the character at half speed, e.g. vx 4 at
                // the right edge becomes -2.
                ball.x += stepX;
                if (ball.x < 0) {
                    ball.x = 0;
                    ball.velocityX = -ball.velocityX / 2.0f;
                }
                if (ball.x > 456) {
                    ball.x = 456;
                    ball.velocityX = -ball.velocityX / 2.0f;
                }
                // Collision runs after the move, with prevX and prevY still from the previous
                // frame.
                int landingState = resolveLanding(ball);

                switch (landingState) {
                    case 1:
                        // 着地時
                        ball.velocityY = 0f;
                        ball.sprite.a(GameSceneContract.frameDurations);
                        // Placed 0.2 above the block's top, so the strict overlap test no longer
                        // sees contact next frame.
                        ball.y = landingY - ball.height - 0.2f;
                        // Offset from the block's x; the grounded branch rebuilds x as
                        // platform.h() - platformOffset so the character moves with the block.
                        ball.platformOffset = landingX - ball.left;
                        ball.airborne = false;
                        // A second pass skips the new platform and pushes the character out of any
                        // block it also overlaps sideways.
                        switch (resolveLanding(ball)) {
                            case 3:
                                ball.x = landingX - ball.width;
                                ball.platformOffset = ball.platform.h() - ball.x;
                                break;
                            case 4:
                                ball.x = landingRight;
                                ball.platformOffset = ball.platform.h() - ball.x;
                                break;
                        }
                        break;
                    case 2:
                        // 頭ゴチ
                        ball.sprite.d(6);
                        // Head bump: placed just under the block, and upward speed turns into a
                        // downward speed of at least 0.75, e.g. 5 becomes -2.5, with vx divided by
                        // 1.4.
                        ball.y = landingY + landingHeight - 0.2f;
                        if (ball.velocityY < 1.5f) {
                            ball.velocityY = 1.5f;
                        }
                        ball.velocityY = -(ball.velocityY / 2f);
                        ball.velocityX = ball.velocityX / 1.4f;
                        break;
                    case 3:
                        // Side hits place the character against the block edge and reflect vx at
                        // half speed.
                        ball.x = landingX - ball.width;
                        ball.velocityX = -(ball.velocityX / 2f);
                        break;
                    case 4:
                        ball.x = landingRight;
                        ball.velocityX = -(ball.velocityX / 2f);
                        break;
                }
            } else if (ball.platform != null) {
                // はねカウントは無視
                if (this.bounceLevel == 90) {
                } else {
                    // With the platform skipped, this only finds other blocks the grounded
                    // character overlaps.
                    int landingState = resolveLanding(ball);
                    switch (landingState) {
                        case 0:
                            break;
                        case 1:
                            ball.y = landingY - ball.height - 0.2f;
                            ball.platformOffset = landingX - ball.left;
                            break;
                        case 3:
                            ball.x = landingX - ball.width;
                            ball.platformOffset = ball.platform.h() - ball.x;
                            break;
                        case 4:
                            ball.x = landingRight;
                            ball.platformOffset = ball.platform.h() - ball.x;
                            break;
                    }
                    // Keeps a grounded character within y 260 to 620 by moving the scroll by the
                    // overshoot: y 240 adds 20.
                    if (ball.y < 65 * 4.0f || ball.y > 620) {
                        if (ball.y < 65 * 4.0f) {
                            scrollOffset = (65 * 4.0f - ball.y) + scrollOffset;
                        } else {
                            scrollOffset = (620 - ball.y) + scrollOffset;
                        }
                    }

                    // Clamping also recomputes platformOffset so the clamped x holds in later
                    // frames.
                    if (ball.x < 0) {
                        ball.x = 0;
                        ball.platformOffset = ball.platform.h() - ball.x;
                    } else if (ball.x > 456) {
                        ball.x = 456;
                        ball.platformOffset = ball.platform.h() - ball.x;
                    } else {
                        ball.x = ball.platform.h() - ball.platformOffset;
                    }
                    // y is recomputed from the platform's i() with the new scroll, again 0.2 above
                    // the top.
                    ball.y = ball.platform.i() - ball.height + scrollOffset - 0.2f;
                    // The slide-off check only runs when another block was touched; when the
                    // character lies fully past either platform edge it falls with velocityY -1.5
                    // and half vx.
                    if (landingState != 0) {
                        if (ball.right < ball.platform.h() || ball.left > ball.platform.h() + ball.platform.F()) {
                            ball.platform = null;
                            ball.velocityY = 1.5f;
                            ball.velocityY = -ball.velocityY;
                            ball.velocityX = ball.velocityX / 2f;
                            ball.sprite.d(6);
                            ball.airborne = true;
                        }
                    }
                }
            }
            // Saved after every move so resolveLanding compares against this frame next time.
            ball.prevY = ball.y;
            ball.prevX = ball.x;

            // Drawn sprite follows the hit box with its offsets.
            ball.sprite.c(ball.y - ball.drawOffsetY);
            ball.sprite.b(ball.x - 33);
            ball.hitSprite.c(ball.y);
            ball.hitSprite.b(ball.x);
        }
        kijunSprite.c(scrollOffset);
    }


    private boolean inputEnabled;

    /**
     * 始点から終点への角度を算出(270度オフセット)
     */
    private double angleBetween(float[] o, float[] p) {
        // Degrees from atan2 plus 270, so with y growing downward an upward drag gives 180,
        // rightward 270 and downward 360.
        float x = p[0] - o[0];
        float y = p[1] - o[1];
        // Y軸印下向きなので回転方向に気をつける！
        return Math.atan2(y, x) * 180 / Math.PI + 270;
    }

    /**
     * A locked scene ignores every press. Tags 10 to 40 switch the open group, 28 goes back to the
     * title, and any other tag starts that level.
     */
    @Override
    public void a(final org.andengine.c.f.d pButtonSprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(inputLocked) return;
        final int pTag = pButtonSprite.f();
        // The open group's own button does nothing, not even the press sound.
        if((pTag == 10 || pTag == 20 || pTag == 30 || pTag == 40) &&
                ((Boolean)pButtonSprite.A())) return;
        host.playSound(pressSound);
        if (pTag == 10 || pTag == 20 || pTag == 30 || pTag == 40) {
            // ステージごとの処理
            this.changeStage(pTag);
            inputLocked = true;
            float diffy = 75;

            // Flags still describe the group open before this press; the switch below uses them to
            // decide which buttons slide.
            boolean oneTarget  = (Boolean)btnStage1.A();
            boolean twoTarget  = (Boolean)btnStage2.A();
            boolean threeTarget = (Boolean)btnStage3.A();
            boolean fourTarget  = (Boolean)btnStage4.A();
            if (oneTarget) {
                stageMarkers[0].a(new org.andengine.c.a.a(1, 1, 0));
                a(new b(1f, new DisableButton0(this)));
            }
            if (twoTarget) {
                stageMarkers[1].a(new org.andengine.c.a.a(1, 1, 0));
                a(new b(1f, new DisableButton1(this)));
            }
            if (threeTarget) {
                stageMarkers[2].a(new org.andengine.c.a.a(1, 1, 0));
                a(new b(1f, new DisableButton2(this)));
            }
            if (fourTarget) {
                stageMarkers[3].a(new org.andengine.c.a.a(1, 1, 0));
                a(new b(1f, new DisableButton3(this)));
            }
            // Blocks are rebuilt the same way loadStage builds them, reusing blockBatch after q().
            blockBatch.q();

            this.blockSprites.clear();
            blockLayout = new org.garvivo.yuika.android.pesojump.levels.LevelLayouts().getLayout(currentStage);
            float top = 0;
            for (int i = 0, count = this.blockLayout.length; i < count; i++) {
                org.andengine.c.f.h block = resources.createSprite("block" + currentStage);
                block.j(blockLayout[i][0]);
                float px = blockLayout[i][1];
                float py = 800.0f - (top += blockLayout[i][2]);
                block.a_(px, py);
                int bounceLevel = 0;
                if(blockLayout[i].length > 3) {
                    bounceLevel = (int)blockLayout[i][3];
                }
                block.a(new float[] {0.0f, 0.0f, bounceLevel});
                blockSprites.add(block);
            }

            // A new array, so resolveLanding only sees the new blocks from the next frame on.
            stageBlocks = new org.andengine.c.f.h[blockSprites.size() + 4];
            int i=0;
            for (org.andengine.c.f.h obj: (List<org.andengine.c.f.h>)blockSprites) {
                blockBatch.b(obj);
                stageBlocks[i] = obj;
                i++;
            }

            // Buttons between the old and new group slide 75 so the new group's button sits 75
            // above its level row; each gets a modifier plus c() with the same end value. From 10
            // to 30, buttons 2 and 3 go up: 260 to 185 and 360 to 285.
            switch(pTag) {
                case 10:
                    if (twoTarget) {
                        btnStage2.a(new org.andengine.c.a.p(1,
                                btnStage2.i(),
                                btnStage2.i() + diffy));
                        btnStage2.c(btnStage2.i() + diffy);
                    }
                    if (threeTarget) {
                        btnStage2.a(new org.andengine.c.a.p(1,
                                btnStage2.i(),
                                btnStage2.i() + diffy));
                        btnStage2.c(btnStage2.i() + diffy);
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() + diffy));
                        btnStage3.c(btnStage3.i() + diffy);
                    }
                    if (fourTarget) {
                        btnStage2.a(new org.andengine.c.a.p(1,
                                btnStage2.i(),
                                btnStage2.i() + diffy));
                        btnStage2.c(btnStage2.i() + diffy);
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() + diffy));
                        btnStage3.c(btnStage3.i() + diffy);
                        btnStage4.a(new org.andengine.c.a.p(1,
                                btnStage4.i(),
                                btnStage4.i() + diffy));
                        btnStage4.c(btnStage4.i() + diffy);
                    }
                    // Flags now mark the newly opened group for the next press.
                    btnStage1.a(Boolean.valueOf(true));
                    btnStage2.a(Boolean.valueOf(false));
                    btnStage3.a(Boolean.valueOf(false));
                    btnStage4.a(Boolean.valueOf(false));
                    stageMarkers[0].a(true);
                    stageMarkers[0].a(new org.andengine.c.a.a(1, 0, 1));
                    break;
                case 20:
                    if (oneTarget) {
                        btnStage2.a(new org.andengine.c.a.p(1,
                                btnStage2.i(),
                                btnStage2.i() - diffy));
                        btnStage2.c(btnStage2.i() - diffy);
                    }
                    if (threeTarget) {
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() + diffy));
                        btnStage3.c(btnStage3.i() + diffy);
                    }
                    if (fourTarget) {
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() + diffy));
                        btnStage3.c(btnStage3.i() + diffy);
                        btnStage4.a(new org.andengine.c.a.p(1,
                                btnStage4.i(),
                                btnStage4.i() + diffy));
                        btnStage4.c(btnStage4.i() + diffy);
                    }
                    btnStage1.a(Boolean.valueOf(false));
                    btnStage2.a(Boolean.valueOf(true));
                    btnStage3.a(Boolean.valueOf(false));
                    btnStage4.a(Boolean.valueOf(false));
                    stageMarkers[1].a(true);
                    stageMarkers[1].a(new org.andengine.c.a.a(1, 0, 1));
                    break;
                case 30:
                    if (oneTarget) {
                        btnStage2.a(new org.andengine.c.a.p(1,
                                btnStage2.i(),
                                btnStage2.i() - diffy));
                        btnStage2.c(btnStage2.i() - diffy);
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() - diffy));
                        btnStage3.c(btnStage3.i() - diffy);
                    }
                    if (twoTarget) {
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() - diffy));
                        btnStage3.c(btnStage3.i() - diffy);
                    }
                    if (fourTarget) {
                        btnStage4.a(new org.andengine.c.a.p(1,
                                btnStage4.i(),
                                btnStage4.i() + diffy));
                        btnStage4.c(btnStage4.i() + diffy);
                    }
                    btnStage1.a(Boolean.valueOf(false));
                    btnStage2.a(Boolean.valueOf(false));
                    btnStage3.a(Boolean.valueOf(true));
                    btnStage4.a(Boolean.valueOf(false));
                    stageMarkers[2].a(true);
                    stageMarkers[2].a(new org.andengine.c.a.a(1, 0, 1));
                    break;
                case 40:
                    if (oneTarget) {
                        btnStage2.a(new org.andengine.c.a.p(1,
                                btnStage2.i(),
                                btnStage2.i() - diffy));
                        btnStage2.c(btnStage2.i() - diffy);
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() - diffy));
                        btnStage3.c(btnStage3.i() - diffy);
                        btnStage4.a(new org.andengine.c.a.p(1,
                                btnStage4.i(),
                                btnStage4.i() - diffy));
                        btnStage4.c(btnStage4.i() - diffy);
                    }
                    if (twoTarget) {
                        btnStage3.a(new org.andengine.c.a.p(1,
                                btnStage3.i(),
                                btnStage3.i() - diffy));
                        btnStage3.c(btnStage3.i() - diffy);
                        btnStage4.a(new org.andengine.c.a.p(1,
                                btnStage4.i(),
                                btnStage4.i() - diffy));
                        btnStage4.c(btnStage4.i() - diffy);
                    }
                    if (threeTarget) {
                        btnStage4.a(new org.andengine.c.a.p(1,
                                btnStage4.i(),
                                btnStage4.i() - diffy));
                        btnStage4.c(btnStage4.i() - diffy);
                    }
                    btnStage1.a(Boolean.valueOf(false));
                    btnStage2.a(Boolean.valueOf(false));
                    btnStage3.a(Boolean.valueOf(false));
                    btnStage4.a(Boolean.valueOf(true));
                    stageMarkers[3].a(true);
                    stageMarkers[3].a(new org.andengine.c.a.a(1, 0, 1));
                    break;
            }

            // Highlight moves 10 above the pressed button; slide and fade run together over 1,
            // ending at 0.6.
            this.selectHighlight.a(true);
            this.selectHighlight.c(pButtonSprite.i() - 10);
            org.andengine.c.a.o highlightSlide = new org.andengine.c.a.o(1,
                    480.0f,  0f);

            org.andengine.c.a.a highlightFade = new org.andengine.c.a.a(1, 0, 0.6f);
            this.selectHighlight.a(new org.andengine.c.a.q(highlightSlide, highlightFade));

            host.runOnUpdateThread(new HighlightMatchingSprite(this, pButtonSprite));

            // The lock set above stays until ClearFlagCallback runs.
            a(new b(1f, new ClearFlagCallback(this)));
        } else {
            // Level and back presses lock input and show an effect sprite scaled and faded over
            // 0.5.
            inputLocked = true;
            List effectSprites = resources.createLayeredSprites(pButtonSprite);
            ((org.andengine.c.c.a_2)effectSprites.get(0)).a(new org.andengine.c.a.q
                    (
                            new org.andengine.c.a.u(0.5f, 1, 1.5f, 1, 2),
                            new org.andengine.c.a.a(0.5f, 1, 0))
            );
            ((org.andengine.c.c.a_2)effectSprites.get(0)).e(1.5f);
            ((org.andengine.c.c.a_2)effectSprites.get(0)).f(2);
            ((org.andengine.c.c.a_2)effectSprites.get(0)).b(pButtonSprite.g() - 1);
            b(((c_2)effectSprites.get(0)));
            // Any tag other than 28 is a level: it records host.stageNumber and plays 16 loading
            // sprites one after another, 0.05 s apart. The 1.26 s timer covers the last sprite's
            // delay plus its 0.5 s scale.
            if(pTag != 28) {
                pButtonSprite.b((c_2)effectSprites.get(1));
                pButtonSprite.a(new org.andengine.c.a.u(0.5f, 1, 1.1f));
                // The banner hide is posted to the UI thread and loggedIn goes false while the
                // level loads.
                host.runOnUiThread(new HideBannerTask(this));
                host.loggedIn = false;
                for (int i=0; i < 16; i++) {
                    org.andengine.c.f.h yobi = resources.createSprite("load" + i);

                    b((c_2) yobi);
                    yobi.b(100);
                    yobi.b((float)(i * 30));
                    yobi.a(new org.andengine.c.a.v (
                            new org.andengine.c.a.t(0  , 0, 0, 0, 0, 0, 0),
                            new org.andengine.c.a.d(i * 0.05f),
                            new org.andengine.c.a.t(0.5f,  0, 1.01f, 1, 1, 0, 0)
                    ));
                }
                // stageNumber is set before StartStageCallback reads host state.
                host.stageNumber = pButtonSprite.f();

                a(new b(1.26f, new StartStageCallback(this)));

            } else {
                // Back button: after 0.5 the SelectToTitleCallback runs.
                inputLocked = true;
                a(new b(0.5f, new SelectToTitleCallback(this)));

            }
        }
    }

    /**
     * A press picks the grounded character nearest the touch and starts a drag; a release or
     * cancel on that drag turns it into a jump.
     */
    @Override
    public boolean a(final org.andengine.c.d.e pScene, final org.andengine.input.a.a_2 pSceneTouchEvent) {
        // Returns false during the first two frames, before characters are in place.
        if (this.frameCount < 3) return false;

        float touchDownX = pSceneTouchEvent.b();
        float touchDownY = pSceneTouchEvent.c();

        // The target is chosen only when none is held and stays across events until a jump or the
        // final branch clears it; ties keep the earlier character.
        if (this.dragTarget == null) {
            double minDistance = 0;
            for (BallState obj: (List<BallState>)usagiList) {
                if (obj.airborne) continue;
                float oX = obj.hitSprite.h() + obj.hitSprite.F() / 2f;
                float oY = obj.hitSprite.i() + obj.hitSprite.G() / 2f;
                if (dragTarget == null) {
                    dragTarget = obj;
                    minDistance =  Math.sqrt(Math.pow(touchDownX - oX, 2) + Math.pow(touchDownY - oY, 2));
                } else if (minDistance > Math.sqrt(Math.pow(touchDownX - oX, 2) + Math.pow(touchDownY - oY, 2))) {
                    minDistance =  Math.sqrt(Math.pow(touchDownX - oX, 2) + Math.pow(touchDownY - oY, 2));
                    dragTarget = obj;
                }
            }
        }
        // Every character is airborne, so there is nothing to drag.
        if (dragTarget == null) return true;

        // 0:押下 1:解放 3:キャンセル
        if (pSceneTouchEvent.e() == 0 &&
                touchDownX > dragTarget.x - 100 && touchDownX < dragTarget.x + dragTarget.width + 100 &&
                touchDownY > dragTarget.y - 100 && touchDownY < dragTarget.y + dragTarget.height + 100) {
            // 開始点としてセット
            dragTarget.touching = true;
            // 始点を記録
            touchDownPos[0] = touchDownX;
            touchDownPos[1] = touchDownY;
            // Start time for the drag duration; the loop below passes each button with c() true to
            // b(...), and both release paths pass them back to a(...).
            touchDownTime = elapsedTime;
            for (int j = 0; j < o(); j++) {
                if ((c(j) instanceof org.andengine.c.f.d) && (((org.andengine.c.f.d)c(j)).c())) {
                    org.andengine.c.f.d menuSlide = (org.andengine.c.f.d)c(j);
                    b((org.andengine.c.d.d) menuSlide);
                }
            }
            return true;
        } else if ((pSceneTouchEvent.e() == 3 || pSceneTouchEvent.e() == 1) &&
                dragTarget.touching &&
                dragTarget.airborne == false && inputEnabled) {
            // イベント解放もしくは加速・初期化処理
            dragTarget.touching = false;

            // A release only counts when this character was pressed, is still grounded and
            // inputEnabled is set.
            float[] t = new float[2];
            t[0] = touchDownX;
            t[1] = touchDownY;
            // 角度計算
            dragTarget.angle = angleBetween(touchDownPos, t);
            // After this, 135 < angle < 225 means the raw atan2 is between 45° and 135°, which is
            // a drag mostly downward. Those releases are dropped and the character stays
            // selectable; the touch areas come back as after a jump.
            dragTarget.angle -= 180;
            // キック可能なチェック(角度に依存)
            if (dragTarget.angle < 225 && dragTarget.angle > 135) {
                // 角度NGだったらここでキャンセルされる
                for (int i = 0; i < o(); i++) {
                    // Only group buttons, unlocked levels and the back button get a(...) back;
                    // locked level buttons do not.
                    if ((c(i) instanceof org.andengine.c.f.d) &&
                            ((org.andengine.c.f.d)c(i)).c() && (((org.andengine.c.f.d)c(i)).f() % 10 == 0 || host.maxStage >= ((org.andengine.c.f.d)c(i)).f() || 28 == ((org.andengine.c.f.d)c(i)).f())) {
                        a((org.andengine.c.d.d) c(i));
                    }
                }
                return true;
            }
            // Drag time in 60 fps frames. vx = dx / frames / 2 and vy = -dy / frames / 0.75. For
            // example, 150 px up in 10 frames gives 20, which is clamped to 19. A press and release
            // within one update keep duration above 0, so a tap without movement gives 0 and not 0/0.
            float duration = Math.max((elapsedTime - touchDownTime) * 60.0f, Float.MIN_VALUE);
            float speed = 0.75f;
            float speedx = 2.0f;
            // 速度の算出
            dragTarget.velocityX = ((t[0] - touchDownPos[0]) / duration) / speedx;
            dragTarget.velocityY = -(((t[1] - touchDownPos[1]) / duration) / speed);

            // Clamps keep vy in [3, 19] and vx in [-5, 5], so a short upward flick still jumps at
            // least 3 and a sideways drag outside the rejected angles also gets 3.
            if (dragTarget.velocityY < 3) {
                dragTarget.velocityY = 3;
            }
            if (dragTarget.velocityY > 19) {
                dragTarget.velocityY = 19;
            }
            if (dragTarget.velocityX > 5) {
                dragTarget.velocityX = 5;
            }
            if (dragTarget.velocityX < -5) {
                dragTarget.velocityX = -5;
            }

            // Fast jumps above 10 use frame 11, the rest frame 5.
            if (dragTarget.velocityY > 10) {
                dragTarget.sprite.d(11);
            } else {
                dragTarget.sprite.d(5);
            }

            dragTarget.airborne = true;
            dragTarget.platform = null;

            // Volume is 0.5 plus half of vy / 19, so vy 3 plays at about 0.58 and vy 19 at 1.0.
            float volume = dragTarget.velocityY / 19.0f;
            jumpSound.a(0.5f + volume / 2f);
            host.playSound(jumpSound);
            // The marker gets p() and is attached to the character that just jumped.
            jumpMarker.p();

            org.andengine.c.f.h usagiFrame = dragTarget.hitSprite;
            usagiFrame.b(jumpMarker);
            jumpMarker.a_(usagiFrame.F() / 2f - jumpMarker.F() / 2f, -usagiFrame.G());

            // The tag from loadUsagi is the 1-based number the rest of the code uses to index
            // usagiList.
            host.selectedPlayer = dragTarget.hitSprite.f();
            // The choice is stored in INFO.SELECT_PLAYER, which MainActivity reads at launch.
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("SELECT_PLAYER", host.selectedPlayer);
            try {
                // A null where clause updates every INFO row; a native link error is only printed.
                host.database.update("INFO", values, null, null);
            } catch (UnsatisfiedLinkError e) {
                System.out.println(e.toString());
            }
            // Same offsets as in loadUsagi.
            switch (host.selectedPlayer) {
                case 1:
                    jumpMarker.c(jumpMarker.i() + 12.0f);
                    break;
                case 2:
                case 3:
                    jumpMarker.c(jumpMarker.i() - 12.0f);
                    break;
                case 4:
                    jumpMarker.c(jumpMarker.i() - 26.0f);
                    break;
                case 5:
                    jumpMarker.c(jumpMarker.i() + 6.0f);
                    break;
            }
            // Cleared so the next press picks the nearest grounded character again.
            dragTarget = null;
            for (int i = 0; i < o(); i++) {
                if ((c(i) instanceof org.andengine.c.f.d) &&
                        ((org.andengine.c.f.d)c(i)).c() && (((org.andengine.c.f.d)c(i)).f() % 10 == 0 || host.maxStage >= ((org.andengine.c.f.d)c(i)).f() || 28 == ((org.andengine.c.f.d)c(i)).f())) {
                    org.andengine.c.f.d menuSlide = (org.andengine.c.f.d)c(i);
                    a((org.andengine.c.d.d) menuSlide);
                }
            }
        } else if (!dragTarget.touching && dragTarget.airborne == false && inputEnabled) {
            // 掴んでおらず着地中ならドラッグ対象を解除
            dragTarget = null;
        }
        // Every path after the frame check reports the event as handled.
        return true;
    }

    /**
     * Always returns false, so no key is handled here.
     */
    @Override
    public boolean handleKey(KeyEvent event) {
        return false;
    }
}
