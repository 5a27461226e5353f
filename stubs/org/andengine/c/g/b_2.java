// Stand-in for the game engine (no GL drawing): text entity. Keeps its string (not limited to the
// initial capacity); as no glyphs are laid out, its size is a nominal glyph size times the longest line and the line count.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.c_2 {
    /** Default leading. */
    public static final float y = 0;
    private static final float GLYPH_WIDTH = 16;
    private static final float GLYPH_HEIGHT = 24;

    private final org.andengine.opengl.a.IFont font;
    private final c options;
    private CharSequence text;

    public b_2(final float x, final float y, final org.andengine.opengl.a.IFont font, final CharSequence text, final int maxCharacters, final c options, final org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y);
        this.font = font;
        this.options = options;
        this.a(text);
    }

    public CharSequence L() {
        return this.text;
    }

    public void a(final CharSequence text) {
        // Any length is kept; AndEngine throws when the text exceeds maxCharacters.
        this.text = text;
        int longest = 0;
        final String[] lines = text.toString().split("\n", -1);
        for (final String line : lines) {
            longest = Math.max(longest, line.length());
        }
        this.j(longest * GLYPH_WIDTH);
        this.k(lines.length * GLYPH_HEIGHT);
    }
}
