/*
 * Sets up a static body sized from four tenths of B() for a platform, and registers one modifier
 * built from 0.15 and -20 when onActivate runs. killable is cleared, and a hit runs only Enemy's
 * own playHitSound.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class LiftPlatform extends Enemy {

    public LiftPlatform(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level) {
        super(pX, pY,  pTextureRegion, pVertexBufferObjectManager, 1, physicsWorld, bodyType, mFixtureDef, level);
        killable = false;
    }


    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        // Example: B() of 100 gives a size argument of 40.
        body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), ((B() * 4) / 10), BodyDef.BodyType.StaticBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.a.a.b(this, body, false, false));
    }

    @Override
    public final void onActivate() {
        a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.15f, -20f)));
    }


    @Override
    public final void playHitSound() {
        // No stun tick, die or disableBody follows a hit here.
        super.playHitSound();
    }
}
