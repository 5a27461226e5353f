/*
 * Builds the stage-clear result screen and records the clear in the database. It creates
 * gameOverSprite from "bgClear" and schedules ButtonIntroAction, ReadyFlagAction and
 * PlayRankSoundCallback with 3.2f, 4.0f and 1.8f. It then shows the clear time, derives a rank
 * letter from stageConfig.distances, and inserts the clear into CLEAR_TIME before listing that
 * stage's three best times. Next it raises the saved stage in INFO when the next stage is new, and
 * last it sets gameOverSprite as the child scene and pauses the game. The helper callbacks reach
 * gameScene through this object, so that field must be set before they run.
 */
package org.garvivo.yuika.android.pesojump;

import android.content.ContentValues;

import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.a.d;
import org.andengine.c.a.m;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.a.q;
import org.andengine.c.a.u;
import org.andengine.c.a.v;
import org.andengine.c.c_2;
import org.andengine.c.f.h;
import org.andengine.c.g.b_2;
import org.andengine.c.g.c;
import org.andengine.opengl.a.a_2;

class ClearResultTask implements a {
    final GameScene3 gameScene;

    ClearResultTask(GameScene3 scene) {
        this.gameScene = scene;
    }

    @Override
    public void a(b pTimerHandler) {
        // gameOverSprite is replaced on every call, and the scheduled callbacks below read the new
        // instance through gameScene.
        gameScene.gameOverSprite = gameScene.resourceManager.createSprite("bgClear");
        gameScene.gameOverSprite.a_(0, 0);
        gameScene.gameOverSprite.a(new org.andengine.c.a.a(1f, 0, 1f));
        gameScene.gameOverSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        gameScene.registerUpdateHandler(new b(3.2f, new ButtonIntroAction(this)));
        gameScene.registerUpdateHandler(new b(4.0f, new ReadyFlagAction(this)));
        // Converts elapsedTime to milliseconds; the long cast drops the fraction, so 12.3456
        // becomes 12345. The same value is shown here and stored as TIME.
        long timeVal = (long)(gameScene.elapsedTime * 1000);
        a_2 t0 = gameScene.resourceManager.getFont("rankingNumber");
        a_2 t1 = gameScene.resourceManager.getFont("rankingNumberLarge");
        b_2 text = new b_2(190, 150, t1, gameScene.timeFormat.format(timeVal), 20, new c(org.andengine.e.b_2.LEFT), gameScene.vboManager);
        text.g(1.15f);
        gameScene.gameOverSprite.b(text);
        text.h(0);
        text.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        text.a(new v(
                new d(0.95f),
                new q(
                        new org.andengine.c.a.a(0.01f, 0, 1f)

                )
        ));
        // E, with y 607 and scale 0.7, is the fallback when elapsedTime is not below distances[4].
        String rankStr = "E";
        float rankY = 607;

        // the rank letter depends on which threshold the clear time stays under
        float rankScale = 0.7f;
        // The checks run in order with a strict <, so the first threshold beaten wins and later
        // entries are not read; reaching D needs distances to hold at least five entries. With
        // distances {10, 20, 30, 40, 50} and elapsedTime 25, the result is B at y 587 with scale
        // 1.0. Better ranks get a larger scale and a smaller y.
        if(gameScene.elapsedTime < gameScene.stageConfig.distances[0]) {
            rankStr = "S";
            rankY = 575;
            rankScale = 1.2f;
        }
        else if(gameScene.elapsedTime < gameScene.stageConfig.distances[1]) {
            rankStr = "A";
            rankY = 581;
            rankScale = 1.1f;

        }
        else if(gameScene.elapsedTime < gameScene.stageConfig.distances[2]) {
            rankStr = "B";
            rankY = 587;
            rankScale = 1.0f;
        }
        else if(gameScene.elapsedTime < gameScene.stageConfig.distances[3]) {
            rankStr = "C";
            rankY = 593;
            rankScale = 0.9f;

        }
        else if(gameScene.elapsedTime < gameScene.stageConfig.distances[4]) {
            rankStr = "D";
            rankY = 598;
            rankScale = 0.8f;
        }


        final a_2 t0_rank = gameScene.resourceManager.getFont("rank");
        final a_2 t1_rank = gameScene.resourceManager.getFont("rankLarge");

        b_2 rank = new b_2(150, rankY, t1_rank, rankStr, 1, new c(org.andengine.e.b_2.CENTER), gameScene.vboManager);
        rank.g(0.0f);
        gameScene.gameOverSprite.b(rank);

        final org.andengine.e.h.a.a easeFunction = org.andengine.e.h.a.a.a();
        // The u starts at three times rankScale and ends at rankScale (for S, 3.6 down to 1.2),
        // while the p starts 60 below rankY and ends at it.
        rank.a(new v(new d(1.5f), new q(
                new u(0.5f, rankScale * 3, rankScale, easeFunction),
                new p(0.5f, rankY-60, rankY, easeFunction),
                new org.andengine.c.a.a(0.5f, 0, 1f))

        ));


        // Only S and A ranks get the circle. Its x adds half of rank.F() to rank.h() and subtracts
        // half of circle.F(), lining up the midpoints of the two F() spans; its y centers
        // circle.G() on 630.
        if("S".equals(rankStr) || "A".equals(rankStr)) {
            final h circle = gameScene.resourceManager.createSprite("circle");
            gameScene.gameOverSprite.b(circle);
            float endX = rank.h();

            circle.a_(endX + (rank.F() / 2) - (circle.F() / 2), 630 - (circle.G() / 2));
            circle.h(0);
            circle.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            circle.a(new v(new d(2.0f),
                    new q(new u(0.5f,  0.1f, 1f),
                            new org.andengine.c.a.a(0.5f, 0.7f, 0.0f)
                    )));

        }

        // rankScale is handed to the sound callback, which derives its a() value from it.
        gameScene.registerUpdateHandler(new b(1.8f, new PlayRankSoundCallback(this, rankScale)));

        try {
            gameScene.activity3.cursor = gameScene.activity3.database.rawQuery("select MIN(TIME) from CLEAR_TIME WHERE STAGE = " + gameScene.stageNumber, null);
            gameScene.activity3.cursor.moveToFirst();
            ContentValues values = new ContentValues();
            // NEW_CLEAR_FLG is cleared on every row (null where clause) before the new row is
            // inserted, which leaves the new row as the only flagged one; the highlight test in
            // the loop relies on this. Reversing the order would unflag the new row too.
            values.put("NEW_CLEAR_FLG", false);
            gameScene.activity3.database.update("CLEAR_TIME", values, null, null);


            ContentValues values2 = new ContentValues();
            values2.put("STAGE", gameScene.stageNumber);
            values2.put("TIME", timeVal); //ms

            values2.put("RANK", rankStr);
            values2.put("NEW_CLEAR_FLG", true);
            values2.put("REGIST_TIME", new Date().toLocaleString());
            gameScene.activity3.database.insert("CLEAR_TIME", null, values2);

            gameScene.activity3.cursor.close();
            gameScene.activity3.cursor = null;

            // Fetches the three smallest times for this stage, so the new clear appears, and is
            // highlighted, only if it ranks among them. The getInt/getString indices assume the
            // table's column order puts TIME at 2, RANK at 3 and NEW_CLEAR_FLG at 4.
            String sql = "select * from CLEAR_TIME WHERE STAGE = " + gameScene.stageNumber + " ORDER BY TIME LIMIT 3";
            gameScene.activity3.cursor = gameScene.activity3.database.rawQuery(sql, null);
            gameScene.activity3.cursor.moveToFirst();

            int rankingCount = 0;
            while(!gameScene.activity3.cursor.isAfterLast()) {
                rankingCount++;
                int ts = gameScene.activity3.cursor.getInt(2);
                String storedRank = gameScene.activity3.cursor.getString(3);

                b_2 tempRank = new b_2(190, 250, t0, "", 20, new c(org.andengine.e.b_2.LEFT), gameScene.vboManager);
                tempRank.g(1.2f);
                gameScene.gameOverSprite.b(tempRank);

                tempRank.a(rankingCount + ".  " + gameScene.timeFormat.format(ts));

                // Rows step down by 40: entry 1 at y 225, entry 2 at 265, entry 3 at 305. The
                // stored rank text sits 7 above each row, and each later row's delay grows by 0.2f
                // (2.2, 2.4, 2.6).
                tempRank.a_(600, rankingCount * 40 + 145 + 40);

                tempRank.a(new v(new d(2f + rankingCount * 0.2f),
                        new q(new o(0.5f, 480, 220))));

                b_2 storedRankText = new b_2(190, 250, t0_rank, "", 20, new c(org.andengine.e.b_2.LEFT), gameScene.vboManager);
                storedRankText.g(0.8f);
                gameScene.gameOverSprite.b(storedRankText);
                storedRankText.a(storedRank);

                storedRankText.a_(600, rankingCount * 40 + 138 + 40);

                storedRankText.a(new v(new d(2f + rankingCount * 0.2f),
                        new q(new o(0.5f, 680, 415))));

                // highlight the entry that was just inserted
                if(gameScene.activity3.cursor.getInt(4) == 1) {
                    org.andengine.c.c.a_2 highlightBox = new org.andengine.c.c.a_2(0, 0, 250, 37, gameScene.vboManager);
                    highlightBox.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
                    highlightBox.h(0.8f);
                    gameScene.gameOverSprite.b(highlightBox);
                    highlightBox.h(0.0f);
                    gameScene.resourceManager.addLayer(highlightBox);

                    // The box is placed 6 less than its row's tempRank.i(), so it follows
                    // whichever of the three rows holds the new clear.
                    highlightBox.a_(200, tempRank.i() - 6);
                    highlightBox.a(new v(new d(3),
                            new m(new v(new org.andengine.c.a.a(1.2f, 0.5f, 0.1f),
                                    new org.andengine.c.a.a(1.2f, 0.1f, 0.5f))

                            )
                    ));
                }
                gameScene.activity3.cursor.moveToNext();
            }

            // The placeholders fill missing rows at the same y values a real second (265) or third
            // (305) entry would get. With one row both placeholders are added, and with two rows
            // only the third is.
            if(rankingCount < 2) {
                b_2 emptyRank2 = new b_2(190, 250, t0, "", 20, new c(org.andengine.e.b_2.LEFT), gameScene.vboManager);
                emptyRank2.g(1.2f);
                gameScene.gameOverSprite.b(emptyRank2);
                emptyRank2.a("2.            -  ");
                emptyRank2.a_(600, 145 + 40 + 80);

                emptyRank2.a(new v(new d(2.4f),
                        new q(new o(0.5f, 480, 215))));
            }

            if(rankingCount < 3) {
                b_2 emptyRank3 = new b_2(190, 250, t0, "", 20, new c(org.andengine.e.b_2.LEFT), gameScene.vboManager);
                emptyRank3.g(1.2f);
                gameScene.gameOverSprite.b(emptyRank3);
                emptyRank3.a("3.            -  ");
                emptyRank3.a_(600, 145 + 40 + 120);

                emptyRank3.a(new v(new d(2.6f),
                        new q(new o(0.5f, 480, 215))));
            }


            gameScene.activity3.cursor.close();
            gameScene.activity3.cursor = null;

            // Only the first INFO row is read; its STAGE is the saved progress code compared
            // against nextCode for this stage.
            gameScene.activity3.cursor = gameScene.activity3.database.rawQuery("select STAGE from INFO", null);
            gameScene.activity3.cursor.moveToFirst();
            int currentStageCode = gameScene.activity3.cursor.getInt(0);

            // unlock the next stage when it is beyond the saved progress
            if (currentStageCode < gameScene.nextCode(gameScene.stageNumber)){


                // nextStageUnlocked, INFO.STAGE and activity3.maxStage are all set from the same
                // nextCode value, so the stored and in-memory progress agree.
                gameScene.nextStageUnlocked = true;

                ContentValues values3 = new ContentValues();
                values3.put("STAGE", gameScene.nextCode(gameScene.stageNumber));
                gameScene.activity3.database.update("INFO", values3, null, null);
                gameScene.activity3.maxStage = gameScene.nextCode(gameScene.stageNumber);

                // rankLevel changes only when the new maxStage is exactly 21, 31, 41 or 51; any
                // other code keeps the current level.
                switch (gameScene.activity3.maxStage){
                    case 21:
                        gameScene.activity3.rankLevel = 2;
                        break;
                    case 31:
                        gameScene.activity3.rankLevel = 3;
                        break;
                    case 41:
                        gameScene.activity3.rankLevel = 4;
                        break;
                    case 51:
                        gameScene.activity3.rankLevel = 5;
                        break;

                    default:
                        break;
                }

            }

        } catch (UnsatisfiedLinkError e) {
            // Only UnsatisfiedLinkError is caught and printed. Any other error from the queries
            // propagates after the finally block closes whichever cursor is open.
            System.out.println(e.toString());
        } finally {
            if (gameScene.activity3.cursor != null) {
                gameScene.activity3.cursor.close();
                gameScene.activity3.cursor = null;
            }
        }


        // The 480-by-56 overlay at y 145 waits behind a 0.7f d. Its o then goes from -480 to 0,
        // holds at 0, and goes from 0 to 480, while its a rises from 0 to 1, holds, and falls back
        // to 0.
        final org.andengine.c.c.a_2 glassOverlay = new org.andengine.c.c.a_2(0, 0, 480, 56, gameScene.vboManager);
        glassOverlay.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        glassOverlay.h(0);
        gameScene.gameOverSprite.b(glassOverlay);
        glassOverlay.a_(0, 145);
        glassOverlay.a(new v(

                new d(0.7f),

                new q(
                        new o(0.2f, -480, 0),
                        new org.andengine.c.a.a(0.2f, 0, 1f)
                ),
                new q(
                        new o(0.1f, 0, 0),
                        new org.andengine.c.a.a(0.05f, 1.0f, 1.0f)
                ),
                new q(
                        new o(0.2f, 0, 480),
                        new org.andengine.c.a.a(0.2f, 1.0f, 0),
                        new u(0.2f, 1f, 1f, 1f, 0f)
                )
        ));

        gameScene.resourceManager.addLayer(glassOverlay);

        // This cast throws ClassCastException unless gameOverSprite is a c_2 at runtime.
        gameScene.setChildScene((c_2) gameScene.gameOverSprite);

        // paused is set last, after the result screen has been attached as the child scene.
        gameScene.paused = true;

    }
}
