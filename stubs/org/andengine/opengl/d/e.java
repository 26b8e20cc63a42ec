// Stand-in for the game engine: the vertex buffer object manager (nothing is rendered, so it holds nothing).
package org.andengine.opengl.d;

public class e {
    public e() {
    }
}
