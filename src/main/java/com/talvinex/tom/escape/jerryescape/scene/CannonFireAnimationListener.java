/*
 * Callbacks for a CannonTrap's firing animation, where only c() does any work. It may play
 * jumpSound and creates a CannonShotProjectile next to the trap. It then passes 0.7F to the shot's
 * g, adds the shot to the scene and calls d(0) on the trap. a(), a(int) and b() are empty.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.entities.Projectile;

final class CannonFireAnimationListener
    implements org.andengine.c.e.a_2.a_3
{
    /**
     * The owning trap, which each shot also reaches to write its reversing flag.
     */
    final CannonTrap this$1;

    CannonFireAnimationListener(CannonTrap param41)
    {
        this$1 = param41;
    }

    @Override
    public final void a()
    {
    }

    @Override
    public final void a(int paramInt)
    {
    }

    @Override
    public final void b()
    {
    }

    @Override
    public final void c()
    {
        // The jump sound needs a(camera) to be false, hints enabled and a loaded sound.
        if ((!this$1.a(this$1.scene.camera)) && (this$1.scene.trapSoundEnabled) && (this$1.scene.game.jumpSound != null))
            this$1.scene.game.jumpSound.e();
        // Spawn x is the trap's z() minus half its B() minus a quarter of groundRegion.b(). For
        // example, 600, 80 and 64 give 600 - 40 - 16 = 544.
        float f1 = this$1.z() - this$1.B() / 2.0F - this$1.scene.game.groundRegion.b() / 4.0F;
        float f2 = this$1.A();
        org.andengine.opengl.c.c.c localc = this$1.scene.game.groundRegion;
        org.andengine.opengl.d.e locale = this$1.scene.bufferManager;
        org.andengine.d.a.a.e locale1 = this$1.scene.physicsWorld;
        BodyDef.BodyType localBodyType = BodyDef.BodyType.KinematicBody;
        FixtureDef fixture = GameScene.shotFixture;
        org.andengine.b.a.a_2 localCamera = this$1.scene.camera;
        Projectile local1 = new CannonShotProjectile(this, f1, f2, localc, locale, locale1, localBodyType, fixture, localCamera);
        local1.g(0.7F);
        this$1.scene.c(local1);
        this$1.d(0);
    }
}
