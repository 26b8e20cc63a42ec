// Stand-in for the game engine: a TMX object group.
package org.andengine.d.b;

import java.util.ArrayList;
import java.util.List;

public class TMXObjectGroup {
    String name;
    final List<d> objects = new ArrayList<>();
    final i<g> properties = new i<>();

    public String getName() {
        return name;
    }

    public List<d> getObjects() {
        return objects;
    }

    public i<g> getProperties() {
        return properties;
    }
}
