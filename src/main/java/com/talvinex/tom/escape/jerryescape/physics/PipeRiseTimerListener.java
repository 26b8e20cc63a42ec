/*
 * Timer callback for the way back out of a pipe area; it reads position, camera y and scene from
 * the ReturnPipeModifierListener that made it. It places the body and camera, realigns the line
 * body, then runs an l modifier for 1.5 s. When that ends, the body takes the entity's new height
 * and becomes dynamic, the game is paused via pauseGame, the movement flags are cleared and the
 * scene's player is marked stunned.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.b.b.b.b;
import org.andengine.c.a.l;

final class PipeRiseTimerListener implements org.andengine.b.b.b.a_2 {
    final ReturnPipeModifierListener outer;

    PipeRiseTimerListener(ReturnPipeModifierListener outer) {
        this.outer = outer;
    }

    @Override
    public final void a(b pModifier) {
        outer.player.body.setTransform(outer.x / 32.0f, outer.y / 32.0f, 0);
        outer.player.camera.a(outer.x - 600, outer.cameraY, outer.player.camera.d());
        outer.player.alignLineBody();

        // The l modifier runs from 572 - y to 764 - y; with y = 500 that is 72 to 264.
        outer.player.a(new l(1.5f, 572 - outer.y, 704 - outer.y + 60, new org.andengine.c.a.h.a_2() {
            @Override
            public void a(Object pItem) {

                outer.player.resetAnimationFrame();


            }

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {
                GameManager.getInstance().gameScene.hud.b(false);
                // The body keeps x and takes the entity's A() value after the modifier, in meters,
                // before it turns dynamic.
                outer.player.body.setTransform(outer.x / 32.0f, outer.player.A() / 32.0f, 0);
                outer.player.body.setType(BodyDef.BodyType.DynamicBody);

                outer.scene.pauseGame();

                outer.player.locked = false;
                outer.player.teleporting = false;
                outer.player.exiting = false;
                outer.player.footContacts = 1;
                outer.player.resetAnimationFrame();
                outer.player.locked = false;
                GameManager.getInstance().gameScene.player.stunned = true;
            }
        }));
    }
}
