// Stands in for the game engine: an ease function.
package org.andengine.g.g.a;

public interface EaseFunction {
    /** Eased progress for a linear progress, both 0..1. */
    float apply(float fraction);
}
