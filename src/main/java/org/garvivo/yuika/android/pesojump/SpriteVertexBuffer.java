/*
 * Vertex buffer for batched sprites. Each call to a() appends one axis-aligned quad as two
 * triangles, six vertices of x, y, u, v each, starting at the write offset a and advancing it by
 * 24 floats. The constructor sizes the store for pCapacity such quads.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.c.f.a.a.a;
import org.andengine.opengl.c.c.b;

public class SpriteVertexBuffer extends a {

	public SpriteVertexBuffer(org.andengine.opengl.d.e pBufferObjectManager, int pCapacity,
			org.andengine.opengl.d.a_2 pDrawType, boolean pManaged,
			org.andengine.opengl.d.a.c pVertexBufferObjectAttributes) {
		// 6 vertices × 4 floats per sprite: a capacity of 100 gives 2400 floats.
		super(pBufferObjectManager, pCapacity * 6 * 4, pDrawType, pManaged,
				pVertexBufferObjectAttributes);
	}

	public void a(b pTextureRegion, final float pX, final float pY, final float pWidth, final float pHeight) {
		final float[] bufferData = this.b;
		final int offset = this.a;

		final float x1 = pX;
		final float y1 = pY;
		final float x2 = pX + pWidth;
		final float y2 = pY + pHeight;

		// u1 and v1 come from d() and f() and pair with x1, y1; u2 and v2 come from e() and g()
		// and pair with x2, y2, so the region maps corner to corner.
		final float u1 = pTextureRegion.d();
		final float v1 = pTextureRegion.f();
		final float u2 = pTextureRegion.e();
		final float v2 = pTextureRegion.g();

		// First triangle: (x1, y1), (x1, y2), (x2, y1). For pX 10, pY 20 and size 30 × 40, that is
		// (10, 20), (10, 60), (40, 20).
		bufferData[offset + 0 * 4 + 0] = x1;
		bufferData[offset + 0 * 4 + 1] = y1;
		bufferData[offset + 0 * 4 + 2] = u1;
		bufferData[offset + 0 * 4 + 3] = v1;

		bufferData[offset + 1 * 4 + 0] = x1;
		bufferData[offset + 1 * 4 + 1] = y2;
		bufferData[offset + 1 * 4 + 2] = u1;
		bufferData[offset + 1 * 4 + 3] = v2;

		bufferData[offset + 2 * 4 + 0] = x2;
		bufferData[offset + 2 * 4 + 1] = y1;

		bufferData[offset + 2 * 4 + 2] = u2;
		bufferData[offset + 2 * 4 + 3] = v1;

		// Second triangle: (x2, y1), (x1, y2), (x2, y2). It shares the diagonal with the first.
		bufferData[offset + 3 * 4 + 0] = x2;
		bufferData[offset + 3 * 4 + 1] = y1;
		bufferData[offset + 3 * 4 + 2] = u2;
		bufferData[offset + 3 * 4 + 3] = v1;

		bufferData[offset + 4 * 4 + 0] = x1;
		bufferData[offset + 4 * 4 + 1] = y2;
		bufferData[offset + 4 * 4 + 2] = u1;
		bufferData[offset + 4 * 4 + 3] = v2;

		bufferData[offset + 5 * 4 + 0] = x2;
		bufferData[offset + 5 * 4 + 1] = y2;
		bufferData[offset + 5 * 4 + 2] = u2;
		bufferData[offset + 5 * 4 + 3] = v2;

		// The next call writes its six vertices right after these.
		this.a += 6 * 4;
	}
}
