package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

/**
 * A platform with a "ground" body of the given type that the sprite follows. Its tile comes from
 * the level as on the other platforms. a() runs every update. The camera, count, rider and speed
 * arguments are taken as the moving platforms take them; this base needs none of them.
 */
public abstract class PlatformSprite extends org.andengine.c.e.f {

	public Body body;

	public PlatformSprite(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef,
			org.andengine.b.a.a_2 pCamera, int pCount, Player pRider, float pSpeed, int pLevel) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		if (pLevel > 0)
			if (GameManager.getInstance().settings.hardMode)
				this.aM = 3;
			else if (pLevel % 10 == 0)
				this.aM = 4;
			else
				this.aM = pLevel / 20;
		// half the sprite's height, centred: a standing player's sprite reaches into the platform's
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, pX, pY, B(), D() / 2, pBodyType, pFixtureDef);
		body.setUserData("ground");
		body.setFixedRotation(true);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		a();
	}

	public abstract void a();
}
