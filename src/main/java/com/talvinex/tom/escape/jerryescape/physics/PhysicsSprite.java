package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A tiled block. Given a world and a fixture it gets a static "ground" body; without them the
 * subclass makes its own. checkPlayerHit() runs every update.
 */
public abstract class PhysicsSprite extends org.andengine.c.e.f {

	public PhysicsSprite(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}

	public PhysicsSprite(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		this(pX, pY, pRegion, pVertexBufferObjectManager);
		org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef).setUserData("ground");
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		checkPlayerHit();
	}

	public void checkPlayerHit() {
	}

	/** The block has given what it held: it shows its last tile. */
	public void markUsed() {
		aM = ac() - 1;
	}
}
