/*
 * Shows the end-of-level overlay: a child entity holding a backdrop, title text and five buttons,
 * built while ads are shown and the game manager is flagged as showing a result. Replay and menu
 * reset the camera, release the game scene and this scene, then load either the same stage or the
 * menu. The menu path also records the stage's world and saves progress. Achievements and
 * leaderboard open Games API screens or start connecting the client, and store opens a StoreScene
 * as a child scene.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.google.android.gms.games.Games;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

import org.andengine.c.f.b_2;

//RESULT SCENE CLASS
public final class ResultScene extends org.andengine.c.c.e {
    org.andengine.b.a.a_2 camera;
    GameManager context;
    org.andengine.opengl.d.e vbo;
    GameScene gameScene;
    org.andengine.b.a_2 engine;
    int stage;
    private String title;

    public ResultScene(org.andengine.b.a.a_2 camera, final GameManager context, org.andengine.opengl.d.e vbo, GameScene gameScene, org.andengine.b.a_2 engine, int stage, String title) {
        this.camera = camera;
        this.context = context;
        this.vbo = vbo;
        this.gameScene = gameScene;
        this.engine = engine;
        this.stage = stage;
        this.title = title;
        // Ads are shown and showingResult is set as soon as the scene is built, before any button
        // is touched.
        GameManager.getInstance().activity.adsController.show();
        context.showingResult=true;

        aK = false;
        final org.andengine.c.a_2 child = new org.andengine.c.a_2();
        // The child is placed at camera.m() and camera.n(), and every offset below is relative to
        // that point.
        child.b(camera.m(), camera.n());
        child.h(0f);
        org.andengine.c.b.b black = new org.andengine.c.b.b(0f, 0f, context.width, context.height, vbo);
        black.a(org.andengine.g.a.c.a_2.b_3);
        black.h(0.5f);
        child.c(black);

        // Create title text
        b_2 levelCompleteText = new b_2(0f, 0f,
                context.font, title, vbo);
        child.c(levelCompleteText);

        //Button replaying level
        final org.andengine.c.e.c replay = new org.andengine.c.e.c(-120f, -250f, context.replayButtonRegion, vbo) {

            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                // f() events trigger the action; e() events only play the click sound, and only
                // when one is loaded.
                if (pSceneTouchEvent.f()) {
                    // The camera is reset before scenes are released and the level is reloaded
                    // with the same stage number this scene was built for.
                    camera.a(0f, 1200f, 704f);
                    camera.p = null;
                    camera.a(600f, 352f);
                    gameScene.releaseResources();
                    context.releaseScene(ResultScene.this);
                    SceneLoader.getInstance().loadLevel(engine, stage);
                } else if (pSceneTouchEvent.e() && context.clickSound!=null) {
                    context.clickSound.e();
                }

                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };



        //Button going home
        final org.andengine.c.e.c menu = new org.andengine.c.e.c(120f, -250f, context.menuButtonRegion, vbo) {
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.f()) {
                    camera.a((org.andengine.b.a.a.a_2) null);
                    camera.a(0f, 1200f, 704f);
                    camera.p = null;
                    camera.a(600f, 240f);
                    // Stages are grouped twenty per world: stages 1 to 20 give 0, 21 to 40 give 1
                    // and 41 gives 2. The value is set before saveProgress runs.
                    context.pendingWorld = (stage-1)/20;
                    GameManager.saveProgress();
                    gameScene.releaseResources();
                    context.releaseScene(ResultScene.this);
                    context.playing=false;
                    SceneLoader.getInstance().loadMenu(engine);
                } else if (pSceneTouchEvent.e() && context.clickSound!=null) {
                    context.clickSound.e();
                }

                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        float offsetX1 = -120f;
        float offsetX2 = 0f;
        float offsetX3 = 120f;
        // With game services hidden, achievements and leaderboard move to x -1000 and the store
        // takes the centre slot at 0.
        if (context.hideGameServices) {
            offsetX1 = -1000f;
            offsetX2 = -1000f;
            offsetX3 = 0f;
        }
        org.andengine.c.e.c achievements = new org.andengine.c.e.c(offsetX1, 250f, context.achievementsButtonRegion, vbo) {
            // wasPressed means an f() event acts only after an e() event on this button. It is
            // never cleared, so later f() events also act.
            boolean wasPressed = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.e()) {
                    if (context.clickSound!=null) GameManager.getInstance().clickSound.e();
                    wasPressed = true;
                } else if (pSceneTouchEvent.f() && wasPressed) {
                    // When connected, opens the achievements screen with request code 1234567;
                    // otherwise it only starts connecting, so another tap is needed afterwards.
                    if (GameManager.getInstance().googleApiClient.isConnected()) {
                        GameManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(context.googleApiClient), 1234567);
                    } else {
                        GameManager.getInstance().googleApiClient.connect();
                    }
                }
                // Returns true for every event, so the touch always stops at this button.
                return true;
            }
        };

        org.andengine.c.e.c leaderboard = new org.andengine.c.e.c(offsetX2, 250f, context.leaderboardButtonRegion, vbo) {
            boolean wasPressed = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.e()) {
                    if (context.clickSound!=null) GameManager.getInstance().clickSound.e();
                    wasPressed = true;
                } else if (pSceneTouchEvent.f() && wasPressed) {
                    // Same flow as achievements, with request code 123456.
                    if (context.googleApiClient.isConnected()) {
                        context.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(context.googleApiClient), 123456);
                    } else {
                        context.googleApiClient.connect();
                    }
                }
                return true;
            }

        };

        org.andengine.c.e.c store = new org.andengine.c.e.c(offsetX3, 250f, context.storeButtonRegion, vbo) {
            boolean wasPressed = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.e()) {
                    if (context.clickSound!=null) GameManager.getInstance().clickSound.e();
                    wasPressed = true;
                } else if (pSceneTouchEvent.f() && wasPressed) {
                    // Opens StoreScene as a child scene with the world index (stage - 1) / 20,
                    // computed as in the menu button.
                    ResultScene.this.a(new StoreScene(camera, context, vbo, ResultScene.this, engine, false, (stage-1)/20, null, false), false, true, true);
                }
                return true;
            }

        };
        achievements.g(0.6f);
        leaderboard.g(0.6f);
        store.g(0.6f);
        child.c(achievements);
        child.c(leaderboard);
        child.c(store);
        // Each button is both passed to a() and attached to child; replay and menu follow the same
        // two steps.
        a((org.andengine.c.c.d) achievements);
        a((org.andengine.c.c.d) leaderboard);
        a((org.andengine.c.c.d) store);

        a((org.andengine.c.c.d) replay);
        a((org.andengine.c.c.d) menu);
        child.c(replay);
        child.c(menu);
        aL = true;
        c(child);
        child.a(new org.andengine.c.a.a_2(1f, 0f, 1f));
    }

}
