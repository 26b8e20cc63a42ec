// Stand-in for the game engine: a loaded TMX map.
package org.andengine.d.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds what TMXLoader fills in: sizes, layers, object groups, map properties and tile properties
 * keyed by gid.
 */
public class TMXTiledMap {
    int columns, rows, tileWidth, tileHeight;
    final List<TMXLayer> layers = new ArrayList<>();
    final List<TMXObjectGroup> objectGroups = new ArrayList<>();
    final i<g> properties = new i<>();
    final Map<Integer, i<g>> tileProperties = new HashMap<>();

    public int getTileColumns() {
        return columns;
    }

    public int getTileRows() {
        return rows;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public List<TMXLayer> getLayers() {
        return layers;
    }

    public List<TMXObjectGroup> getObjectGroups() {
        return objectGroups;
    }

    public i<g> getProperties() {
        return properties;
    }
}
