// Stand-in for the game engine: the region factory, which opens each image from the assets and takes its pixel size.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
    private static String basePath = "";

    private b() {
    }

    public static void a(String assetBasePath) {
        basePath = assetBasePath;
    }

    public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String name) {
        return a(atlas, context, name, 1, 1);
    }

    public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String name, int columns, int rows) {
        String path = basePath + name;
        byte[] bytes;
        try (InputStream in = context.getAssets().open(path)) {
            bytes = in.readAllBytes();
        } catch (IOException ex) {
            throw new IllegalArgumentException("missing image asset " + path, ex);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        int width = bounds.outWidth, height = bounds.outHeight;
        if ((width <= 0 || height <= 0) && bytes.length >= 24) {
            // PNG header: the IHDR chunk holds width and height, big-endian, at bytes 16 and 20.
            width = java.nio.ByteBuffer.wrap(bytes, 16, 4).getInt();
            height = java.nio.ByteBuffer.wrap(bytes, 20, 4).getInt();
        }
        atlas.regions.add(new Object[] {path, width, height});
        return new org.andengine.opengl.c.c.b(path, width, height, columns, rows);
    }
}
