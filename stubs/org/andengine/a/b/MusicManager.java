// Stands in for the game engine: the music manager (master volume).
package org.andengine.a.b;

public class MusicManager {
    private float masterVolume = 1f;

    /** Master volume. */
    public void a(float volume) {
        masterVolume = volume;
    }

    public float getMasterVolume() {
        return masterVolume;
    }
}
