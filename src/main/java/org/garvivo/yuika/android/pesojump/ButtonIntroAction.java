/*
 * Lays out the clear-screen buttons; ClearResultTask registers this with 3.2f. Each button is
 * attached to gameOverSprite, placed, registered as a touch area on gameScene, and given the same
 * blend and v/q chain. All state lives on the owner's GameScene3, so this must run after
 * ClearResultTask has created gameOverSprite. Stage 43 swaps nextButton for a freshly created
 * "btnWait" rectangle sprite that is never registered as a touch area.
 */
package org.garvivo.yuika.android.pesojump;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.a.d;
import org.andengine.c.a.o;
import org.andengine.c.a.q;
import org.andengine.c.a.v;

class ButtonIntroAction implements a {
    final ClearResultTask owner;

    ButtonIntroAction(ClearResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void a(b pTimerHandler) {
        // The swap has to happen before the attach calls below, so the replacement, not the old
        // nextButton, is the child that gets positioned and animated; on every other stage the
        // existing nextButton becomes touchable instead.
        if(owner.gameScene.stageNumber == 43) {
            owner.gameScene.nextButton = owner.gameScene.resourceManager.createRectangleSprite("btnWait");
        }
        else {
            owner.gameScene.registerTouchArea(owner.gameScene.nextButton);
        }

        // Every button is attached to gameOverSprite before any is positioned, including whichever
        // nextButton the branch above left in place.
        owner.gameScene.gameOverSprite.b(owner.gameScene.nextButton);
        owner.gameScene.gameOverSprite.b(owner.gameScene.retryButton);
        owner.gameScene.gameOverSprite.b(owner.gameScene.reviewButton);
        owner.gameScene.gameOverSprite.b(owner.gameScene.hokaButton);
        owner.gameScene.gameOverSprite.b(owner.gameScene.tweetButton);
        owner.gameScene.gameOverSprite.b(owner.gameScene.lineButton);
        owner.gameScene.gameOverSprite.b(owner.gameScene.selectButton);
        owner.gameScene.gameOverSprite.b(owner.gameScene.rankingButton);

        // rankingButton is placed apart from the main column, at (24, 272).
        owner.gameScene.rankingButton.a_(24, 272);

        // The main buttons share x 250 and step down in rows 90 apart, from y 360 to 720;
        // tweetButton and lineButton sit to the left of reviewButton on the same 720 row.
        owner.gameScene.nextButton.a_(250, 360);
        owner.gameScene.retryButton.a_(250, 450);
        owner.gameScene.selectButton.a_(250, 540);
        owner.gameScene.hokaButton.a_(250, 630);
        owner.gameScene.reviewButton.a_(250, 720);
        owner.gameScene.tweetButton.a_(41, 720);
        owner.gameScene.lineButton.a_(147, 720);

        // nextButton is left out here because the stage-43 branch above already decided whether it
        // is registered.
        owner.gameScene.registerTouchArea(owner.gameScene.retryButton);
        owner.gameScene.registerTouchArea(owner.gameScene.reviewButton);
        owner.gameScene.registerTouchArea(owner.gameScene.selectButton);
        owner.gameScene.registerTouchArea(owner.gameScene.hokaButton);
        owner.gameScene.registerTouchArea(owner.gameScene.tweetButton);
        owner.gameScene.registerTouchArea(owner.gameScene.lineButton);
        owner.gameScene.registerTouchArea(owner.gameScene.rankingButton);

        // Each button block calls h(0) and passes the GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA pair
        // before building its chain, so the h() read inside the o arguments comes after those
        // calls. The o range always starts 50 below its end value, both q members use 0.7f, and
        // the a inside goes from 0 to 1f.
        owner.gameScene.nextButton.h(0);
        owner.gameScene.nextButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.nextButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.nextButton.h() - 50, owner.gameScene.nextButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));

        owner.gameScene.retryButton.h(0);
        owner.gameScene.retryButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.retryButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.retryButton.h() - 50, owner.gameScene.retryButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));

        owner.gameScene.reviewButton.h(0);
        owner.gameScene.reviewButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.reviewButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.reviewButton.h() - 50, owner.gameScene.reviewButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));

        owner.gameScene.selectButton.h(0);
        owner.gameScene.selectButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.selectButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.selectButton.h() - 50, owner.gameScene.selectButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));


        owner.gameScene.hokaButton.h(0);
        owner.gameScene.hokaButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.hokaButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.hokaButton.h() - 50, owner.gameScene.hokaButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));


        owner.gameScene.tweetButton.h(0);
        owner.gameScene.tweetButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.tweetButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.tweetButton.h() - 50, owner.gameScene.tweetButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));


        owner.gameScene.lineButton.h(0);
        owner.gameScene.lineButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.lineButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.lineButton.h() - 50, owner.gameScene.lineButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));

        owner.gameScene.reviewButton.h(0);
        owner.gameScene.reviewButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.reviewButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.reviewButton.h() - 50, owner.gameScene.reviewButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));

        // rankingButton gets the same h(0), blend pair and chain as the main buttons, although it
        // sits outside their column.
        owner.gameScene.rankingButton.h(0);
        owner.gameScene.rankingButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        owner.gameScene.rankingButton.a(new v(new d(0),
                new q(new o(0.7f, owner.gameScene.rankingButton.h() - 50, owner.gameScene.rankingButton.h()),
                        new org.andengine.c.a.a(0.7f, 0, 1f)

                )
        ));

    }
}
