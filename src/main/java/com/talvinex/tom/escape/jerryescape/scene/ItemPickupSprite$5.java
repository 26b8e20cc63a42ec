/*
 * Flower collected once when the player overlaps it, is not removed, has an A() at least the
 * flower's, and is within the band around the flower's z(). The pickup removes the flower and
 * raises the player's form. It also refreshes the player's animation, resets player state through
 * a static GameScene call and adds 100 points.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.physics.pickups.Flower;

final class ItemPickupSprite$5 extends Flower
{
    boolean collected = false;
    final ItemPickupSprite sprite;

    ItemPickupSprite$5(ItemPickupSprite sprite, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo)
    {
        super(x, y, region, vbo);
        this.sprite = sprite;
    }

    @Override
    public final void checkPickup()
    {
        // The z() test allows 10 beyond each half of B(). For example, z() 200 and B() 40 admit a
        // player z() strictly between 170 and 230.
        if ((!collected) && (sprite.gameScene.player.a(this)) && (!sprite.gameScene.player.removed) && (sprite.gameScene.player.A() >= A()) && (10.0F + sprite.gameScene.player.z() > z() - B() / 2.0F) && (-10.0F + sprite.gameScene.player.z() < B() / 2.0F + z()))
        {
            remove();
            collected = true;
            // Form 0 becomes 1 and any positive form becomes 2. A negative form stays unchanged,
            // but updateAnimation still runs.
            if (sprite.gameScene.player.form == 0)
                sprite.gameScene.player.powerUp(1);
            else if (sprite.gameScene.player.form > 0)
                sprite.gameScene.player.powerUp(2);
            sprite.gameScene.player.updateAnimation();
            GameScene.resetPlayerState();
            sprite.gameScene.addScore(100);
        }
    }
}
