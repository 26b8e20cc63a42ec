/*
 * Timer callback created by ProximityTriggerSprite that decides whether to launch the player from
 * the pad. If the player collides with the pad, is past the pad's A() plus D(), and is within 50
 * units on z(), the pad is marked triggered. Its body y is then stored if none was stored yet, and
 * it gets a repeated 0.05 modifier and a stepped timer holding the launch listener. Otherwise
 * triggered is cleared, so the sprite's update can start another check.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.physics.LaunchPad;
import com.talvinex.tom.escape.jerryescape.physics.LaunchPadListener;
import com.talvinex.tom.escape.jerryescape.physics.LaunchPadTimerListener;
import com.talvinex.tom.escape.jerryescape.physics.Player;

final class ProximityCheckHandler implements org.andengine.b.b.b.a_2 {
    final ProximityTriggerSprite owner;
    final LaunchPad pad;

    ProximityCheckHandler(final ProximityTriggerSprite owner, final LaunchPad pad) {
        super();
        this.owner = owner;
        this.pad = pad;
    }

    @Override
    public final void a(final org.andengine.b.b.b.b pTimerHandler) {
        if (this.owner.gameScene.player.a(this.pad) &&
            (this.owner.gameScene.player.A() >
             this.pad.A() + this.pad.D()) &&
            Math.abs(this.owner.gameScene.player.z() -
                     this.pad.z()) < 50) {
            this.owner.triggered = true;
            // The owner and pad are the same object when ProximityTriggerSprite creates this
            // handler, so the pad checked above is the one launched.
            final LaunchPad padToLaunch = this.owner;
            final Player playerToLaunch = this.owner.gameScene.player;
            // -99 marks a start position that has not been stored yet
            if (padToLaunch.limitY == -99.0F) {
                padToLaunch.limitY = padToLaunch.body.getPosition().y;
            }
            padToLaunch.a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.05f, new LaunchPadListener(padToLaunch)), 5));
            // The delays 0, 50 and 200 are passed along with a listener that holds both the pad
            // and the player.
            this.owner.b(new long[] { 0L, 50L, 200L }, new LaunchPadTimerListener(padToLaunch, playerToLaunch));
        }
        else {
            this.owner.triggered = false;
        }
    }
}
