package com.talvinex.tom.escape.jerryescape.physics.pickups;

/** The star: it rises out of its block and waits there. */
public abstract class BonusItem extends Item {

	public BonusItem(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		a(new org.andengine.c.a.l(0.5f, pY, pY + RISE));
	}
}
