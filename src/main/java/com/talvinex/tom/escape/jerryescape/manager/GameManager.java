package com.talvinex.tom.escape.jerryescape.manager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.talvinex.tom.escape.jerryescape.GameActivity;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;
import com.talvinex.tom.escape.jerryescape.scene.StoreScene;
import com.talvinex.tom.escape.jerryescape.scene.WorldSelectScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.a.c.Sound;
import org.andengine.opengl.a.Font;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.c.b;

/**
 * Shared state of the game: the engine, activity, camera and VBO manager, the loaded textures,
 * fonts, sounds and music, the live scenes and the flags the screens share.
 */
public final class GameManager {
    private static final GameManager instance = new GameManager();

    // Core references, filled by initialize before any scene exists
    public org.andengine.b.a_2 engine;
    public GameActivity activity;
    /** The camera. */
    public org.andengine.b.a.a_2 camera;
    public org.andengine.opengl.d.e bufferManager;
    public int width;
    public int height;
    /** X of the camera's left edge, kept by the running level. */
    public float cameraLeft;
    public Random random;
    public Settings settings;
    public GoogleApiClient googleApiClient;

    // Scenes and the objects of a running level
    public GameScene gameScene;
    public WorldSelectScene worldSelectScene;
    public StoreScene storeScene;
    public Session session = new Session();
    public Hud gameHud;

    // State
    public boolean adsRemoved;
    public boolean loading;
    public boolean paused;
    public boolean playing;
    public boolean showingResult;
    public boolean storeOpen;
    public boolean rateDismissed;
    public boolean bossActive;
    public boolean gameOver;
    public boolean musicEnabled;
    public boolean coinItemsOnly;
    public boolean hideGameServices;
    public int currentLevel;
    /** Levels played, kept in "play_games" by saveProgress. */
    public int timesPlayed;
    /** World the select screen opens on; -1 opens the furthest world reached. */
    public int pendingWorld = -1;
    public int currentBackgroundType;
    public List<b> backgroundTextures = new ArrayList<>();

    // Fonts
    public Font loadingFont;
    public Font font;
    public Font smallFont;
    public Font defaultFont;

    // Texture atlases
    public org.andengine.opengl.c.a.a.a_2 splashTextureAtlas;
    public c backgroundTextureAtlas;
    public c menuTextureAtlas;
    public c buttonsTextureAtlas;
    public c levelSelectAtlas;
    public c gameAtlasA;
    public c gameAtlasB;
    public c uiAtlas;
    public c backgroundAtlas;
    public c enemyAtlas;
    public c bossAtlas;
    public c underBonusAtlas;
    public c destroyAtlas;

    // Splash, loading, menu and button regions
    public b splashRegion;
    public b mapTexture;
    public b loadingBackgroundRegion;
    public b buttonRegion;
    public b playRegion;
    public b exitRegion;
    public b effectsRegion;
    public b soundRegion;
    public b sliderRegion;
    public b playButtonRegion;
    public b backButtonRegion;
    public b achievementsButtonRegion;
    public b leaderboardButtonRegion;
    public b storeButtonRegion;
    public b optionsTexture;
    public b storeIconsRegion;
    public b buyButtonRegion;

    // Level select regions
    public b levelButtonTexture;
    public b backTexture;
    public b arrowTexture;
    public b resetButtonTexture;
    public b ratingTexture;
    public b castleTexture;

    // Game regions
    public b bonusBlockTexture;
    public b destroyBlockTexture;
    public b standDestBlockTexture;
    public b mushroomRegion;
    public b balloonRegion;
    public b undergroundBonusBackTexture;
    public b upgradeRegion;
    public b starRegion;
    public b coinRegion;
    public b diamondRegion;
    public b groundRegion;
    public b flameBulletTexture;
    public b cloudsBonusTexture;
    public b seaBackTexture;
    public b movingPlatformTexture;
    public b platformsTexture;
    public b glowRegion;
    public b swimBubbleTexture;
    public b plusCoinsButtonTexture;
    public b resumeButtonTexture;
    public b replayButtonRegion;
    public b menuButtonRegion;
    public b starTexture;
    public b trampolineTexture;
    public b beetleTexture;
    public b eggTexture;
    public b frogTexture;
    public b spiderTexture;
    public b cannonTexture;
    public b fallBlockEnemyTexture;
    public b flyingFishTexture;
    public b snailTexture;
    public b vbirdTexture;
    public b seaBombTexture;
    public b seaFishTexture;
    public b crabTexture;
    public b octopusTexture;
    public b beeTexture;
    public b castleFinishTexture;
    public b hedgehogTexture;
    public b turtleTexture;
    public b birdTexture;
    public b jumpArrowTexture;
    public b downButtonTexture;
    public b shotButtonTexture;
    public b dPadTexture;
    public b dpadButtonTexture;
    public b playerRegion;
    public b pauseButtonTexture;
    public b arrow150Texture;
    public b chainTexture;
    public b chain2Texture;
    public b spikeRegion;
    public b cactusTexture;
    public b sawTexture;
    public b flagStandTexture;
    public b flagWavingTexture;
    public b castleFireballTexture;
    public b backgroundUnderBonusTexture;
    public b bossTexture;

    // Sounds
    public Sound clickSound;
    public Sound coinSound;
    public Sound jumpSound;
    public Sound jumpWaterSound;
    public Sound mushroomSound;
    public Sound powerUpSound;
    public Sound warpSound;
    public Sound ringSound;
    public Sound launchSound;
    public Sound gameOverSound;
    public Sound bumpSound;
    public Sound breakSound;
    public Sound powerDownSound;
    public Sound shotSound;
    public Sound deathSound;
    public Sound winSound;
    public Sound levelEndSound;
    public Sound diamondSound;
    public Sound slideSound;
    public Sound stompSound;
    public Sound collapseSound;
    public Sound balloonSound;
    public Sound birdStoneSound;
    public Sound trapSound;
    public Sound ghostSound;
    public Sound hazardSound;
    public Sound newHighSound;
    public Sound hurryUpSound;
    public Sound snowmanSound;
    public Sound landSound;
    public Sound chargeSound;
    public Sound stepSound;
    public Sound lungeSound;
    public Sound boss2StartFightSound;
    public Sound flySound;
    public Sound swoopSound;
    public Sound blinkSound;
    public Sound hurtSound;
    /** The boss loop playing now. */
    public Sound enemySound;

    // Music
    public org.andengine.a.b.a_2 music;
    public org.andengine.a.b.a_2 world1Music;
    public org.andengine.a.b.a_2 castleMusic;
    public org.andengine.a.b.a_2 bossMusic;
    public org.andengine.a.b.a_2 bonusMusic;
    public org.andengine.a.b.a_2 pipeAreaMusic;
    public org.andengine.a.b.a_2 pipeAreaMusicAlternate;
    public org.andengine.a.b.a_2 invincibleMusic;

    /** Options the platforms read. */
    public static final class Settings
    {
        public boolean hardMode;
        public boolean movingPlatforms = true;
    }

    /** The running round. */
    public static final class Session
    {
        public boolean countdownOpened;
    }

    /** The HUD of a running level, which the store updates when it closes. */
    public abstract static class Hud
    {
        public int coins;

        public abstract void updateCoinDisplay();

        public abstract void onStoreClosed();
    }

    public static GameManager getInstance()
    {
        return instance;
    }

    /**
     * Fills what BaseScene and SceneLoader read before any scene exists. The activity gets the
     * Play Games client's connection reports.
     */
    public static void initialize(org.andengine.b.a_2 engine, GameActivity activity, org.andengine.b.a.a_2 camera, org.andengine.opengl.d.e vbo)
    {
        instance.engine = engine;
        instance.activity = activity;
        instance.camera = camera;
        instance.bufferManager = vbo;
        instance.width = 1200;
        instance.height = 704;
        instance.random = new Random();
        instance.settings = new Settings();
        instance.googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(activity)
                .addOnConnectionFailedListener(activity)
                .addApi(Games.API)
                .build();
        instance.adsRemoved = activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("remove_ads", false);
        instance.timesPlayed = activity.getSharedPreferences("play_games", 0).getInt("timesPlayedGP", 0);
    }

    /**
     * Saves the levels played in "play_games"; onConnected submits the count to the times-played
     * leaderboard.
     */
    public static void saveProgress()
    {
        instance.activity.getSharedPreferences("play_games", 0).edit().putInt("timesPlayedGP", instance.timesPlayed).commit();
    }

    /**
     * Unloads the atlases of the screen being left. Each loader loads again what its screen uses:
     * loadMenu the level select atlas, resumeGame the menu atlas, loadLevel and loadTextures the
     * game atlases.
     */
    public void unloadTextures()
    {
        for (c atlas : new c[] {menuTextureAtlas, levelSelectAtlas, gameAtlasA, gameAtlasB, uiAtlas, backgroundAtlas, enemyAtlas, bossAtlas, underBonusAtlas, destroyAtlas}) {
            if (atlas != null) {
                atlas.g();
            }
        }
    }

    /**
     * Loads the atlases a level uses that loadLevel does not load again itself: the menu atlas
     * (settings) and, once built, the enemy, under-bonus and destroy atlases.
     */
    public void loadTextures()
    {
        menuTextureAtlas.f();
        if (enemyAtlas != null) {
            enemyAtlas.f();
            underBonusAtlas.f();
            destroyAtlas.f();
        }
    }

    /**
     * Releases a scene that is being left: it takes no more touches and is detached.
     */
    public void releaseScene(org.andengine.c.c.e scene)
    {
        scene.getTouchAreas().clear();
        scene.detachSelf();
    }

    /**
     * Clears the flags of the finished round before the next level is loaded.
     */
    public void reset()
    {
        showingResult = false;
        gameOver = false;
        bossActive = false;
        enemySound = null;
    }
}
