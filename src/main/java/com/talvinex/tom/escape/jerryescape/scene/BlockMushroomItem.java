/*
 * Mushroom that a block releases, tied to the ItemPickupSprite whose gameScene holds the player
 * and score; each update its checkPickup tests the player's overlap and, on the first hit,
 * collects it.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Mushroom;

final class BlockMushroomItem extends Mushroom
{
    /**
     * Starts false and is set only on collection.
     */
    boolean collected = false;
    final ItemPickupSprite sprite;

    BlockMushroomItem(ItemPickupSprite paramItemPickupSprite, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame1, org.andengine.d.a.a.e parame2, FixtureDef paramFixtureDef)
    {
        super(paramFloat1, paramFloat2, paramb, parame1, parame2, paramFixtureDef);
        sprite = paramItemPickupSprite;
    }

    @Override
    public final void checkPickup()
    {
        // Always sets form 1, so a player at form 2 goes back to 1. Also adds 100 points, at most
        // once.
        if ((!collected) && (sprite.gameScene.player.a(this)) && (!sprite.gameScene.player.removed))
        {
            // remove() detaches the sprite and destroys its body before the player's form and
            // score change.
            remove();
            collected = true;
            sprite.gameScene.player.powerUp(1);
            GameScene.resetPlayerState();
            sprite.gameScene.addScore(100);
        }
    }
}
