/*
 * Gem taken once when the player overlaps it and is not removed. It then removes itself, plays
 * powerUpSound if that sound is loaded, and adds 350 points.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Gem;

final class ItemPickupSprite$3 extends Gem
{
    /**
     * Set on the first pickup, so later checkPickup calls add no further score.
     */
    boolean collected = false;
    final ItemPickupSprite sprite;

    ItemPickupSprite$3(ItemPickupSprite sprite, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef)
    {
        super(x, y, region, vbo, physicsWorld, fixtureDef);
        this.sprite = sprite;
    }

    @Override
    public final void checkPickup()
    {
        if ((!collected) && (sprite.gameScene.player.a(this)) && (!sprite.gameScene.player.removed))
        {
            remove();
            collected = true;
            if (sprite.gameScene.game.powerUpSound != null)
                sprite.gameScene.game.powerUpSound.e();
            sprite.gameScene.addScore(350);
        }
    }
}
