/*
 * Star that a block releases, tied to the ItemPickupSprite whose gameScene holds the player and
 * score; each update its checkPickup tests overlap with the player and collects it on the first
 * hit.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.BonusItem;

final class BlockStarItem extends BonusItem
{
    boolean collected = false;
    final ItemPickupSprite sprite;

    BlockStarItem(ItemPickupSprite sprite, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef)
    {
        super(x, y, region, vbo, physicsWorld, fixtureDef);
        this.sprite = sprite;
    }

    @Override
    public final void checkPickup()
    {
        // The collected flag limits this to once, and a removed player is ignored. Pays 250 points
        // and calls startInvincibility.
        if ((!collected) && (sprite.gameScene.player.a(this)) && (!sprite.gameScene.player.removed))
        {
            // The star leaves the scene and the physics world before the score and invincibility
            // are applied.
            remove();
            collected = true;
            sprite.gameScene.addScore(250);
            sprite.gameScene.player.startInvincibility();
        }
    }
}
