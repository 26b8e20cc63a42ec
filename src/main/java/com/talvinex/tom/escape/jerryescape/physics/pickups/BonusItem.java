package com.talvinex.tom.escape.jerryescape.physics.pickups;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** The star: it rises out of its block on its body, then bounces away to the right (elasticity 1). */
public abstract class BonusItem extends Item {

	public BonusItem(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pRegion, pVertexBufferObjectManager, pPhysicsWorld, pFixtureDef);
	}
}
