/*
 * Switches the engine between scenes and, for the level-select and game scenes, loads the textures
 * and sounds they need before building them. Each load method first shows the loading scene
 * through setScene. It then registers a handler on the engine whose callback does the heavy work
 * and sets the new scene last, so the loading scene is in place before any loading starts. Within
 * this class, setScene is where currentScene, the GameManager loading flag and sceneType change
 * together. Atlases and boss sounds are stored on the GameManager singleton and are created only
 * when their guard fields are null.
 */
package com.talvinex.tom.escape.jerryescape.manager;

import com.talvinex.tom.escape.jerryescape.base.BaseScene;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;
import com.talvinex.tom.escape.jerryescape.scene.LoadingScene;
import com.talvinex.tom.escape.jerryescape.scene.WorldSelectScene;

import java.io.IOException;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

/**
 * A single static instance is created in the static block. The public scene fields are filled from
 * outside and read here: every load method needs loadingScene, and resumeGame also needs
 * resumeScene.
 */
public final class SceneLoader {
    /**
     * Captured from GameManager when the instance is built. setScene uses this field, while the
     * load methods register their handlers on the engine argument they receive.
     */
    private org.andengine.b.a_2 engine;
    /**
     * Non-null once loadMenu's callback has run. Its null check decides whether the level-select
     * atlas still has to be built.
     */
    private BaseScene worldSelectScene;
    /**
     * Holds the last GameScene built by loadLevel or startLevel; loadMenu sets it back to null.
     */
    private BaseScene gameScene;
    /**
     * Must be set before any load method is called, since each one calls positionBackground on it
     * and passes it to setScene. setScene compares scenes against this reference to set the
     * loading flag.
     */
    public LoadingScene loadingScene;
    public BaseScene startScene;
    /**
     * Scene shown by resumeGame, so it must be set before resumeGame's callback runs.
     */
    public BaseScene resumeScene;
    public BaseScene currentScene;
    public BaseScene splashScene;
    public BaseScene menuScene;
    /**
     * Assigned in the static block at the end of the class, so it exists as soon as the class is
     * initialized.
     */
    private static final SceneLoader instance;

    public SceneLoader()
    {
        // Reads the engine reference only once; if GameManager later holds a different engine,
        // this field still points at the old one.
        engine = GameManager.getInstance().engine;
    }

    public static SceneLoader getInstance()
    {
        return instance;
    }

    public final void setScene(BaseScene scene)
    {
        // Hands the scene to the engine before updating the bookkeeping, so currentScene, the
        // loading flag and sceneType all describe the scene just set.
        engine.a(scene);
        currentScene = scene;
        // This is a reference comparison, so the flag is true only for the loadingScene instance.
        // For example, it is true during the loading step of loadLevel and false once the
        // GameScene replaces it.
        GameManager.getInstance().loading = scene == loadingScene;
        // Takes the type from the scene itself, overwriting the MENU default or the previous
        // scene's type.
        sceneType = scene.getSceneType();
    }

    /**
     * Shows the loading scene and drops the game scene and GameManager's textures. The engine
     * callback then builds the level-select atlas if needed and switches to a fresh
     * WorldSelectScene with ads hidden.
     */
    public final void loadMenu(final org.andengine.b.a_2 engine)
    {
        loadingScene.positionBackground();
        setScene(loadingScene);
        // Clearing gameScene leaves no GameScene referenced here; loadLevel and startLevel each
        // build a new one.
        gameScene = null;
        // Only unloads; unlike loadLevel, no loadTextures call follows.
        GameManager.getInstance().unloadTextures();
        engine.a(new org.andengine.b.b.b.b(0.1F, false, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(org.andengine.b.b.b.b timerHandler)
            {
                // Every callback in this class first passes its own handler to engine.b before
                // doing any loading.
                engine.b(timerHandler);
                // Only the first visit builds the atlas. worldSelectScene is assigned at the end
                // of this callback, so every later call takes the else branch and reuses
                // levelSelectAtlas.
                if (worldSelectScene == null) {
                    GameManager gameManager = GameManager.getInstance();
                    gameManager.levelSelectAtlas = new c(gameManager.activity.g_2.i, 1024, 1024, f.b);
                    // Each texture group in this class calls this with its folder before the files
                    // from that folder are named.
                    org.andengine.opengl.c.a.a.b.a("gfx/level_select/");
                    // The two trailing numbers are given per image, for example 3 and 1 for
                    // blank_button.png, while castle.png uses the call without them.
                    gameManager.levelButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.levelSelectAtlas, gameManager.activity, "blank_button.png", 3, 1);
                    gameManager.backTexture = org.andengine.opengl.c.a.a.b.a(gameManager.levelSelectAtlas, gameManager.activity, "button_prev.png", 2, 1);
                    gameManager.arrowTexture = org.andengine.opengl.c.a.a.b.a(gameManager.levelSelectAtlas, gameManager.activity, "changearrow.png", 2, 1);
                    gameManager.resetButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.levelSelectAtlas, gameManager.activity, "reset_button.png", 2, 1);
                    gameManager.ratingTexture = org.andengine.opengl.c.a.a.b.a(gameManager.levelSelectAtlas, gameManager.activity, "stars.png", 1, 3);
                    gameManager.castleTexture = org.andengine.opengl.c.a.a.b.a(gameManager.levelSelectAtlas, gameManager.activity, "castle.png");
                    try {
                        // a is called on the atlas before f, after every region has been added. If
                        // a throws, the catch calls org.andengine.g.d.a_2.b() and the callback
                        // still goes on to set the scene.
                        gameManager.levelSelectAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        gameManager.levelSelectAtlas.f();
                    } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex1) {
                        org.andengine.g.d.a_2.b();
                    }
                } else {
                    // Later visits skip the a call and only call f on the atlas built the first
                    // time.
                    GameManager.getInstance().levelSelectAtlas.f();
                }
                // Ads are hidden on the level-select screen; resumeGame turns them back on.
                GameManager.getInstance().activity.setAdVisible(false);
                // A new WorldSelectScene is built on every call, even when the atlas is reused.
                worldSelectScene = new WorldSelectScene();
                setScene(worldSelectScene);
            }
        }));
    }

    /**
     * Integer codes for scene kinds; setScene copies the scene's own code into sceneType.
     */
    public static final class SceneType {
        public static final int MENU = 1;
        public static final int LEVEL = 2;
        public static final int GAME = 3;
        public static final int BONUS = 4;
        public static final int OVER = 5;
        private static final int[] VALUES = {MENU, LEVEL, GAME, BONUS, OVER};
        protected SceneType() {}
    }

    /**
     * Starts as MENU and is overwritten by each setScene call.
     */
    private int sceneType = SceneType.MENU;

    /**
     * Shows the loading scene, loads any boss sounds the level needs and reloads GameManager's
     * textures. The engine callback then builds or revisits the game atlases, picks the boss
     * texture and background for the level, and switches to a new GameScene.
     */
    public final void loadLevel(final org.andengine.b.a_2 engine, final int level)
    {
        loadingScene.positionBackground();
        setScene(loadingScene);
        // Boss sounds are loaded once, on the boss levels that need them
        switch (level) {
            // Each case uses one sound field's null check as its guard, so a second visit to level
            // 10 or 20 reuses chargeSound. Levels not listed, such as 15 or 90, load no sound.
            case 10:
            case 20:
                GameManager gameManager = GameManager.getInstance();
                // Each case sets the mfx/ folder before naming its mp3 files.
                org.andengine.a.c.b.a("mfx/");
                try {
                    if (gameManager.chargeSound == null) {
                        gameManager.chargeSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss1_walk.mp3");
                    }
                } catch (IOException ex) {
                    // A failed load is only printed and the level still loads. The field stays
                    // null, so the next visit to level 10 or 20 tries again.
                    ex.printStackTrace();
                }
                break;
            case 30:
            case 40:
                gameManager = GameManager.getInstance();
                org.andengine.a.c.b.a("mfx/");
                try {
                    // All four boss2 sounds are guarded by stepSound alone, so they are loaded
                    // together on the first visit to level 30 or 40.
                    if (gameManager.stepSound == null) {
                        gameManager.stepSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss2_walk.mp3");
                        gameManager.landSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss2_ground.mp3");
                        gameManager.lungeSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss2_jump.mp3");
                        gameManager.boss2StartFightSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss2_start_fight.mp3");
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case 50:
                gameManager = GameManager.getInstance();
                org.andengine.a.c.b.a("mfx/");
                try {
                    if (gameManager.flySound == null) {
                        gameManager.flySound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss5_sound.mp3");
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case 60:
                gameManager = GameManager.getInstance();
                org.andengine.a.c.b.a("mfx/");
                try {
                    if (gameManager.swoopSound == null) {
                        gameManager.swoopSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss6_attack.mp3");
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case 70:
            case 80:
                gameManager = GameManager.getInstance();
                org.andengine.a.c.b.a("mfx/");
                try {
                    // blinkSound alone guards both boss7 sounds.
                    if (gameManager.blinkSound == null) {
                        gameManager.blinkSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss7_catch.mp3");
                        gameManager.hurtSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss7_shot.mp3");
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
        }
        // Unload then load runs on every call, before the callback, while the loading scene is
        // already showing.
        GameManager.getInstance().unloadTextures();
        GameManager.getInstance().loadTextures();
        engine.a(new org.andengine.b.b.b.b(0.1F, false, new org.andengine.b.b.b.a_2() {
            @Override
            public void a(org.andengine.b.b.b.b timerHandler)
            {
                // Used as a flag. A value of 1 means the background atlas got new regions and goes
                // through a before f; 0 means it is only passed to f.
                int reloadBackground = 1;
                engine.b(timerHandler);
                GameManager gameManager = GameManager.getInstance();
                int levelNum = level;
                // The three atlases are created together, so all three being null marks the first
                // game load. Later calls take the else branch and keep the regions already stored
                // on GameManager.
                if (gameManager.gameAtlasA == null && gameManager.gameAtlasB == null && gameManager.uiAtlas == null) {
                    gameManager.gameAtlasA = new c(gameManager.activity.g_2.i, 1024, 1024, f.b);
                    gameManager.gameAtlasB = new c(gameManager.activity.g_2.i, 1024, 1024, f.b);
                    gameManager.uiAtlas = new c(gameManager.activity.g_2.i, 1024, 1024, f.b);
                    gameManager.backgroundAtlas = new c(gameManager.activity.g_2.i, 1024, 1024, f.b);
                    gameManager.enemyAtlas = new c(gameManager.activity.g_2.i, 1024, 1024, f.b);
                    gameManager.bossAtlas = new c(gameManager.activity.g_2.i, 1024, 1024, f.b);
                    gameManager.underBonusAtlas = new c(gameManager.activity.g_2.i, 1024, 512, f.b);
                    gameManager.destroyAtlas = new c(gameManager.activity.g_2.i, 256, 512, f.i);
                    org.andengine.opengl.c.a.a.b.a("gfx/game/");
                    gameManager.bonusBlockTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "bonusblock.png", 6, 1);
                    gameManager.destroyBlockTexture = org.andengine.opengl.c.a.a.b.a(gameManager.destroyAtlas, gameManager.activity, "destroyblock_new.png", 3, 3);
                    gameManager.standDestBlockTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "stand_dest_block.png", 3, 1);
                    gameManager.mushroomRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "mushroom.png");
                    gameManager.balloonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "baloon.png");
                    gameManager.undergroundBonusBackTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "underground_bonus_back.png");
                    gameManager.upgradeRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "flower_shot.png", 4, 1);
                    gameManager.starRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "bstar.png", 4, 1);
                    gameManager.coinRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "coin.png", 4, 1);
                    gameManager.diamondRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "diamond.png", 2, 1);
                    gameManager.flameBulletTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "flame_bullet.png", 4, 1);
                    gameManager.cloudsBonusTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "clouds_bonus.png", 2, 1);
                    // The sea background gets its own local 16 by 512 atlas. It is passed to f
                    // right after its single region is added, without the a call the shared
                    // atlases get.
                    org.andengine.opengl.c.a.a.a_2 seaAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.g_2.i, 16, 512, f.d);
                    gameManager.seaBackTexture = org.andengine.opengl.c.a.a.b.a(seaAtlas, gameManager.activity, "sea_back.png");
                    seaAtlas.f();
                    gameManager.movingPlatformTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "moving_platform.png", 1, 1);
                    gameManager.platformsTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "platforms_2.png", 1, 5);
                    gameManager.glowRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "platform_circle.png");
                    gameManager.swimBubbleTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "swim_bubble.png");
                    gameManager.plusCoinsButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "plus_coins_button.png", 2, 1);
                    gameManager.resumeButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "resume_button.png", 2, 1);
                    gameManager.replayButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "restart_button.png", 2, 1);
                    gameManager.menuButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "selectlevel_button.png", 2, 1);
                    gameManager.starTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "star.png", 2, 1);
                    gameManager.trampolineTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "trampoline.png", 1, 3);
                    gameManager.beetleTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "beetle.png", 9, 1);
                    gameManager.groundRegion = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "snowball.png", 1, 1);
                    gameManager.eggTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "egg.png", 2, 1);
                    gameManager.frogTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "frog.png", 5, 1);
                    gameManager.spiderTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "spider.png", 3, 1);
                    gameManager.cannonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "cannon.png", 5, 1);
                    gameManager.fallBlockEnemyTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "fall_block_enemy.png", 3, 2);
                    gameManager.flyingFishTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "flying_fish.png", 2, 1);
                    gameManager.snailTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "snail.png", 5, 1);
                    gameManager.vbirdTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "vbird.png", 5, 1);
                    gameManager.seaBombTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "sea_bomb.png", 5, 1);
                    gameManager.seaFishTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "sea_fish.png", 5, 1);
                    gameManager.crabTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "crab.png", 5, 1);
                    gameManager.octopusTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "octopus.png", 3, 1);
                    gameManager.beeTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "bee.png", 7, 1);
                    gameManager.castleFinishTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "castle_finish.png");
                    gameManager.hedgehogTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "hedgehog.png", 3, 1);
                    gameManager.turtleTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "turtle.png", 4, 1);
                    gameManager.birdTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasB, gameManager.activity, "bird.png", 2, 5);
                    gameManager.jumpArrowTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "jump_arrow.png", 2, 1);
                    gameManager.downButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "down_button.png", 2, 1);
                    gameManager.shotButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.gameAtlasA, gameManager.activity, "shot_button.png", 2, 1);
                    gameManager.dPadTexture = org.andengine.opengl.c.a.a.b.a(gameManager.uiAtlas, gameManager.activity, "d_pad.png");
                    gameManager.dpadButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.uiAtlas, gameManager.activity, "dpad_button.png", 2, 1);
                    gameManager.playerRegion = org.andengine.opengl.c.a.a.b.a(gameManager.uiAtlas, gameManager.activity, "player_max.png", 9, 4);
                    gameManager.pauseButtonTexture = org.andengine.opengl.c.a.a.b.a(gameManager.uiAtlas, gameManager.activity, "pause_button.png", 2, 1);
                    gameManager.arrow150Texture = org.andengine.opengl.c.a.a.b.a(gameManager.uiAtlas, gameManager.activity, "arrow_150.png", 2, 1);
                    gameManager.chainTexture = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "chain.png");
                    gameManager.chain2Texture = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "chain2.png");
                    gameManager.spikeRegion = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "boss_bone.png", 1, 1);
                    gameManager.cactusTexture = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "cactus.png", 4, 1);
                    gameManager.sawTexture = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "saw.png", 1, 1);
                    gameManager.flagStandTexture = org.andengine.opengl.c.a.a.b.a(gameManager.uiAtlas, gameManager.activity, "flag_stand.png");
                    gameManager.flagWavingTexture = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "flag_waving2.png", 2, 1);
                    gameManager.castleFireballTexture = org.andengine.opengl.c.a.a.b.a(gameManager.enemyAtlas, gameManager.activity, "castle_fireball.png", 5, 1);
                    gameManager.backgroundUnderBonusTexture = org.andengine.opengl.c.a.a.b.a(gameManager.underBonusAtlas, gameManager.activity, "background_under_bonus.png");
                    // Each atlas goes through a and then f, all in one try block, so the first
                    // failure skips every atlas after it. bossAtlas and backgroundAtlas are
                    // handled further down because their contents depend on the level.
                    try {
                        gameManager.gameAtlasA.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        gameManager.gameAtlasA.f();
                        gameManager.gameAtlasB.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        gameManager.gameAtlasB.f();
                        gameManager.uiAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        gameManager.uiAtlas.f();
                        gameManager.enemyAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        gameManager.enemyAtlas.f();
                        gameManager.underBonusAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
                        gameManager.underBonusAtlas.f();
                        gameManager.destroyAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                        gameManager.destroyAtlas.f();
                    } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex1) {
                        org.andengine.g.d.a_2.b();
                    }
                } else {
                    // Repeat loads reset the folder and call f on these three atlases, reusing the
                    // regions added on the first load.
                    org.andengine.opengl.c.a.a.b.a("gfx/game/");
                    gameManager.gameAtlasA.f();
                    gameManager.gameAtlasB.f();
                    gameManager.uiAtlas.f();
                }
                // Boss texture by level range: up to 20 gets boss1, 21 to 40 boss2, 41 to 60
                // boss3, and above 60 boss4. For example, level 35 gets boss2.png with 4 and 2.
                // Levels of 0 or below also land in the first branch.
                if (levelNum <= 20) {
                    // A region is added to bossAtlas on every call, not only the first, and
                    // bossAtlas then goes through a and f each time.
                    gameManager.bossTexture = org.andengine.opengl.c.a.a.b.a(gameManager.bossAtlas, gameManager.activity, "boss1.png", 5, 2);
                } else if (levelNum > 20 && levelNum <= 40) {
                    gameManager.bossTexture = org.andengine.opengl.c.a.a.b.a(gameManager.bossAtlas, gameManager.activity, "boss2.png", 4, 2);
                } else if (levelNum > 40 && levelNum <= 60) {
                    gameManager.bossTexture = org.andengine.opengl.c.a.a.b.a(gameManager.bossAtlas, gameManager.activity, "boss3.png", 4, 2);
                } else if (levelNum > 60) {
                    gameManager.bossTexture = org.andengine.opengl.c.a.a.b.a(gameManager.bossAtlas, gameManager.activity, "boss4.png", 4, 4);
                }
                try {
                    gameManager.bossAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 0));
                    gameManager.bossAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex1) {
                    org.andengine.g.d.a_2.b();
                }
                // The background atlas is rebuilt only when the level's theme differs from the loaded one
                if (levelNum % 10 == 0) {
                    if (gameManager.currentBackgroundType != 7) {
                        gameManager.backgroundTextures.clear();
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_castle.png"));
                        gameManager.currentBackgroundType = 7;
                    } else {
                        reloadBackground = 0;
                    }
                } else if (levelNum <= 20) {
                    if (gameManager.currentBackgroundType != 1) {
                        gameManager.backgroundTextures.clear();
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_desert1.png"));
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_desert2.png"));
                        gameManager.currentBackgroundType = 1;
                    } else {
                        reloadBackground = 0;
                    }
                } else if (levelNum > 20 && levelNum <= 40) {
                    if (gameManager.currentBackgroundType != 2) {
                        gameManager.backgroundTextures.clear();
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_rainforest1.png"));
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_rainforest2.png"));
                        gameManager.currentBackgroundType = 2;
                    } else {
                        reloadBackground = 0;
                    }
                } else if (levelNum > 40 && levelNum <= 60) {
                    if (gameManager.currentBackgroundType != 4) {
                        gameManager.backgroundTextures.clear();
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_wildwest1.png"));
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_wildwest2.png"));
                        gameManager.currentBackgroundType = 4;
                    } else {
                        reloadBackground = 0;
                    }
                } else if (levelNum > 60 && levelNum <= 80) {
                    if (gameManager.currentBackgroundType != 5) {
                        gameManager.backgroundTextures.clear();
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_lavacave1.png"));
                        gameManager.backgroundTextures.add(org.andengine.opengl.c.a.a.b.a(gameManager.backgroundAtlas, gameManager.activity, "background_lavacave2.png"));
                        gameManager.currentBackgroundType = 5;
                    } else {
                        reloadBackground = 0;
                    }
                } else {
                    reloadBackground = 0;
                }
                if (reloadBackground != 0) {
                    try {
                        gameManager.backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
                        gameManager.backgroundAtlas.f();
                    } catch (org.andengine.opengl.c.a.b.a.b.a_2 ex1) {
                        org.andengine.g.d.a_2.b();
                    }
                } else {
                    gameManager.backgroundAtlas.f();
                }
                // The scene is built only after every atlas step above, so GameScene is created
                // with this level's boss and background textures in place.
                gameScene = new GameScene(level);
                setScene(gameScene);
            }
        }));
    }

    /**
     * Follows the same loading-scene and callback pattern as loadLevel but does no texture or
     * sound work, so the new GameScene uses whatever GameManager already holds.
     */
    public final void startLevel(final org.andengine.b.a_2 engine, final int level)
    {
        loadingScene.positionBackground();
        setScene(loadingScene);
        engine.a(new org.andengine.b.b.b.b(0.1F, false, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(org.andengine.b.b.b.b timerHandler)
            {
                engine.b(timerHandler);
                gameScene = new GameScene(level);
                setScene(gameScene);
            }
        }));
    }

    /**
     * Returns to the stored resumeScene instead of building a new scene.
     */
    public final void resumeGame(final org.andengine.b.a_2 engine)
    {
        loadingScene.positionBackground();
        setScene(loadingScene);
        engine.a(new org.andengine.b.b.b.b(0.1F, false, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(org.andengine.b.b.b.b timerHandler)
            {
                engine.b(timerHandler);
                // Unlike loadMenu and loadLevel, only menuTextureAtlas is revisited here, and no scene is
                // created.
                GameManager.getInstance().menuTextureAtlas.f();
                // Ads are shown again here, the opposite of loadMenu.
                GameManager.getInstance().activity.setAdVisible(true);
                setScene(resumeScene);
            }
        }));
    }

    static {
        // Runs the constructor, and with it GameManager.getInstance(), when SceneLoader is first
        // initialized.
        instance = new SceneLoader();
    }
}
