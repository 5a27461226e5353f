/*
 * Timer callback that, when fired, calls p() on the row given by EndFinalLiftCallback, which
 * schedules it 0.01 s after the final lift ends.
 */
package org.garvivo.yuika.android.pesojump;

import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

class DetachRowCallback implements a {
	final EndFinalLiftCallback parent;
	private final org.andengine.c.f.h row;

	DetachRowCallback(final EndFinalLiftCallback parent, final org.andengine.c.f.h row) {
		this.parent = parent;
		this.row = row;
	}

	@Override
	public void a(final b handler) {
		row.p();
	}
}
