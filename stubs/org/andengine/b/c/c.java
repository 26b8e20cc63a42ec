// Stands in for the game engine: the engine options.
package org.andengine.b.c;

public class c {
    /** One on/off option. */
    public static class Option {
        public boolean a;
    }

    /** Music (a) and sound (b) options. */
    public static class AudioOptions {
        public final Option a = new Option();
        public final Option b = new Option();
    }

    public Option f = new Option();
    public AudioOptions g = new AudioOptions();
    public Option h = new Option();
    public i i_2;
    private final f orientation;
    private final org.andengine.b.a.b camera;

    public c(f orientation, org.andengine.b.c.a.ResolutionPolicy policy, org.andengine.b.a.b camera) {
        this.orientation = orientation;
        this.camera = camera;
    }

    public f getOrientation() {
        return orientation;
    }

    public org.andengine.b.a.b getCamera() {
        return camera;
    }
}
