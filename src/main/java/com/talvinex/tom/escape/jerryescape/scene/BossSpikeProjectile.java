/*
 * Spike fired by the boss. On each onUpdate it updates the boss's reversing flag from the scene's
 * switch map, exactly as BossEnemy does. It then destroys any active bullet that hits it while it
 * is not dead, recording a kill direction taken from where the player stands.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.Bullet;
import com.talvinex.tom.escape.jerryescape.physics.entities.Projectile;

import org.andengine.c.b_2;

/**
 * Projectile spawned by BossAttackAnimationListener. It reads and writes the reversing flag of the enemy that
 * fired it.
 */
final class BossSpikeProjectile extends Projectile
{
    /**
     * The only route to the boss: listener.this$1 supplies the scene, the player and the reversing
     * flag.
     */
    final BossAttackAnimationListener listener;

    BossSpikeProjectile(BossAttackAnimationListener listener, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera)
    {
        super(x, y, region, bufferManager, physicsWorld, bodyType, fixtureDef, camera);
        this.listener = listener;
    }

    @Override
    public final void onUpdate()
    {
        // the result of the collision check is mapped to its case through the scene's switch map
        switch (ContactSwitchMap.switchMap[GameScene.switchMode(listener.this$1.scene, listener.this$1.scene.player, this, listener.this$1.reversing, true) - 1])
        {
        case 1:
            listener.this$1.reversing = false;
            break;
        case 2:
            listener.this$1.reversing = true;
            break;
        case 3:
            listener.this$1.reversing = true;
            break;
        default:
            break;
        }
        // Bullets are checked by index in list order, and every overlapping active bullet is
        // handled, not just the first.
        for (int i = 0; i < listener.this$1.scene.bullets.size(); i++)
        {
            if ((!dead) && (((Bullet)listener.this$1.scene.bullets.get(i)).body.isActive()) && (a((b_2)listener.this$1.scene.bullets.get(i))))
            {
                // The player's z() minus this projectile's z(), truncated toward zero by the int
                // cast. For example, 420.7 and 400 give 20, while 380 and 400 give -20.
                killDirection = ((int)(listener.this$1.scene.player.z() - z()));
                playHitSound();
                ((Bullet)listener.this$1.scene.bullets.get(i)).destroy();
            }
        }
    }
}
