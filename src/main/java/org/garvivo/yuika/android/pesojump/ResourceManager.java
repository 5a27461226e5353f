/*
 * Keeps a process-wide cache of game assets in static HashMaps behind a lazily built singleton.
 * getInstance must run first: it records the activity, creates every map and reads activity.j(),
 * which all sprite and layer constructors here receive. loadAllTextures only registers lists of
 * file names per asset folder. loadTextures then uses those lists, or falls back to
 * AssetManager.list, to fill the textures and tiledTextures maps, and the create* factories build
 * sprites from them. Fonts, music and sounds are loaded on first request and reused. release()
 * disposes the caches and nulls the singleton so the next getInstance starts over.
 */
package org.garvivo.yuika.android.pesojump;

import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.opengl.GLES20;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.andengine.opengl.c.a.a.b;

//リソースの読み込み等をするクラス
public class ResourceManager implements GameSceneContract{
    //static field
    public static final long[] VIBRATE_PATTERN = {100,100,100,100,100,100,100,100,100,100};
    /**
     * Null until getInstance first runs, and null again after release(). Whenever getInstance
     * finds it null, it recreates all maps.
     */
    private static ResourceManager instance = null;
    /**
     * Set only when the singleton is created. A later getInstance call with a different activity
     * keeps this first one for asset, sound and package lookups.
     */
    private static BaseActivity activity = null;
    /**
     * Read from activity.j() in getInstance. Every create* method and createLayeredSprites pass
     * this same object to the constructors they call.
     */
    private static org.andengine.opengl.d.e bufferObjectManager;

    /**
     * Maps a folder path to a String[] of file names. It is filled by loadAllTextures through
     * putAssetList, and by loadTextures when a folder has no list yet. release() does not clear
     * it; the next getInstance after a release replaces it with an empty map.
     */
    private static HashMap assetLists = null;
    /**
     * Keyed by file name up to the first dot, e.g. "title.png" is stored as "title". The same name
     * in two folders shares one key, and the last loaded folder wins.
     */
    private static HashMap textures = null;
    /**
     * Keyed by the text before the first underscore, e.g. "usagi1_12.png" is stored as "usagi1".
     */
    private static HashMap tiledTextures = null;
    private static HashMap tiledTextureAtlases = null;
    /**
     * Keyed "0", "1", … in the order addTextureAtlas is called. release() calls g() and then k()
     * on every entry.
     */
    private static HashMap textureAtlases = null;
    /**
     * Keyed by insertion count as a string, so each createLayeredSprites call adds two consecutive
     * keys.
     */
    private static HashMap layers = null;
    /**
     * Cache for getFont, keyed by the bare font name without the "font/" prefix or ".fnt" suffix.
     */
    private static HashMap fonts = null;

    /**
     * Keyed by the name passed to getMusic. Each entry is loaded once and then reused.
     */
    private static HashMap musics = null;
    /**
     * Keyed by the name passed to getSound. Each entry is loaded once and then reused until
     * release().
     */
    private static HashMap sounds = null;

    /**
     * Holds at most one entry, under the fixed key "strokeFont"; each setStrokeFont call replaces
     * it.
     */
    private static HashMap strokeFonts = null;


    /**
     * Private, so instances come only from getInstance, which also does all static field setup.
     */
    private ResourceManager(){

    }

    //全ての画像のアセット一覧を登録する
    public void loadAllTextures(){
        // Each block below assigns a new array to targets and stores it under its folder path. The
        // names must match real asset files, because loadTextures uses these lists instead of
        // listing the folder.
        String[] targets;

        //topScene
        targets = new String[15];
        targets[0] = "new.png";
        targets[1] = "copylight.png";
        targets[2] = "btnLink1.png";
        targets[3] = "btnLink2.png";
        targets[4] = "btnHoka.png";
        targets[5] = "btnHelp.png";
        targets[6] = "btnMusic.png";
        targets[7] = "btnMusic2.png";
        targets[8] = "btnRanking.png";
        targets[9] = "btnSound.png";
        targets[10] = "btnSound2.png";
        targets[11] = "btnStart.png";
        targets[12] = "kuro.png";
        targets[13] = "title.png";
        targets[14] = "top.png";
        // Files listed for a folder but missing from assets are not detected here; only the
        // loading step in loadTextures would meet them.
        putAssetList("gfx/top", targets);

        //helpScene
        targets = new String[3];
        targets[0] = "btnClose.png";
        targets[1] = "btnLeft.png";
        targets[2] = "btnRight.png";
        putAssetList("gfx/help", targets);

        //selectScene
        targets = new String[6];
        targets[0] = "btnLock.png";
        targets[1] = "btnStage1.png";
        targets[2] = "btnStage2.png";
        targets[3] = "btnStage3.png";
        targets[4] = "btnStage4.png";
        targets[5] = "btnUnLock.png";
        putAssetList("gfx/select", targets);

        //shareScene
        targets = new String[15];
        // Names with an underscore load as tiled textures, with the number after the underscore as
        // the column count. For example, "momiji_36.png" becomes "momiji" with 36 columns and
        // "ya_3.png" becomes "ya" with 3. All other names load as plain textures.
        targets[0] = "btnBack.png";
        targets[1] = "hantei.png";
        targets[2] = "kijun.png";
        targets[3] = "momijiFront_36.png";
        targets[4] = "momiji_36.png";
        targets[5] = "sakuraFront_12.png";
        targets[6] = "sakura_12.png";
        targets[7] = "usagi1_12.png";
        targets[8] = "usagi2_12.png";
        targets[9] = "usagi3_12.png";
        targets[10] = "usagi4_12.png";
        targets[11] = "usagi5_12.png";
        targets[12] = "ya_3.png";
        targets[13] = "yukiFront_2.png";
        targets[14] = "yuki_2.png";
        putAssetList("gfx/share", targets);

        //ローディング画像
        targets = new String[16];
        // The five gfx/load folders carry identical lists in lexical order, so load10 comes before
        // load2. All five produce the same keys "load0" to "load15", and loading a second folder
        // overwrites the first folder's entries.
        targets[0] = "load0.png";
        targets[1] = "load1.png";
        targets[2] = "load10.png";
        targets[3] = "load11.png";
        targets[4] = "load12.png";
        targets[5] = "load13.png";
        targets[6] = "load14.png";
        targets[7] = "load15.png";
        targets[8] = "load2.png";
        targets[9] = "load3.png";
        targets[10] = "load4.png";
        targets[11] = "load5.png";
        targets[12] = "load6.png";
        targets[13] = "load7.png";
        targets[14] = "load8.png";
        targets[15] = "load9.png";
        putAssetList("gfx/load/1", targets);

        targets = new String[16];
        targets[0] = "load0.png";
        targets[1] = "load1.png";
        targets[2] = "load10.png";
        targets[3] = "load11.png";
        targets[4] = "load12.png";
        targets[5] = "load13.png";
        targets[6] = "load14.png";
        targets[7] = "load15.png";
        targets[8] = "load2.png";
        targets[9] = "load3.png";
        targets[10] = "load4.png";
        targets[11] = "load5.png";
        targets[12] = "load6.png";
        targets[13] = "load7.png";
        targets[14] = "load8.png";
        targets[15] = "load9.png";
        putAssetList("gfx/load/2", targets);

        targets = new String[16];
        targets[0] = "load0.png";
        targets[1] = "load1.png";
        targets[2] = "load10.png";
        targets[3] = "load11.png";
        targets[4] = "load12.png";
        targets[5] = "load13.png";
        targets[6] = "load14.png";
        targets[7] = "load15.png";
        targets[8] = "load2.png";
        targets[9] = "load3.png";
        targets[10] = "load4.png";
        targets[11] = "load5.png";
        targets[12] = "load6.png";
        targets[13] = "load7.png";
        targets[14] = "load8.png";
        targets[15] = "load9.png";
        putAssetList("gfx/load/3", targets);

        targets = new String[16];
        targets[0] = "load0.png";
        targets[1] = "load1.png";
        targets[2] = "load10.png";
        targets[3] = "load11.png";
        targets[4] = "load12.png";
        targets[5] = "load13.png";
        targets[6] = "load14.png";
        targets[7] = "load15.png";
        targets[8] = "load2.png";
        targets[9] = "load3.png";
        targets[10] = "load4.png";
        targets[11] = "load5.png";
        targets[12] = "load6.png";
        targets[13] = "load7.png";
        targets[14] = "load8.png";
        targets[15] = "load9.png";
        putAssetList("gfx/load/4", targets);

        targets = new String[16];
        targets[0] = "load0.png";
        targets[1] = "load1.png";
        targets[2] = "load10.png";
        targets[3] = "load11.png";
        targets[4] = "load12.png";
        targets[5] = "load13.png";
        targets[6] = "load14.png";
        targets[7] = "load15.png";
        targets[8] = "load2.png";
        targets[9] = "load3.png";
        targets[10] = "load4.png";
        targets[11] = "load5.png";
        targets[12] = "load6.png";
        targets[13] = "load7.png";
        targets[14] = "load8.png";
        targets[15] = "load9.png";
        putAssetList("gfx/load/5", targets);

        //共通
        targets = new String[4];
        targets[0] = "block10.png";
        targets[1] = "block20.png";
        targets[2] = "block30.png";
        targets[3] = "block40.png";
        // Loaded as plain textures keyed "block10" to "block40".
        putAssetList("gfx/block/other", targets);

        //選択の背景イメージ
        targets = new String[4];
        targets[0] = "stage1.jpg";
        targets[1] = "stage2.jpg";
        targets[2] = "stage3.jpg";
        targets[3] = "stage4.jpg";
        putAssetList("gfx/selectBack", targets);

        //mainScene
        targets = new String[34];
        // gfx/main mixes plain and tiled names: "321_3.png", "hosi_1.png" and "roadMon_2.png"
        // become tiled textures keyed "321", "hosi" and "roadMon", with 3, 1 and 2 columns.
        targets[0] = "10sec.png";
        targets[1] = "321_3.png";
        targets[2] = "3sec.png";
        targets[3] = "5sec.png";
        targets[4] = "START7.png";
        targets[5] = "bgClear.png";
        targets[6] = "btnWait.png";
        targets[7] = "btnReview.png";
        // "btnHoka.png" and "btnRanking.png" also appear under gfx/top. Since textures is keyed
        // only by base name, whichever folder was loaded last owns those keys.
        targets[8] = "btnHoka.png";
        targets[9] = "btnLine.png";
        targets[10] = "btnNext.png";
        targets[11] = "btnRanking.png";
        targets[12] = "btnResume.png";
        targets[13] = "btnRetry.png";
        targets[14] = "btnSelect.png";
        targets[15] = "btnStop.png";
        targets[16] = "btnTweet.png";
        targets[17] = "circle.png";
        targets[18] = "gameover.png";
        targets[19] = "hosi_1.png";
        targets[20] = "kira.png";
        targets[21] = "road.png";
        targets[22] = "roadMon_2.png";
        targets[23] = "roadP1.png";
        targets[24] = "roadP2.png";
        targets[25] = "roadP3.png";
        targets[26] = "roadP4.png";
        targets[27] = "roadP5.png";
        targets[28] = "stage.png";
        targets[29] = "stageBack.png";
        targets[30] = "stop.png";
        targets[31] = "tokeiDou.png";
        targets[32] = "tokeiGin.png";
        targets[33] = "tokeiKin.png";
        putAssetList("gfx/main", targets);

        targets = new String[6];
        targets[0] = "fBlock120.png";
        targets[1] = "fBlock240.png";
        targets[2] = "fBlock60.png";
        targets[3] = "fBlock90.png";
        targets[4] = "gBlock.png";
        targets[5] = "sBlock.png";
        // Every name here lacks an underscore, so all six load as plain textures, e.g.
        // "fBlock120".
        putAssetList("gfx/block/F", targets);

        targets = new String[5];
        targets[0] = "block120.png";
        targets[1] = "block240.png";
        targets[2] = "block480.png";
        targets[3] = "block60.png";
        targets[4] = "block90.png";
        putAssetList("gfx/block/A", targets);

        // Folders gfx/block/A to D list the same five names, so they all write the same keys,
        // "block120" through "block90". Only the most recently loaded of these folders is
        // reachable by name.
        targets = new String[5];
        targets[0] = "block120.png";
        targets[1] = "block240.png";
        targets[2] = "block480.png";
        targets[3] = "block60.png";
        targets[4] = "block90.png";
        putAssetList("gfx/block/B", targets);

        targets = new String[5];
        targets[0] = "block120.png";
        targets[1] = "block240.png";
        targets[2] = "block480.png";
        targets[3] = "block60.png";
        targets[4] = "block90.png";
        putAssetList("gfx/block/C", targets);

        targets = new String[5];
        targets[0] = "block120.png";
        targets[1] = "block240.png";
        targets[2] = "block480.png";
        targets[3] = "block60.png";
        targets[4] = "block90.png";
        putAssetList("gfx/block/D", targets);

        targets = new String[1];
        targets[0] = "gray.jpg";
        putAssetList("gfx/mainLow", targets);

        targets = new String[4];
        targets[0] = "haneL_2.png";
        targets[1] = "haneR_2.png";
        targets[2] = "neko31_2.png";
        targets[3] = "neko32_2.png";
        // All four are tiled with 2 columns, keyed "haneL", "haneR", "neko31" and "neko32".
        putAssetList("gfx/mon", targets);

        //ヘルプ画像
        targets = new String[1];
        // Each help page sits in its own folder with a single file. loadTextures works one folder
        // at a time, so each page can be loaded without the others.
        targets[0] ="help1.jpg";
        putAssetList("gfx/help1", targets);

        targets = new String[1];
        targets[0] ="help2.jpg";
        putAssetList("gfx/help2", targets);

        targets = new String[1];
        targets[0] ="help3.jpg";
        putAssetList("gfx/help3", targets);

        targets = new String[1];
        targets[0] ="help4.jpg";
        putAssetList("gfx/help4", targets);

        targets = new String[1];
        targets[0] ="help5.jpg";
        putAssetList("gfx/help5", targets);

        targets = new String[1];
        targets[0] ="help6.jpg";
        putAssetList("gfx/help6", targets);

        targets = new String[1];
        targets[0] ="help7.jpg";
        putAssetList("gfx/help7", targets);

        //rankingScene
        targets = new String[13];
        // "btnLeft.png", "btnRight.png" and "stage.png" also appear under gfx/help and gfx/main,
        // and they share keys with those folders.
        targets[0] = "wait.png";
        targets[1] = "btnLeft.png";
        targets[2] = "btnOnline.png";
        targets[3] = "btnOffline.png";
        targets[4] = "btnRight.png";
        targets[5] = "line.png";
        targets[6] = "rankingWaku.png";
        targets[7] = "onlineWakuTop.png";
        targets[8] = "onlineWakuUnder.png";
        targets[9] = "onlineWaku.png";
        targets[10] = "stage.png";
        targets[11] = "totalWaku.png";
        targets[12] = "onlineWakuInfo.png";
        putAssetList("gfx/ranking", targets);

        //ランキングの背景イメージ
        targets = new String[4];
        // These names match gfx/selectBack exactly, so the "stage1" to "stage4" keys hold
        // whichever of the two folders was loaded last.
        targets[0] = "stage1.jpg";
        targets[1] = "stage2.jpg";
        targets[2] = "stage3.jpg";
        targets[3] = "stage4.jpg";
        putAssetList("gfx/rankingBack", targets);

        //ステージ別表示マップ
        targets = new String[2];
        // The gfx/stage folders, 10 through 43, list only digit-named .png files, so each file
        // loads as a plain texture keyed "1" to "5". Loading a second stage folder overwrites
        // those keys.
        targets[0] = "2.png";
        targets[1] = "3.png";
        putAssetList("gfx/stage/10", targets);

        targets = new String[3];
        targets[0] = "1.png";
        targets[1] = "4.png";
        targets[2] = "5.png";
        putAssetList("gfx/stage/11", targets);

        targets = new String[3];
        targets[0] = "1.png";
        targets[1] = "4.png";
        targets[2] = "5.png";
        putAssetList("gfx/stage/12", targets);

        targets = new String[3];
        targets[0] = "1.png";
        targets[1] = "4.png";
        targets[2] = "5.png";
        putAssetList("gfx/stage/13", targets);

        targets = new String[1];
        targets[0] = "1.png";
        putAssetList("gfx/stage/20", targets);

        targets = new String[4];
        targets[0] = "2.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/21", targets);

        targets = new String[4];
        targets[0] = "2.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/22", targets);

        targets = new String[4];
        targets[0] = "2.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/23", targets);

        targets = new String[1];
        targets[0] = "2.png";
        putAssetList("gfx/stage/30", targets);

        targets = new String[4];
        targets[0] = "1.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/31", targets);

        targets = new String[4];
        targets[0] = "1.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/32", targets);

        targets = new String[4];
        targets[0] = "1.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/33", targets);

        targets = new String[1];
        targets[0] = "2.png";
        putAssetList("gfx/stage/40", targets);

        targets = new String[4];
        targets[0] = "1.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/41", targets);

        targets = new String[4];
        targets[0] = "1.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/42", targets);

        targets = new String[4];
        targets[0] = "1.png";
        targets[1] = "3.png";
        targets[2] = "4.png";
        targets[3] = "5.png";
        putAssetList("gfx/stage/43", targets);
    }

    /**
     * Replaces any list already stored for name. The array reference itself is stored, so the
     * caller must not reuse and change it afterwards.
     */
    public void putAssetList(String name, String[] list){
        this.assetLists.put(name, list);
    }

    //getInstanceを呼ぶと必要なインスタンス変数を設定する
    //シーン遷移をしても残るので必要な場面で呼べば大丈夫
    public static ResourceManager getInstance(BaseActivity activity){
        if(instance == null){
            instance = new ResourceManager();
            ResourceManager.activity = activity;

            // loadTextures later calls the same b.a with its folder plus a trailing slash before
            // loading that folder.
            b.a("gfx/");

            ResourceManager.assetLists = new HashMap();
            ResourceManager.textures = new HashMap();
            ResourceManager.tiledTextures = new HashMap();
            ResourceManager.tiledTextureAtlases = new HashMap();
            ResourceManager.textureAtlases = new HashMap();
            ResourceManager.layers = new HashMap();
            ResourceManager.fonts = new HashMap();
            ResourceManager.strokeFonts = new HashMap();

            ResourceManager.musics = new HashMap();
            ResourceManager.sounds = new HashMap();

            ResourceManager.bufferObjectManager = activity.j();
        }
        return instance;
    }

    /**
     * Replaces any font cached under name; getFont also uses this to store what it loads.
     */
    public void putFont(String name, org.andengine.opengl.a.a_2 font){
        this.fonts.put(name, font);
    }

    public org.andengine.opengl.a.a_2 getFont(String name){
        org.andengine.opengl.a.a_2 font = null;
        if(this.fonts.containsKey(name)){
            font = (org.andengine.opengl.a.a_2)this.fonts.get(name);
        }else{
            // On a miss the font is built from the asset "font/<name>.fnt", so getFont("score")
            // reads "font/score.fnt". It then gets b() and is cached. A cache hit returns the
            // stored object with no further calls.
            font = new org.andengine.opengl.a.a_2(
                    activity.k(),
                    activity.getAssets(),
                    "font/" + name + ".fnt",
                    org.andengine.opengl.c.b.b.RGBA_8888, org.andengine.opengl.c.f.f);

            font.b();
            putFont(name, font);
        }

        return font;
    }

    /**
     * Returns null for an unknown key and never loads anything. The key must have been filled by
     * an earlier loadTextures call on its folder.
     */
    public org.andengine.opengl.c.c.b getTexture(String key){
        org.andengine.opengl.c.c.b texture = null;
        if(this.textures.containsKey(key)){
            texture = (org.andengine.opengl.c.c.b)this.textures.get(key);
        }

        return texture;
    }

    /**
     * Returns null unless some loaded folder had an underscore-named file with this prefix.
     */
    public org.andengine.opengl.c.c.e getTiledTexture(String key){
        org.andengine.opengl.c.c.e texture = null;
        if(this.tiledTextures.containsKey(key)){
            texture = (org.andengine.opengl.c.c.e)this.tiledTextures.get(key);
        }

        return texture;
    }

    public void putTexture(String name, org.andengine.opengl.c.c.b texture){
        this.textures.put(name, texture);
    }

    public void putTiledTexture(String key, org.andengine.opengl.c.c.e texture){
        this.tiledTextures.put(key, texture);
    }

    //指定フォルダの画像をテクスチャとして読み込む
    public void loadTextures(org.andengine.opengl.c.a.a.c textureAtlas, String path){
        // Called with the folder plus a trailing slash before any file is read; the loop below
        // passes bare file names with no folder part.
        b.a(path + "/");

        try {
            org.andengine.opengl.c.c.d texture;
            AssetManager assets = activity.getAssets();

            String[] elements = null;
            // A registered list takes precedence over the folder's real contents. On a miss, the
            // AssetManager listing is cached under path, so the next load of that folder skips
            // assets.list.
            if(assetLists.containsKey(path)){
                elements = (String[])assetLists.get(path);
            }else{
                // If listing throws IOException, the catch at the end only prints the trace and
                // nothing from this folder is registered.
                elements = assets.list(path);
                putAssetList(path, elements);
            }
            int len = elements.length;
            String name;

            for(int i= 0 ;i < len; i++){
                name = elements[i];
                //名前_列数.拡張子
                if(name.indexOf("_") == -1){ //通常画像
                    texture = b.a(
                            textureAtlas, activity, name);

                    putTexture(name.split("\\.")[0], texture);
                }else{ //タイル画像
                    // For "usagi1_12.png", split("_")[1] is "12.png" and the part before its dot
                    // gives 12 columns and 1 row, stored under "usagi1". A name with several
                    // underscores uses only the text between the first two. A non-numeric part
                    // throws NumberFormatException, which the IOException catch does not handle.
                    int cols = Integer.parseInt(name.split("_")[1].split("\\.")[0]);
                    int rows = 1;
                    org.andengine.opengl.c.c.e textureA =
                            b.a(textureAtlas, activity,name, cols, rows);

                    putTiledTexture(name.split("_")[0], textureA);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds two a_2 objects sized rect.F() by rect.G(): the first at rect.h(), rect.i() and the
     * second at 0,0. Both receive the GLES20 factor pair GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA and
     * a(1f,1f,1f), and the second also gets h(0.5f). The list returns them in that order: index 0
     * is layer0 and index 1 is layer1.
     */
    public List createLayeredSprites(org.andengine.c.f.d rect){
        List layers = new ArrayList();
        org.andengine.c.c.a_2 layer0 =
                new org.andengine.c.c.a_2(
                        rect.h(), rect.i(),
                        rect.F(), rect.G(),
                        bufferObjectManager);

        layer0.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        layer0.a(1f,1f,1f);

        org.andengine.c.c.a_2 layer1 =
                new org.andengine.c.c.a_2(
                        0,0,
                        rect.F(), rect.G(),
                        bufferObjectManager);

        layer1.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        layer1.a(1f, 1f, 1f);
        layer1.h(0.5f);

        layers.add(layer0);
        layers.add(layer1);

        // Registering both in layers lets release() call a(false) on them later. If layers held n
        // entries before this call, they get keys n and n+1.
        addLayer(layer0);
        addLayer(layer1);

        return layers;
    }

    /**
     * For 37, 37 % 10 is 7, giving 30; 49 gives 40, and any input of 50 or more also returns 40.
     * Non-negative inputs therefore always yield one of 0, 10, 20, 30 or 40. A negative input
     * keeps Java's signed remainder, so -7 gives 0 and -13 gives -10.
     */
    public int roundDownToTens(int input){
        //10に満たない下1桁を切り捨て、50以上は40にする
        if(input < 50){
            input -= input % 10;
        }else{
            input = 40;
        }
        return input;
    }

    /**
     * Keys are the map size at insertion time, so they run "0" to "n-1" only while nothing is
     * removed. After release() clears the map, numbering restarts at "0".
     */
    public void addLayer(org.andengine.c.c.a_2 layer){
        Integer currentNum = this.layers.size();
        this.layers.put(currentNum.toString(), layer);
    }

    /**
     * Uses the same size-based keys as addLayer. Atlases registered here are the ones release()
     * later processes with g() and k().
     */
    public void addTextureAtlas(org.andengine.opengl.c.a.a.c atlas){
        Integer currentNum = this.textureAtlases.size();
        this.textureAtlases.put(currentNum.toString(), atlas);
    }

    /**
     * Always uses the key "strokeFont", so only the latest font passed in is kept and later has
     * f() called on it in release().
     */
    public void setStrokeFont(org.andengine.opengl.a.k font){
        this.strokeFonts.put("strokeFont", font);
    }

    /**
     * The result is the MD5 hex digest of the stored data joined with a fixed substring chosen by
     * offsets. If nothing is stored, Java string concatenation turns null into "null".
     */
    public String loadSaveData(){
        String saveData = PreferenceStore.getInstance(activity).getData();

        // The substring bounds come from the inherited stageLimits array: the start is twice entry
        // 7 and the end is entry 17. Entry 17 must therefore be at least twice entry 7 and no
        // longer than the literal, or substring throws. md5Hex yields 32 lowercase hex characters.
        saveData = DigestUtils.md5Hex(saveData +
                "D!.nwpOt<DnE%v++z+hTX/qtoIMBcv[5B;Q8K.Kl>;iZdZ+Yj1sWEYux>|=QG[&&nbe@Zr=QbAZe2aGM,nVAkiWnL6>zF+cc.n2H/pJ<r,7[UaUn2E9Kq[|;(Y{>!.s4aN6SZPq(!rCe?qARHG%V+h)5M8Qp2(C(ufP94?|HXoeD0c#:2yz*=F[sxyMG;Mlgxl<!Wzsd&%)}M6(WP<V/@|mUN[b*`/jKNUz}r9=~BTWV(WTS7RsOr&pX!+C]EQ],eju6q}oFbdn}gj06&6GB6pV2-[bzdgcq.69g6}+A~=hg&$H:6ggvf%)kmdv9n/-h(^Dx7`V@D8p+GjHPhE#9pvkE(Q~}$WN=};fD:{w>VuY:@*J{TIw<zkA+&I|65xm0MjB".substring(
                        stageLimits[7]*2, stageLimits[17])
        );
        return saveData;
    }

    /**
     * Returns null when name was never loaded as a tiled texture; a plain-texture key such as
     * "title" is not found here.
     */
    public org.andengine.c.f.i createTiledSprite(String name){
        org.andengine.c.f.i sp = null;
        if(this.tiledTextures.containsKey(name)){
            sp = new org.andengine.c.f.i(0,0,
                    (org.andengine.opengl.c.c.c)this.tiledTextures.get(name), bufferObjectManager);
        }

        return sp;
    }

    /**
     * Reads the same tiledTextures map as createTiledSprite but builds an a_2 instead. A missing
     * name gives null, so callers must check before use.
     */
    public org.andengine.c.f.a_2 createAnimatedSprite(String name){
        org.andengine.c.f.a_2 sp = null;
        if(this.tiledTextures.containsKey(name)){
            sp = new org.andengine.c.f.a_2(0,0,
                    (org.andengine.opengl.c.c.c)this.tiledTextures.get(name), bufferObjectManager);
        }

        return sp;
    }

    /**
     * Looks only in the plain textures map. A tiled key such as "usagi1" returns null here even
     * when it is loaded.
     */
    public org.andengine.c.f.h createSprite(String name){
        org.andengine.c.f.h sp = null;
        if(this.textures.containsKey(name)){
            sp = new org.andengine.c.f.h(0,0,
                    (org.andengine.opengl.c.c.b)this.textures.get(name), bufferObjectManager);
        }

        return sp;
    }

    /**
     * Same lookup as createSprite, but builds an org.andengine.c.f.d at 0,0 from the plain
     * texture.
     */
    public org.andengine.c.f.d createRectangleSprite(String name){
        org.andengine.c.f.d rect = null;
        if(this.textures.containsKey(name)){
            rect = new org.andengine.c.f.d(0, 0,
                    (org.andengine.opengl.c.c.b)this.textures.get(name), bufferObjectManager);
        }

        return rect;
    }

    public org.andengine.a.b.a_2 getMusic(String key){
        org.andengine.a.b.a_2 map = null;
        if(musics.containsKey(key)){
            map = (org.andengine.a.b.a_2)musics.get(key);
        }else{
            try {
                // On IOException the trace is printed, nothing is cached and null is returned, so
                // the next call with the same key tries to load again.
                map = org.andengine.a.b.b.a(
                        activity.i().l(),
                        activity, key);
                musics.put(key, map);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /**
     * Same cache-or-load rule as getMusic, but loaded through activity.i().k().
     */
    public org.andengine.a.c.a_2 getSound(String key){
        org.andengine.a.c.a_2 data = null;
        if(sounds.containsKey(key)){
            data = (org.andengine.a.c.a_2)sounds.get(key);
        }else{
            try {
                data = org.andengine.a.c.b.a(
                        activity.i().k(),
                        activity, key);
                // A failed load is likewise left uncached and returns null, so the key is retried
                // on the next call.
                sounds.put(key, data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    //メモリ対策
    public void release(){
        //リソースの解放
        //instance破棄
        instance = null;

        // instance was nulled just before this point, so the next getInstance builds a fresh
        // singleton with new maps. Both tiled and plain atlases get g() and then k().
        for(org.andengine.opengl.c.a.a.a_2 atlas : (Collection<org.andengine.opengl.c.a.a.a_2>)tiledTextureAtlases.values()){
            atlas.g();
            atlas.k();
        }
        for(org.andengine.opengl.c.a.a.c atlas : (Collection<org.andengine.opengl.c.a.a.c>)textureAtlases.values()){
            atlas.g();
            atlas.k();
        }
        for(org.andengine.opengl.a.a_2 font : (Collection<org.andengine.opengl.a.a_2>)fonts.values()){
            font.c();
        }
        for(org.andengine.opengl.a.k font : (Collection<org.andengine.opengl.a.k>)strokeFonts.values()){
            font.f();
        }
        for(org.andengine.c.c.a_2 layer : (Collection<org.andengine.c.c.a_2>)layers.values()){
            layer.a(false);
        }

        //BGMは解放しない
        for(org.andengine.a.b.a_2 music : (Collection<org.andengine.a.b.a_2>)musics.values()){
            // The object identical to activity.bgm is skipped, and the others reach i() only when
            // a() is false. Either way, musics.clear() below drops every entry including bgm, so a
            // later getMusic for its key loads a new object.
            if(music != activity.bgm){
                if(!music.a()){
                    music.i();
                }
            }
        }
        // Unlike music, every cached sound gets i() with no condition.
        for(org.andengine.a.c.a_2 data : (Collection<org.andengine.a.c.a_2>)sounds.values()){
            data.i();
        }

        // assetLists and strokeFonts are not cleared here; their contents last until a later
        // getInstance replaces those maps.
        tiledTextureAtlases.clear();
        textureAtlases.clear();
        textures.clear();
        tiledTextures.clear();
        layers.clear();
        fonts.clear();
        musics.clear();
        sounds.clear();

        //GCを呼ぶ
        System.gc();
    }

    /**
     * Returns "" rather than null when the lookup throws NameNotFoundException. The flag 0
     * requests no optional PackageInfo fields, and versionName does not need any.
     */
    public String getVersionName(){
        //バージョン名を取得する
        PackageManager pm = activity.getPackageManager();
        String versionName = "";

        try {
            versionName = pm.getPackageInfo(
                    activity.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
}
