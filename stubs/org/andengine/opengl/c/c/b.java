// Stand-in for the game engine: a tiled texture region.
package org.andengine.opengl.c.c;

public class b extends c {
    public b(String assetPath, int width, int height, int columns, int rows) {
        super(assetPath, width, height, columns, rows);
    }
}
