// Stands in for the game engine: the entity modifier and its listener.
package org.andengine.c.a;

public interface h extends org.andengine.g.g.g {
    interface a_2 {
        /** Started (again at each loop of a loop modifier). */
        void a(Object pItem);
        /** Finished. */
        void a(org.andengine.g.g.g pModifier, Object pItem);
    }

    /** Advances by up to pSecondsElapsed and returns the seconds used. */
    float tick(float pSecondsElapsed, org.andengine.c.a_2 pEntity);
    boolean isFinished();
    void reset();
}
