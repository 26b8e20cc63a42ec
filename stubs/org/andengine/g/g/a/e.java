// Stands in for the game engine: a sine in-out ease.
package org.andengine.g.g.a;

public class e implements EaseFunction {
    private static final e INSTANCE = new e();

    /** The shared instance. */
    public static e a() {
        return INSTANCE;
    }

    @Override
    public float apply(float fraction) {
        return (float) (0.5 - 0.5 * Math.cos(Math.PI * Math.max(0f, Math.min(1f, fraction))));
    }
}
