package com.talvinex.tom.escape.jerryescape.physics.pickups;

/** The upgrade for a big player: it rises out of its block and waits there. */
public abstract class Flower extends Item {

	public Flower(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		a(new org.andengine.c.a.l(0.5f, pY, pY + RISE));
	}
}
