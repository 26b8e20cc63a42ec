/*
 * Timer callback that picks the player's frame once a timed pose ends, from the body's current
 * velocity and the animation value it was built with.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import org.andengine.b.b.b.b;

public final class FrameRestoreTimerListener implements org.andengine.b.b.b.a_2 {
    final Player player;
    final int animation;

    public FrameRestoreTimerListener(Player player, int animation) {
        this.player = player;
        this.animation = animation;
    }

    @Override
    public final void a(b pModifier) {
        // Moving sideways: updateAnimation when vertical speed is 0, otherwise updateIdle.
        // Standing still gives the resting value (11 for form 2, else 0). The exception is
        // vertical motion with an animation other than 21 or 10, which keeps that animation.
        if (player.body.getLinearVelocity().x != 0) {
            if (player.body.getLinearVelocity().y == 0) {
                player.updateAnimation();
            } else {
                player.updateIdle();
            }

        } else if (animation != 21 && animation != 10) {
            if (player.body.getLinearVelocity().y == 0) {
                if (player.form == 2) {
                    player.aM = 11;
                } else {
                    player.aM = 0;
                }
            } else {
                player.aM = animation;
            }
        } else {
            if (player.form == 2) {
                player.aM = 11;
            } else {
                player.aM = 0;
            }
        }

    }
}
