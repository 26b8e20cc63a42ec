// Stands in for the game engine: a timer handler.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
    /** Allows for the float sum of fixed steps falling a hair short of the interval. */
    private static final float EPSILON = 1e-4f;

    /** Interval in seconds, read on every update. */
    public float a;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean fired;

    public b(float seconds, a_2 callback) {
        this(seconds, false, callback);
    }

    public b(float seconds, boolean autoReset, a_2 callback) {
        this.a = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void a_(float pSecondsElapsed) {
        if (fired) {
            return;
        }
        elapsed += pSecondsElapsed;
        if (elapsed + EPSILON >= a) {
            if (autoReset) {
                elapsed = Math.max(0f, elapsed - a);
            } else {
                fired = true;
            }
            callback.a(this);
        }
    }

    @Override
    public void a_() {
        elapsed = 0f;
        fired = false;
    }
}
