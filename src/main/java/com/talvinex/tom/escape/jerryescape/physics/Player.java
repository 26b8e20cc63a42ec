/*
 * Player character that ties an animated entity to a Box2D body. The constructor builds the body
 * polygon, a foot fixture and a separate line body. It also registers a physics connector whose
 * per-step callback calls onFall, speeds up falls and sets horizontal speed from movingRight,
 * armed, sprinting and facing. Power-ups, power-downs, arrow warps and invincibility change form,
 * the body fixture, flags and the scene's music. While these run, locked, exiting or teleporting
 * are set, and the timers and listeners that end them clear the flags again. Subclasses supply
 * onFall.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.b.b;

public abstract class Player extends org.andengine.c.e.a_2 {
    /**
     * Music that startInvincibility saves on its first run; it is put back when the run ends or by
     * stopInvincibility.
     */
    org.andengine.a.b.a_2 savedScene;
    /**
     * Music to return to after a bonus or pipe area: set on the way in by enterArrow and
     * AreaPipeModifierListener and read back by AreaExitTimerListener.
     */
    org.andengine.a.b.a_2 resumeScene;
    public boolean stunned = false;
    /**
     * The connector sets horizontal velocity only while this is true and groundContacts is above
     * 0; startMoving sets it, stopMoving and rideBalloon clear it.
     */
    public boolean controlEnabled = false;
    private boolean movingRight = true;
    private boolean sprinting = false;
    private boolean useFullJump = false;
    public boolean animating = false;
    /**
     * Holds 1 or 0 rather than a count: beginFootContact, endFootContact and several listeners set
     * it outright.
     */
    public int footContacts = 0;
    public long frameCount = 0;
    /**
     * Must be above 0 for jump, stopMoving, updateAnimation and the connector's steering; the
     * constructor leaves it at 2.
     */
    public int groundContacts = 0;
    /**
     * Set by transforms, blinks, warps and invincibility and cleared by their end callbacks or
     * timers.
     */
    public boolean locked = false;
    /**
     * True during an invincibility run; jump does nothing while it is set.
     */
    public boolean suspended = false;
    // Counts startInvincibility calls, so only the latest run's end ends the invincibility.
    private int invincibleRuns = 0;
    public boolean disabled = false;
    public boolean grounded = false;
    public boolean removed = false;
    /**
     * Horizontal speeds in m/s while armed: 5 with a foot contact, 8 without, each plus 4 when
     * sprinting.
     */
    private int fastSpeedBonus = 5;
    private int slowSpeedBonus = 8;

    /**
     * Also the unarmed horizontal speed in m/s: 11 normally and 0 while a transform animation
     * runs, which stops the player. updateAnimation and getFacingState compare it to 11.
     */
    public int facing = 11;

    public int form = 0;
    public boolean invincible = false;
    /**
     * Values passed to e(), f() and g() and to the o modifiers of the transform animations; the
     * constructor picks them by form.
     */
    private float lowDamping = 0.93f;
    private float midDamping = 0.83f;
    private float highDamping = 0.99f;
    public boolean armed = false;
    public boolean teleporting = false;
    public boolean exiting = false;

    /**
     * Set when an armed player shrinks without foot contact, so updateAnimation starts frames 24
     * to 27 again even while aF is set.
     */
    private boolean pendingAnimation = false;
    float scale = 1;
    long idleFrameTime = 60;
    /**
     * Frame duration arrays for a(long[], null). The 9-entry arrays give entry 0 a zero time. The
     * 20-entry ones, used for form 2, give entries 0 to 11 zero and the shared time to 12 to 19.
     * Shared times are 60 ms for idle, 30 ms for run and 100 ms for fast.
     */
    long[] idleDurations = new long[]{0, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime};
    long[] jumpDurations = new long[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime, idleFrameTime};
    long runFrameTime = 30;
    long[] runDurations = new long[]{0, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime};
    long[] runJumpDurations = new long[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime, runFrameTime};

    long fastFrameTime = 100;
    long[] fastRunDurations = new long[]{0, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime};
    long[] fastJumpDurations = new long[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime, fastFrameTime};

    public boolean airborne = false;
    /**
     * Upward speed in m/s that jump applies; it becomes fullJumpSpeed (40) once useFullJump is set
     * and stays there.
     */
    public int jumpSpeed = 20;
    public int maxHeight = 17;
    int fullJumpSpeed = 40;
    public float spareValue = 0;
    public boolean landed = false;
    public boolean hit = false;

    /**
     * Velocity kept while a transform freezes a jumping body; only its y is put back.
     */
    private Vector2 savedVelocity = new Vector2();
    public boolean frozen = false;


    public org.andengine.d.a.a.e physicsWorld;
    /**
     * rebuildBodyFixture copies these into the new body fixture; the constructor's fixture takes
     * its filter from playerFixture instead.
     */
    private short maskBits;
    private short categoryBits;
    public b bodySprite;
    public org.andengine.b.a.a_2 camera;
    Fixture bodyFixture;
    public Body body;
    /**
     * Extra body whose x is kept at the camera's b() value in meters by alignLineBody and the
     * connector; its y is never changed here.
     */
    private Body lineBody;
    public org.andengine.d.a.a.b physicsConnector;

    public Player(float pX, float pY, org.andengine.opengl.d.e region, org.andengine.b.a.a_2 camera, org.andengine.d.a.a.e physicsWorld, FixtureDef playerFixture, FixtureDef lineFixture, FixtureDef footFixture, int form) {

        super(pX, pY, GameManager.getInstance().playerRegion, region);

        this.physicsWorld = physicsWorld;
        maskBits = 1995;
        categoryBits = 2;
        this.form = form;
        J();
        if (form > 0) {
            g(highDamping);

        } else {
            e(lowDamping);
            f(midDamping);
        }
        bodySprite = new b(B() / 2, D() / 2 - 10, B() * .5f, D() * 0.7f, region);

        bodySprite.h(0);
        c(bodySprite);
        this.camera = camera;
        // With form above 0 the top edge sits 0.56 × height above the body origin; with form 0 it
        // is at the origin.
        float noseOffset = form > 0 ? .56f : 0;

        // body outline in meters (32 px per meter)
        float width = B() * .6f, height = D() * .45f;
        width = width / 32.0f;
        height = height / 32.0f;
        // Example with B() and D() both 64: width 1.2 m, height 0.9 m, top 0.504 m (form above 0),
        // bottom -0.882 m, sides ±0.408 m.
        float topYPoint = 0 + noseOffset * height;
        float bottomYPoint = -height * 4.9f / 5f;
        float leftXPoint = -width * 1.7f / 5;
        float rightXPoint = width * 1.7f / 5;

        // Vertices run counter-clockwise from bottom-right, the winding Box2D polygons need.
        Vector2[] bodyVertices = {
                new Vector2(rightXPoint, bottomYPoint), new Vector2(rightXPoint, topYPoint)
                , new Vector2(leftXPoint, topYPoint), new Vector2(leftXPoint, bottomYPoint)};

        final Body body = org.andengine.d.a.a.d.a(this.physicsWorld, this, bodyVertices, BodyDef.BodyType.DynamicBody, playerFixture);

        bodyFixture = body.getFixtureList().get(0);


        this.body = body;
        // These strings, with "foot" and "line" below and "playerBody" in rebuildBodyFixture, are
        // the user data that tell the player's bodies and fixtures apart.
        this.body.setUserData("player");
        this.body.setFixedRotation(true);
        this.body.getFixtureList().get(0).setUserData("playerBody");
        // Bullet mode gives continuous collision against dynamic bodies too, so a fast player does
        // not pass through thin ones.
        this.body.setBullet(true);

        PolygonShape foot = new PolygonShape();
        // Half-extents 0.38 × 0.3125 m give a 0.76 m × 0.625 m box centred 1.36 m below the body
        // origin. At 32 px per meter that is about 24 × 20 px, centred 43.5 px down: narrower than
        // the body, so a wall beside him is no ground.
        foot.setAsBox(.38f, 0.3125f, new Vector2(0, -1.36f), 0);
        footFixture.shape = foot;
        this.body.createFixture(footFixture).setUserData("foot");
        // The shape can be freed at once because createFixture copies it into the fixture.
        foot.dispose();
        this.lineBody = org.andengine.d.a.a.d.a(physicsWorld, 0, 0, 0, 2000, lineFixture);
        lineBody.setUserData("line");

        this.physicsConnector = new org.andengine.d.a.a.b(this, this.body, true, false) {

            @Override
            public void a_(float pSecondsElapsed) {
                super.a_(pSecondsElapsed);

                camera.a_(0.1f);
                if (!exiting && !removed) {
                    // onFall is called on every step while A() is below minus half of D(), unless
                    // the player is exiting or removed.
                    if (Player.this.A() <= 0 - Player.this.D() / 2) {
                        onFall();
                    }
                }
                // While falling on an active dynamic body, damping is removed and, unless armed,
                // 1.5 m/s more downward speed is added each step. Otherwise damping is set to 3,
                // except while a transform is animating.
                if (body.getLinearVelocity().y < 0 && body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody) {
                    body.setLinearDamping(0);

                    if (!armed) {
                        body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5f);
                    }
                } else if (!animating) {
                    body.setLinearDamping(3.0f);
                }
                if (groundContacts > 0 && controlEnabled) {
                    // Speed example: unarmed, sprinting, facing 11 gives 15 m/s; armed, sprinting,
                    // no foot contact gives 4 + 8 = 12 m/s; a transform's facing 0 leaves 0 or 4.
                    int extraSpeed = sprinting ? 4 : 0;

                    if (body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody) {
                        if (!movingRight) {
                            if (armed) {
                                if (footContacts > 0) {
                                    body.setLinearVelocity(new Vector2(-(extraSpeed + fastSpeedBonus), body.getLinearVelocity().y));
                                } else {
                                    body.setLinearVelocity(new Vector2(-(extraSpeed + slowSpeedBonus), body.getLinearVelocity().y));

                                }
                            } else {
                                body.setLinearVelocity(new Vector2(-(extraSpeed + facing), body.getLinearVelocity().y));

                            }
                            d(true);
                        } else {
                            if (armed) {
                                if (footContacts > 0) {
                                    body.setLinearVelocity(new Vector2(extraSpeed + fastSpeedBonus, body.getLinearVelocity().y));
                                } else {
                                    body.setLinearVelocity(new Vector2(extraSpeed + slowSpeedBonus, body.getLinearVelocity().y));

                                }
                            } else {
                                body.setLinearVelocity(new Vector2(extraSpeed + facing, body.getLinearVelocity().y));
                            }
                            // The camera follows only while moving right. With z() 900, camera.b()
                            // 250 and camera.c() 2000, the camera's first argument becomes 300,
                            // and the line body is moved to the new b() in meters.
                            if (z() > 600 && camera.b() < z() - 600 && z() < camera.c() - 600) {
                                camera.a(z() - 600, camera.c(), camera.d());
                                lineBody.setTransform(new Vector2(camera.b() / 32.0f, lineBody.getWorldCenter().y), 0);
                            }
                            d(false);
                        }
                    }

                }
            }
        };
        this.physicsWorld.a(this.physicsConnector);
        // The camera keeps a reference to this player in its p field.
        camera.p = this;

        // Set after the connector is registered, so the first steps already allow steering,
        // jumping and stopping.
        groundContacts = 2;
    }

    /**
     * Called after the camera is moved by an area exit or pipe return, so the line body's x
     * matches camera.b() again; its y is kept.
     */
    public final void alignLineBody() {
        lineBody.setTransform(new Vector2(camera.b() / 32.0f, lineBody.getWorldCenter().y), 0);
    }

    /**
     * Returns 1 for facing 11 and 2 for anything else, including the 0 set during transforms.
     */
    public final int getFacingState() {
        if (this.facing == 11) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * A facing of 0 is left alone, so a transform still running keeps the player still; when aF is
     * set updateAnimation runs again.
     */
    public final void restoreFacing() {
        if (facing != 0) {
            facing = 11;
        }
        if (aF) {
            updateAnimation();
        }
    }

    /**
     * Level 1 rebuilds the body fixture with the tall top and sets form 1. Level 2 runs the
     * flashing animation and sets form 2. Other levels only trigger the sound. form is assigned
     * after the animation starts, so playTransformAnimation(2) still sees the previous form.
     */
    public final void powerUp(int level) {

        if (GameManager.getInstance().powerUpSound != null) {
            GameManager.getInstance().powerUpSound.e();
        }
        if (level == 1) {
            rebuildBodyFixture(false);
            form = 1;
        } else if (level == 2) {
            playTransformAnimation(2);
            form = 2;
        }


    }

    public abstract void onFall();

    /**
     * Within the entity's width, with the bottom of the body inside its height or no more than 10 px
     * off it (a trampoline gives way under the player).
     */
    public final boolean isStandingOn(org.andengine.c.d.a_2 entity) {
        // Uses the body polygon's own bottom (0.441 × D()) and width (0.408 × B()). For D() 64,
        // feet is A() - 28.224; for B() 64 and entity.C() 100, the horizontal limit is 63.056 px.
        float feet = A() - D() * .45f * 4.9f / 5f;
        return Math.abs(z() - entity.z()) < (entity.C() + B() * .6f * 3.4f / 5f) / 2
                && Math.abs(feet - entity.A()) < entity.E() / 2 + 10;
    }

    /**
     * Rides the rising balloon: the body, kinematic, is kept start px above the balloon's centre
     * until the balloon passes y end; then it falls again, starting at speed m/s upward.
     */
    public final void rideBalloon(final org.andengine.c.e.e balloon, final float start, final float end, final float speed) {
        // Control is dropped and the body made kinematic, so neither the connector nor gravity
        // moves it during the ride.
        controlEnabled = false;
        body.setType(BodyDef.BodyType.KinematicBody);
        a(new org.andengine.b.b.c() {
            boolean riding = true;

            @Override
            public void a_(float pSecondsElapsed) {
                if (!riding) {
                    return;
                }
                // The ride ends once, when the player is removed or the balloon's A() reaches end.
                // riding then stays false, so later updates of this still-registered handler
                // return at once.
                if (removed || balloon.A() >= end) {
                    riding = false;
                    body.setType(BodyDef.BodyType.DynamicBody);
                    body.setLinearVelocity(0, speed);
                    return;
                }
                // The body is set each update with zero velocity so it follows the balloon
                // exactly; start is in px, 32 per meter.
                body.setTransform(balloon.z() / 32f, (balloon.A() + start) / 32f, 0);
                body.setLinearVelocity(0, 0);
            }

            @Override
            public void a_() {
            }
        });
    }

    /**
     * Warps the player through an arrow into a bonus area. It ends any invincibility, sets locked,
     * teleporting and exiting, and snaps the kinematic body next to the arrow. An l modifier then
     * runs for 2 s from A() to target. At its end the scene's transition starts. 0.3 s later
     * bonusMusic replaces the music, which is saved in resumeScene, and the body goes to
     * targetScreenX and 500 px. The camera moves and the flags are cleared.
     */
    public final void enterArrow(org.andengine.c.e.e arrow, float targetScreenX, float cameraX, float cameraY) {
        stopInvincibility();
        locked = true;
        if (GameManager.getInstance().warpSound != null) {
            GameManager.getInstance().warpSound.e();
        }

        teleporting = true;
        exiting = true;
        body.setType(BodyDef.BodyType.KinematicBody);
        stopMoving();
        float x;
        float y;
        // Snap offsets by form: an arrow at 400 gives x 371 for form 0 or below and 369 for higher
        // forms; y is raised 37 or 16 px above the entity's half height.
        if (form <= 0) {
            x = (arrow.z() - 29);
            y = arrow.A() - D() / 2 + 37;
        } else {
            x = (arrow.z() - 31);
            y = arrow.A() - D() / 2 + 16;
        }
        body.setTransform(x / 32.0f, y / 32.0f, 0);
        c(y);
        b(x);
        d(false);
        // target is 900 minus the gap between arrow and entity; with arrow.A() 300 and A() 280 it
        // is 880.
        float target = 900 - (arrow.A() - A()) + 0;

        a(new l(2.0f, A(), target, new org.andengine.c.a.h.a_2() {

            @Override
            public void a(Object pItem) {
                updateIdle();
            }

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {
                // The body is set from the entity's position at the end of the modifier, in
                // meters, before the transition.
                body.setTransform(z() / 32.0f, A() / 32.0f, 0);
                GameManager.getInstance().gameScene.startTransition();

                Player.this.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
                    @Override
                    public void a(org.andengine.b.b.b.b pModifier) {
                        // The music playing now must be stored before the reassignment below,
                        // because AreaExitTimerListener restores it from resumeScene.
                        resumeScene = GameManager.getInstance().gameScene.music;
                        if (GameManager.getInstance().gameScene.music != null) {
                            GameManager.getInstance().gameScene.music.f();
                        }

                        GameManager.getInstance().gameScene.music = GameManager.getInstance().bonusMusic;

                        if (GameManager.getInstance().gameScene.music != null) {
                            GameManager.getInstance().gameScene.music.l();
                        }
                        if (!removed && GameManager.getInstance().gameScene.music != null) {
                            GameManager.getInstance().gameScene.music.e();

                        }
                        GameManager.getInstance().gameScene.hud.b(true);

                        // 500 px is 15.625 m; the body turns dynamic only after this transform.
                        body.setTransform(targetScreenX / 32.0f, 500 / 32.0f, 0);
                        body.setType(BodyDef.BodyType.DynamicBody);
                        new StringBuilder().append(cameraX).append("  ").append(cameraY);
                        camera.a(cameraX + 64, cameraY, camera.d());
                        teleporting = false;
                        exiting = false;
                        locked = false;
                    }
                }));
            }
        }));
    }


    /**
     * Replaces the body fixture with the other shape. down = true gives the top at the origin, as
     * for form 0; false gives the top 0.56 × height above it, as for higher forms. The old fixture
     * is destroyed first. The new one gets friction 1, restitution 0 and the stored filter bits;
     * the foot fixture is left as it is.
     */
    private void rebuildBodyFixture(boolean down) {
        body.destroyFixture(bodyFixture);
        float noseOffset = 0.56f;

        if (down) {
            playTransformAnimation(1);
            noseOffset = 0;
        } else {
            playTransformAnimation(0);
        }
        float width = B() * .6f, height = D() * .45f;
        width = width / 32.0f;
        height = height / 32.0f;


        float topYPoint = 0 + noseOffset * height;
        float bottomYPoint = -height * 4.9f / 5f;
        float leftXPoint = -width * 1.7f / 5;
        float rightXPoint = width * 1.7f / 5;
        Vector2[] bodyVertices = {
                new Vector2(rightXPoint, bottomYPoint), new Vector2(rightXPoint, topYPoint)
                , new Vector2(leftXPoint, topYPoint), new Vector2(leftXPoint, bottomYPoint)};

        PolygonShape playerFixtureShape = new PolygonShape();

        playerFixtureShape.set(bodyVertices);

        FixtureDef playerFixtureDef = new FixtureDef();

        playerFixtureDef.shape = playerFixtureShape;
        playerFixtureDef.filter.categoryBits = categoryBits;
        playerFixtureDef.filter.maskBits = maskBits;
        playerFixtureDef.isSensor = false;
        playerFixtureDef.friction = 1f;
        playerFixtureDef.restitution = 0;

        Fixture multiFixtureDef = body.createFixture(playerFixtureDef);

        multiFixtureDef.setUserData("playerBody");

        bodyFixture = multiFixtureDef;


        playerFixtureShape.dispose();
    }

    /**
     * Runs the animation for a form change: i = 0 comes from powerUp level 1, 1 from powerDown and
     * 2 from powerUp level 2. Every case sets animating and locked. The timer at the end clears
     * locked after 1 s, whether or not the animation has finished.
     */
    private void playTransformAnimation(int i) {
        animating = true;
        locked = true;
        if (i == 0) {

            // An i looping a p of two o modifiers with mirrored values, three times; the shrink
            // branch uses the same pair in reverse order.
            a(new i(new p(new o(highDamping, lowDamping, highDamping, midDamping)
                    , new o(lowDamping, highDamping, midDamping, highDamping)), 3, new org.andengine.c.a.h.a_2() {
                // Captured when the listener is created, before the start callback zeroes facing,
                // so the finish callback can restore it; a transform still running has zeroed it
                // already, and then its normal 11 is kept.
                int savedFacing = facing != 0 ? facing : 11;

                @Override
                public void a(Object pItem) {
                    // facing 0 cuts the connector's unarmed speed to the sprint bonus, 0 or 4,
                    // while the animation runs.
                    facing = 0;
                    new StringBuilder().append(body.getLinearVelocity().y);
                    // aM 9 and 20 are the jump values set by updateIdle and updateJumpAnimation.
                    // On those the body is frozen: its velocity is saved, it is made kinematic and
                    // stopped. It then hangs in place until the end callback restores the y speed.
                    if (aM != 9 && aM != 20) {
                        d(aM);
                    } else {
                        frozen = true;
                        savedVelocity = new Vector2(body.getLinearVelocity());
                        body.setType(BodyDef.BodyType.KinematicBody);
                        body.setLinearVelocity(0, 0);
                    }
                }

                @Override
                public void a(org.andengine.g.g.g pModifier, Object pItem) {
                    if (frozen) {
                        body.setLinearVelocity(0, savedVelocity.y);
                        body.setType(BodyDef.BodyType.DynamicBody);
                        frozen = false;
                    }
                    facing = savedFacing;
                    animating = false;
                    // updateAnimation is skipped for the jump values and while control is off, so
                    // the air frame and a standing pose are kept.
                    if (aM != 9 && aM != 20 && controlEnabled) {
                        updateAnimation();
                    }
                }
            }));


        } else if (i == 1) {

            // An armed player with no foot contact gets no looped animation. e and f get the form
            // 0 values at once. pendingAnimation makes updateAnimation start frames 24 to 27,
            // since powerDown already set form 0, and animating is cleared straight away.
            if (armed && footContacts <= 0) {
                e(lowDamping);
                f(midDamping);
                pendingAnimation = true;
                updateAnimation();
                animating = false;
            } else {
                a(new i(new p(new o(lowDamping, highDamping, midDamping, highDamping)
                        , new o(highDamping, lowDamping, highDamping, midDamping)), 3, new org.andengine.c.a.h.a_2() {
                    int savedFacing = facing != 0 ? facing : 11;

                    @Override
                    public void a(Object pItem) {
                        facing = 0;
                        // aM % 11 maps a form 2 value to its form 0 match: 20 becomes 9 and 11
                        // becomes 0.
                        aM = aM % 11;
                        new StringBuilder().append(body.getLinearVelocity().y);
                        if (aM != 9 && aM != 20) {
                            d(aM);
                        } else {
                            frozen = true;
                            savedVelocity = new Vector2(body.getLinearVelocity());
                            body.setType(BodyDef.BodyType.KinematicBody);
                            body.setLinearVelocity(0, 0);
                        }
                    }

                    @Override
                    public void a(org.andengine.g.g.g pModifier, Object pItem) {
                        if (frozen) {
                            body.setLinearVelocity(0, savedVelocity.y);
                            body.setType(BodyDef.BodyType.DynamicBody);
                            frozen = false;
                        }
                        facing = savedFacing;
                        animating = false;

                        if (aM != 9 && aM != 20 && controlEnabled) {
                            updateAnimation();
                        }

                    }
                }));
            }

        } else if (i == 2) {

            // 4 repeats if form is already 2, else 5; powerUp sets form only after this call.
            int count = form == 2 ? 4 : 5;
            a(new i(new org.andengine.c.a.c(0.1f, new org.andengine.c.a.h.a_2() {
                @Override
                public void a(Object pItem) {
                    // Each start of the c modifier moves aM by 11 mod 22, toggling 0 ↔ 11 or 9 ↔
                    // 20. Five toggles from 0 end on 11, the form 2 value; four from 11 end back
                    // on 11.
                    aM = (aM + 11) % 22;
                }

                @Override
                public void a(org.andengine.g.g.g pModifier, Object pItem) {


                }
            }), count, new org.andengine.c.a.h.a_2() {
                int savedFacing = facing != 0 ? facing : 11;

                @Override
                public void a(Object pItem) {
                    facing = 0;
                    new StringBuilder().append(body.getLinearVelocity().y);
                    if (aM != 9 && aM != 20) {
                        d(aM);
                    } else {
                        frozen = true;
                        savedVelocity = new Vector2(body.getLinearVelocity());
                        body.setType(BodyDef.BodyType.KinematicBody);
                        body.setLinearVelocity(0, 0);
                    }
                }

                @Override
                public void a(org.andengine.g.g.g pModifier, Object pItem) {
                    if (frozen) {
                        body.setLinearVelocity(0, savedVelocity.y);
                        body.setType(BodyDef.BodyType.DynamicBody);
                        frozen = false;
                    }
                    facing = savedFacing;
                    animating = false;
                    if (aM != 9 && aM != 20 && controlEnabled) {
                        updateAnimation();
                    }
                }
            }));
        }
        // This timer clears locked 1 s after any branch starts, so a longer animation no longer
        // holds it.
        this.a(new org.andengine.b.b.b.b(1.0f, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b pModifier) {
                locked = false;
            }
        }));
    }

    /**
     * true means right; the connector reads movingRight and controlEnabled on its next step.
     */
    public final void startMoving(boolean direction) {
        movingRight = direction;
        controlEnabled = true;
    }

    /**
     * Nothing happens while groundContacts is 0. Otherwise control is dropped and, when grounded,
     * d() gets the resting value 11 or 0. Horizontal velocity is zeroed while vertical speed is
     * kept.
     */
    public final void stopMoving() {
        if (groundContacts > 0) {
            controlEnabled = false;
            if (grounded) {
                if (form == 2) {
                    d(11);
                } else {
                    d(0);
                }

            }
            body.setLinearVelocity(new Vector2(0f, body.getLinearVelocity().y));
        }
    }

    /**
     * With foot and ground contact and no transform running, it picks a duration array. Form 2
     * uses the 20-entry arrays and others the 9-entry ones. Armed picks the 100 ms set, facing
     * other than 11 on the ground the 30 ms set, anything else the 60 ms set. Otherwise only an
     * armed player changes: frames 28 to 31 (form 2) or 24 to 27 at 120 ms each, unless aF is set
     * and nothing is pending.
     */
    public final void updateAnimation() {
        if (footContacts > 0 && groundContacts > 0 && !animating) {

            if (form == 2) {
                if (armed) {
                    a(fastJumpDurations, null);
                } else if (facing != 11 && !airborne) {
                    a(runJumpDurations, null);

                } else {
                    a(jumpDurations, null);
                }
            } else if (armed) {
                a(fastRunDurations, null);
            } else if (facing != 11 && !airborne) {
                a(runDurations, null);
            } else {
                a(idleDurations, null);
            }
        } else {
            if (armed) {
                if (form == 2) {
                    long[] woofDuration = new long[]{120, 120, 120, 120};

                    if (!aF || pendingAnimation) {
                        a(woofDuration, 28, 31, false);
                        pendingAnimation = false;
                    }
                } else {
                    long[] woofDuration = new long[]{120, 120, 120, 120};

                    if (!aF || pendingAnimation) {
                        a(woofDuration, 24, 27, false);
                        pendingAnimation = false;
                    }
                }
            }
        }
    }

    /**
     * Armed, it plays the same 24 to 27 or 28 to 31 frames as updateAnimation, with true as the
     * last argument and only while aF is clear. Unarmed, it sets aM to the jump value 20 or 9, but
     * only on a dynamic body.
     */
    public final void updateJumpAnimation() {
        if (armed) {
            if (form == 2) {
                long[] woofDuration = new long[]{120, 120, 120, 120};

                if (!aF) {
                    a(woofDuration, 28, 31, true);
                }
            } else {
                long[] woofDuration = new long[]{120, 120, 120, 120};
                if (!aF) {
                    a(woofDuration, 24, 27, true);
                }
            }
        } else {
            if (body.getType() == BodyDef.BodyType.DynamicBody) {
                if (form == 2) {
                    aM = 20;
                } else {
                    aM = 9;
                }
            }
        }
    }

    /**
     * Needs groundContacts above 0 and no invincibility run. It replaces the vertical velocity and
     * keeps x, counts frameCount up and clears landed. The jump frame 20 or 9 goes to d() by form.
     */
    public final void jump() {
        if (groundContacts > 0 && !suspended) {
            frameCount++;
            landed = false;
            if (useFullJump) {
                jumpSpeed = fullJumpSpeed;
            }
            body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, jumpSpeed));


            if (form == 2) {
                d(20);
            } else {
                d(9);
            }
        }
    }

    /**
     * aM becomes 33 for form 2 or 32 otherwise, but only while a foot contact exists; without one
     * the frame is kept.
     */
    public final void crouch() {

        new StringBuilder().append("foot ").append(footContacts);
        if (footContacts > 0) {

            if (form == 2) {
                aM = 33;
            } else {
                aM = 32;
            }
        }
    }

    /**
     * frameCount, which jump counts up, starts again from 0 each time a foot contact begins.
     */
    public final void beginFootContact() {
        footContacts = 1;
        frameCount = 0;
    }

    public final void endFootContact() {
        footContacts = 0;
        if (footContacts < 0) {
            footContacts = 0;
        }
    }

    /**
     * Resting value by form: 11 for form 2, 0 for the others; stopMoving passes the same values to
     * d().
     */
    public final void resetAnimationFrame() {
        if (form == 2) {
            aM = 11;
        } else {
            aM = 0;
        }
    }

    /**
     * Unarmed, aM gets the jump value 20 or 9 by form; armed, updateJumpAnimation decides. A
     * non-dynamic body, such as kinematic during a warp or freeze, is left as it is.
     */
    public final void updateIdle() {
        if (!armed) {
            if (body.getType() == BodyDef.BodyType.DynamicBody) {
                if (form == 2) {
                    aM = 20;
                } else {
                    aM = 9;
                }
            }
        } else {
            if (body.getType() == BodyDef.BodyType.DynamicBody) {
                updateJumpAnimation();

            }
        }
    }

    /**
     * Returns 1 when a form above 0 was lost and 0 when already at form 0, changing nothing. form
     * is set to 0 before the fixture is rebuilt, so the shrink branch's updateAnimation sees form
     * 0.
     */
    public final int powerDown() {
        if (form > 0) {

            if (GameManager.getInstance().powerDownSound != null) {
                GameManager.getInstance().powerDownSound.e();
            }

            form = 0;
            rebuildBodyFixture(true);
            return 1;
        }
        return 0;
    }

    /**
     * Loops a p of two org.andengine.c.a.a_2 modifiers, with arguments 0.1, 1, 0 and 0.1, 0, 1,
     * eight times; locked is cleared only when the loop ends.
     */
    public final void blink() {
        locked = true;
        a(new i(new p(new org.andengine.c.a.a_2(0.1f, 1f, 0), new org.andengine.c.a.a_2(0.1f, 0, 1)), 8, new org.andengine.c.a.h.a_2() {
            @Override
            public void a(Object pItem) {

            }

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {
                locked = false;
            }
        }));
    }

    /**
     * Saves the current music in savedScene and locks the player. The end callback restores that
     * music only if suspended is still set and no later start has come, so after
     * stopInvincibility, or while a later run goes on, it does nothing.
     */
    public final void startInvincibility() {
        // Started again while it runs, the music saved by the first start stays saved.
        if (!suspended) {
            savedScene = GameManager.getInstance().gameScene.music;
        }
        // run tags this call; the end callback compares it with invincibleRuns, so an older loop
        // that ends during a newer run does nothing.
        final int run = ++invincibleRuns;
        if (GameManager.getInstance().gameScene.music != null) {
            GameManager.getInstance().gameScene.music.f();
        }

        // The previous music was given f() above; invincibleMusic then takes its place, and e() is
        // called on it when the loop starts.
        GameManager.getInstance().gameScene.music = GameManager.getInstance().invincibleMusic;
        if (GameManager.getInstance().gameScene.music != null) {

            GameManager.getInstance().invincibleMusic.l();
        }
        locked = true;
        suspended = true;
        // 50 repeats of a p of two b modifiers, from L() to a_2.h and back.
        a(new i(new p(new org.andengine.c.a.b(L(), org.andengine.g.a.c.a_2.h)
                , new org.andengine.c.a.b(org.andengine.g.a.c.a_2.h, L())), 50, new org.andengine.c.a.h.a_2() {
            @Override
            public void a(Object pItem) {
                if (GameManager.getInstance().invincibleMusic != null) {

                    GameManager.getInstance().invincibleMusic.e();
                }
            }

            @Override
            public void a(org.andengine.g.g.g pModifier, Object pItem) {
                if (suspended && run == invincibleRuns) {
                    suspended = false;
                    locked = false;
                    GameManager.getInstance().gameScene.music = savedScene;
                    // After 0.6 s the restored music gets l(), and g() as well if the scene is not
                    // paused and the player not removed.
                    Player.this.a(new org.andengine.b.b.b.b(0.6f, new org.andengine.b.b.b.a_2() {
                        @Override
                        public void a(org.andengine.b.b.b.b pModifier) {
                            if (GameManager.getInstance().gameScene.music != null) {
                                GameManager.getInstance().gameScene.music.l();
                            }
                            if (!GameManager.getInstance().gameScene.paused && !removed && GameManager.getInstance().gameScene.music != null) {
                                GameManager.getInstance().gameScene.music.g();
                            }
                        }
                    }));


                }
            }
        }));

    }

    /**
     * Ends a run early: invincibleMusic gets f(), the flags are cleared and the saved music gets
     * l(). The run's own end callback then finds suspended false and does nothing, so g() is never
     * called on this path.
     */
    public final void stopInvincibility() {
        if (suspended) {
            if (GameManager.getInstance().invincibleMusic != null) {

                GameManager.getInstance().invincibleMusic.f();
            }
            suspended = false;
            locked = false;
            GameManager.getInstance().gameScene.music = savedScene;

            if (GameManager.getInstance().gameScene.music != null) {
                GameManager.getInstance().gameScene.music.l();
            }
        }
    }


}
