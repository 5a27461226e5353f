/*
 * Chooses the title's response from the button id once the press effect is over. Ids 27 and 23
 * release the title resources and only then build and show the next scene. Id 32 opens help on
 * page 1, 1 and 2 turn pages within 1 to 7, and 36 closes it; all three read and write the
 * helpPage, helpPageSprite and helpOverlay fields kept on TitleScene. Ids 33 and 34 flip a flag on
 * the activity, swap the on/off buttons and write the new value to INFO. Ids 22, 40 and 41 leave
 * the game for an ad or a web page, and any other id does nothing.
 */
package org.garvivo.yuika.android.pesojump;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLES20;

import com.directtap.DirectTap;

import java.util.List;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

/**
 * Timer callback that carries out a title button's action once its press effect has played:
 * 27 stage select, 23 ranking, 32 help (pages turned with 1 and 2, closed with 36), 33 and 34
 * music and sound on/off (stored in INFO), 22 other apps, 40 and 41 links.
 */
class ButtonActionCallback implements a {
    /**
     * Opened as it is for id 40, and appended to the share text for id 41.
     */
    static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.game";

    final TitleScene scene;
    private final int id;
    private final List sprites;

    ButtonActionCallback(TitleScene scene, int id, List sprites) {
        this.scene = scene;
        this.id = id;
        this.sprites = sprites;
    }

    @Override
    public void a(b pTimerHandler) {
        final BaseActivity activity = scene.activity;
        switch (id) {
            case 27: {
                // Released before the next scene is constructed, so the title's resources are let
                // go before the next scene's are created.
                scene.resources.release();
                GameScene2 next = new GameScene2(activity);
                activity.i().a(next);
                activity.showScene(next);
                break;
            }
            case 23: {
                scene.resources.release();
                GameScene next = new GameScene(activity);
                activity.i().a(next);
                activity.showScene(next);
                break;
            }
            // TitleDelayedCallback returns at once when helpTexture is already set, so calling it
            // here loads the pages at most once.
            case 32:
                // The pages are normally loaded by TitleDelayedCallback; a press before it ran loads
                // them here.
                new TitleDelayedCallback(scene).a(pTimerHandler);
                scene.setMenuTouch(false);
                // The rectangle starts at the origin and spans the whole 480 by 800 screen.
                scene.helpOverlay = new org.andengine.c.c.a_2(0f, 0f, 480f, 800f, scene.vboManager);
                scene.helpOverlay.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                scene.helpOverlay.a(0f, 0f, 0f);
                scene.helpOverlay.h(0.7f);
                scene.helpOverlay.b(19);
                scene.resources.addLayer(scene.helpOverlay);
                scene.b((org.andengine.c.c_2) scene.helpOverlay);
                showHelpPage(1);
                scene.closeButton.a(true);
                scene.a((org.andengine.c.d.d) scene.closeButton);
                scene.a((org.andengine.c.d.d) scene.leftButton);
                scene.a((org.andengine.c.d.d) scene.rightButton);
                break;
            case 1:
                // Keeps helpPage within 1 to 7: a left press on page 1 does nothing.
                if (scene.helpPage > 1) {
                    showHelpPage(scene.helpPage - 1);
                }
                break;
            case 2:
                // A right press on page 7 does nothing.
                if (scene.helpPage < 7) {
                    showHelpPage(scene.helpPage + 1);
                }
                break;
            case 36:
                // helpPageSprite is set to null so the next help opening does not act on this
                // sprite again, and helpPage 0 marks that no page is shown.
                scene.helpPageSprite.p();
                scene.helpPageSprite = null;
                scene.helpOverlay.p();
                scene.helpPage = 0;
                scene.leftButton.a(false);
                scene.rightButton.a(false);
                scene.closeButton.a(false);
                scene.b((org.andengine.c.d.d) scene.leftButton);
                scene.b((org.andengine.c.d.d) scene.rightButton);
                scene.b((org.andengine.c.d.d) scene.closeButton);
                scene.setMenuTouch(true);
                break;
            case 33:
                activity.musicEnabled = !activity.musicEnabled;
                // Example: music was off and becomes on, so musicOffButton is hidden and
                // musicOnButton is shown.
                swapButtons(activity.musicEnabled ? scene.musicOffButton : scene.musicOnButton,
                        activity.musicEnabled ? scene.musicOnButton : scene.musicOffButton);
                if (activity.musicEnabled) {
                    activity.resumeMusic();
                } else {
                    activity.pauseMusic();
                }
                // Written after the toggle, so INFO keeps the new state.
                storeFlag("MUSIC_FLG", activity.musicEnabled);
                break;
            case 34:
                activity.soundEnabled = !activity.soundEnabled;
                swapButtons(activity.soundEnabled ? scene.soundOffButton : scene.soundOnButton,
                        activity.soundEnabled ? scene.soundOnButton : scene.soundOffButton);
                storeFlag("SOUND_FLG", activity.soundEnabled);
                break;
            case 22:
                // Same as the other-apps button of the play menu: the loaded ad is preferred.
                try {
                    // The loaded ad is preferred; without one a DirectTap full screen is shown,
                    // and a failure in either is only printed.
                    if (activity.adLoaded) {
                        activity.adLoader.show(activity);
                    } else {
                        DirectTap.FullScreen fs = new DirectTap.FullScreen(activity);
                        fs.show();
                    }
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
                break;
            case 40:
            case 41:
                try {
                    // Id 41 puts the store address into the tweet text as it is, without URL
                    // encoding.
                    String url = id == 40 ? STORE_URL : "https://twitter.com/intent/tweet?text=" + STORE_URL;
                    // Fails, for example, when no installed app can view the address; the catch
                    // below only prints it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    System.out.println(e.toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the shown help page with page 1 to 7; the left and right arrows show only where
     * there is a page to go to.
     */
    private void showHelpPage(int page) {
        // The first opening after the title is built, or after a close, has no page sprite yet.
        if (scene.helpPageSprite != null) {
            scene.helpPageSprite.p();
        }
        scene.helpPage = page;
        // For page 3 the name built is help3.
        scene.helpPageSprite = scene.resources.createSprite("help" + page);
        scene.helpPageSprite.a_(20f, 32f);
        scene.helpPageSprite.b(20);
        scene.b((org.andengine.c.c_2) scene.helpPageSprite);
        // Page 1 gives left false and right true, page 7 the reverse, and pages 2 to 6 give true
        // for both.
        scene.leftButton.a(page > 1);
        scene.rightButton.a(page < 7);
        scene.r();
    }

    /**
     * Hides and unregisters the on/off button that was shown and shows the other one in its place.
     */
    private void swapButtons(org.andengine.c.f.d hide, org.andengine.c.f.d show) {
        hide.a(false);
        scene.b((org.andengine.c.d.d) hide);
        show.h(1f);
        show.a(true);
        scene.a((org.andengine.c.d.d) show);
    }

    private void storeFlag(String column, boolean value) {
        ContentValues values = new ContentValues();
        values.put(column, Boolean.valueOf(value));
        try {
            // A null where clause updates every row of INFO; only UnsatisfiedLinkError is caught,
            // so any other database error reaches the caller.
            scene.activity.database.update("INFO", values, null, null);
        } catch (UnsatisfiedLinkError e) {
            System.out.println(e.toString());
        }
    }
}
