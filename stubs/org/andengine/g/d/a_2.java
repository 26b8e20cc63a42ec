// Stands in for the game engine: debug logging.
package org.andengine.g.d;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs an error. */
    public static void b() {
        Log.e("Debug", "error");
    }
}
