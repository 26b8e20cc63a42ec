/*
 * Timer callback that lowers the game scene's countdown by one on each call, shows the value in
 * the time text, and ends the game once it is zero or below. The first time the count is 50 or
 * below, it plays a one-time warning: pulsing time text, a hurry-up message and a sound.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.R;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

final class CountdownTimerHandler implements org.andengine.b.b.b.a_2 {
    /**
     * Set on the first warning so it runs at most once for this handler.
     */
    boolean warned;
    final GameScene gameScene;

    CountdownTimerHandler(final GameScene gameScene) {
        super();
        this.gameScene = gameScene;
        this.warned = false;
    }

    @Override
    public final void a(final org.andengine.b.b.b.b pTimerHandler) {
        // Once the scene is finished, both the display and the decrement below are skipped, so the
        // count stays frozen.
        if (gameScene.finished) {
            return;
        }
        if (gameScene.countdown > 0) {
            if (gameScene.countdown <= 50 && !warned) {
                gameScene.timeText.a(new org.andengine.c.a.i(new p(new org.andengine.c.a.h[] { new o(0.9f, 1.0f, 1.1f), new o(0.9f, 1.1f, 1.0f) })));
                warned = true;
                final b_2 hurryUpText = new b_2(600, 450,
                                              gameScene.game.font,
                                              gameScene.game.activity.getString(R.string.hurry_up),
                                              gameScene.bufferManager);
                gameScene.hud.c(hurryUpText);
                if (gameScene.game.hurryUpSound != null) {
                    gameScene.game.hurryUpSound.e();
                }
                // A delay modifier of 2 is put on the scene, and one of its listener's callbacks
                // applies a further modifier to the hurry-up text; the other callback is empty.
                gameScene.a(new org.andengine.c.a.c(2, new org.andengine.c.a.h.a_2() {
                            @Override
                            public final void a(final Object pObject) {}

                            @Override
                            public final void a(final org.andengine.g.g.g pEntity, final Object pObject) {
                                hurryUpText.a(new org.andengine.c.a.a_2(5, 1, 0));
                            }
                        }));
            }
            gameScene.timeText.a(gameScene.game.activity.getString(R.string.time) + "\n" + gameScene.countdown);
        }
        else {
            // The decrement below still runs after this, so a count of 0 becomes -1 if the scene
            // is not yet finished.
            gameScene.gameOver(true, true);
        }
        // Starting from 60, the text shows 60 first, and the warning fires on the call that shows
        // 50.
        --gameScene.countdown;
    }
}
