// Stands in for the game engine: the resolution policy that fills the view.
package org.andengine.b.c.a;

public class b implements ResolutionPolicy {
}
