/*
 * Builds the settings for one stage. create takes a two-digit stage code: the tens digit picks a
 * world from 1 to 4 and the units digit picks a stage within it. It fills one shared StageConfig
 * with music, sprite names, spawn and speed values, goal distance, gravity, and four block offsets
 * and spawn chances. Codes ending in 0 fill fewer fields than codes ending in 1 to 3. The same
 * config object is changed and returned on every call, so a caller that keeps the result sees it
 * change when create runs again.
 */
package org.garvivo.yuika.android.pesojump.levels;

import org.garvivo.yuika.android.pesojump.GameSceneContract;

public class StageConfigFactory implements GameSceneContract {

    /**
     * Created once with the factory and never replaced, so every create call writes into and
     * returns this one instance. Any field a case does not assign keeps whatever the previous call
     * left in it.
     */
    private StageConfig config = new StageConfig();

    /**
     * First replaces blockOffsets and spawnChances with fresh arrays, then lets the switch assign
     * the stage's fields; nothing else is reset. Example: create(11) followed by create(10)
     * returns gravity 0.4f and goalDistance 1000f, both carried over from stage 11, because case
     * 10 sets neither.
     */
    public StageConfig create(int lvl) {

        if ((lvl % 10) == 0) {
        }
        // New arrays on every call: the four blockOffsets rows start null and the four
        // spawnChances start at 0f. Codes ending in 0, and unknown codes, therefore return null
        // rows and zero chances rather than the previous stage's values.
        config.blockOffsets = new int[4] [];
        config.spawnChances = new float[4];

        // Only the codes 10 to 13, 20 to 23, 30 to 33 and 40 to 43 have cases; any other value
        // falls through to default.
        switch(lvl){
            // Codes ending in 0 set only music, sprite names, spawnCount, layer and speeds. Their
            // speeds are fractions just under 1, not the values in the hundreds used by stages
            // ending in 1 to 3.
            case 10:
                config.music = "wish.ogg";
                config.spriteSet = "sakura";
                config.spawnCount = 25;
                config.frontSprite = "sakuraFront";
                config.speeds = new float[]{0.93f, 0.97f, 0.99f};
                config.layer = 3;
                break;
            case 11:
                config.music = "1.ogg";
                // Five ascending values; no stage ending in 0 assigns this array.
                config.distances = new float[]{10f, 14f, 20f, 30f, 50f};
                config.spriteSet = "sakura";
                config.spawnCount = 30;
                config.frontSprite = "sakuraFront";
                config.specialSprite = "hosi";
                config.specialType = "A";
                // Three entries: world 1 starts at 135f and rises, world 2 uses all zeros, world 3
                // lists them in falling order, and world 4 does not decrease.
                config.speeds = new float[]{135f, 190f, 250f};
                config.layer = 3;
                config.goalDistance = 1000f;
                config.gravity = 0.4f;
                // new int[2] yields {0, 0}. Every row is a two-element pair, and the first element
                // is 0 in every stage except 21.
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[2];
                config.blockOffsets[2] = new int[]{0, -869};
                config.blockOffsets[3] = new int[]{0, 215};
                // All four chance slots are assigned for every stage ending in 1 to 3. Within
                // world 1 they rise from 0f to either 0.6f or 1f.
                config.spawnChances[0] = 0f;
                config.spawnChances[1] = 0.15f;
                config.spawnChances[2] = 0.4f;
                config.spawnChances[3] = 0.6f;
                break;
            case 12:
                config.music = "1.ogg";
                config.distances = new float[]{20f, 25f, 32f, 45f, 60f};
                config.spriteSet = "sakura";
                config.spawnCount = 30;
                config.frontSprite = "sakuraFront";
                config.specialSprite = "hosi";
                config.specialType = "A";
                config.speeds = new float[]{135f, 198f, 241f};
                config.layer = 3;
                config.goalDistance = 800f;
                config.gravity = 0.4f;
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[]{0, 151};
                config.blockOffsets[2] = new int[]{0, -465};
                config.blockOffsets[3] = new int[2];
                config.spawnChances[0] = 0f;
                config.spawnChances[1] = 0.15f;
                config.spawnChances[2] = 0.4f;
                config.spawnChances[3] = 1f;
                break;
            // The third stage of each world (13, 23, 33, 43) uses a usagi special sprite instead
            // of hosi. It also has the shortest goalDistance in its world, 400f or 300f.
            case 13:
                config.music = "1.ogg";
                config.distances = new float[]{25f, 30f, 38f, 48f, 63f};
                config.spriteSet = "sakura";
                config.spawnCount = 20;
                config.frontSprite = "sakuraFront";
                config.specialSprite = "usagi2";
                config.specialType = "A";
                config.speeds = new float[]{135f, 198f, 241f};
                config.layer = 2;
                config.goalDistance = 400f;
                config.gravity = 0.4f;
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[]{0, 364};
                config.blockOffsets[2] = new int[]{0, 103};
                config.blockOffsets[3] = new int[2];
                config.spawnChances[0] = 0f;
                config.spawnChances[1] = 0.15f;
                config.spawnChances[2] = 0.4f;
                config.spawnChances[3] = 1f;
                break;
            // spawnCount is 0 here and in 21 to 23, and layer is 0 throughout world 2.
            case 20:
                config.music = "wish.ogg";
                config.spriteSet = "momiji";
                config.spawnCount = 0;
                config.frontSprite = "momijiFront";
                config.layer = 0;
                config.speeds = new float[]{0.93f, 0.97f, 0.99f};
                break;
            // World 2 has all three speeds at 0f. Gravity rises world by world: 0.4f, 0.48f,
            // 0.58f, 0.65f.
            case 21:
                config.music = "2.ogg";
                config.distances = new float[]{26f, 32f, 40f, 50f, 65f};
                config.spriteSet = "sakura";
                config.spawnCount = 0;
                config.frontSprite = "sakura";
                config.specialSprite = "hosi";
                config.specialType = "B";
                config.speeds = new float[]{0f, 0f, 0f};
                config.layer = 0;
                config.goalDistance = 800f;
                config.gravity = 0.48f;
                config.blockOffsets[0] = new int[]{0, -792};
                config.blockOffsets[1] = new int[]{0, -100};
                // The only non-zero first element among all the block offsets: {150, -300}.
                config.blockOffsets[2] = new int[]{150, -300};
                config.blockOffsets[3] = new int[2];
                config.spawnChances[0] = 0.1f;
                config.spawnChances[1] = 0.5f;
                config.spawnChances[2] = 0.6f;
                config.spawnChances[3] = 1f;
                break;
            case 22:
                config.music = "2.ogg";
                config.distances = new float[]{36f, 42f, 50f, 60f, 75f};
                config.spriteSet = "sakura";
                config.spawnCount = 0;
                config.frontSprite = "sakura";
                config.specialSprite = "hosi";
                config.specialType = "B";
                config.speeds = new float[]{0f, 0f, 0f};
                config.layer = 0;
                config.goalDistance = 800f;
                config.gravity = 0.48f;
                config.blockOffsets[0] = new int[]{0, -563};
                config.blockOffsets[1] = new int[]{0, 0};
                config.blockOffsets[2] = new int[]{0, 0};
                config.blockOffsets[3] = new int[2];
                config.spawnChances[0] = 0.1f;
                config.spawnChances[1] = 0.5f;
                config.spawnChances[2] = 0.8f;
                config.spawnChances[3] = 1f;
                break;
            case 23:
                config.music = "2.ogg";
                config.distances = new float[]{32f, 38f, 46f, 56f, 71f};
                config.spriteSet = "sakura";
                config.spawnCount = 0;
                config.frontSprite = "sakura";
                config.specialSprite = "usagi3";
                config.specialType = "B";
                config.speeds = new float[]{0f, 0f, 0f};
                config.layer = 0;
                config.goalDistance = 400f;
                config.gravity = 0.48f;
                config.blockOffsets[0] = new int[]{0, -320};
                config.blockOffsets[1] = new int[2];
                config.blockOffsets[2] = new int[2];
                config.blockOffsets[3] = new int[2];
                config.spawnChances[0] = 0.1f;
                config.spawnChances[1] = 0.5f;
                config.spawnChances[2] = 0.8f;
                config.spawnChances[3] = 1f;
                break;
            case 30:
                config.music = "wish.ogg";
                config.spriteSet = "momiji";
                config.spawnCount = 20;
                config.frontSprite = "momijiFront";
                config.layer = 2;
                config.speeds = new float[]{0.93f, 0.97f, 0.99f};
                break;
            case 31:
                config.music = "3.ogg";
                config.distances = new float[]{27f, 33f, 41f, 51f, 66f};
                config.spriteSet = "momiji";
                config.spawnCount = 15;
                config.frontSprite = "momijiFront";
                config.specialSprite = "hosi";
                config.specialType = "C";
                // Here the speeds fall across the array (255, 210, 147), unlike every other world.
                config.speeds = new float[]{255, 210f, 147};
                config.layer = 2;
                config.goalDistance = 800f;
                config.gravity = 0.58f;
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[]{0, -100};
                config.blockOffsets[2] = new int[]{0, 80};
                config.blockOffsets[3] = new int[]{0, 199};
                // World 3 chances are not in rising order: slot 0 (0.3f) is above slots 1 and 2.
                config.spawnChances[0] = 0.3f;
                config.spawnChances[1] = 0.1f;
                config.spawnChances[2] = 0.14f;
                config.spawnChances[3] = 0.6f;
                break;
            case 32:
                config.music = "3.ogg";
                config.distances = new float[]{45f, 51f, 59f, 69f, 84f};
                config.spriteSet = "momiji";
                config.spawnCount = 15;
                config.frontSprite = "momijiFront";
                config.specialSprite = "hosi";
                config.specialType = "C";
                config.speeds = new float[]{255, 210f, 147};
                config.layer = 2;
                config.goalDistance = 700f;
                config.gravity = 0.58f;
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[]{0, 105};
                config.blockOffsets[2] = new int[]{0, 367};
                config.blockOffsets[3] = new int[2];
                config.spawnChances[0] = 0.3f;
                config.spawnChances[1] = 0.1f;
                config.spawnChances[2] = 0.14f;
                config.spawnChances[3] = 1f;
                break;
            case 33:
                config.music = "3.ogg";
                config.distances = new float[]{37f, 43f, 52f, 62f, 77f};
                config.spriteSet = "momiji";
                config.spawnCount = 15;
                config.frontSprite = "momijiFront";
                config.specialSprite = "usagi4";
                config.specialType = "C";
                config.speeds = new float[]{255, 210f, 147};
                config.layer = 2;
                config.goalDistance = 300f;
                config.gravity = 0.58f;
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[]{0, 414};
                config.blockOffsets[2] = new int[2];
                config.blockOffsets[3] = new int[]{0, -2567};
                config.spawnChances[0] = 0.3f;
                config.spawnChances[1] = 0.1f;
                config.spawnChances[2] = 0.14f;
                config.spawnChances[3] = 0.8f;
                break;
            // World 4's code ending in 0 has the highest spawnCount of those codes (40) and uses
            // layer 3, while its stages 41 to 43 use layer 4.
            case 40:
                config.music = "wish.ogg";
                config.spriteSet = "yuki";
                config.spawnCount = 40;
                config.frontSprite = "yukiFront";
                config.layer = 3;
                config.speeds = new float[]{0.93f, 0.97f, 0.99f};
                break;
            case 41:
                config.music = "4.ogg";
                config.distances = new float[]{35f, 41f, 49f, 59f, 74f};
                config.spriteSet = "yuki";
                // spawnCount 70 is the largest in the table.
                config.spawnCount = 70;
                config.frontSprite = "yukiFront";
                config.specialSprite = "hosi";
                config.specialType = "D";
                config.speeds = new float[]{180f, 180f, 220f};
                config.layer = 4;
                config.goalDistance = 800f;
                config.gravity = 0.65f;
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[]{0, -300};
                config.blockOffsets[2] = new int[]{0, -100};
                config.blockOffsets[3] = new int[]{0, -496};
                config.spawnChances[0] = 0f;
                config.spawnChances[1] = 0.14f;
                config.spawnChances[2] = 0.16f;
                config.spawnChances[3] = 0.4f;
                break;
            case 42:
                config.music = "4.ogg";
                config.distances = new float[]{47f, 53f, 61f, 71f, 86f};
                config.spriteSet = "yuki";
                config.spawnCount = 50;
                config.frontSprite = "yukiFront";
                config.specialSprite = "hosi";
                config.specialType = "D";
                config.speeds = new float[]{180f, 180f, 220f};
                config.layer = 4;
                config.goalDistance = 700f;
                config.gravity = 0.65f;
                config.blockOffsets[0] = new int[2];
                config.blockOffsets[1] = new int[]{0, 113};
                config.blockOffsets[2] = new int[]{0, 372};
                config.blockOffsets[3] = new int[]{0, 685};
                config.spawnChances[0] = 0f;
                config.spawnChances[1] = 0.14f;
                config.spawnChances[2] = 0.16f;
                config.spawnChances[3] = 0.4f;
                break;
            case 43:
                config.music = "4.ogg";
                config.distances = new float[]{53f, 60f, 68f, 78f, 95f};
                config.spriteSet = "yuki";
                config.spawnCount = 50;
                config.frontSprite = "yukiFront";
                config.specialSprite = "usagi5";
                config.specialType = "D";
                config.speeds = new float[]{180f, 180f, 220f};
                config.layer = 4;
                config.goalDistance = 300f;
                config.gravity = 0.65f;
                // Stage 43 is the only world 4 stage whose first block offset row is non-zero and
                // whose chances start above 0f.
                config.blockOffsets[0] = new int[]{0,-400};
                config.blockOffsets[1] = new int[]{0, 598};
                config.blockOffsets[2] = new int[2];
                config.blockOffsets[3] = new int[2];
                config.spawnChances[0] = 0.14f;
                config.spawnChances[1] = 0.16f;
                config.spawnChances[2] = 0.4f;
                config.spawnChances[3] = 0.6f;
                break;

            // Unknown codes return the shared config with only the two freshly reset arrays
            // changed.
            default:
                break;
        }
        return config;
    }
}
