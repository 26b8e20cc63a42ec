/*
 * Runs when the countdown timer fires. It starts one-second modifiers that shift the top wall by
 * +D() and the bottom wall by -D(). When the bottom wall's modifier finishes, it restarts the
 * music if there is any, calls n() on the game scene, marks the session's countdown as opened and
 * calls c(0) on the camera's o field.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.GameActivity;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.c.a.l;

final class WallsOpenTimerListener implements org.andengine.b.b.b.a_2 {

    final CountDownScene scene;

    WallsOpenTimerListener(CountDownScene scene) {
        this.scene = scene;
    }

    @Override
    public final void a(org.andengine.b.b.b.b timerHandler) {
        // Slide the walls apart
        scene.topWall.a(new l(1.0F, scene.topWall.A(),
                scene.topWall.A() + scene.topWall.D()));
        scene.bottomWall.a(new l(1.0F, scene.bottomWall.A(),
                scene.bottomWall.A() - scene.bottomWall.D(), new org.andengine.c.a.h.a_2() {
            @Override
            public final void a(Object item) {
            }

            @Override
            public final void a(org.andengine.g.g.g modifier, Object item) {
                // Only the bottom wall's modifier has a listener, so this finishing work runs
                // once; the top modifier has the same one-second length.
                if (scene.music != null) {
                    scene.music.l();
                    scene.music.e();
                }
                scene.gameScene.n();
                GameManager.getInstance().session.countdownOpened = true;
                GameManager.getInstance().camera.o.c(0.0F);
                GameActivity activity = GameManager.getInstance().activity;
            }
        }));
    }

}
