package com.talvinex.tom.escape.jerryescape.physics.pickups;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The mushroom: its body rises out of the block (kinematic, 3 m/s for 0.5 s), then falls and
 * slides right at 3 m/s under physics.
 */
public abstract class Mushroom extends Item {

	private final org.andengine.d.a.a.e world;
	private final Body body;

	public Mushroom(float pX, float pY, org.andengine.opengl.c.c.b pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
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
	public void remove() {
		super.remove();
		world.destroyBody(body);
	}
}
