// Stands in for the game engine: a touch event (MotionEvent action and coordinates).
package org.andengine.e.b;

import android.view.MotionEvent;

public class a_2 {
    private final int action;
    private final float x;
    private final float y;

    public a_2(int motionEventAction, float x, float y) {
        this.action = motionEventAction;
        this.x = x;
        this.y = y;
    }

    public float a() {
        return x;
    }

    public float b() {
        return y;
    }

    /** The MotionEvent action. */
    public int d() {
        return action;
    }

    /** Down. */
    public boolean e() {
        return action == MotionEvent.ACTION_DOWN;
    }

    /** Up. */
    public boolean f() {
        return action == MotionEvent.ACTION_UP;
    }

    /** Move. */
    public boolean g() {
        return action == MotionEvent.ACTION_MOVE;
    }

    /** Cancel. */
    public boolean h() {
        return action == MotionEvent.ACTION_CANCEL;
    }

    /** Outside. */
    public boolean i() {
        return action == MotionEvent.ACTION_OUTSIDE;
    }
}
