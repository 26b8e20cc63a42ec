// Stands in for the game engine: the bounded, chasing camera.
package org.andengine.b.a;

public class a_2 extends b {
}
