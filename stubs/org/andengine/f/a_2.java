// Stands in for the game engine: the game's creation callbacks.
package org.andengine.f;

import java.io.IOException;

public interface a_2 {
    /** Resources created. */
    interface a_3 {
        void a();
    }

    /** Scene created. */
    interface b {
        void a(org.andengine.c.c.e scene);
    }

    /** Scene populated. */
    interface c {
        void a();
    }

    /** Engine options. */
    org.andengine.b.c.c a();

    /** Engine. */
    org.andengine.b.a_2 a(org.andengine.b.c.c options);

    /** Create resources, then call the callback. */
    void a(org.andengine.f.a_2.a_3 callback) throws IOException;

    /** Create the scene, then hand it to the callback. */
    void a(org.andengine.f.a_2.b callback) throws IOException;

    /** Populate the scene, then call the callback. */
    void a(org.andengine.f.a_2.c callback) throws IOException;
}
