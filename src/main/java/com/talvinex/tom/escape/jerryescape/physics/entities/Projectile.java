package com.talvinex.tom.escape.jerryescape.physics.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.entities.ScrollingObstacle;

/**
 * A shot of a boss or a trap: a ScrollingObstacle, so a sensor that flies left once in view, is
 * removed past the camera's left edge and dies to a hit with a kill direction. The subclass checks
 * the player and the bullets in onUpdate().
 */
public abstract class Projectile extends ScrollingObstacle {

    public Projectile(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 camera) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, physicsWorld, bodyType, mFixtureDef, camera);
    }
}
