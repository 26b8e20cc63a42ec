// Stands in for the game engine: a resolution policy (nothing is rendered, so it only names the choice).
package org.andengine.b.c.a;

public interface ResolutionPolicy {
}
