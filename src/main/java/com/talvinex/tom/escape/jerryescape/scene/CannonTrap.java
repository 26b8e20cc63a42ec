/*
 * Ground trap that fires on pause. Once stepCount exceeds 1, it starts a five-entry timing array
 * of 150 ms each with CannonFireAnimationListener, which spawns the shot. Its onUpdate does
 * nothing.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.Player;
import com.talvinex.tom.escape.jerryescape.entities.GroundTrap;

final class CannonTrap extends GroundTrap
{
    /**
     * Not read in this class; this trap's CannonShotProjectile instances write it.
     */
    boolean reversing = false;
    final GameScene scene;

    CannonTrap(GameScene paramGameScene, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.c paramc, org.andengine.opengl.d.e parame1, org.andengine.d.a.a.e parame2, BodyDef.BodyType paramBodyType, FixtureDef paramFixtureDef, org.andengine.b.a.a_2 paramCamera, Player paraml, GameScene paramGameScene1)
    {
        super(paramFloat1, paramFloat2, paramc, parame1, parame2, paramBodyType, paramFixtureDef, paramCamera, paraml, paramGameScene1);
        scene = paramGameScene;
    }

    @Override
    public final void onUpdate()
    {
    }

    @Override
    public final void pause()
    {
        // A stepCount of 0 or 1 fires nothing.
        if (stepCount > 1)
            b(new long[] { 150L, 150L, 150L, 150L, 150L }, new CannonFireAnimationListener(this));
    }
}
