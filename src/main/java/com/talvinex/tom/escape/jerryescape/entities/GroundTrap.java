/*
 * Sets up a static box body for a trap that is tagged "ground" and activated when onActivate runs.
 * Two timer handlers registered together each raise stepCount and then call the subclass's
 * pause(). killable is cleared in the constructor. A hit plays trapSound only when killDirection
 * is nonzero, and it disables the body once stunFrames has run out.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.physics.Player;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import java.util.Random;

public abstract class GroundTrap extends Enemy {

    boolean triggered = false;
    int direction = 1;
    Random random2 = new Random();
    private GameScene level;
    private Player player;
    // Firings so far; the subclass holds its fire until the second one.
    public int stepCount;

    public GroundTrap(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef mFixtureDef, org.andengine.b.a.a_2 level, Player player, GameScene gameScene) {
        super(pX, pY,  pTextureRegion, pVertexBufferObjectManager, 2, physicsWorld, bodyType, mFixtureDef, level);
        this.level = gameScene;
        this.player = player;
        killable = false;
        activationRange = 800f;
        c(A() - 4f);
    }

    @Override
    public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef fixtureDef) {
        // Both sides use the full halfWidth; B() and D() of 64 give halfWidth 1 and halfHeight 1.
        float halfWidth = 0.5F * B() / 32f;
        float halfHeight = 0.5F * D() / 32f;

        float top = halfHeight * 4f / 5;

        // With halfHeight 1, top is 0.8 and bottom -0.88; the vertices scale bottom by a further
        // 5.4/5 to about -0.95, so the box reaches further down than up.
        float bottom = -halfHeight * 4.4f / 5;

        float left = -halfWidth;
        float right = halfWidth;

        com.badlogic.gdx.math.Vector2[] vertices = {new com.badlogic.gdx.math.Vector2(right, bottom * 5.4f / 5), new com.badlogic.gdx.math.Vector2(right, top), new com.badlogic.gdx.math.Vector2(left, top), new com.badlogic.gdx.math.Vector2(left, bottom * 5.4f / 5)};
        // Static body: onActivate gives it no velocity, only a tag and activation.
        body = org.andengine.d.a.a.d.a(physicsWorld, this, vertices, BodyDef.BodyType.StaticBody, fixtureDef);
    }

    @Override
    public final void onActivate() {
        // Tagged before activation, so any code reading the body's user data sees "ground" from
        // the start.
        body.setUserData("ground");
        body.setActive(true);

        // fire once after one second, then every four seconds
        final org.andengine.b.b.b.b timerHandler1 = new org.andengine.b.b.b.b(1f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timer) {
                // The count is raised before pause(), so the first call sees 1.
                stepCount++;
                pause();
            }
        });
        // Registered next to timerHandler1, not from its callback, so the two handlers run
        // independently from activation.
        final org.andengine.b.b.b.b timerHandler2 = new org.andengine.b.b.b.b(4f, true, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timer) {
                stepCount++;
                pause();
            }
        });

        a(timerHandler1);
        a(timerHandler2);
    }


    public abstract void pause();

    @Override
    public final void playHitSound() {
        super.playHitSound();
        // Plays only for a hit with nonzero killDirection, and only when GameManager has trapSound
        // loaded.
        if(killDirection != 0 && GameManager.getInstance().trapSound != null)
            GameManager.getInstance().trapSound.e();
        tickStunTimer();
        // A hit never calls die here; the body is disabled only when stunFrames is zero or below
        // after the tick.
        if (stunFrames <= 0) {
            disableBody();
        }
    }
}
