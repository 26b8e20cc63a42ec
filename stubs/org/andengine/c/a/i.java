// Stands in for the game engine: the loop modifier (forever, or a count; the listener's start fires at each loop).
package org.andengine.c.a;

public class i implements h {
    private final h modifier;
    private final int loopCount;
    private final h.a_2 listener;
    private int loops;
    private boolean loopStarted, finished;

    public i(h pModifier) {
        this(pModifier, -1, null);
    }

    public i(h pModifier, int pLoopCount) {
        this(pModifier, pLoopCount, null);
    }

    public i(h pModifier, int pLoopCount, h.a_2 pListener) {
        modifier = pModifier;
        loopCount = pLoopCount;
        listener = pListener;
    }

    public float tick(float pSecondsElapsed, org.andengine.c.a_2 pEntity) {
        float used = 0;
        while (!finished) {
            if (!loopStarted) {
                loopStarted = true;
                if (listener != null) listener.a(pEntity);
            }
            float step = modifier.tick(pSecondsElapsed - used, pEntity);
            used += step;
            if (!modifier.isFinished()) break;
            loops++;
            loopStarted = false;
            if (loopCount >= 0 && loops >= loopCount) {
                finished = true;
                if (listener != null) listener.a(this, pEntity);
                break;
            }
            modifier.reset();
            if (step <= 0 || used >= pSecondsElapsed) break;
        }
        return used;
    }

    public boolean isFinished() { return finished; }

    public void reset() {
        loops = 0;
        loopStarted = false;
        finished = false;
        modifier.reset();
    }
}
