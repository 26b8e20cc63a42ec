// Stands in for the game engine: the engine the game creates.
package org.andengine.b;

public class b_2 extends a_2 {
    public b_2(org.andengine.b.c.c options) {
        super(options);
    }
}
