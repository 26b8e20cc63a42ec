package com.talvinex.tom.escape.jerryescape.physics.pickups;

/**
 * An item come out of a block: it shows its tiles in turn, checkPickup() runs every update and
 * remove() takes it out of the level.
 */
public abstract class Item extends org.andengine.c.e.a_2 {

	/** How far an item rises out of the block it came from, in 0.5 s. */
	static final float RISE = 48;

	Item(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		if (ac() > 1)
			a(100L);
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		checkPickup();
	}

	public abstract void checkPickup();

	public void remove() {
		detachSelf();
	}
}
