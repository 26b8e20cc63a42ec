// Stand-in for the game engine: the atlas builder type, holding its build exception.
package org.andengine.opengl.c.a.b.a;

public interface b {
    class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }
}
