// Stands in for the game engine: the HUD, a scene in camera coordinates.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
}
