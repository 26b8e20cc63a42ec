package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * An animated block with a static "ground" body. update() runs every update.
 */
public abstract class PhysicsBodySprite extends org.andengine.c.e.a_2 {

	public Body body;

	public PhysicsBodySprite(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef);
		body.setUserData("ground");
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		update();
	}

	public abstract void update();

	/** The block keeps its own body: solid, where the sprite is. */
	public void a() {
		body.setTransform(z() / 32f, A() / 32f, 0);
		body.setActive(true);
	}
}
