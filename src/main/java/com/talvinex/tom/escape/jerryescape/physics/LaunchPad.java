/*
 * Abstract pad sprite that runs the parent's a(pSecondsElapsed) step and then the subclass's
 * update(); its public body, limitY and triggered are set and read by the pad listeners.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class LaunchPad extends org.andengine.c.e.a_2 {

	public float limitY=-99f;
	public Body body;
	public boolean triggered = false;

	public LaunchPad(final float pX, final float pY,
			org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		this.c(A() + D()/2);
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		update();
		
	}

	public abstract void update();

}
