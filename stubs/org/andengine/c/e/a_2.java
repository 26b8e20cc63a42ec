// Stands in for the game engine: the animated sprite (frame durations in ms, once or looping, with its listener).
package org.andengine.c.e;

public class a_2 extends f {
    public interface a_3 {
        void a();
        void a(int pFrameIndex);
        void b();
        void c();
    }

    public boolean aF;
    private long[] durations;
    private int firstTile, frame;
    private boolean looping, started;
    private a_3 listener;
    private float elapsedMs;

    public a_2(float pX, float pY, org.andengine.opengl.c.c.c pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pRegion, pVertexBufferObjectManager);
    }

    /** Loops over every tile, each shown pFrameDuration ms. */
    public void a(long pFrameDuration) {
        long[] d = new long[Math.max(1, ac())];
        java.util.Arrays.fill(d, pFrameDuration);
        start(d, 0, true, null);
    }

    /** Loops over the tiles 0..n-1. */
    public void a(long[] pFrameDurations, a_3 pListener) { start(pFrameDurations, 0, true, pListener); }

    /**
     * pLastTile is ignored: the tile span comes from the durations' length, with none of the
     * engine's check that the two agree.
     */
    public void a(long[] pFrameDurations, int pFirstTile, int pLastTile, boolean pLoop) { start(pFrameDurations, pFirstTile, pLoop, null); }

    /** Plays the tiles 0..n-1 once, then calls the listener's c(). */
    public void b(long[] pFrameDurations, a_3 pListener) { start(pFrameDurations, 0, false, pListener); }

    /** Stops the animation at the given tile. */
    public void d(int pTileIndex) {
        aF = false;
        aM = pTileIndex;
    }

    private void start(long[] pFrameDurations, int pFirstTile, boolean pLoop, a_3 pListener) {
        durations = pFrameDurations;
        firstTile = pFirstTile;
        looping = pLoop;
        listener = pListener;
        elapsedMs = 0;
        frame = 0;
        started = false;
        aF = true;
        aM = pFirstTile;
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (!aF || durations == null || durations.length == 0) return;
        a_3 l = listener;
        if (!started) {
            started = true;
            if (l != null) { l.a(); l.a(0); }
        }
        long total = 0;
        for (long d : durations) total += d;
        elapsedMs += pSecondsElapsed * 1000f;
        if (elapsedMs >= total) {
            if (!looping) {
                aF = false;
                aM = firstTile + durations.length - 1;
                if (l != null) l.c();
                return;
            }
            if (l != null) l.b();
            elapsedMs = total > 0 ? elapsedMs % total : 0;
        }
        int f = 0;
        for (long t = durations[0]; t <= elapsedMs && f < durations.length - 1; t += durations[f]) f++;
        aM = firstTile + f;
        if (f != frame) {
            frame = f;
            if (l != null) l.a(f);
        }
    }
}
