// Stands in for the game engine: a modifier, as handed to modifier listeners.
package org.andengine.g.g;

public interface g {
}
