/*
 * Base class for the physics-backed enemies. The constructor builds a body through the subclass's
 * createBody, tags it with a ScoreRecord, and leaves it inactive. Each frame, a() wakes the enemy
 * in one of two ways: ordinary enemies wake when z() - camera.m() lies between -600 and
 * activationRange, and proximity-triggered ones when the player is within 128. Waking applies the
 * stored body type and calls onActivate. While the enemy is alive, a() then holds its x speed,
 * turns it when blocked, and pauses it when it is far from the player; once it is dead, a() speeds
 * up its fall. Subclass playHitSound overrides combine tickStunTimer, die and disableBody to
 * decide what a hit does.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.data.ScoreRecord;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import java.util.Random;

public abstract class Enemy extends org.andengine.c.e.a_2 {
    public static float gravity;
    public float speed;
    public Body body;
    /**
     * Hits remaining before tickStunTimer marks the enemy dead. Every subclass shown passes 1, and
     * die sets it straight to 0.
     */
    public int stunFrames;
    public boolean activated;
    /**
     * Read when the instance is built, so GameManager's gameScene must already be set before any
     * enemy is constructed.
     */
    GameScene game = GameManager.getInstance().gameScene;
    public boolean dead;
    public boolean stopped;
    /**
     * A value of 0 marks a hit that is not a kill. playHitSound only sounds in that case, and
     * WalkingEnemy passes any non-zero value to die as the direction.
     */
    public int killDirection;
    public boolean mirrored;
    public boolean facingRight;
    public int scoreValue;
    private BodyDef.BodyType bodyType;
    /**
     * The angle that die's pendingReset restores on the next dead frame, taken from
     * org.andengine.g.f.a_2.b applied to 180.
     */
    float initialAngle;
    public boolean blocked;
    public boolean spawned;
    /**
     * When set, the camera-range wake-up is skipped, and the enemy waits for the player to come
     * within 128 of z().
     */
    public boolean proximityTriggered;
    /**
     * Upper bound on z() - camera.m() for the camera wake-up. The lower bound of -600 is fixed in
     * a().
     */
    public float activationRange;
    public boolean killable;
    public boolean playsSound;
    // JumpingEnemy's leap phase and ChaserEnemy's creep guard; direction signs the walkers' onReset speed (1 moves left).
    public int airPhase;
    public boolean stalled;
    public int direction = 1;

    private float lastX;
    private float previousY;
    /**
     * Set by die, so that the first dead frame resets the body's angle once and then clears the
     * flag.
     */
    private boolean pendingReset;
    private boolean disabled;
    private org.andengine.b.a.a_2 camera;
    private Random random = new Random();

    public Enemy(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, int stunFrames, org.andengine.d.a.a.e world, BodyDef.BodyType bodyType, FixtureDef fixture, org.andengine.b.a.a_2 camera) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        this.stunFrames = stunFrames;
        this.camera = camera;
        this.bodyType = bodyType;

        activated = false;
        dead = false;
        stopped = false;

        killDirection = 0;
        mirrored = false;
        facingRight = false;
        scoreValue = 0;
        gravity = -19f;
        pendingReset = false;

        initialAngle = org.andengine.g.f.a_2.b(180);
        blocked = false;
        spawned = false;
        disabled = false;

        proximityTriggered = false;
        activationRange = 704;

        killable = true;
        playsSound = true;

        // Called from this constructor, before the subclass constructor body runs. Any field a
        // subclass assigns in its own constructor still holds its default value when createBody
        // executes.
        this.createBody(world, fixture);

        this.v();
        // The ScoreRecord carries this enemy, so code that holds only the body can reach the
        // enemy. The body stays inactive, and outside the simulation, until a() wakes it.
        if (body != null) {
            body.setUserData(new ScoreRecord("enemy", this));
            body.setActive(false);
            body.setFixedRotation(true);
        }
        // Seeds the A() history, so the first frame's rise check compares against the starting
        // value.
        previousY = A();
    }

    @Override
    protected void a(final float pSecondsElapsed) {

        super.a(pSecondsElapsed);

        // Wake up once the camera brings the enemy into range
        if (!proximityTriggered && !activated && z()- camera.m() < activationRange && (z()- camera.m()) > - 600) {
            activated = true;
            // The shown subclasses all create static bodies. The constructor's bodyType is applied
            // only here, and onActivate may still override it.
            body.setType(bodyType);
            body.setActive(true);
            onActivate();
        }
        // Proximity-triggered enemies wake up only when the player is close
        else if (! dead && proximityTriggered && !activated && Math.abs(z() - GameManager.getInstance().gameScene.player.z()) < 128) {
            activated = true;
            body.setType(bodyType);
            body.setActive(true);
            onActivate();
        }
        else if (activated){

            // Stopped or dead enemies skip the steering below. Only dead ones get the angle reset
            // and the faster fall.
            if (stopped || dead){
                if (dead){
                    if (pendingReset) {
                        // Keeps the current position and changes only the angle.
                        body.setTransform(body.getPosition(), initialAngle);
                        pendingReset = false;
                    }

                    // Multiplies a negative y velocity by 1.1 each frame: -2 → -2.2 → -2.42.
                    if (body.getLinearVelocity().y < 0){
                        body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y*1.1f);
                    }

                }
            } else {

                // The pause test depends on facing. Facing right pauses when the two z() values
                // are more than 1300 apart in either direction. Otherwise it pauses only when z()
                // is over 1300 below the player's, so z() = 100 with a player at 1500 gives -1400
                // and pauses.
                if (Math.abs(z() - GameManager.getInstance().gameScene.player.z()) > 1300 && facingRight){
                    pause();
                } else if (!facingRight && (z() - GameManager.getInstance().gameScene.player.z()) < -1300){
                    pause();
                } else {

                    // Blocked horizontally: turn around
                    if (speed != 0 && body.getLinearVelocity().x == 0 && lastVelocityX != 0) {

                        if (facingRight && ! a(camera)){
                            if (GameManager.getInstance().stompSound != null) {
                                GameManager.getInstance().stompSound.e();
                            }
                        }
                        // The new x velocity is speed with the sign opposite to lastVelocityX. For
                        // example, lastVelocityX = 2.5 and speed = 3.5 give -3.5.
                        body.setLinearVelocity(-speed * lastVelocityX / Math.abs(lastVelocityX), body.getLinearVelocity().y);
                    }

                    // Only dynamic-type bodies: A() more than 2 above last frame's value while the y velocity
                    // <= 0 and not blocked kills the enemy with direction -1.
                    if (body.getType() != BodyDef.BodyType.KinematicBody && body.getType() != BodyDef.BodyType.StaticBody && (A() > (previousY+2)) && body.getLinearVelocity().y <= 0f && ! blocked)
                        die(-1);

                    // Facing through d() follows the sign of the x velocity, and an x velocity of
                    // exactly 0 counts as not positive.
                    if (body.getLinearVelocity().x > 0){
                        d(true);
                    } else {
                        d(false);
                    }

                    // With X() false, the x velocity is held at or below -speed. With X() true, at or above
                    // speed.
                    if (! X() && body.getLinearVelocity().x > -speed) {
                        body.setLinearVelocity(-speed, body.getLinearVelocity().y);
                    } else {
                        if (X() && body.getLinearVelocity().x < speed){
                            body.setLinearVelocity(speed, body.getLinearVelocity().y);
                        }
                    }

                    // A right-facing enemy's fall speeds up by 10% per frame, in the same way as
                    // for dead enemies.
                    if (facingRight && body.getLinearVelocity().y < 0){
                        body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y*1.1f);
                    }
                }
            }

            // Runs for every activated enemy after the steering, including stopped and dead ones.
            this.onUpdate();
        }

        // Only non-zero values are stored. After a stop, lastVelocityX still holds the last
        // direction of travel, which the turn-around check needs.
        if (body != null && body.getLinearVelocity().x != 0){lastVelocityX = body.getLinearVelocity().x;}

        // onLateUpdate and the A() and z() history run every frame, whether or not the enemy is
        // activated.
        onLateUpdate();
        previousY = A();
        lastX = z();
    }

    public void onLateUpdate(){}
    public void onReset(){}

    /**
     * Applies to every fixture. Box2D sensors report contacts but give no collision response.
     */
    public void setSensor(boolean sensor){
        for (int i = 0; i < body.getFixtureList().size; i++) body.getFixtureList().get(i).setSensor(sensor);
    }

    public void setDamping(float damping){ body.setLinearDamping(damping); }

    public abstract void createBody(org.andengine.d.a.a.e world, FixtureDef fixture);

    /**
     * Stops the body and copies category 512 and mask 139 into every fixture. After 2 s it starts
     * a 1 s modifier, whose finish deactivates the body and calls b(false) and c(true), so the
     * body stays active for those 3 s.
     */
    public final void disableBody(){

        body.setLinearVelocity(0, 0);
        aF = false;
        aM = ac()-1;
        Filter filter = body.getFixtureList().get(0).getFilterData();
        filter.maskBits = 139;
        filter.categoryBits = 512;
        for (int i = 0; i < body.getFixtureList().size; i++) {
            body.getFixtureList().get(i).setFilterData(filter);
        }

        // Fade out after a short delay, then hide
        a(new org.andengine.b.b.b.b(2f, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler) {
                Enemy.this.a(new org.andengine.c.a.a_2(1f, new org.andengine.c.a.h.a_2() {
                    @Override
                    public void a(Object pItem) {
                    }

                    @Override
                    public void a(org.andengine.g.g.g pModifier, Object pItem) {
                        body.setActive(false);
                        b(false);
                        c(true);
                    }
                }));
            }
        }));

    }

    public abstract void onActivate();

    /**
     * The shared sound step. Each subclass override calls it first, and die calls the override
     * when the enemy is not killable.
     */
    public void playHitSound(){

        // Sound only when killDirection is 0, playsSound and killable are set, and deathSound
        // exists.
        if (killDirection == 0){
            if (playsSound && killable && GameManager.getInstance().deathSound != null) {
                GameManager.getInstance().deathSound.e();
            }
        }
    }

    /**
     * Counts down once per call. Only the call that reaches 0 adds to enemiesDefeated and sets
     * dead: 1 becomes 0 and counts once, while a value already at 0, as die leaves it, adds
     * nothing.
     */
    public final void tickStunTimer(){
        if (stunFrames > 0){
            stunFrames --;
            if (stunFrames <= 0){
                game.enemiesDefeated ++;
                dead = true;
            }
        }
    }

    private float lastVelocityX;

    /**
     * Used for enemies far from the player. It marks the enemy dead, stops and deactivates the
     * body, and calls b(false) and c(true), without adding score or counting a defeat.
     */
    private void pause(){
        dead = true;
        body.setLinearVelocity(0, 0);
        aF = false;
        b(false);
        c(true);

        body.setActive(false);
    }

    /**
     * A killable enemy plays the death sound only when a(camera) is false. It is then marked dead
     * with stunFrames at 0, made dynamic and active, and turned into sensors so it no longer
     * collides. It is pushed by (4, 10) when direction is <= 0 or (-4, 10) when direction is > 0,
     * and 100 points are added. A non-killable enemy only gets playHitSound.
     */
    public void die(int direction){

        if (killable) {
            if (! a(camera)) {
                if (GameManager.getInstance().deathSound != null) {
                    GameManager.getInstance().deathSound.e();
                }
            }

            pendingReset = true;
            stunFrames = 0;
            dead = true;
            body.setActive(true);

            body.setType(BodyDef.BodyType.DynamicBody);
            body.setLinearVelocity(0, 0);
            R();
            Q();
            aF = false;
            if (mirrored) {
                aM = ac() - 1;
            } else {
                aM = 0;
            }
            for (int i = 0; i < body.getFixtureList().size; i++) {
                body.getFixtureList().get(i).setSensor(true);
            }
            // Knock the body away from the hit side
            if (direction <= 0) {
                body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(4f, 10f), body.getWorldCenter(), true);
            } else if (direction > 0) {
                body.applyLinearImpulse(new com.badlogic.gdx.math.Vector2(-4f, 10f), body.getWorldCenter(), true);
            }

            GameManager.getInstance().gameScene.addScore(100);
        } else {
            this.playHitSound();
        }
    }
    public abstract void onUpdate();
}
