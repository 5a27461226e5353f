/*
 * Vertex buffer that packs each textured quad as two triangles, with x, y, u and v per vertex,
 * written straight into the inherited float array.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.c.f.a.a.a;
import org.andengine.opengl.c.c.b;

/**
 * UV一括設定可能なバッチバッファ
 */
public class SpriteBatchBuffer extends a {

  public SpriteBatchBuffer(org.andengine.opengl.d.e pVertexBufferObjectManager, final int pMaxSpriteCount, org.andengine.opengl.d.a_2 pDrawType, boolean pAutoDispose, org.andengine.opengl.d.a.c pVertexBufferAttributes) {
    // Each sprite takes 2 triangles × 3 vertices × 4 floats = 24 floats, so 100 sprites reserve
    // 2400.
    super(pVertexBufferObjectManager, pMaxSpriteCount * 24, pDrawType, pAutoDispose, pVertexBufferAttributes);
  }

  public void addQuad(final b pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight) {
    final float[] bufferData = this.b;
    // a is the write position in floats. Nothing here checks it against capacity, so adding more
    // quads than pMaxSpriteCount without lowering a writes past the array and throws.
    final int bufferDataOffset = this.a;

    // With pX 10 and pWidth 32, x2 is 42, and the quad spans (pX, pY) to (x2, y2).
    final float x2 = pX + pWidth;
    final float y2 = pY + pHeight;

    final float u1 = pTextureRegion.d();
    final float v1 = pTextureRegion.f();
    final float u2 = pTextureRegion.e();
    final float v2 = pTextureRegion.g();

    /* Left Triangle. */
    bufferData[bufferDataOffset + 0 + 0] = pX;
    bufferData[bufferDataOffset + 0 + 1] = pY;
    bufferData[bufferDataOffset + 0 + 2] = u1;
    bufferData[bufferDataOffset + 0 + 3] = v1;

    bufferData[bufferDataOffset + 4 + 0] = pX;
    bufferData[bufferDataOffset + 4 + 1] = y2;
    bufferData[bufferDataOffset + 4 + 2] = u1;
    bufferData[bufferDataOffset + 4 + 3] = v2;

    bufferData[bufferDataOffset + 8 + 0] = x2;
    bufferData[bufferDataOffset + 8 + 1] = pY;
    bufferData[bufferDataOffset + 8 + 2] = u2;
    bufferData[bufferDataOffset + 8 + 3] = v1;

    /* Right Triangle. */
    bufferData[bufferDataOffset + 12 + 0] = x2;
    // Both triangles share the diagonal from (x2, pY) to (pX, y2), so those two vertices are
    // written twice.
    bufferData[bufferDataOffset + 12 + 1] = pY;
    bufferData[bufferDataOffset + 12 + 2] = u2;
    bufferData[bufferDataOffset + 12 + 3] = v1;

    bufferData[bufferDataOffset + 16 + 0] = pX;
    bufferData[bufferDataOffset + 16 + 1] = y2;
    bufferData[bufferDataOffset + 16 + 2] = u1;
    bufferData[bufferDataOffset + 16 + 3] = v2;

    bufferData[bufferDataOffset + 20 + 0] = x2;
    bufferData[bufferDataOffset + 20 + 1] = y2;
    bufferData[bufferDataOffset + 20 + 2] = u2;
    bufferData[bufferDataOffset + 20 + 3] = v2;

    this.a += 24;
  }

}
