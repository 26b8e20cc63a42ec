package com.talvinex.tom.escape.jerryescape.physics.pickups;

/** The diamond: it waits where it appeared, above its block. */
public abstract class Gem extends Item {

	public Gem(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
	}
}
