// Stands in for the game engine: a music track (keeps its state; nothing is played).
package org.andengine.a.b;

public class a_2 {
    private final MusicManager manager;
    private boolean playing;
    private boolean looping;

    a_2(MusicManager manager) {
        this.manager = manager;
    }

    /** Looping on or off. */
    public void a(boolean looping) {
        this.looping = looping;
    }

    /** Play. */
    public void e() {
        playing = true;
    }

    /** Pause. */
    public void f() {
        playing = false;
    }

    /** Resume. */
    public void g() {
        playing = true;
    }

    /** Is it playing. */
    public boolean k() {
        return playing;
    }

    /** Rewind to the start; no position is kept, as nothing is played. */
    public void l() {
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getVolume() {
        return manager.getMasterVolume();
    }
}
