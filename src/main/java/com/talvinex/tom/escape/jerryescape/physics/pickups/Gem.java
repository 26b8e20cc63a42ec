package com.talvinex.tom.escape.jerryescape.physics.pickups;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** The diamond: it rises from above its block on its body, then drops and bounces away to the right (elasticity 0.6). */
public abstract class Gem extends Item {

	public Gem(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pRegion, pVertexBufferObjectManager, pPhysicsWorld, pFixtureDef);
	}
}
