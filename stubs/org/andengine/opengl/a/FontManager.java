// Stand-in for the game engine: the font manager (nothing is rendered, so it holds nothing).
package org.andengine.opengl.a;

public class FontManager {
    public FontManager() {
    }
}
