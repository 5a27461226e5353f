// Stand-in for the game engine (no GL drawing): cardinal-spline move modifier (duration, path, easing): moves the entity through the path's
// points, each segment taking an equal share of the eased progress.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class b extends BaseModifier {
    private final c path;

    public b(final float duration, final c path, final org.andengine.e.h.a.IEase ease) {
        super(duration, ease);
        this.path = path;
    }

    @Override
    protected void apply(final c_2 entity, final float progress) {
        final int last = this.path.xs.length - 1;
        // With one point this stub just places the entity there, and with none it does nothing;
        // AndEngine's spline path config throws when given fewer than four control points.
        if (last <= 0) {
            if (last == 0) {
                entity.a_(this.path.xs[0], this.path.ys[0]);
            }
            return;
        }
        final int segment = progress >= 1 ? last - 1 : Math.max(0, (int) (progress * last));
        final float t = progress * last - segment;
        final int p0 = Math.max(0, segment - 1);
        final int p1 = segment;
        final int p2 = segment + 1;
        final int p3 = Math.min(last, segment + 2);
        entity.a_(spline(this.path.xs, p0, p1, p2, p3, t), spline(this.path.ys, p0, p1, p2, p3, t));
    }

    private float spline(final float[] v, final int p0, final int p1, final int p2, final int p3, final float t) {
        final float t2 = t * t;
        final float t3 = t2 * t;
        final float s = (1 - this.path.tension) / 2;
        final float b1 = s * (-t3 + 2 * t2 - t);
        final float b2 = s * (-t3 + t2) + (2 * t3 - 3 * t2 + 1);
        final float b3 = s * (t3 - 2 * t2 + t) + (-2 * t3 + 3 * t2);
        final float b4 = s * (t3 - t2);
        return v[p0] * b1 + v[p1] * b2 + v[p2] * b3 + v[p3] * b4;
    }
}
