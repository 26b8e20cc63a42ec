// Stands in for the game engine: wake lock of the engine options.
package org.andengine.b.c;

public enum i {
    SCREEN_ON
}
