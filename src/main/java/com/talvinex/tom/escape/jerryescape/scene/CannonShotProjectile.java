/*
 * Shot fired by a cannon trap. On each onUpdate it maps the scene's switch result onto the trap's
 * reversing flag. It then destroys every active bullet touching it while it is not dead. Unlike
 * the boss spike, it reads nothing from the player to set its kill direction.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.Bullet;
import com.talvinex.tom.escape.jerryescape.physics.entities.Projectile;

import org.andengine.c.b_2;

/**
 * Projectile spawned by CannonFireAnimationListener. It reads and writes the reversing flag of the trap that
 * fired it.
 */
final class CannonShotProjectile extends Projectile
{
    /**
     * Holds the firing listener; listener.this$1 is the trap whose scene and reversing flag are
     * used.
     */
    final CannonFireAnimationListener listener;

    CannonShotProjectile(CannonFireAnimationListener listener, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e bufferManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera)
    {
        super(x, y, region, bufferManager, physicsWorld, bodyType, fixtureDef, camera);
        this.listener = listener;
    }

    @Override
    public final void onUpdate()
    {
        // Same one-based lookup as BossEnemy: case 1 clears the trap's reversing, cases 2 and 3
        // set it, and other cases change nothing.
        switch(ContactSwitchMap.switchMap[GameScene.switchMode(listener.this$1.scene, listener.this$1.scene.player, this, listener.this$1.reversing, true) - 1])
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
        for(int i = 0; i < listener.this$1.scene.bullets.size(); i++)
        {
            if(!dead && ((Bullet)listener.this$1.scene.bullets.get(i)).body.isActive() && a((b_2)listener.this$1.scene.bullets.get(i)))
            {
                // Always -1 here. BossSpikeProjectile derives this value from the player's offset
                // instead.
                killDirection = -1;
                playHitSound();
                ((Bullet)listener.this$1.scene.bullets.get(i)).destroy();
            }
        }
    }
}
