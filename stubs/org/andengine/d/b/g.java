// Stand-in for the game engine: one TMX property (name and value).
package org.andengine.d.b;

public class g {
    public String a;
    public String b;

    public g(String name, String value) {
        a = name;
        b = value;
    }
}
