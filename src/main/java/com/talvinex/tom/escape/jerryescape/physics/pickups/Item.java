package com.talvinex.tom.escape.jerryescape.physics.pickups;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * An item come out of a block: it shows its tiles in turn, checkPickup() runs every update and
 * remove() takes it out of the level.
 */
public abstract class Item extends org.andengine.c.e.a_2 {

	/** How far an item rises out of the block it came from, in 0.5 s. */
	static final float RISE = 48;

	private org.andengine.d.a.a.e world;
	private Body body;

	Item(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		if (ac() > 1)
			a(100L);
	}

	/**
	 * An item on a body of the block's fixture: it rises out of the block (kinematic, 3 m/s for
	 * 0.5 s), then falls and slides right at 3 m/s under physics, bouncing as the fixture's
	 * elasticity says.
	 */
	Item(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		this(pX, pY, pRegion, pVertexBufferObjectManager);
		world = pPhysicsWorld;
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyDef.BodyType.KinematicBody, pFixtureDef);
		body.setFixedRotation(true);
		body.setLinearVelocity(0, RISE / 0.5f / 32f);
		pPhysicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				body.setType(BodyDef.BodyType.DynamicBody);
				body.setLinearVelocity(3, 0);
			}
		}));
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		checkPickup();
	}

	public abstract void checkPickup();

	public void remove() {
		detachSelf();
		if (body != null)
			world.destroyBody(body);
	}
}
