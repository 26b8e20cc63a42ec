package com.talvinex.tom.escape.jerryescape.physics.pickups;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** The mushroom: it rises out of the block on its body, then slides right under physics. */
public abstract class Mushroom extends Item {

	public Mushroom(float pX, float pY, org.andengine.opengl.c.c.b pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pRegion, pVertexBufferObjectManager, pPhysicsWorld, pFixtureDef);
	}
}
