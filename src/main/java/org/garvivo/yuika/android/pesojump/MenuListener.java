package org.garvivo.yuika.android.pesojump;

import android.content.Intent;
import android.net.Uri;

import com.directtap.DirectTap;

import java.util.List;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;
import org.andengine.c.c_2;

/**
 * Menu click handler that dispatches on the clicked item's id, read from button.f(). The whole
 * switch compares against that one id.
 */
class MenuListener implements a {

    final GameScene3 game;
    private final org.andengine.c.f.d button;
    private final List effects;

    MenuListener(GameScene3 game, org.andengine.c.f.d button, List effects) {
        this.game = game;
        this.button = button;
        this.effects = effects;
    }

    @Override
    public void a(b menu) {

        // Items 24 and 26 leave the scene through a loading transition. Every other item first
        // calls p() on the first two entries of effects, so that list must hold at least two
        // entries.
        if (button.f() != 24
                && button.f() != 26) {
            ((org.andengine.c.c.a_2) effects.get(0)).p();
            ((org.andengine.c.c.a_2) effects.get(1)).p();
        }
        // The stage number is read before the switch. Case 26 overwrites stageNumber, and case 23
        // writes this saved value back.
        int stageNo = game.activity3.stageNumber;
        game.activity3.adsReady = false;
        // stage number shown as "X-Y" in the share text
        String stageNoStr = Integer.valueOf(stageNo).toString();
        // Assumes a stage number of at least two digits, where the first digit is the world and
        // the second is the stage. For example, 12 becomes "1-2". A single-digit number would make
        // substring throw.
        String stageText =  stageNoStr.substring(0, 1) + "-" + stageNoStr.substring(1, 2);
        // elapsedTime is in seconds and the formatter takes milliseconds. For example, 12.345
        // becomes 12345, and the cast truncates any fraction below 1 ms.
        long time = (long)(game.elapsedTime * 1000);
        String timeText = game.timeFormat.format(time);
        String message = "\u2606Jumping Pesoguin\u2606 STAGE" + stageText +
        		" TIME:" + timeText + " https://play.google.com/store/apps/details?id=com.example.game";

        // Cases 35, 25, 38, 29, 30, 22, 36 and default break and fall through to the transitioning
        // check below. Cases 24, 26, 23 and 27 return early and skip it.
        switch (button.f()) {

            case 35:
                game.pauseGame();
                break;
            case 25:
                game.resumeGame();
                break;
            case 24:
                // Case 24 leaves for the game scene. The UI-thread work is posted first, and the
                // loading overlay below then covers the switch.
                game.activity3.runOnUiThread(new HideRootAndClearRunnable(this));
                // When this clear raised the saved progress (nextStageUnlocked) on the third stage of a world
                // (stageNumber % 10 == 3), the loading atlas for the new world, maxStage / 10, is
                // built before the tiles that use it.
                if ((game.nextStageUnlocked) && ((game.activity3.stageNumber % 10) == 3)) {
                    org.andengine.opengl.c.a.a.c atlas = new org.andengine.opengl.c.a.a.c(game.textureManager, 1024, 1024,
                            org.andengine.opengl.c.f.f);
                    int ind = game.activity3.maxStage / 10;
                    game.resourceManager.loadTextures(atlas, "gfx/load/" + ind);
                    try {
                        // A failed atlas build is only printed. The atlas is still loaded and
                        // registered afterwards.
                        atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
                    } catch (org.andengine.opengl.c.a.b.a.f e) {
                        e.printStackTrace();
                    }
                    atlas.f();
                    game.resourceManager.addTextureAtlas(atlas);
                }
                // loading tiles appear one after another
                for (int i = 0; i < 16; i++) {
                    org.andengine.c.f.h sprite = game.resourceManager.createSprite("load" + i);
                    game.attachChild((c_2) sprite);
                    sprite.b(100);
                    sprite.b((float) (i * 30));
                    org.andengine.c.a.v ve = new org.andengine.c.a.v(new org.andengine.c.a.t(0, 0, 0, 0, 0, 0, 0),
                            new org.andengine.c.a.d(i * 0.04f), new org.andengine.c.a.t(0.4f, 0,
                            1.01f, 1, 1, 0, 0));
                    sprite.a(ve);
                }
                // The scene switch waits 1.01 s, the same length as each tile's second animation
                // step, so the loading tiles are on screen first.
                game.registerTimer(new b(1.01f,
                        new ShowGameSceneCallback(this)));
                return;
            case 26:
                // Same loading overlay as case 24. Here it leads to the next stage instead of the
                // same one.
                if ((game.nextStageUnlocked) && ((game.activity3.stageNumber % 10) == 3)) {
                    org.andengine.opengl.c.a.a.c atlas = new org.andengine.opengl.c.a.a.c(game.textureManager, 1024, 1024,
                            org.andengine.opengl.c.f.f);
                    int ind = game.activity3.maxStage / 10;
                    game.resourceManager.loadTextures(atlas, "gfx/load/" + ind);
                    try {
                        atlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
                    } catch (org.andengine.opengl.c.a.b.a.f e) {
                        e.printStackTrace();
                    }
                    atlas.f();
                    game.resourceManager.addTextureAtlas(atlas);
                }
                // loading tiles appear one after another
                for (int i = 0; i < 16; i++) {
                    org.andengine.c.f.h sprite = game.resourceManager.createSprite("load" + i);
                    game.attachChild((c_2) sprite);
                    sprite.b(100);
                    sprite.b((float) (i * 30));
                    org.andengine.c.a.v ve = new org.andengine.c.a.v(new org.andengine.c.a.t(0, 0, 0, 0, 0, 0, 0),
                            new org.andengine.c.a.d(i * 0.04f), new org.andengine.c.a.t(0.4f, 0,
                            1.01f, 1, 1, 0, 0));
                    sprite.a(ve);
                }
                // stageNumber advances before the timer fires, so the new game scene already sees
                // the next stage code.
                game.getActivity().stageNumber = game.nextCode(stageNo);
                game.registerTimer(new b(1.01f,
                        new ShowNextSceneCallback(this)));
                return;
            case 23:
                // Textures are unloaded before the new scene is built, so the two sets of textures
                // do not pile up.
                game.resourceManager.release();
                GameScene gs = new GameScene(game.getActivity());
                // Restores the stage number read at the top of this method.
                game.activity3.stageNumber = stageNo;
                game.getActivity().i().a(gs);
                game.getActivity().showScene(gs);
                return;
            case 27:
                game.resourceManager.release();
                GameScene2 gs2 = new GameScene2(game.getActivity());
                game.getActivity().i().a(gs2);
                game.getActivity().showScene(gs2);
                return;
            case 38:
                try {
                    Intent intent30 = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"));
                    // Exceptions such as a missing handler for the view intent are only printed,
                    // so the click does nothing visible.
                    game.activity3.startActivity(intent30);
                } catch (Exception e) {
                    System.out.println(e.toString());
                }

                break;
            case 29:
                try{
                    Intent intentTw = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/intent/tweet?text="+message));

                    game.activity3.startActivity(intentTw);
                }catch(Exception e){
                    System.out.println(e.toString());
                }
                break;
            case 30:
                try{
                    Intent intentTw = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://line.naver.jp/R/msg/"+message));

                    game.activity3.startActivity(intentTw);
                }catch(Exception e){
                    System.out.println(e.toString());
                }
                break;

            case 22:
                try{
                    // The loaded ad is preferred. DirectTap's full-screen view is shown only when
                    // no ad is loaded.
                    if(game.activity3.adLoaded){
                        game.activity3.adLoader.show(game.activity3);
                    }else{
                        DirectTap.FullScreen fs = new DirectTap.FullScreen(game.activity3);
                        fs.show();
                    }
                }catch(Exception e){
                    System.out.println(e.toString());
                }
                break;
            case 36:
                // Closing help detaches the close button and help sprite from the HUD and then
                // restores the stop button. Pausing is allowed again (adsReady) only after
                // showStageIntro() is called.
                game.removeHud((org.andengine.c.d.d) game.closeButton);
                game.closeButton.p();
                game.removeHud((org.andengine.c.d.d) game.helpButton);
                game.helpButton.p();
                game.overlay.p();
                game.stopButton.a(true);
                game.addHud((org.andengine.c.d.d) game.stopButton);
                game.paused = false;
                game.helpShowing = false;
                game.showStageIntro();
                game.activity3.adsReady = true;
                break;
            default:
                break;
        }
        // While transitioning, the menu is re-shown after 0.5 s. The timer is kept in game.timers,
        // and the same instance is the one registered.
        if (game.buttonLocked) {
            game.timers.add(new b(0.5f,
                    new UnlockButtonsCallback(this)));
            game.registerTimer((org.andengine.b.b.d) game.timers
                    .get(game.timers.size() - 1));
        }
    }
}
