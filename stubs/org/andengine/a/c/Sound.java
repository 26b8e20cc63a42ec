// Stands in for the game engine: a sound effect (keeps its state; nothing is played).
package org.andengine.a.c;

public class Sound {
    private final SoundManager manager;
    private boolean playing;
    private boolean looping;
    private int playCount;

    Sound(SoundManager manager) {
        this.manager = manager;
    }

    /** Looping on or off. */
    public void a(boolean looping) {
        this.looping = looping;
    }

    /** Play; it counts as playing until f() or h(), as nothing ends it here. */
    public void e() {
        playing = true;
        playCount++;
    }

    /** Pause. */
    public void f() {
        playing = false;
    }

    /** Stop. */
    public void h() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getPlayCount() {
        return playCount;
    }

    public float getVolume() {
        return manager.getMasterVolume();
    }
}
