// Stands in for the game engine: the sound factory (opens the asset, plays nothing).
package org.andengine.a.c;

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

    /** Sound from the asset base path + name; IOException when the asset is missing. */
    public static Sound a(SoundManager manager, android.content.Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(basePath + name);
        in.close();
        return new Sound(manager);
    }
}
