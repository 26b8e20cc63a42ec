// Stands in for the game engine: the frame counter (counts frames and seconds; logs nothing).
package org.andengine.c.g;

public class c implements org.andengine.b.b.c {
    public int frames;
    public float seconds;

    public c() {
    }

    public void a_() { frames = 0; seconds = 0; }
    public void a_(float pSecondsElapsed) { frames++; seconds += pSecondsElapsed; }
}
