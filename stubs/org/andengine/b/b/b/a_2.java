// Stands in for the game engine: the callback of a timer handler.
package org.andengine.b.b.b;

public interface a_2 {
    /** The timer's interval has passed. */
    void a(b pTimerHandler);
}
