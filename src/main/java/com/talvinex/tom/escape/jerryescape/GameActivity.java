/*
 * Runs the game on the org.andengine base activity: a() builds landscape engine options and the
 * camera, c() builds the render surface plus a hidden overlay of social buttons, and three
 * overloaded a(...) callbacks load content in stages. The resources callback passes the camera to
 * GameManager.initialize, the scene callback shows a splash, and the populate callback starts a
 * two-second timer that loads fonts, textures and sounds, builds the menu and loading scenes, then
 * frees the splash. Lifecycle methods keep immersive mode, zero and restore audio levels, pause a
 * running game and unlock purchased worlds. Scene and asset state is shared through the
 * GameManager and SceneLoader singletons.
 */
package com.talvinex.tom.escape.jerryescape;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.e;
import com.facebook.l;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;
import com.talvinex.tom.escape.jerryescape.scene.LoadingScene;
import com.talvinex.tom.escape.jerryescape.scene.MenuScene;
import com.talvinex.tom.escape.jerryescape.scene.PauseScene;
import com.talvinex.tom.escape.jerryescape.scene.SplashScene;
import com.talvinex.tom.escape.jerryescape.scene.WorldSelectScene;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Hashtable;

import org.andengine.b.b_2;
import org.andengine.b.c.f;
import org.andengine.b.c.i;

/**
 * Deprecated platform APIs used below include NetworkInfo and FILL_PARENT.
 */
@SuppressWarnings("deprecation")
public class GameActivity extends org.andengine.f.a.b implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set from the app_name string on every onCreate; being static, it is shared by all instances
     * of this class.
     */
    private static String appName;

    public boolean loaded = false;
    /**
     * Replaced by a new AdsController on every onStart, so it is null until the activity first
     * starts.
     */
    public AdsController adsController;
    /**
     * Built during field initialization, before onCreate runs, so the StoreHelper constructor
     * receives an activity whose onCreate has not executed yet.
     */
    public StoreHelper storeHelper = new StoreHelper(this);

    /**
     * destroyAdView releases this view and sets it to null, so calling it again is harmless.
     */
    private AdView adView;
    /**
     * Created in c() and hidden there; setAdVisible is the only method that shows or hides it, so
     * c() must run before any setAdVisible call.
     */
    private FrameLayout socialLayout;
    /**
     * Stays null if the PlusOneButton constructor throws in c(); the try block in onResume then
     * absorbs the resulting failure.
     */
    private PlusOneButton plusOneButton;
    /**
     * Created in c(), right after the Facebook SDK is initialized.
     */
    public e callbackManager;
    /**
     * Created in c() with BUTTON style, INLINE auxiliary position and the facebook_like_button_url
     * string, and always added to the overlay, even when ads are removed.
     */
    com.facebook.share.a.b likeView;
    ImageButton shareButton;

    /**
     * Created in a() and later handed to GameManager.initialize in the resources callback, so a()
     * has to run before that callback.
     */
    private org.andengine.b.a.a_2 camera;

    //Google API Client
    private GoogleApiClient googleApiClient;
    LinearLayout.LayoutParams shareButtonParams;

    /**
     * Opened in onCreate with mode 0, the same value as MODE_PRIVATE; onConnected reopens the same
     * "play_games" file through GameManager's activity.
     */
    private SharedPreferences playGamesPrefs;
    private SharedPreferences billingPrefs;

    //Play Services connection error resolution state
    private boolean resolvingError = false;
    /**
     * onConnectionFailed tries a resolution only while this flag or shouldResolveError is true,
     * and clears both before trying.
     */
    private boolean resolveRequested = false;
    /**
     * Starts true so the very first connection failure gets a resolution attempt; no method in
     * this class sets it back to true.
     */
    private boolean shouldResolveError = true;

    /*When game gains focus, hide navigation bar*/
    @Override
    public synchronized void onWindowFocusChanged(boolean hasFocus) {
        // The base class handles the focus change first; the flags are applied only afterwards.
        super.onWindowFocusChanged(hasFocus);
        // Losing focus leaves the flags as they are; they are set again each time the window gains
        // focus.
        if (hasFocus) {
            // IMMERSIVE_STICKY was added in API 19, so older devices keep their normal system
            // bars.
            if (Build.VERSION.SDK_INT >= 19) {
                // Hides both the status and navigation bars, and the LAYOUT flags lay the content
                // out as if the bars were absent, so the render surface keeps its size when the
                // bars reappear for a moment.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * Calls super first, then caches the app name and opens both preference files before any
     * engine callback can read them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appName = getString(R.string.app_name);

        new Hashtable<>();

        playGamesPrefs = getSharedPreferences("play_games", 0);
        //Retrieve billing preferences
        billingPrefs = getSharedPreferences("in_app_billing_prefs",
                MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= 19) {
            //Re-apply immersive mode whenever the system UI changes
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Same six flags as onWindowFocusChanged and onResume; all three places must
                    // be changed together or the bars will behave differently depending on which
                    // path ran last.
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            });
        }
    }

    @Override
    public final org.andengine.b.a_2 a(final org.andengine.b.c.c pEngineOptions) {
        // Wraps the options returned by a() in a new b_2; nothing else is configured here.
        return new b_2(pEngineOptions);
    }

    /**
     * Builds the engine options: a fixed landscape orientation, a new camera stored in the field,
     * and several option flags.
     */
    @Override
    public final org.andengine.b.c.c a() {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String bytes = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (Exception e) {
        }
        // Kept in a field because the resources callback passes this same camera to
        // GameManager.initialize.
        camera = new org.andengine.b.a.a_2();
        camera.a(false);
        final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(f.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), camera);
        // The flag writes share one try block, so if one assignment throws, the ones after it are
        // skipped while those before it stay set, and the options are still returned.
        try {
            engineOptions.g.b.a = true;
            engineOptions.g.a.a = true;
            engineOptions.i_2 = i.SCREEN_ON;
            engineOptions.f.a = true;
            engineOptions.h.a = true;
        } catch (Exception e) {
        }
        return engineOptions;
    }

    /**
     * super.onKeyDown is never called, so every key goes to the current scene instead of the
     * activity's own handling, and false is returned whatever the scene did.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode, KeyEvent event) {
        try {
            // Back is sent to onBackKeyPressed and any other key to onKeyDown; until the scene
            // callback sets currentScene, the call throws and the catch absorbs it.
            if (pKeyCode == KeyEvent.KEYCODE_BACK) {
                SceneLoader.getInstance().currentScene.onBackKeyPressed();
            } else {
                SceneLoader.getInstance().currentScene.onKeyDown(pKeyCode, event);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Runs super first, then silences audio and, if needed, pauses the game.
        super.onPause();
        try {
            // Sets to 0 the same two levels that onResume restores from the "sound" preferences,
            // so a paused app makes no sound.
            g_2.d().a(0.0f);
            g_2.c().a(0.0f);
        } catch (Exception e) {
        }
        // The pause overlay is pushed only when a game scene exists, its player is not removed, it
        // is not already paused and GameManager is not loading; otherwise the game is left as is.
        if (GameManager.getInstance().gameScene != null) {
            if (!GameManager.getInstance().gameScene.player.removed && !GameManager.getInstance().gameScene.paused && !GameManager.getInstance().loading) {
                GameScene scene = GameManager.getInstance().gameScene;
                if (!scene.paused) {
                    scene.hud.c(-1000.0f);
                    // The pause scene is built from the game scene's own camera, game, buffer
                    // manager, engine, level number and music, so it works on that scene's
                    // objects.
                    PauseScene pauseScene = new PauseScene(scene.camera, scene.game, scene.bufferManager, scene, scene.engine, scene.levelNumber, scene.music);
                    scene.a(pauseScene, false, true, true);
                }
            }
        }
    }

    @Override
    protected synchronized void onResume() {
        // Runs super first, then restores UI flags, audio levels, power-ups and purchased worlds.
        super.onResume();
        // With ads not removed, the +1 button is pointed at this package's store page with request
        // code 9876; if the button was never created, the catch absorbs the failure.
        if (!GameManager.getInstance().adsRemoved) {
            try {
                plusOneButton.initialize("https://play.google.com/store/apps/details?id=" + getPackageName(), 9876);
            } catch (Exception e) {
            }
        }
        // Applied on resume too, using the same six flags as the focus and visibility handlers.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        GameActivity activity = GameManager.getInstance().activity;
        // Defaults apply when nothing is saved: music 0.25 and effects 1.0, so a first launch
        // plays music at a quarter of the effects level.
        SharedPreferences prefs = getSharedPreferences("sound", 0);
        // Wrapped so a failure in these audio calls does not stop the power-up and world-unlock
        // steps below.
        try {
            g_2.d().a(prefs.getFloat("sound_music", 0.25f));
            g_2.c().a(prefs.getFloat("sound_effects", 1.0f));
        } catch (Exception e) {
        }
        // Uses GameManager's paused flag, not the scene's; power-ups are reapplied only while a
        // game scene exists and that flag is false.
        if (GameManager.getInstance().gameScene != null && !GameManager.getInstance().paused) {
            GameManager.getInstance().gameScene.applySavedPowerups();
        }
        // Worlds bought through billing are unlocked while the select scene is alive.
        // "world_unlocked1" opens levelButtons[1] with label "21", "world_unlocked2" opens [2]
        // with "41", and "world_unlocked3" opens [3] with "61". Index 0 is never touched here.
        if (GameManager.getInstance().worldSelectScene != null) {
            WorldSelectScene scene = GameManager.getInstance().worldSelectScene;
            if (scene.billingPrefs.getBoolean("world_unlocked1", false)) {
                // Only a button whose aM is 2 is changed, and aM is set to 0 at once, so a later
                // resume skips it and the label is not added a second time.
                if (scene.levelButtons[1].aM == 2) {
                    scene.levelButtons[1].aM = 0;
                    scene.a((org.andengine.c.c.d) scene.levelButtons[1]);
                    org.andengine.c.f.b_2 levelText = new org.andengine.c.f.b_2(scene.levelButtons[1].z(), scene.levelButtons[1].A() - 5.0f, scene.game.font, "21", scene.bufferManager);
                    levelText.g(0.75f);
                    scene.levelLayer.c(levelText);
                }
            }
            // Each world is checked on its own, so any mix of purchased flags unlocks exactly
            // those buttons; levelButtons needs at least four entries for these indexes.
            if (scene.billingPrefs.getBoolean("world_unlocked2", false)) {
                if (scene.levelButtons[2].aM == 2) {
                    scene.levelButtons[2].aM = 0;
                    scene.a((org.andengine.c.c.d) scene.levelButtons[2]);
                    org.andengine.c.f.b_2 levelText = new org.andengine.c.f.b_2(scene.levelButtons[2].z(), scene.levelButtons[2].A() - 5.0f, scene.game.font, "41", scene.bufferManager);
                    levelText.g(0.75f);
                    scene.levelLayer.c(levelText);
                }
            }
            if (scene.billingPrefs.getBoolean("world_unlocked3", false)) {
                if (scene.levelButtons[3].aM == 2) {
                    scene.levelButtons[3].aM = 0;
                    scene.a((org.andengine.c.c.d) scene.levelButtons[3]);
                    org.andengine.c.f.b_2 levelText = new org.andengine.c.f.b_2(scene.levelButtons[3].z(), scene.levelButtons[3].A() - 5.0f, scene.game.font, "61", scene.bufferManager);
                    levelText.g(0.75f);
                    scene.levelLayer.c(levelText);
                }
            }
        }
    }

    /**
     * Gives GameManager the engine, this activity, the camera from a() and g_2.h, then copies
     * GameManager's Play Services client into the field the connection callbacks use.
     */
    @Override
    public final void a(final org.andengine.f.a_2.a_3 pOnCreateResourcesCallback) throws IOException {
        GameManager.initialize(g_2, this, camera, g_2.h);
        googleApiClient = GameManager.getInstance().googleApiClient;
        // Called last, after GameManager exists, because the scene callback reads
        // GameManager.getInstance().activity.
        pOnCreateResourcesCallback.a();
    }

    @Override
    public final void a(final org.andengine.f.a_2.b pOnCreateSceneCallback) throws IOException {
        SceneLoader sceneLoader = SceneLoader.getInstance();
        GameManager gameManager = GameManager.getInstance();
        // Each loading block sets this prefix again before naming its files, for example
        // "gfx/menu/" for menu images and then "gfx/" again for buttons, so the order of these
        // calls matters.
        org.andengine.opengl.c.a.a.b.a("gfx/");
        gameManager.splashTextureAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.g_2.i, 600, 90, org.andengine.opengl.c.f.b);
        gameManager.splashRegion = org.andengine.opengl.c.a.a.b.a(gameManager.splashTextureAtlas, gameManager.activity, "splash.png");
        gameManager.splashTextureAtlas.f();
        sceneLoader.splashScene = new SplashScene();
        // Set before the scene is handed over so onKeyDown can forward keys to the splash.
        sceneLoader.currentScene = sceneLoader.splashScene;
        pOnCreateSceneCallback.a(sceneLoader.splashScene);
    }

    @Override
    public final void a(final org.andengine.f.a_2.c pOnPopulateSceneCallback) throws IOException {
        g_2.a(new org.andengine.c.g.c());
        // Load the game resources two seconds after the splash screen is shown
        g_2.a(new org.andengine.b.b.b.b(2.0f, false, new org.andengine.b.b.b.a_2() {
            @Override
            public final void a(org.andengine.b.b.b.b pTimerHandler) {
                GameActivity.this.g_2.b(pTimerHandler);

                SceneLoader sceneLoader = SceneLoader.getInstance();

                // Loading screen graphics
                GameManager gameManager = GameManager.getInstance();
                org.andengine.opengl.a.b.a("font/");
                // The loading font has its own 512x256 atlas, separate from the menu fonts loaded
                // later, and uses font.ttf at size 70.
                org.andengine.opengl.c.a.a.a_2 loadingFontAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.g_2.i, 512, 256,
                        org.andengine.opengl.c.f.f);
                gameManager.loadingFont = org.andengine.opengl.a.b.a(gameManager.activity.g_2.j, loadingFontAtlas, gameManager.activity.getAssets(), "font.ttf", 70.0f, 2.0f);
                gameManager.loadingFont.c();
                org.andengine.opengl.c.a.a.b.a("gfx/");
                // A 1024x1024 atlas holds both background.png and loading_background.png; if the
                // packing step throws, the stack trace is printed and loading continues.
                gameManager.backgroundTextureAtlas = new org.andengine.opengl.c.a.a.c(gameManager.activity.g_2.i, 1024, 1024, org.andengine.opengl.c.f.b);
                gameManager.mapTexture = org.andengine.opengl.c.a.a.b.a(gameManager.backgroundTextureAtlas, gameManager.activity, "background.png");
                gameManager.loadingBackgroundRegion = org.andengine.opengl.c.a.a.b.a(gameManager.backgroundTextureAtlas, gameManager.activity, "loading_background.png");
                try {
                    gameManager.backgroundTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
                    gameManager.backgroundTextureAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
                    e.printStackTrace();
                }

                // Sounds and music
                gameManager = GameManager.getInstance();
                org.andengine.a.c.b.a("mfx/");
                // All sounds and music share one try block, so an IOException on any file leaves
                // every later field in this list unassigned while earlier ones stay loaded, and
                // the menu is still built.
                try {
                    org.andengine.a.b.b.a("mfx/");
                    // Music tracks come from engine.d() and sounds from engine.c(); a(true) is
                    // applied to every music track here except invincibleMusic.
                    gameManager.music = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "menu_music.mp3");
                    gameManager.music.a(true);
                    gameManager.clickSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "click.mp3");
                    gameManager.coinSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "coin.mp3");
                    gameManager.jumpSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "jump.mp3");
                    gameManager.jumpWaterSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "jump_water.mp3");
                    gameManager.mushroomSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "mushroom_appear.mp3");
                    gameManager.powerUpSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "mushroom_catch.mp3");
                    gameManager.warpSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "pipe_enter.mp3");
                    // Field names do not always match file names, for example ringSound reads
                    // trampoline.mp3 and trapSound reads explosion.mp3, so look up an asset by its
                    // string.
                    gameManager.ringSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "trampoline.mp3");
                    gameManager.launchSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "trampoline_jump.mp3");
                    gameManager.gameOverSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "gameover.mp3");
                    gameManager.bumpSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "hit_block.mp3");
                    gameManager.breakSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "block_destroyed.mp3");
                    gameManager.powerDownSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "player_decrease.mp3");
                    gameManager.shotSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "shot.mp3");
                    gameManager.deathSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "killed_by_bullet.mp3");
                    gameManager.winSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "levelclear.mp3");
                    gameManager.levelEndSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "flag_down.mp3");
                    gameManager.diamondSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "diamond.mp3");
                    gameManager.slideSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "ice_block3.mp3");
                    gameManager.stompSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "sliding_bounce.mp3");
                    gameManager.collapseSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "falling_block.mp3");
                    gameManager.balloonSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "baloon.mp3");
                    gameManager.birdStoneSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "bird_stone.mp3");
                    gameManager.trapSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "explosion.mp3");
                    gameManager.ghostSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "ghost.mp3");
                    gameManager.hazardSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "flying_fish.mp3");
                    gameManager.newHighSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "high_score.mp3");
                    gameManager.hurryUpSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "running_time.mp3");
                    gameManager.snowmanSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "snowman.mp3");
                    gameManager.landSound = org.andengine.a.c.b.a(gameManager.engine.c(), gameManager.activity, "boss2_ground.mp3");
                    gameManager.world1Music = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "world1_music.mp3");
                    gameManager.world1Music.a(true);
                    gameManager.castleMusic = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "castle_music.mp3");
                    gameManager.castleMusic.a(true);
                    gameManager.bossMusic = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "boss_music.mp3");
                    gameManager.bossMusic.a(true);
                    gameManager.bonusMusic = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "clouds_bonus.mp3");
                    gameManager.bonusMusic.a(true);
                    gameManager.pipeAreaMusicAlternate = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "water_bonus.mp3");
                    gameManager.pipeAreaMusicAlternate.a(true);
                    gameManager.pipeAreaMusic = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "underground_bonus.mp3");
                    gameManager.pipeAreaMusic.a(true);
                    gameManager.invincibleMusic = org.andengine.a.b.b.a(gameManager.engine.d(), gameManager.activity, "star_bonus.mp3");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Fonts
                gameManager = GameManager.getInstance();
                org.andengine.opengl.a.b.a("font/");
                // The title and small fonts each get their own 1024x256 atlas; both read font.ttf,
                // at size 70 with 2.0 and at size 40 with 1.0.
                org.andengine.opengl.c.a.a.a_2 titleFontAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.g_2.i, 1024, 256,
                        org.andengine.opengl.c.f.b);
                org.andengine.opengl.c.a.a.a_2 smallFontAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.g_2.i, 1024, 256,
                        org.andengine.opengl.c.f.b);
                gameManager.font = org.andengine.opengl.a.b.a(gameManager.activity.g_2.j, titleFontAtlas, gameManager.activity.getAssets(), "font.ttf", 70.0f, 2.0f);
                gameManager.smallFont = org.andengine.opengl.a.b.a(gameManager.activity.g_2.j, smallFontAtlas, gameManager.activity.getAssets(), "font.ttf", 40.0f, 1.0f);
                gameManager.font.c();
                gameManager.smallFont.c();
                org.andengine.opengl.c.a.a.a_2 defaultFontAtlas = new org.andengine.opengl.c.a.a.a_2(gameManager.activity.g_2.i, 512, 256,
                        org.andengine.opengl.c.f.f);
                // defaultFont uses the shorter overload without a size, in its own 512x256 atlas.
                gameManager.defaultFont = org.andengine.opengl.a.b.a(gameManager.activity.g_2.j, defaultFontAtlas, gameManager.activity.getAssets(), "font.ttf");
                gameManager.defaultFont.c();

                // Menu graphics
                gameManager = GameManager.getInstance();
                // A 1024x1024 atlas for menu images; effectsRegion and sliderRegion use the
                // overload that takes two extra counts (1,1 and 2,1).
                gameManager.menuTextureAtlas = new org.andengine.opengl.c.a.a.c(gameManager.activity.g_2.i, 1024, 1024, org.andengine.opengl.c.f.b);
                org.andengine.opengl.c.a.a.b.a("gfx/menu/");
                gameManager.buttonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.menuTextureAtlas, gameManager.activity, "sound_adjust_screen.png");
                gameManager.playRegion = org.andengine.opengl.c.a.a.b.a(gameManager.menuTextureAtlas, gameManager.activity, "play_big.png");
                gameManager.exitRegion = org.andengine.opengl.c.a.a.b.a(gameManager.menuTextureAtlas, gameManager.activity, "menu_exit.png");
                gameManager.effectsRegion = org.andengine.opengl.c.a.a.b.a(gameManager.menuTextureAtlas, gameManager.activity, "menu_effects.png", 1, 1);
                gameManager.soundRegion = org.andengine.opengl.c.a.a.b.a(gameManager.menuTextureAtlas, gameManager.activity, "menu_sound.png");
                gameManager.sliderRegion = org.andengine.opengl.c.a.a.b.a(gameManager.menuTextureAtlas, gameManager.activity, "slider_button.png", 2, 1);
                try {
                    gameManager.menuTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                    gameManager.menuTextureAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
                    org.andengine.g.d.a_2.b();
                }

                // Button graphics
                gameManager = GameManager.getInstance();
                // A 1024x512 atlas for buttons; every region here uses the overload with two
                // counts, such as 5,2 for store_icons.png.
                gameManager.buttonsTextureAtlas = new org.andengine.opengl.c.a.a.c(gameManager.activity.g_2.i, 1024, 512, org.andengine.opengl.c.f.b);
                org.andengine.opengl.c.a.a.b.a("gfx/");
                gameManager.playButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "button_confirm.png", 2, 1);
                gameManager.backButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "button_cancel.png", 2, 1);
                gameManager.achievementsButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "achievements_button.png", 3, 1);
                gameManager.leaderboardButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "leaderboards_button.png", 3, 1);
                gameManager.storeButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "store_button.png", 2, 1);
                gameManager.optionsTexture = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "storeSmall_button.png", 2, 1);
                gameManager.storeIconsRegion = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "store_icons.png", 5, 2);
                gameManager.buyButtonRegion = org.andengine.opengl.c.a.a.b.a(gameManager.buttonsTextureAtlas, gameManager.activity, "buy_button.png", 1, 2);
                try {
                    gameManager.buttonsTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
                    gameManager.buttonsTextureAtlas.f();
                } catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
                    org.andengine.g.d.a_2.b();
                }

                // The menu scene is also stored as resumeScene, so both fields refer to one
                // instance.
                sceneLoader.menuScene = sceneLoader.resumeScene = new MenuScene();
                sceneLoader.loadingScene = new LoadingScene();
                sceneLoader.setScene(sceneLoader.menuScene);
                // Play Services connects only when ads are not removed and a network is up, so
                // users who removed ads never reach onConnected through this path.
                if (!GameManager.getInstance().adsRemoved) {
                    if (GameManager.getInstance().activity.isNetworkConnected()) {
                        GameManager.getInstance().googleApiClient.connect();
                    }
                }
                // Runs whether or not ads are removed; the overlay still appears only if a network
                // is connected when the posted runnable executes.
                GameManager.getInstance().activity.setAdVisible(true);

                // Discard the splash resources
                gameManager = GameManager.getInstance();
                // The splash is freed only after setScene switched to the menu, so the scene being
                // destroyed is no longer current.
                gameManager.splashTextureAtlas.g();
                gameManager.splashRegion = null;
                gameManager.splashTextureAtlas = null;
                System.gc();
                sceneLoader.splashScene.onDestroyScene();
                sceneLoader.splashScene = null;
            }
        }));

        // Returns at once; the loading work above runs later, when the timer fires.
        pOnPopulateSceneCallback.a();
    }

    @Override
    protected void onDestroy() {
        destroyAdView();
        com.facebook.a.a_2.b(this);
        System.exit(0);
        super.onDestroy();
    }

    /**
     * Null-safe and repeatable: a second call finds adView null and only sets it to null again.
     */
    public final void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
        adView = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new AdsController is created on every start, replacing the one from the previous
        // start.
        adsController = new AdsController(this);
    }

    @Override
    protected void onStop() {
        // Reports the stop to Google Analytics before the base class handles onStop.
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
        super.onStop();
    }

    /**
     * Returns early while resolvingError is true; otherwise one resolution is tried only if a flag
     * allows it, and both flags are cleared first, so later failures are not resolved.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        new StringBuilder("onConnectionFailed() called, result: ").append(result);
        /*
         * Ignore the failure while an error is already being resolved.
         */
        if (resolvingError) {
            return;
        } else if (resolveRequested || shouldResolveError) {
            shouldResolveError = false;
            resolveRequested = false;
            // Stores whatever this helper returns; while it is true, every later failure returns
            // at the first check.
            resolvingError = com.google.a.a.a.a_2.a(this, googleApiClient, result, "Other error");
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Checks the client again before submitting, then posts the saved timesPlayedGP count,
        // defaulting to 0, to leaderboard_times_played on every connection.
        if (googleApiClient.isConnected()) {
            SharedPreferences prefs = GameManager.getInstance().activity.getSharedPreferences("play_games", 0);
            Games.Leaderboards.submitScore(googleApiClient, getString(R.string.leaderboard_times_played), prefs.getInt("timesPlayedGP", 0));
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects right away, whatever the cause code is.
        googleApiClient.connect();
    }

    /*Builds the layout: the render surface plus the hidden social buttons overlay.*/
    @Override
    protected final void c() {
        // Initialize the Facebook SDK before executing any other operations
        l.a(getApplicationContext());
        // Created after l.a has been given the application context and before
        // com.facebook.a.a_2.a(this), which onDestroy pairs with b(this).
        callbackManager = new com.facebook.b.f();
        com.facebook.a.a_2.a(this);

        // The view h is created and given g_2 and this activity before it is placed at the bottom
        // of the layout.
        h = new org.andengine.opengl.e.e(this);
        h.a(g_2, this);

        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) org.andengine.f.a.b.i());
        final FrameLayout layoutSurfaceView = new FrameLayout(this);

        DisplayMetrics metrics = new DisplayMetrics();
        // The display density turns dp values into pixels: at density 2.0 the 15 dp left margin
        // becomes 30 px and the 7 dp top margin 14 px.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        /* Setup views */
        socialLayout = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.leftMargin = (int) (15 * metrics.density);
        layoutParams.topMargin = (int) (7 * metrics.density);

        LinearLayout linearButtons = new LinearLayout(this);
        linearButtons.setOrientation(LinearLayout.VERTICAL);
        linearButtons.setGravity(Gravity.LEFT);

        // One LayoutParams object is shared by the +1 and Like views, giving each an 8 dp top
        // margin in the vertical list.
        LinearLayout.LayoutParams sharedLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sharedLayout.gravity = Gravity.LEFT;

        sharedLayout.leftMargin = 0;
        sharedLayout.topMargin = (int) (8 * metrics.density);

        socialLayout.addView(linearButtons);

        /*Share button*/
        shareButton = new ImageButton(this);
        shareButtonParams = new LinearLayout.LayoutParams(0, 0);
        shareButtonParams.topMargin = (int) (8 * metrics.density);
        shareButton.setImageResource(R.drawable.share_button);
        shareButton.setBackgroundColor(Color.TRANSPARENT);
        shareButton.setScaleType(ImageView.ScaleType.FIT_START);
        shareButton.setPadding(0, 0, (int) (4 * metrics.density), (int) (4 * metrics.density));
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        /*Facebook Like button*/
        likeView = new com.facebook.share.a.b(this) {
        };
        likeView.setLikeViewStyle(com.facebook.share.a.b.g.BUTTON);
        likeView.setAuxiliaryViewPosition(com.facebook.share.a.b.a_2.INLINE);
        likeView.a(getString(R.string.facebook_like_button_url), com.facebook.share.a.b.e.OPEN_GRAPH);

        try {
            plusOneButton = new PlusOneButton(this);
            plusOneButton.setSize(3);
            plusOneButton.setAnnotation(1);
        } catch (Exception e) {
            //If Google Play Services is not installed
        }

        // The +1 button joins the overlay only when ads are not removed and Play Services let it
        // be created. GameManager is initialized only after this, so the saved flag is read here.
        if (!getSharedPreferences("in_app_billing_prefs", 0).getBoolean("remove_ads", false)) {
            if (plusOneButton != null) {
                // Added before the Like view, so in the vertical list the +1 button sits above it.
                linearButtons.addView(plusOneButton, sharedLayout);
            }
        }

        // Always added, whatever the remove_ads flag says.
        linearButtons.addView(likeView, sharedLayout);
        /* Now add to main layout */
        layoutSurfaceView.addView(this.h, surfaceViewLayoutParams);

        // Added after the render surface, so the FrameLayout draws the overlay on top of it.
        layoutSurfaceView.addView(socialLayout, layoutParams);
        // Hidden until setAdVisible(true) runs with a network connected.
        socialLayout.setVisibility(View.GONE);

        // FILL_PARENT is the older name for MATCH_PARENT, so the layout fills the window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        setContentView(layoutSurfaceView, params);
    }

    /**
     * Posts to the UI thread because callers include the engine timer; showing needs a network at
     * the moment the runnable runs, while hiding does not.
     */
    public final void setAdVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    if (isNetworkConnected()) {
                        socialLayout.setVisibility(View.VISIBLE);
                    }
                } else if (socialLayout.getVisibility() != View.GONE) {
                    socialLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public final boolean isNetworkConnected() {
        // getActiveNetworkInfo returns null when there is no default network, so the method
        // returns false then, as it does for a network that is not connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }
}
