/*
 * Sprite batch whose buffer stores each added sprite as two triangles of six vertices, four floats
 * each. a(sprite) passes the sprite's K(), h(), i(), F() and G() to the SpriteVertexBuffer writer
 * as the region, x, y, width and height, then increments the field G.
 */
package org.garvivo.yuika.android.pesojump;

import android.opengl.GLES20;

class BatchedSprite extends org.andengine.c.f.a.c {
	/**
	 * Two attributes, each 2 floats: position and texture coordinates. Their
	 * order must match the layout written in SpriteVertexBuffer.
	 */
	public static final org.andengine.opengl.d.a.c VERTEX_ATTRIBUTES = new org.andengine.opengl.d.a.d(2).a(0, "a_position", 2, GLES20.GL_FLOAT, false).a(3, "a_textureCoordinates", 2, GLES20.GL_FLOAT, false).a();
	private final SpriteVertexBuffer vertexBuffer;

	BatchedSprite(org.andengine.opengl.d.e bufferObjectManager, org.andengine.opengl.c.a_2 texture, int capacity, org.andengine.opengl.d.a_2 usage) {
		// The same capacity goes to the batch and to the buffer, which sizes itself at capacity ×
		// 24 floats.
		super(texture, capacity, new SpriteVertexBuffer(bufferObjectManager, capacity, usage, true, VERTEX_ATTRIBUTES), org.andengine.opengl.b.d.a());
		vertexBuffer = (SpriteVertexBuffer) B;
	}

	@Override
	public void a(org.andengine.c.f.h sprite) {
		vertexBuffer.a(sprite.K(), sprite.h(), sprite.i(), sprite.F(), sprite.G());
		G++;
	}
}
