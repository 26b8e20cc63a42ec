package com.talvinex.tom.escape.jerryescape.scene;

import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.base.BaseScene;
import com.talvinex.tom.escape.jerryescape.data.ResultScene;
import com.talvinex.tom.escape.jerryescape.data.ScoreRecord;
import com.talvinex.tom.escape.jerryescape.entities.BouncingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.ChaserEnemy;
import com.talvinex.tom.escape.jerryescape.entities.CollapsingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.DroppingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.Enemy;
import com.talvinex.tom.escape.jerryescape.entities.FallingBlock;
import com.talvinex.tom.escape.jerryescape.entities.JumpingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.LiftPlatform;
import com.talvinex.tom.escape.jerryescape.entities.PatrolEnemy;
import com.talvinex.tom.escape.jerryescape.entities.PendulumEnemy;
import com.talvinex.tom.escape.jerryescape.entities.RisingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.RollingBall;
import com.talvinex.tom.escape.jerryescape.entities.ScrollingObstacle;
import com.talvinex.tom.escape.jerryescape.entities.SlidingHazard;
import com.talvinex.tom.escape.jerryescape.entities.SlidingPlatform;
import com.talvinex.tom.escape.jerryescape.entities.WalkingEnemy;
import com.talvinex.tom.escape.jerryescape.entities.WanderingEnemy;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.physics.Block;
import com.talvinex.tom.escape.jerryescape.physics.Bullet;
import com.talvinex.tom.escape.jerryescape.physics.HitBlock;
import com.talvinex.tom.escape.jerryescape.physics.HitBlockListener;
import com.talvinex.tom.escape.jerryescape.physics.PhysicsBodySprite;
import com.talvinex.tom.escape.jerryescape.physics.Player;
import com.talvinex.tom.escape.jerryescape.physics.AreaExitTimerListener;
import com.talvinex.tom.escape.jerryescape.physics.LevelEndModifierListener;
import com.talvinex.tom.escape.jerryescape.physics.AreaPipeModifierListener;
import com.talvinex.tom.escape.jerryescape.physics.ReturnPipeModifierListener;
import com.talvinex.tom.escape.jerryescape.physics.RotatingPlatform;
import com.talvinex.tom.escape.jerryescape.physics.ZigzagPlatform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.c.a.l;
import org.andengine.c.f.b_2;
import org.andengine.d.b.TMXLoader;
import org.andengine.d.b.TMXObjectGroup;
import org.andengine.d.b.TMXTiledMap;
import org.andengine.d.b.d;
import org.andengine.d.b.g;

/**
 * One level: the map "level/<n>.tmx" built into a physics world (32 px per metre, y up, positions
 * are centres), the player, the HUD on the camera, the time, pause and the end of the round.
 * Map objects by type: ground, pipe (property area = an area to enter, areaType 0 or 2; or return =
 * a return point to come back to), player, area (a bonus area, right of the level), return,
 * arrow (area), back (return) and flag. Other types belong to the blocks, items, platforms and
 * enemies and are built with them.
 */
public class GameScene extends BaseScene {
    public Player player;
    public org.andengine.d.a.a.e physicsWorld;
    public org.andengine.b.a.a.a_2 hud;
    public org.andengine.a.b.a_2 music;
    public boolean paused;
    public boolean finished;
    public boolean levelCompleted;
    public int levelNumber;
    public int score;
    public int coins;
    /** Seconds left; CountdownTimerHandler shows and lowers it once a second. */
    public int countdown = 300;
    public b_2 timeText;
    public boolean hasCoinBonus;
    public boolean hasStarBonus;
    public boolean hasDiamondBonus;
    public ResultScene resultWindow;
    public List<Bullet> bullets = new ArrayList<>();
    public int bullets_count;
    public SharedPreferences preferences;
    /** The kind of bonus area a pipe leads to: 0 and 2 choose its music. */
    public int areaType;
    /** Set by the store's hidden_block; the hidden blocks show from the start. */
    public boolean hiddenBlocksShown;
    /** Cleared by a block hit from below and set again on landing: one block per jump. */
    public boolean canHitBlock = true;
    /** The items that come out of blocks, under the blocks. */
    public org.andengine.c.a_2 itemLayer = new org.andengine.c.a_2();
    /** The level in 32-px cells [x][y] from the bottom left: the block in each. */
    public org.andengine.c.e.f[][] blockGrid;
    /** Set, a revealed hidden block keeps its own body instead of entering blockGrid. */
    public boolean gridEnabled;
    /** Crumbling blocks left. */
    public int blockCount;
    public int bricksBroken;
    /** Hidden blocks found. */
    public int pickupCount;
    /** A balloon ride: 66 px above the balloon until it passes y 620, then off at 5 m/s upward. */
    public float balloonRideStart = 66;
    public float balloonRideEnd = 620;
    public float balloonRideSpeed = 5;
    /** The body left over a broken brick: category 16, which the player's mask leaves out. */
    public static FixtureDef obstacleFixture = org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 16, (short) -1);
    /** The shots of bosses and traps: sensors that meet no body; the player and bullets find them by overlap. */
    public static FixtureDef shotFixture = org.andengine.d.a.a.d.a(1, 0, 0, true, (short) 8, (short) 0);
    /** Enemies stomped, shot or knocked away (Enemy.tickStunTimer). */
    public int enemiesDefeated;
    /** RisingEnemy waits for it; the level's enemies are on from the start. */
    public boolean enemiesEnabled = true;
    /** Set as the boss wakes up and as it falls. */
    public boolean bossStateChanged;
    /** A trap in view plays the jump sound as it fires. */
    public boolean trapSoundEnabled = true;
    /** The enemies whose bodies touch the player's body now, once per touching pair of fixtures. */
    private final List<Enemy> touches = new ArrayList<>();

    private float mapHeight;
    /** Right end of the level itself; the bonus areas lie beyond it. */
    private float levelEnd;
    private final Map<String, d> places = new HashMap<>();
    private final List<d> pipes = new ArrayList<>();
    private final List<d> backs = new ArrayList<>();
    private final Map<org.andengine.c.e.e, d> arrows = new HashMap<>();
    private org.andengine.c.e.e flag;
    private org.andengine.c.e.a_2 flagCloth;
    private float flagGround;
    private int footTouches;
    private b_2 scoreText;
    private b_2 coinsText;

    public GameScene(int level) {
        levelNumber = level;
        onCreateScene();
    }

    @Override
    public void onCreateScene() {
        game.gameScene = this;
        game.paused = false;
        game.playing = true;
        game.gameOver = false;
        preferences = activity.getSharedPreferences("levels", 0);
        bullets_count = preferences.getInt("bullets", 0);
        game.timesPlayed++;
        GameManager.saveProgress();
        music = levelNumber % 10 == 0 ? game.castleMusic : game.world1Music;

        // Twice Earth's: the type-4 boss, launched 26 m/s up every 3.5 s, is back down before its next wind-up.
        physicsWorld = new org.andengine.d.a.a.e(new Vector2(0, -2 * SensorManager.GRAVITY_EARTH), false);
        a(physicsWorld);
        TMXTiledMap map;
        try {
            map = new TMXLoader(activity.getAssets()).load("level/" + levelNumber + ".tmx");
        } catch (IOException ex) {
            throw new IllegalStateException("level " + levelNumber, ex);
        }
        mapHeight = map.getTileRows() * map.getTileHeight();
        levelEnd = map.getTileColumns() * map.getTileWidth();
        d start = null;
        List<d> blocks = new ArrayList<>();
        List<d> enemies = new ArrayList<>();
        FixtureDef groundFixture = org.andengine.d.a.a.d.a(0, 0, 0.5f, false, (short) 1, (short) -1);
        for (TMXObjectGroup group : map.getObjectGroups()) {
            for (d object : group.getObjects()) {
                float x = object.getX() + object.getWidth() / 2;
                float y = mapHeight - object.getY() - object.getHeight() / 2;
                switch (object.getType()) {
                    case "pipe":
                        pipes.add(object);
                    case "ground":
                        org.andengine.d.a.a.d.a(physicsWorld, x, y, object.getWidth(), object.getHeight(), BodyDef.BodyType.StaticBody, groundFixture).setUserData("ground");
                        break;
                    case "player":
                        start = object;
                        break;
                    case "area":
                        levelEnd = Math.min(levelEnd, object.getX());
                    case "return":
                        places.put(object.getName(), object);
                        break;
                    case "back":
                        backs.add(object);
                        break;
                    case "arrow":
                        org.andengine.c.e.e arrow = new org.andengine.c.e.e(x, y, game.arrow150Texture, bufferManager);
                        arrows.put(arrow, object);
                        c(arrow);
                        break;
                    case "flag":
                        flagGround = mapHeight - object.getY() - object.getHeight();
                        flag = new org.andengine.c.e.e(x, flagGround + game.flagStandTexture.c() / 2, game.flagStandTexture, bufferManager);
                        flagCloth = new org.andengine.c.e.a_2(x, flagGround + game.flagStandTexture.c() - game.flagWavingTexture.c() / 2, game.flagWavingTexture, bufferManager);
                        flagCloth.a(200L);
                        // LevelEndModifierListener walks 431 px on from the pole, into the castle.
                        c(new org.andengine.c.e.e(x + 431, flagGround + game.castleFinishTexture.c() / 2, game.castleFinishTexture, bufferManager));
                        c(flag);
                        c(flagCloth);
                        break;
                    case "block":
                    case "itemblock":
                    case "hidden":
                    case "hitblock":
                    case "trampoline":
                    case "platform":
                        blocks.add(object);
                        break;
                    case "enemy":
                    case "boss":
                        enemies.add(object);
                        break;
                    default:
                        break;
                }
            }
        }

        int form = preferences.getInt("playerStateInLevel", 0) == levelNumber - 1 ? preferences.getInt("playerState", 0) : 0;
        player = new Player(start.getX(), mapHeight - start.getY(), bufferManager, camera, physicsWorld,
                org.andengine.d.a.a.d.a(1, 0, 1, false, (short) 2, (short) 1995),
                org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 1, (short) 2),
                org.andengine.d.a.a.d.a(0, 0, 0, true, (short) 2, (short) 1995), form) {
            @Override
            public void onFall() {
                removed = true;
                gameOver(true, true);
            }
        };
        c(player);
        applySavedPowerups();
        createBlocks(blocks, groundFixture, map.getTileColumns() * map.getTileWidth());
        createEnemies(enemies);
        physicsWorld.setContactListener(new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                footContact(contact, 1);
                enemyContact(contact, 1);
            }

            @Override
            public void endContact(Contact contact) {
                footContact(contact, -1);
                enemyContact(contact, -1);
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
                if (knock(contact) != null) {
                    contact.setEnabled(false);
                }
                // The player's body slides along a wall: no friction where he meets something side-on.
                if ("playerBody".equals(contact.getFixtureA().getUserData()) || "playerBody".equals(contact.getFixtureB().getUserData())) {
                    if (Math.abs(contact.getWorldManifold().getNormal().x) > 0.5f) {
                        contact.setFriction(0);
                    } else {
                        contact.resetFriction();
                    }
                }
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        });
        camera.a(0, levelEnd, mapHeight);
        camera.a(true);
        camera.a(player.z(), player.A());

        createHud();
        resultWindow = new ResultScene(bufferManager);
        a(new org.andengine.b.b.b.b(1f, true, new CountdownTimerHandler(this)));
        CountDownScene countDown = new CountDownScene(game, bufferManager);
        countDown.gameScene = this;
        countDown.music = music;
        countDown.countdownText.a(activity.getString(R.string.count_down_scene_text) + " " + countdown);
        countDown.b(camera.m() - 600, camera.n() - 352);
        a(countDown, false, true, true);
    }

    /**
     * The foot sensor standing on anything solid but the camera's edge line, the player himself,
     * the obstacles only enemies meet and bodies tagged with objects (enemies, bullets). A bullet
     * meeting something solid is spent; an enemy finds it itself (meet).
     */
    private void footContact(Contact contact, int change) {
        Fixture a = contact.getFixtureA();
        Fixture b = contact.getFixtureB();
        for (int i = 0; i < 2; i++) {
            Object data = a.getBody().getUserData();
            if (change > 0 && data instanceof Bullet && !b.isSensor() && !"player".equals(b.getBody().getUserData()) && !(b.getBody().getUserData() instanceof ScoreRecord)) {
                ((Bullet) data).destroy();
            }
            if ("foot".equals(a.getUserData()) && !b.isSensor()) {
                Object other = b.getBody().getUserData();
                if (!"line".equals(other) && !"player".equals(other) && !"enemy_obstacle".equals(other) && (other == null || other instanceof String)) {
                    footTouches = Math.max(0, footTouches + change);
                    player.groundContacts = footTouches;
                    if (footTouches > 0) {
                        player.beginFootContact();
                        canHitBlock = true;
                    } else {
                        player.endFootContact();
                    }
                }
            }
            Fixture swap = a;
            a = b;
            b = swap;
        }
    }

    /** The HUD on the camera: time, score, coins, pause and store buttons, and the controls. */
    private void createHud() {
        hud = new org.andengine.b.a.a.a_2();
        timeText = new b_2(1080, 630, game.font, activity.getString(R.string.time) + "\n" + countdown, bufferManager);
        scoreText = new b_2(330, 650, game.font, activity.getString(R.string.score) + " " + score, bufferManager);
        coinsText = new b_2(700, 650, game.font, activity.getString(R.string.coins) + " 0", bufferManager);
        hud.c(timeText);
        hud.c(scoreText);
        hud.c(coinsText);
        game.gameHud = new GameManager.Hud() {
            @Override
            public void updateCoinDisplay() {
                coinsText.a(activity.getString(R.string.coins) + " " + coins);
            }

            @Override
            public void onStoreClosed() {
                paused = false;
                applySavedPowerups();
            }
        };
        game.gameHud.coins = activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0);
        game.gameHud.updateCoinDisplay();

        final org.andengine.c.e.c knob = new org.andengine.c.e.c(150, 110, game.dpadButtonTexture, bufferManager);
        org.andengine.c.e.e pad = new org.andengine.c.e.e(150, 110, game.dPadTexture, bufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f() || !controlsOn()) {
                    knob.b(z());
                    knob.aM = 0;
                    if (controlsOn()) {
                        player.stopMoving();
                    }
                } else {
                    boolean right = pTouchAreaLocalX > B() / 2;
                    knob.b(z() + (right ? B() / 4 : -B() / 4));
                    knob.aM = 1;
                    if (!player.controlEnabled || player.X() == right) {
                        player.startMoving(right);
                        player.updateAnimation();
                    }
                }
                return true;
            }
        };
        org.andengine.c.e.c jump = new org.andengine.c.e.c(1100, 110, game.jumpArrowTexture, bufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.e() && controlsOn() && player.groundContacts > 0) {
                    if (game.jumpSound != null) {
                        game.jumpSound.e();
                    }
                    player.jump();
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        org.andengine.c.e.c down = new org.andengine.c.e.c(960, 80, game.downButtonTexture, bufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.e() && controlsOn()) {
                    player.crouch();
                    enterPipe();
                } else if (pSceneTouchEvent.f() && controlsOn()) {
                    player.resetAnimationFrame();
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        org.andengine.c.e.c shot = new org.andengine.c.e.c(1100, 250, game.shotButtonTexture, bufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.e() && controlsOn() && player.form == 2) {
                    if (game.shotSound != null) {
                        game.shotSound.e();
                    }
                    boolean right = !player.X();
                    // Low enough to meet an enemy walking on the ground before him.
                    Bullet bullet = new Bullet(GameScene.this, player.z() + (right ? player.B() / 2 : -player.B() / 2), player.A() - player.D() / 4, right);
                    bullets.add(bullet);
                    GameScene.this.c(bullet);
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        org.andengine.c.e.c pause = new org.andengine.c.e.c(60, 640, game.pauseButtonTexture, bufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.f()) {
                    showPause();
                } else if (pSceneTouchEvent.e() && game.clickSound != null) {
                    game.clickSound.e();
                }
                return true;
            }
        };
        org.andengine.c.e.c plusCoins = new org.andengine.c.e.c(860, 650, game.plusCoinsButtonTexture, bufferManager) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.f() && canPause()) {
                    paused = true;
                    hud.c(-1000.0f);
                    if (music != null) {
                        music.f();
                    }
                    game.storeScene = new StoreScene(camera, game, bufferManager, GameScene.this, engine, true, (levelNumber - 1) / 20, music, true);
                    GameScene.this.a(game.storeScene, false, true, true);
                } else if (pSceneTouchEvent.e() && game.clickSound != null) {
                    game.clickSound.e();
                }
                return true;
            }
        };
        for (org.andengine.c.e.e control : new org.andengine.c.e.e[] {pad, knob, jump, down, shot, pause, plusCoins}) {
            hud.c(control);
            if (control != knob) {
                hud.a((org.andengine.c.c.d) control);
            }
        }
        // Shown once the countdown has opened.
        hud.c(-1000.0f);
        camera.a(hud);
    }

    private boolean controlsOn() {
        return !finished && !paused && !player.exiting && !player.removed;
    }

    private boolean canPause() {
        return !paused && !finished && !game.loading && getChildScene() == null && !player.removed;
    }

    private void showPause() {
        if (canPause()) {
            hud.c(-1000.0f);
            a(new PauseScene(camera, game, bufferManager, this, engine, levelNumber, music), false, true, true);
        }
    }

    /** Down on a pipe that leads somewhere: the player sinks into it (AreaPipeModifierListener or ReturnPipeModifierListener). */
    private void enterPipe() {
        if (player.footContacts <= 0) {
            return;
        }
        for (d pipe : pipes) {
            float top = mapHeight - pipe.getY();
            String area = property(pipe, "area");
            String back = property(pipe, "return");
            if ((area == null && back == null) || Math.abs(player.z() - pipe.getX() - pipe.getWidth() / 2) > pipe.getWidth() / 2
                    || player.A() < top || player.A() - top > player.D()) {
                continue;
            }
            player.stopMoving();
            player.controlEnabled = false;
            player.locked = true;
            player.exiting = true;
            player.body.setType(BodyDef.BodyType.KinematicBody);
            player.body.setLinearVelocity(0, 0);
            if (game.warpSound != null) {
                game.warpSound.e();
            }
            org.andengine.c.a.h.a_2 step;
            if (area != null) {
                d target = places.get(area);
                String kind = property(pipe, "areaType");
                areaType = kind == null ? 0 : Integer.parseInt(kind);
                step = new AreaPipeModifierListener(player, this, target.getX() - 64, target.getX() + target.getWidth(), target.getX() + 192);
            } else {
                d target = places.get(back);
                player.teleporting = true;
                // PipeRiseTimerListener raises the player from 572 - y to 764 - y, onto the pipe under the return point.
                step = new ReturnPipeModifierListener(player, this, target.getX(), 764 - (mapHeight - target.getY()) - player.D() / 2, levelEnd);
            }
            player.a(new l(1.0f, player.A(), player.A() - player.D(), step));
            return;
        }
    }

    private static String property(d object, String name) {
        for (g property : object.e) {
            if (property.a.equals(name)) {
                return property.b;
            }
        }
        return null;
    }

    /** Arrows, the way back from a bonus area and the finish flag, checked every frame. */
    @Override
    protected void a(float pSecondsElapsed) {
        // Before the children tick: ScrollingObstacle reads it, and the last level's value would remove it.
        game.cameraLeft = camera.m() - 600;
        // A body made kinematic (a pipe, an arrow, a ride) loses its contacts without their end
        // reaching the listener: what it stands on is counted again once it is dynamic.
        if (player != null && player.body.getType() != BodyDef.BodyType.DynamicBody) {
            footTouches = 0;
            player.groundContacts = 0;
        }
        super.a(pSecondsElapsed);
        if (player == null || finished || player.exiting || player.removed || getChildScene() != null) {
            return;
        }
        for (Map.Entry<org.andengine.c.e.e, d> arrow : arrows.entrySet()) {
            if (player.a(arrow.getKey())) {
                // After a warp he stands where he comes back until the d-pad is pressed again.
                player.controlEnabled = false;
                d target = places.get(property(arrow.getValue(), "area"));
                player.enterArrow(arrow.getKey(), target.getX() + 192, target.getX() - 64, target.getX() + target.getWidth());
                return;
            }
        }
        for (d back : backs) {
            // The body, not the sprite: the way back moves the body in this frame, the sprite only at the next step.
            if (Math.abs(player.body.getPosition().x * 32 - back.getX() - back.getWidth() / 2) < back.getWidth() / 2
                    && Math.abs(player.body.getPosition().y * 32 - (mapHeight - back.getY() - back.getHeight() / 2)) < back.getHeight() / 2) {
                final d target = places.get(property(back, "return"));
                player.exiting = true;
                player.controlEnabled = false;
                startTransition();
                player.a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
                    @Override
                    public void a(org.andengine.b.b.b.b pTimerHandler) {
                        new AreaExitTimerListener(player, target.getX(), levelEnd).a(pTimerHandler);
                        pauseGame();
                    }
                }));
                return;
            }
        }
        if (flag != null && player.z() >= flag.z() && player.z() < levelEnd) {
            finishLevel();
        }
    }

    /** The flag: the player slides down the pole, then LevelEndModifierListener walks him off and shows the window. */
    private void finishLevel() {
        finished = true;
        levelCompleted = true;
        hud.c(-1000.0f);
        physicsWorld.b(player.physicsConnector);
        player.controlEnabled = false;
        player.locked = true;
        player.exiting = true;
        player.body.setType(BodyDef.BodyType.KinematicBody);
        player.body.setLinearVelocity(0, 0);
        if (music != null) {
            music.f();
        }
        flagCloth.a(new l(1.0f, flagCloth.A(), flagGround + flagCloth.D()));
        player.a(new l(1.0f, player.A(), flagGround + player.D() / 2, new LevelEndModifierListener(player, this)));
    }

    /** The player is being moved to or from a bonus area: the controls are hidden meanwhile. */
    public void startTransition() {
        hud.b(false);
    }

    /** The move to or from a bonus area is over: the controls come back. */
    public void pauseGame() {
        hud.b(true);
    }

    public void addScore(int points) {
        score += points;
        scoreText.a(activity.getString(R.string.score) + " " + score);
    }

    /** A coin goes into the store's wallet at once; the caller counts it in coins. */
    public void addCoin() {
        SharedPreferences wallet = activity.getSharedPreferences("play_games", 0);
        int total = wallet.getInt("coinsCollectedGP", 0) + 1;
        wallet.edit().putInt("coinsCollectedGP", total).commit();
        game.gameHud.coins = total;
        game.gameHud.updateCoinDisplay();
    }

    /**
     * The blocks, items and platforms of the map, by type: block (property 0 "brick" for the brick
     * look, else the bonus look; property 1 the item inside), itemblock and hidden (property 0 the
     * item), hitblock (crumbles under the player), trampoline (its box is the body, the pad shows
     * above it) and platform named falling, rotating or zigzag.
     */
    private void createBlocks(List<d> objects, FixtureDef blockFixture, float mapWidth) {
        blockGrid = new org.andengine.c.e.f[(int) (mapWidth / 32) + 2][(int) (mapHeight / 32) + 2];
        c(itemLayer);
        FixtureDef platformFixture = org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 1, (short) -1);
        for (d object : objects) {
            float x = object.getX() + object.getWidth() / 2;
            float y = mapHeight - object.getY() - object.getHeight() / 2;
            int gridX = (int) object.getX() / 32;
            int gridY = (int) (mapHeight - object.getY() - object.getHeight()) / 32;
            switch (object.getType()) {
                case "block":
                    GridBlock block = new GridBlock(this, x, y, game.bonusBlockTexture, bufferManager, physicsWorld, blockFixture, object, gridX, gridY);
                    block.blockType = object.e.isEmpty() || object.e.get(0).a.equals("brick") ? 0 : 1;
                    block.tileIndex = block.blockType * 3;
                    updateBlockBodies(block, true);
                    c(block);
                    break;
                case "itemblock":
                    c(new ItemBlock(this, x, y, game.bonusBlockTexture, bufferManager, physicsWorld, blockFixture, object));
                    break;
                case "hidden":
                    ItemPickupSprite hidden = new ItemPickupSprite(this, x, y, game.bonusBlockTexture, bufferManager, physicsWorld, blockFixture, gridX, gridY, object);
                    if (!hiddenBlocksShown) {
                        hidden.b(false);
                        hidden.body.setActive(false);
                    }
                    c(hidden);
                    break;
                case "hitblock":
                    blockCount++;
                    c(new HitBlock(x, y, game.standDestBlockTexture, bufferManager, physicsWorld, blockFixture) {
                        @Override
                        public void update() {
                            // once stood on, it cracks a step every 0.5 s until it is gone
                            active |= player.isStandingOn(this) && !player.removed;
                            if (active && !pressed) {
                                a(new org.andengine.c.a.c(0.5f, new HitBlockListener(this, GameScene.this)));
                            }
                        }
                    });
                    break;
                case "trampoline":
                    ProximityTriggerSprite pad = new ProximityTriggerSprite(this, x, y, game.trampolineTexture, bufferManager);
                    pad.body = org.andengine.d.a.a.d.a(physicsWorld, x, y, object.getWidth(), object.getHeight(), BodyDef.BodyType.StaticBody, blockFixture);
                    pad.body.setUserData("ground");
                    c(pad);
                    break;
                case "platform":
                    if ("falling".equals(object.getName())) {
                        c(new FallingPlatform(this, x, y, game.platformsTexture, bufferManager, physicsWorld, BodyDef.BodyType.KinematicBody, platformFixture, camera, player, levelNumber));
                    } else if ("rotating".equals(object.getName())) {
                        c(new RotatingPlatform(x, y, game.platformsTexture, bufferManager, physicsWorld, BodyDef.BodyType.KinematicBody, platformFixture, camera, player, this, levelNumber));
                    } else {
                        c(new ZigzagPlatform(x, game.platformsTexture, bufferManager, physicsWorld, BodyDef.BodyType.KinematicBody, platformFixture, camera, player, levelNumber));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /** Puts the block into its cells of blockGrid, or takes it out, and makes its body solid or not. */
    public void updateBlockBodies(org.andengine.c.e.f block, boolean solid) {
        int left = (int) (block.z() - block.B() / 2) / 32;
        int bottom = (int) (block.A() - block.D() / 2) / 32;
        for (int i = left; i < left + (int) block.B() / 32; i++) {
            for (int j = bottom; j < bottom + (int) block.D() / 32; j++) {
                blockGrid[i][j] = solid ? block : null;
            }
        }
        (block instanceof Block ? ((Block) block).body : ((PhysicsBodySprite) block).body).setActive(solid);
    }

    /** A crumbled block leaves the level; its body goes too unless kept. */
    public void removeHitBlock(HitBlock block, boolean keepBody) {
        block.detachSelf();
        if (!keepBody) {
            physicsWorld.destroyBody(block.body);
        }
    }

    /** The mushroom an item block has just put on the scene goes into the item layer, as the other blocks' do. */
    public void onPowerUpSpawned() {
        itemLayer.c(getChildren().get(getChildren().size() - 1));
    }

    /** After a form change the player drives and shows as usual again. */
    public static void resetPlayerState() {
        GameManager.getInstance().gameScene.player.restoreFacing();
    }

    /** The pieces of a broken brick: four tiles of its type fly apart and drop out of sight. */
    static void breakBrick(GameScene scene, float x, float y, int blockType) {
        for (int i = 0; i < 4; i++) {
            final org.andengine.c.e.f piece = new org.andengine.c.e.f(x, y, scene.game.destroyBlockTexture, scene.bufferManager);
            piece.aM = blockType * 3 + i % 3;
            float top = y + (i < 2 ? 80 : 40);
            piece.a(new org.andengine.c.a.p(new l(0.3f, y, top), new l(0.6f, top, y - 400)));
            piece.a(new org.andengine.c.a.k(0.9f, x, x + (i % 2 == 0 ? -80 : 80), new org.andengine.c.a.h.a_2() {
                @Override
                public void a(Object pItem) {
                }

                @Override
                public void a(org.andengine.g.g.g pModifier, Object pItem) {
                    piece.detachSelf();
                }
            }));
            scene.c(piece);
        }
    }

    /** What the store sold for this round: a big player, the flower (as its item gives it), invincibility, hidden blocks shown. */
    public void applySavedPowerups() {
        SharedPreferences billing = activity.getSharedPreferences("in_app_billing_prefs", 0);
        if (billing.getBoolean("mushroom", false) && player.form == 0) {
            player.powerUp(1);
        }
        if (billing.getBoolean("flower", false)) {
            player.powerUp(player.form == 0 ? 1 : 2);
        }
        if (billing.getBoolean("star", false)) {
            player.startInvincibility();
        }
        if (billing.getBoolean("hidden_block", false)) {
            hiddenBlocksShown = true;
            for (org.andengine.c.a_2 child : getChildren()) {
                if (child instanceof ItemPickupSprite) {
                    child.b(true);
                    ((ItemPickupSprite) child).body.setActive(true);
                }
            }
        }
        billing.edit().putBoolean("mushroom", false).putBoolean("flower", false).putBoolean("star", false).putBoolean("hidden_block", false).commit();
    }

    /** The round is lost (fall or time up): the game-over result shows over the level. */
    public void gameOver(boolean sound, boolean result) {
        if (finished) {
            return;
        }
        finished = true;
        game.gameOver = true;
        player.removed = true;
        hud.c(-1000.0f);
        if (music != null) {
            music.f();
        }
        if (sound && game.gameOverSound != null) {
            game.gameOverSound.e();
        }
        if (result) {
            a(new com.talvinex.tom.escape.jerryescape.scene.ResultScene(camera, game, bufferManager, this, engine, levelNumber,
                    activity.getString(R.string.score) + " " + score), false, true, true);
        }
    }

    /** Frees the level: the camera is reset and the physics world is gone. */
    public void releaseResources() {
        camera.a((org.andengine.b.a.a.a_2) null);
        camera.p = null;
        camera.a(false);
        camera.a(0, 1200, 704);
        camera.a(600, 352);
        if (music != null) {
            music.f();
        }
        Q();
        R();
        n();
        physicsWorld.setContactListener(null);
        physicsWorld.getWorld().dispose();
        if (game.gameScene == this) {
            game.gameScene = null;
            game.gameHud = null;
        }
    }

    /**
     * The enemies of the map (type enemy, named by kind) and the castle's boss (type boss, of type
     * level / 10), each with the per-frame hook of its siblings: the player's touch and the bullets
     * (meet). A platform (sliding) hurts no one.
     */
    private void createEnemies(List<d> objects) {
        BodyDef.BodyType dynamic = BodyDef.BodyType.DynamicBody;
        BodyDef.BodyType kinematic = BodyDef.BodyType.KinematicBody;
        for (d object : objects) {
            float x = object.getX() + object.getWidth() / 2;
            float y = mapHeight - object.getY() - object.getHeight() / 2;
            // Category 8: the ground, the player, each other, the bullets and enemy_obstacle (16) and kicked shells (256).
            FixtureDef fixture = org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 8, (short) 283);
            switch ("boss".equals(object.getType()) ? "boss" : object.getName()) {
                case "boss":
                    c(new BossEnemy(this, x, y, game.bossTexture, bufferManager, physicsWorld, dynamic, fixture, camera, levelNumber / 10, player, this, levelNumber / 10));
                    break;
                case "trap":
                    c(new CannonTrap(this, x, y, game.cannonTexture, bufferManager, physicsWorld, BodyDef.BodyType.StaticBody, fixture, camera, player, this));
                    break;
                case "walking":
                    c(new WalkingEnemy(x, y, game.crabTexture, bufferManager, physicsWorld, dynamic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "patrol":
                    c(new PatrolEnemy(x, y, game.snailTexture, bufferManager, physicsWorld, dynamic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "bouncing":
                    c(new BouncingEnemy(x, y, game.turtleTexture, bufferManager, physicsWorld, dynamic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "chaser":
                    c(new ChaserEnemy(x, y, game.frogTexture, bufferManager, physicsWorld, dynamic, fixture, camera, this) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "jumping":
                    c(new JumpingEnemy(x, y, game.seaFishTexture, bufferManager, physicsWorld, dynamic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "collapsing":
                    c(new CollapsingEnemy(x, y, game.fallBlockEnemyTexture, bufferManager, physicsWorld, dynamic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "dropping":
                    c(new DroppingEnemy(x, y, game.eggTexture, bufferManager, physicsWorld, dynamic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "fallingblock":
                    c(new FallingBlock(x, y, game.spiderTexture, bufferManager, physicsWorld, kinematic, fixture, camera, levelNumber % 10 == 0) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "lift":
                    c(new LiftPlatform(x, y, game.sawTexture, bufferManager, physicsWorld, BodyDef.BodyType.StaticBody, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "pendulum":
                    c(new PendulumEnemy(x, y, game.cactusTexture, bufferManager, physicsWorld, kinematic, fixture, camera, this) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "rolling":
                    c(new RollingBall(x, y, game.hedgehogTexture, bufferManager, physicsWorld, dynamic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "scrolling":
                    c(new ScrollingObstacle(x, y, game.vbirdTexture, bufferManager, physicsWorld, kinematic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "slidinghazard":
                    c(new SlidingHazard(x, y, game.flyingFishTexture, bufferManager, physicsWorld, kinematic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "slidingplatform":
                    c(new SlidingPlatform(x, y, game.seaBombTexture, bufferManager, physicsWorld, kinematic, fixture, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, false);
                        }
                    });
                    break;
                case "rising":
                    c(new RisingEnemy(x, y, game.castleFireballTexture, bufferManager, camera) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                case "wandering":
                    c(new WanderingEnemy(x, y, game.beeTexture, bufferManager, camera, true) {
                        boolean touching;

                        @Override
                        public void onUpdate() {
                            touching = meet(this, touching, true);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An enemy's per-frame check, as the boss's and the shots' hooks do it: whether the player
     * touches it now (a new touch acts, switchMode), and the bullets that reach it: a killable enemy
     * is hit away from the bullet, the others stay; the bullet is spent either way.
     */
    private boolean meet(org.andengine.c.e.e enemy, boolean touching, boolean hurts) {
        switch (ContactSwitchMap.switchMap[switchMode(this, player, enemy, touching, hurts) - 1]) {
            case 1:
                touching = false;
                break;
            default:
                touching = true;
                break;
        }
        for (int i = bullets.size() - 1; i >= 0 && !(enemy instanceof Enemy && ((Enemy) enemy).dead); i--) {
            Bullet bullet = bullets.get(i);
            if (bullet.body.isActive() && enemy.isVisible() && enemy.a(bullet)) {
                if (enemy instanceof Enemy && ((Enemy) enemy).killable) {
                    ((Enemy) enemy).killDirection = bullet.z() < enemy.z() ? -1 : 1;
                    ((Enemy) enemy).playHitSound();
                }
                bullet.destroy();
            }
        }
        return touching;
    }

    /**
     * Where an enemy stands against the player, numbered as ContactSwitchMap.switchMap: 1 apart (or out
     * of play), 2 the player's feet above its middle, 3 beside it. A touch that is new (not touching
     * before) acts at once (touch).
     */
    public static int switchMode(GameScene scene, Player player, org.andengine.c.e.e enemy, boolean touching, boolean hurts) {
        if (scene.finished || player.removed || player.exiting || !enemy.isVisible() || enemy instanceof Enemy && ((Enemy) enemy).dead
                || !player.a(enemy) && !scene.touches.contains(enemy)) {
            return 1;
        }
        boolean stomp = player.A() - player.D() / 2 > enemy.A();
        if (!touching) {
            scene.touch(enemy, stomp, hurts);
        }
        return stomp ? 2 : 3;
    }

    /**
     * The player meets an enemy: from above he stomps a killable one (+100) and bounces off; a shell
     * lying still he kicks away from his side; anything else that hurts costs him his form and
     * blinks him (powerDown, blink) or, small, his life. Blinking or invincible (locked) he is safe.
     */
    private void touch(org.andengine.c.e.e sprite, boolean stomp, boolean hurts) {
        Enemy enemy = sprite instanceof Enemy ? (Enemy) sprite : null;
        boolean shell = (sprite instanceof BouncingEnemy || sprite instanceof PatrolEnemy) && enemy.aM == enemy.ac() - 1 && !enemy.facingRight;
        if (enemy != null && enemy.killable && (stomp || shell)) {
            enemy.killDirection = 0;
            // A kicked shell slides away from the player: direction 1 moves it left.
            enemy.direction = player.z() < enemy.z() ? -1 : 1;
            enemy.playHitSound();
            if (stomp) {
                addScore(100);
                player.body.setLinearVelocity(player.body.getLinearVelocity().x, 10);
            }
        } else if (hurts && !player.locked) {
            if (player.powerDown() == 1) {
                player.blink();
            } else {
                player.onFall();
            }
        }
    }

    /**
     * Keeps touches, and lets a kicked shell or a fallen block (category 256) that moves knock a
     * killable enemy it meets away, after the step.
     */
    private void enemyContact(Contact contact, int change) {
        Object a = contact.getFixtureA().getBody().getUserData();
        Object b = contact.getFixtureB().getBody().getUserData();
        if ("player".equals(b)) {
            b = a;
            a = "player";
        }
        if ("player".equals(a) && b instanceof ScoreRecord) {
            if (change > 0) {
                touches.add(((ScoreRecord) b).data);
            } else {
                touches.remove(((ScoreRecord) b).data);
            }
        }
        final Enemy[] pair = knock(contact);
        if (change > 0 && pair != null) {
            engine.a(new Runnable() {
                @Override
                public void run() {
                    if (!pair[1].dead) {
                        pair[1].killDirection = pair[0].z() < pair[1].z() ? -1 : 1;
                        pair[1].playHitSound();
                    }
                }
            });
        }
    }

    /** A moving body of category 256 and the living, killable enemy it meets, or null. */
    private static Enemy[] knock(Contact contact) {
        Fixture a = contact.getFixtureA();
        Fixture b = contact.getFixtureB();
        for (int i = 0; i < 2; i++) {
            if (a.getBody().getUserData() instanceof ScoreRecord && b.getBody().getUserData() instanceof ScoreRecord
                    && a.getFilterData().categoryBits == 256 && Math.abs(a.getBody().getLinearVelocity().x) > 1) {
                Enemy other = ((ScoreRecord) b.getBody().getUserData()).data;
                if (other.killable && !other.dead) {
                    return new Enemy[] {((ScoreRecord) a.getBody().getUserData()).data, other};
                }
            }
            Fixture swap = a;
            a = b;
            b = swap;
        }
        return null;
    }

    public void onBackKeyPressed() {
        showPause();
    }

    @Override
    public void onCreateResources() {
    }

    @Override
    public void onDestroyScene() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public int getSceneType() {
        return SceneLoader.SceneType.GAME;
    }
}
