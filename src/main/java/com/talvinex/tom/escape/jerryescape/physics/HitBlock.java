/*
 * Static block whose body is built in the constructor against the sprite, tagged "ground", with
 * its starting body y kept in restY; each a(pSecondsElapsed) call runs the parent step first and
 * then the subclass's update().
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class HitBlock extends PhysicsSprite {
	int count=0;

	public Body body;
	public boolean pressed;
	public float restY;
	
	public boolean active=false;
	public boolean locked=false;
	public float triggerY=-999;

	public HitBlock(final float pX, final float pY,
			org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		this.v();
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef);
		body.setUserData("ground");
		// restY is read from the body, so it is in body units.
		restY=body.getPosition().y;
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		update();
		
	}

	public abstract void update();
}
