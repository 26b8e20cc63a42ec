// Stands in for the game engine: the path modifier (0.5 s per segment, at even pace per segment).
package org.andengine.c.a;

public class m extends Timed {
    public static class b {
        public final float[] a, b;
        private int count;

        public b(int pCapacity) {
            a = new float[pCapacity];
            b = new float[pCapacity];
        }

        /** Adds the next point. */
        public b a(float pX, float pY) {
            a[count] = pX;
            b[count] = pY;
            count++;
            return this;
        }
    }

    private final b path;

    public m(b pPath, h.a_2 pListener) {
        super(0.5f * Math.max(0, pPath.count - 1), pListener);
        path = pPath;
    }

    void apply(org.andengine.c.a_2 pEntity, float pFraction) {
        int n = path.count;
        if (n == 0) return;
        float pos = pFraction * (n - 1);
        int i = Math.min((int) pos, Math.max(0, n - 2));
        float t = n == 1 ? 0 : pos - i;
        int j = Math.min(i + 1, n - 1);
        pEntity.b(path.a[i] + (path.a[j] - path.a[i]) * t, path.b[i] + (path.b[j] - path.b[i]) * t);
    }
}
