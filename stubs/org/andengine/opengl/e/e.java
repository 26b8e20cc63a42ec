// Stands in for the game engine: the render view, a plain View that turns MotionEvents into the engine's touch events.
package org.andengine.opengl.e;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class e extends View {
    private org.andengine.b.a_2 engine;

    public e(Context context) {
        super(context);
    }

    /** Attaches the engine; the listener (the activity) has nothing to render. */
    public void a(org.andengine.b.a_2 engine, Object listener) {
        this.engine = engine;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine == null) {
            return false;
        }
        float w = getWidth() == 0 ? 1200f : getWidth();
        float h = getHeight() == 0 ? 704f : getHeight();
        engine.onTouch(new org.andengine.e.b.a_2(event.getActionMasked(), event.getX() * 1200f / w, (h - event.getY()) * 704f / h));
        return true;
    }
}
