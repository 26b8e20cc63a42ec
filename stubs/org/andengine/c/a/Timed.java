// Stands in for the game engine: shared timing of the entity modifiers with a duration.
package org.andengine.c.a;

abstract class Timed implements h {
    final float duration;
    final h.a_2 listener;
    private float elapsed;
    private boolean started, finished;

    Timed(float pDuration, h.a_2 pListener) {
        duration = pDuration;
        listener = pListener;
    }

    /** Called once when the modifier starts on the entity. */
    void start(org.andengine.c.a_2 pEntity) {
    }

    /** Applies the state at the given fraction (0..1) of the duration. */
    abstract void apply(org.andengine.c.a_2 pEntity, float pFraction);

    public float tick(float pSecondsElapsed, org.andengine.c.a_2 pEntity) {
        if (finished) return 0;
        if (!started) {
            started = true;
            start(pEntity);
            if (listener != null) listener.a(pEntity);
        }
        float used = Math.min(pSecondsElapsed, duration - elapsed);
        elapsed = used >= duration - elapsed ? duration : elapsed + used;
        apply(pEntity, duration <= 0 ? 1 : elapsed / duration);
        if (elapsed >= duration) {
            finished = true;
            if (listener != null) listener.a(this, pEntity);
        }
        return used;
    }

    public boolean isFinished() { return finished; }

    public void reset() {
        elapsed = 0;
        started = false;
        finished = false;
    }
}
