// Stands in for the game engine: horizontal text alignment.
package org.andengine.g.a.a;

public enum a_2 {
    LEFT, CENTER
}
