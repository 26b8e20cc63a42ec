// Stands in for the game engine: the music factory (opens the asset, plays nothing).
package org.andengine.a.b;

import java.io.IOException;
import java.io.InputStream;

public final class b {
    private static String basePath = "";

    private b() {
    }

    /** Asset base path. */
    public static void a(String path) {
        basePath = path;
    }

    /** Music from the asset base path + name; IOException when the asset is missing. */
    public static a_2 a(MusicManager manager, android.content.Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(basePath + name);
        in.close();
        return new a_2(manager);
    }
}
