// Stand-in for the game engine (no GL drawing): timer handler. Time advances only while it is registered
// (through the tick); a one-shot timer fires once and stays spent, a repeating one keeps the remainder.
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.d {
    private final float seconds;
    private final boolean autoReset;
    private final a callback;
    private float elapsed;
    private boolean fired;

    public b(final float seconds, final a callback) {
        this(seconds, false, callback);
    }

    public b(final float seconds, final boolean autoReset, final a callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void a(final float secondsElapsed) {
        if (this.autoReset) {
            this.elapsed += secondsElapsed;
            while (this.elapsed >= this.seconds) {
                this.elapsed -= this.seconds;
                this.callback.a(this);
                if (this.seconds <= 0) {
                    break;
                }
            }
        } else if (!this.fired) {
            this.elapsed += secondsElapsed;
            if (this.elapsed >= this.seconds) {
                this.fired = true;
                this.callback.a(this);
            }
        }
    }

    @Override
    public void n() {
        this.elapsed = 0;
        this.fired = false;
    }
}
