// Stands in for the game engine: the menu scene, shown as a modal child scene.
package org.andengine.c.c.b;

public class a_2 extends org.andengine.c.c.e {
    public a_2() {
    }
}
