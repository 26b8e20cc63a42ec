// Stands in for the game engine: the sound manager (master volume).
package org.andengine.a.c;

public class SoundManager {
    private float masterVolume = 1f;

    /** Master volume. */
    public void a(float volume) {
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
