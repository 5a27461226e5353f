package org.garvivo.yuika.android.pesojump.levels;

/**
 * Settings of one stage code, filled by StageConfigFactory. The fields keep the factory's names;
 * GameScene2 and GameScene3 read them under these names.
 */
public class StageConfig {

    /** Stage music file under mfx/music. */
    public String music;

    /** Clear times in seconds that bound the five ranks, ascending. */
    public float[] distances;

    /** Tiled texture of the small background floaters, e.g. "sakura". */
    public String spriteSet;

    /** Number of small background floaters. */
    public int spawnCount;

    /** Tiled texture of the large floaters drawn in front, e.g. "sakuraFront". */
    public String frontSprite;

    /** Tiled texture of the character waiting on the goal block ("hosi" or "usagi2".."usagi5"). */
    public String specialSprite;

    /** Block graphics folder under gfx/block ("A".."D"). */
    public String specialType;

    /** Background colour: 0-255 RGB on playable stages, values just under 1 on the 0 screens. */
    public float[] speeds;

    /** Number of large floaters. */
    public int layer;

    /** How far below the screen bottom the monster starts. */
    public float goalDistance;

    /** Monster rise per 60 fps step. */
    public float gravity;

    /** {x, y} positions of the four parallax layers "1".."4". */
    public int[][] blockOffsets;

    /** Parallax factor of each of the four layers. */
    public float[] spawnChances;
}
