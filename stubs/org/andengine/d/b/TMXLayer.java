// Stand-in for the game engine: a TMX tile layer (global tile ids, row 0 at the top).
package org.andengine.d.b;

public class TMXLayer {
    String name;
    int columns, rows;
    int[] gids;
    TMXTiledMap map;

    public String getName() {
        return name;
    }

    public int getTileGID(int col, int row) {
        return col < 0 || row < 0 || col >= columns || row >= rows ? 0 : gids[row * columns + col];
    }

    /** The properties the tileset gives this tile (empty when it has none). */
    public i<g> getTileProperties(int gid) {
        i<g> p = map.tileProperties.get(gid);
        return p != null ? p : new i<>();
    }
}
