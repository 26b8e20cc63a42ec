// Stand-in for the game engine: the font factory, making fonts from TTF files under its asset base path.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

public class b {
    private static String basePath = "";

    private b() {
    }

    public static void a(String assetBasePath) {
        basePath = assetBasePath;
    }

    public static Font a(FontManager manager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets, String file, float size, float stroke) {
        return new Font(assets, basePath + file);
    }

    public static Font a(FontManager manager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets, String file) {
        return new Font(assets, basePath + file);
    }
}
