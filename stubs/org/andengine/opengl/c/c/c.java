// Stand-in for the game engine: a texture region, an asset image cut into columns x rows tiles.
package org.andengine.opengl.c.c;

public class c {
    private final String assetPath;
    private final int width, height, columns, rows;

    public c(String assetPath, int width, int height, int columns, int rows) {
        this.assetPath = assetPath;
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;
    }

    /** Width of one tile in pixels. */
    public float b() {
        return (float) (width / columns);
    }

    /** Height of one tile in pixels. */
    public float c() {
        return (float) (height / rows);
    }

    public int getTileCount() {
        return columns * rows;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
