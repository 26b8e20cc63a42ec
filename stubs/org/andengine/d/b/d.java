// Stand-in for the game engine: one object of a TMX object group (TMX pixels, y down from the map's top).
package org.andengine.d.b;

public class d {
    public i<g> e = new i<>();
    String name, type;
    float x, y, width, height;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
