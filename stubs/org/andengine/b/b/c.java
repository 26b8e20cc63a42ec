// Stands in for the game engine: an update handler.
package org.andengine.b.b;

public interface c {
    /** Reset. */
    void a_();

    /** Update by the seconds elapsed. */
    void a_(float pSecondsElapsed);
}
