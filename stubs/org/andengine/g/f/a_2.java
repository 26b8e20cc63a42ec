// Stands in for the game engine: math helpers.
package org.andengine.g.f;

public final class a_2 {
    private a_2() {
    }

    /** Degrees to radians. */
    public static float b(float degrees) {
        return degrees * (float) Math.PI / 180f;
    }
}
