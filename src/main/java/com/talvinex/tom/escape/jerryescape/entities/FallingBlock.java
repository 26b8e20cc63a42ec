/*
 * Defines a block enemy that, once activated, loops between its A() value and a random distance
 * beyond it, dragging a static Box2D body along on each update. It also attaches a long line child
 * as a warning bar. When playHitSound brings stunFrames to exactly 1, the block hides the bar,
 * applies its collision filter and turns the body dynamic. A later call at or below zero kills it
 * or disables its body.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class FallingBlock extends Enemy {

    private boolean armed = false;
    /**
     * Filter bits written onto every fixture when the block is released in playHitSound.
     */
    short maskBits = 459;
    short categoryBits = 256;
    public org.andengine.c.b.a_2 warningBar;

    public FallingBlock(float pX,
                        float pY,
                        org.andengine.opengl.c.c.c textureRegion,
                        org.andengine.opengl.d.e vbo,
                        org.andengine.d.a.a.e physicsWorld,
                        BodyDef.BodyType bodyType,
                        FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, boolean lightBar)
    {
        super(pX,pY,textureRegion,vbo,2,physicsWorld,bodyType,fixtureDef,camera);
        // Line below the block
        warningBar = new org.andengine.c.b.a_2((B()/2f), D()*.85f, (B()/2f), D()+700f, 2f, vbo);
        // lightBar picks three equal RGB components; otherwise the bar gets a predefined color
        // constant.
        if (lightBar) {
            warningBar.a(0.7647059f, 0.7647059f, 0.7647059f);
        }
        else {
            warningBar.a(org.andengine.g.a.c.a_2.b_3);
        }
        c(warningBar);
    }

    @Override
    public final void createBody(final org.andengine.d.a.a.e mPhysicsWorld, FixtureDef objectFixture) {
        float w = B() * .7f / 32f;
        float h = D() * .48f / 32f;
        float top = 4f * h / 5f;
        float bottom = -3.5f * h / 5f;
        float left = -3.5f * w / 5f;
        float right = 3.5f * w / 5f;

        com.badlogic.gdx.math.Vector2[] vertices = {
                new com.badlogic.gdx.math.Vector2(right, bottom*4.5f/5f),
                new com.badlogic.gdx.math.Vector2(right, top),
                new com.badlogic.gdx.math.Vector2(left, top),
                new com.badlogic.gdx.math.Vector2(left, bottom*4.5f/5f)
        };
        // Builds a static body with four corners whose bottom edge is drawn in to 4.5/5 of bottom.
        // The connector is given two extra true flags.
        body = org.andengine.d.a.a.d.a(mPhysicsWorld, this, vertices, BodyDef.BodyType.StaticBody, objectFixture);
        mPhysicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));
    }

    @Override
    public final void onActivate() {
        a(new long[]{150, 150, 0}, null);
        Random rand = new Random();
        // Example: A() 300 and D() 64 give maxSpeed 364; a draw of 100 is raised to 240, and 300 +
        // 32 + 240 = 572 stays within 704. With A() 500, maxSpeed is 164, so every draw is raised
        // to 240; the sum is then 772, which exceeds 704, so the distance drops to 172. nextInt
        // needs a positive bound, so A() must be below 664.
        int maxSpeed = (int) (704f - A())-40;
        int minSpeed = 240;
        int cappedSpeed = rand.nextInt(maxSpeed);

        //Keep at least the minimum distance
        if (cappedSpeed<minSpeed) cappedSpeed=minSpeed;
        //Keep the far end of the motion within 704
        if ((A() + D()/2f) + cappedSpeed > 704f) cappedSpeed = (int) (704f-A()-D()/2f);
        // Both legs of the loop use this one duration, from 1.5 up to but not including 2.5
        // seconds.
        float time = rand.nextFloat() + 1.5f;
        a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(time,A(),A()+cappedSpeed),new org.andengine.c.a.l(time,cappedSpeed+A(),A())))); //Loop straight motion
    }

    @Override
    protected final void a(float delta) {
        super.a(delta);
        if (!dead) {
            // The modifier changes the entity rather than the body, so while the block is alive
            // each update copies z() and A(), divided by 32, into the body with zero angle.
            body.setTransform(z() / 32f
                    , A() / 32f, 0 );
        }
    }

    @Override
    public final void playHitSound() {
        super.playHitSound();
        tickStunTimer();
        // Release step: the filter is set first, so the body falls with the new collision bits.
        if (stunFrames==1) {
            Filter filter = body.getFixtureList().get(0).getFilterData();
            filter.maskBits = maskBits;
            filter.categoryBits = categoryBits;
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setFilterData(filter);
            }
            warningBar.b(false);
            warningBar.a(0f,0f,0f,0f);
            warningBar.R();
            warningBar.Q();
            this.R();
            // The transform is synced before the type change, so the dynamic body starts from the
            // block's current place. killDirection is cleared, so the zero-stun call disables the
            // body instead of killing it unless something sets killDirection again.
            body.setTransform(z() / 32f
                , A() / 32f, 0 );
            body.setType(BodyDef.BodyType.DynamicBody);
            killDirection=0;
        } else if (stunFrames<=0) {
            // Once stunFrames is zero or below, a non-zero killDirection means death in that
            // direction; otherwise the body is disabled.
            if (killDirection!=0) die(killDirection);
            else disableBody();
        }
    }

    @Override
    public final void die(int launchDirection) {
        super.die(launchDirection);
        // Besides the base death handling, the warning bar's h value is set to 0.
        warningBar.h(0f);
    }
}
