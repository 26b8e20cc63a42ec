/*
 * Builds the pause overlay over a running GameScene. The constructor sets the scene's paused flag
 * and calls f() on its music when there is one. It then lays out a 1200 by 704 rectangle and four
 * buttons at x 0, stacked 120 apart from y 180 down to -180. Each button handler first runs the
 * base touch handling and acts only when released() reports that the touch was let go. Resume puts
 * back the HUD, camera and music and clears paused. Restart and select level release the game
 * scene's resources before SceneLoader swaps scenes, and sound hands a new SettingsScene to the
 * game scene.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.data.SettingsScene;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

/**
 * The pause menu, a modal child of the running level: resume, restart, select level and sound
 * settings. The round stands still while it shows.
 */
public final class PauseScene extends org.andengine.c.c.b.a_2 {
    final org.andengine.b.a.a_2 camera;
    final GameManager context;
    final GameScene gameScene;
    final org.andengine.b.a_2 engine;
    /**
     * Kept for restart, which reloads this same level number, and for select level, which derives
     * the world from it.
     */
    final int level;
    final org.andengine.a.b.a_2 music;

    public PauseScene(org.andengine.b.a.a_2 camera, GameManager context, final org.andengine.opengl.d.e vbo, GameScene gameScene, org.andengine.b.a_2 engine, int level, org.andengine.a.b.a_2 music) {
        this.camera = camera;
        this.context = context;
        this.gameScene = gameScene;
        this.engine = engine;
        this.level = level;
        this.music = music;
        // Set before any button exists; in this class only the resume button clears it again.
        gameScene.paused = true;
        if (music != null) {
            music.f();
        }
        aK = false;
        b(camera.m(), camera.n());

        final org.andengine.c.b.b black = new org.andengine.c.b.b(0f, 0f, 1200f, 704f, vbo);
        black.a(org.andengine.g.a.c.a_2.b_3);
        black.h(0.5f);
        c(black);

        org.andengine.c.e.c resume = new org.andengine.c.e.c(0f, 180f, context.resumeButtonTexture, vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // For all four buttons the base handler sees every event, before the release
                // check.
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (released(pSceneTouchEvent)) {
                    // Settings may have taken the HUD and the chase off the camera.
                    camera.a(gameScene.hud);
                    camera.p = gameScene.player;
                    gameScene.hud.c(0.0f);
                    gameScene.n();
                    // Cleared only after the HUD and camera.p are set back, and before g() is
                    // called on the music.
                    gameScene.paused = false;
                    if (music != null) {
                        music.g();
                    }
                }
                return true;
            }
        };
        org.andengine.c.e.c restart = new org.andengine.c.e.c(0f, 60f, context.replayButtonRegion, vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (released(pSceneTouchEvent)) {
                    // The game scene's resources go first, then startLevel rebuilds the same level
                    // number.
                    gameScene.releaseResources();
                    SceneLoader.getInstance().startLevel(engine, level);
                }
                return true;
            }
        };
        org.andengine.c.e.c selectLevel = new org.andengine.c.e.c(0f, -60f, context.menuButtonRegion, vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (released(pSceneTouchEvent)) {
                    // Integer division maps the 1-based level onto 0-based worlds of 20 levels
                    // each: level 20 gives 19 / 20 = 0, and level 21 gives 20 / 20 = 1.
                    context.pendingWorld = (level - 1) / 20;
                    // playing is cleared before the scene is released and the menu is loaded.
                    context.playing = false;
                    gameScene.releaseResources();
                    SceneLoader.getInstance().loadMenu(engine);
                }
                return true;
            }
        };
        org.andengine.c.e.c sound = new org.andengine.c.e.c(0f, -180f, context.soundRegion, vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (released(pSceneTouchEvent)) {
                    // The settings scene is given this pause scene as well as the game scene.
                    gameScene.a(new SettingsScene(vbo, gameScene, PauseScene.this), false, true, true);
                }
                return true;
            }
        };
        for (org.andengine.c.e.c button : new org.andengine.c.e.c[] {resume, restart, selectLevel, sound}) {
            c(button);
            a((org.andengine.c.c.d) button);
        }
    }

    /** Clicks on a press; true when the touch is let go on the button. */
    boolean released(org.andengine.e.b.a_2 pSceneTouchEvent) {
        // The click depends only on e() and a loaded clickSound, while the return value comes from
        // f() alone, so one event may both click and report a release.
        if (pSceneTouchEvent.e() && context.clickSound != null) {
            context.clickSound.e();
        }
        return pSceneTouchEvent.f();
    }
}
