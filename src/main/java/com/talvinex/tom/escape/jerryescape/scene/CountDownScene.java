/*
 * Builds a pre-game overlay from a translucent panel, two wall rectangles and a text, then starts
 * a timer that after countdownSeconds hands control to WallsOpenTimerListener. That listener
 * slides the walls apart and, when they finish, starts the game scene and music.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.GameActivity;
import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.c.f.b_2;

//COUNT DOWN SCENE CLASS
public final class CountDownScene extends org.andengine.c.c.e {
    /**
     * gameScene and music are read by WallsOpenTimerListener when the walls finish opening; music
     * may be null.
     */
    org.andengine.c.c.e gameScene;
    org.andengine.c.b.b topWall;
    org.andengine.c.b.b bottomWall;
    b_2 countdownText;
    org.andengine.a.b.a_2 music;
    /**
     * Delay in seconds before the walls open, used as the timer's interval.
     */
    private int countdownSeconds = 3;
    private CountDownScene self = this;


    public CountDownScene(final GameManager context, final org.andengine.opengl.d.e vbo) {
        final GameActivity activity = GameManager.getInstance().activity;
        aK = false;

        //Create dark background
        final org.andengine.c.b.b black = new org.andengine.c.b.b(600f, 350f, 1200f, 800f, vbo);
        black.a(org.andengine.g.a.c.a_2.a);
        black.h(0.3f);
        c(black);

        // Create the walls
        topWall = new org.andengine.c.b.b(600f, 604f, 1200f, 200f, vbo);
        topWall.a(org.andengine.g.a.c.a_2.b_3);
        bottomWall = new org.andengine.c.b.b(600f, 100f, 1200f, 200f, vbo);
        bottomWall.a(org.andengine.g.a.c.a_2.b_3);
        c(topWall);
        c(bottomWall);

        //Create countdown text
        countdownText = new b_2(600f, 352f,
                context.font, context.activity.getString(R.string.count_down_scene_text) + " 99999999", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), vbo);
        c(countdownText);
        // The listener is given this scene so it can reach the walls, music and gameScene.
        a(new org.andengine.b.b.b.b(countdownSeconds, new WallsOpenTimerListener(this)));
    }

}
