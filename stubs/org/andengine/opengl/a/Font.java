// Stand-in for the game engine: a font read from a TTF in the assets.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class Font {
    private final AssetManager assets;
    private final String assetPath;

    Font(AssetManager assets, String assetPath) {
        this.assets = assets;
        this.assetPath = assetPath;
    }

    /** Load: opens the TTF; a missing file fails as the platform's font loading does. */
    public void c() {
        try (InputStream in = assets.open(assetPath)) {
            if (in.read() < 0) throw new RuntimeException("empty font asset " + assetPath);
        } catch (IOException ex) {
            throw new RuntimeException("Font asset not found " + assetPath, ex);
        }
    }
}
