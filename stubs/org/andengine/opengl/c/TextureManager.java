// Stand-in for the game engine: the texture manager (nothing is rendered, so it holds nothing).
package org.andengine.opengl.c;

public class TextureManager {
    public TextureManager() {
    }
}
