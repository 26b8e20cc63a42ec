package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.p;

/**
 * A block of the level with a static "ground" body. Its region holds three tiles per blockType,
 * and the block shows tileIndex. a() is its per-frame hit check.
 */
public abstract class Block extends org.andengine.c.e.f {

	public Body body;
	public int blockType;
	public int tileIndex;

	public Block(float pX, float pY, org.andengine.opengl.c.c.c pRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pRegion, pVertexBufferObjectManager);
		body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef);
		body.setUserData("ground");
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		aM = tileIndex;
		a();
	}

	public abstract void a();

	/**
	 * A hit from below: true hides the broken block, false bumps it 10 px up and back in 0.2 s,
	 * ending exactly where it was.
	 */
	public void a(boolean broken) {
		if (broken) {
			b(false);
		} else {
			float y = A();
			a(new p(new l(0.1f, y, y + 10), new l(0.1f, y + 10, y)));
		}
	}
}
