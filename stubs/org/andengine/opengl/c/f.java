// Stand-in for the game engine: texture options (filtering and wrapping matter only to rendering).
package org.andengine.opengl.c;

public class f {
    public static final f b = new f();
    public static final f d = new f();
    public static final f f = new f();
    public static final f i = new f();
}
