/*
 * Drives a BossEnemy's attack animation. a() plays blinkSound when it is loaded. a(int) acts only
 * for the value 6, where it plays hurtSound and adds a BossSpikeProjectile to the scene. c() hands
 * the owner a new timing array with a null listener, so this listener is not passed on, and b() is
 * empty.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Listener passed with the duration array in BossEnemy.pause(). It plays the blink sound,
 * spawns a projectile and restarts with a two-entry array.
 */
final class BossAttackAnimationListener
    implements org.andengine.c.e.a_2.a_3
{
    /**
     * The owning boss, through which the scene, the sounds, the spawn position and the spike's
     * reversing flag are all reached.
     */
    final BossEnemy this$1;

    BossAttackAnimationListener(BossEnemy param40)
    {
        this$1 = param40;
    }

    @Override
    public final void a()
    {
        if (this$1.scene.game.blinkSound != null)
            this$1.scene.game.blinkSound.e();
    }

    @Override
    public final void a(int frameIndex)
    {
        if (frameIndex == 6)
        {
            if (this$1.scene.game.hurtSound != null)
                this$1.scene.game.hurtSound.e();
            // The spawn point is half the boss's B() back from z() and 40 less than A(). For
            // example, z() 500, B() 100 and A() 300 give 450 and 260.
            float f1 = this$1.z() - this$1.B() / 2.0F;
            float f2 = this$1.A() - 40.0F;
            org.andengine.opengl.c.c.c localc = this$1.scene.game.spikeRegion;
            org.andengine.opengl.d.e locale = this$1.scene.bufferManager;
            org.andengine.d.a.a.e locale1 = this$1.scene.physicsWorld;
            BodyDef.BodyType localBodyType = BodyDef.BodyType.KinematicBody;
            FixtureDef fixture = GameScene.shotFixture;
            org.andengine.b.a.a_2 localCamera = this$1.scene.camera;
            BossSpikeProjectile local1 = new BossSpikeProjectile(this, f1, f2, localc, locale, locale1, localBodyType, fixture, localCamera);
            this$1.scene.c(local1);
        }
    }

    @Override
    public final void b()
    {
    }

    @Override
    public final void c()
    {
        long[] arrayOfLong = new long[2];
        arrayOfLong[0] = 160L;
        arrayOfLong[1] = 160L;
        this$1.a(arrayOfLong, null);
    }
}
