package org.garvivo.yuika.android.pesojump.levels;

/**
 * Platforms the characters stand on in stage select (GameScene2) and ranking (GameScene), one
 * layout per world group 10, 20, 30 and 40. A row is {width, x, rise of its top above the
 * previous row's top}; the first row is the floor every character starts on.
 */
public class LevelLayouts {

    public float[][] getLayout(int group) {
        switch (group) {
            case 10:
                // Group 10: a 480-wide floor at x 0, then two 120-wide platforms at x 30 and x
                // 330, both 90 above the floor's top, because the third row rises 0.
                return new float[][] {{480, 0, 150}, {120, 30, 90}, {120, 330, 0}};
            case 20:
                return new float[][] {{480, 0, 150}, {96, 60, 80}, {96, 324, 0}, {96, 192, 70}};
            case 30:
                return new float[][] {{480, 0, 150}, {150, 0, 100}, {150, 330, 0}};
            case 40:
                return new float[][] {{480, 0, 150}, {90, 40, 70}, {90, 195, 60}, {90, 350, 60}};
            // Any other group, such as a stage code like 11, gets null.
            default:
                return null;
        }
    }
}
