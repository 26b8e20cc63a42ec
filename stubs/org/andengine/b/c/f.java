// Stands in for the game engine: screen orientation of the engine options.
package org.andengine.b.c;

public enum f {
    LANDSCAPE_FIXED
}
