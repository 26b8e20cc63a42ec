/*
 * Settings overlay built entirely in the constructor: a full-size background holding two bar
 * sprites, two slider knobs, SFX and MFX labels and a back button. A knob's x maps to a 0..1
 * volume over a 400-unit span centred at width / 2. While a g() drag is accepted, the value goes
 * to the object returned by engine.c() for effects or engine.d() for music. On any event other
 * than e() or g(), the value is committed to the private sound preferences. The back button hands
 * the engine a Runnable that calls the parent's a() with the stored callback.
 */
package com.talvinex.tom.escape.jerryescape.data;

import android.content.SharedPreferences;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

import org.andengine.c.f.b_2;

//This class is responsible for the settings menu.
public final class SettingsScene extends org.andengine.c.c.e {
    private b_2 mfxLabel;
    private b_2 sfxLabel;
    private org.andengine.c.b.b background;

    private org.andengine.c.e.c effectsSlider;
    private org.andengine.c.e.c musicSlider;

    /**
     * Knob range: both knobs are clamped to minX..maxX, and their value is (x - minX) / 400.
     */
    int minX;
    int maxX;

    private org.andengine.c.c.b.a_2 callback;

    SharedPreferences prefs;
    private String valueText = "0";
    /**
     * Vertical anchor for the layout: effects bar and knob at +280, music bar and knob at +115,
     * SFX label at +336, MFX label at +172, back button at -130.
     */
    private float baseY = 400;
    private float centerX;

    public SettingsScene(org.andengine.opengl.d.e vbo, final org.andengine.c.c.e parent,
                         org.andengine.c.c.b.a_2 callback) {
        minX = (int)(centerX - 200);
        maxX = (int)(centerX + 200);
        aK = false;
        this.callback = callback;
        // The same file gives the knobs their start positions and is written by both knob
        // handlers, under keys sound_effects and sound_music.
        this.prefs = GameManager.getInstance().activity.getSharedPreferences(
                "sound", GameManager.getInstance().activity.MODE_PRIVATE);

        this.aL = true;


        final float width = GameManager.getInstance().width;
        final float height = GameManager.getInstance().height;
        // Every x position set after this is relative to this value.
        centerX = width / 2;
           // initialize the background
        this.background = new org.andengine.c.b.b(0,
                0,
                width,
                height,
                vbo);
        background.a(org.andengine.g.a.c.a_2.b_3);
        background.h(0.5f);
        this.c(background);

        // initialize the music settings boxes

        org.andengine.c.e.e effectsBar;
        org.andengine.c.e.e mfxBar;

        org.andengine.c.e.c backButton;

        // Each bar is centred at centerX on the same y as its knob, so the knob's 400-unit range
        // is centred on the bar.
        effectsBar = new org.andengine.c.e.e(centerX,
                baseY + 280,
                GameManager.getInstance().buttonRegion,
                vbo);

        mfxBar = new org.andengine.c.e.e(centerX,
                baseY + 115,
                GameManager.getInstance().buttonRegion,
                vbo);

        background.c(effectsBar);
        background.c(mfxBar);


        // initialize the back button
        backButton = new org.andengine.c.e.c(centerX,
                baseY - 130,
                GameManager.getInstance().backButtonRegion,
                GameManager.getInstance().bufferManager) {

            // f() does not call the parent directly; it hands the engine's a() a Runnable that
            // does, passing the callback. e() only plays the click sound, and every event returns
            // true.
            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
                                     float pTouchAreaLocalX,
                                     float pTouchAreaLocalY
                                      ) {
                super.a(pSceneTouchEvent,
                        pTouchAreaLocalX,
                                                       pTouchAreaLocalY);
                if (pSceneTouchEvent.f()) {
                    GameManager.getInstance().engine.a(new Runnable(){

                        @Override
                        public void run() {
                            parent.a(SettingsScene.this.callback);
                        }
                    });
                } else if (pSceneTouchEvent.e()) {
                    if (GameManager.getInstance().clickSound != null) {
                        GameManager.getInstance().clickSound.e();
                    }
                }
                return true;
            }
        };

        // Recomputed now that centerX is width / 2; a width of 1200 gives 400..800. The knobs
        // below start at centerX - 200 plus the stored 0..1 value times 400, so a stored 0.25
        // starts at 500, and a missing effects value, default 1, starts at 800.
        this.minX = (int)(centerX - 200.0f);
        this.maxX = (int)(centerX + 200.0f);

        // initialize the effects slider
        this.effectsSlider = new org.andengine.c.e.c((centerX - 200.0f) + (this.prefs.getFloat("sound_effects", 1) * 400),
                baseY + 280,
                GameManager.getInstance().sliderRegion,
                GameManager.getInstance().bufferManager) {
            boolean pressed = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
                                     float pTouchAreaLocalX,
                                     float pTouchAreaLocalY
                                      ) {

                if (pSceneTouchEvent.e()) {
                    this.pressed = true;
                } else if (pSceneTouchEvent.g()) {
                    // A drag is accepted only after an e() event and while the knob is still
                    // inside the range. The target is the touch x on the screen (this scene
                    // sits at the camera), clamped to minX..maxX.
                    if (this.pressed && this.z() >= minX &&
                            this.z() <= maxX) {
                        if (pSceneTouchEvent.a() - SettingsScene.this.z() + centerX < minX) {
                            // Example with minX 400 and maxX 800: a target of 350 pins the knob at
                            // 400, one of 900 pins it at 800, and 650 is used as is.
                            this.b(minX);
                        } else if (pSceneTouchEvent.a() - SettingsScene.this.z() + centerX > maxX) {
                            this.b(maxX);
                        } else {
                            this.b(pSceneTouchEvent.a() - SettingsScene.this.z() + centerX);
                        }

                        // The knob's new x becomes the volume: 700 with minX 400 gives 0.75,
                        // handed to the engine's c() object through a().
                        GameManager.getInstance().engine.c().a((this.z() - minX) / 400.0f);
                    }
                } else {
                    // Any event that is neither e() nor g() ends the press and commits the knob's
                    // value, so the key is written even when the knob did not move.
                    this.pressed = false;
                    prefs.edit()
                            .putFloat("sound_effects",
                                    (this.z() - minX) / 400.0f).commit();
                }

                // The base handler runs after the custom handling, and its result is what this
                // method returns.
                return super.a(pSceneTouchEvent,
                        pTouchAreaLocalX,
                                             pTouchAreaLocalY);
            }
        };

        // initialize the music slider
        this.musicSlider = new org.andengine.c.e.c((centerX - 200.0f) + (this.prefs.getFloat("sound_music", 1) * 400),
                baseY + 115,
                GameManager.getInstance().sliderRegion,
                GameManager.getInstance().bufferManager) {
            boolean pressed = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent,
                                     float pTouchAreaLocalX,
                                     float pTouchAreaLocalY
                                      ) {

                if (pSceneTouchEvent.e()) {
                    this.pressed = true;
                } else if (pSceneTouchEvent.g()) {
                    // Same rules as the effects knob; here the value goes to the engine's d()
                    // object and is committed under sound_music.
                    if (this.pressed && this.z() >= minX &&
                            this.z() <= maxX) {
                        if (pSceneTouchEvent.a() - SettingsScene.this.z() + centerX < minX) {
                            this.b(minX);
                        } else if (pSceneTouchEvent.a() - SettingsScene.this.z() + centerX > maxX) {
                            this.b(maxX);
                        } else {
                            this.b(pSceneTouchEvent.a() - SettingsScene.this.z() + centerX);
                        }
                        GameManager.getInstance().engine.d().a((this.z() - minX) / 400.0f);
                    }
                } else {
                    this.pressed = false;
                    prefs.edit()
                            .putFloat("sound_music",
                                    (this.z() - minX) / 400.0f).commit();
                }

                return super.a(pSceneTouchEvent,
                        pTouchAreaLocalX,
                                             pTouchAreaLocalY);
            }
        };

        background.c(this.effectsSlider);
        background.c(this.musicSlider);

        // Each knob and the back button is both attached to the background with c() and passed to
        // this scene's a(); the touch handlers above belong to these three objects.
        a((org.andengine.c.c.d) this.effectsSlider);
        a((org.andengine.c.c.d) this.musicSlider);
        background.c(backButton);
        a((org.andengine.c.c.d) backButton);

        org.andengine.b.a.b camera = GameManager.getInstance().camera;
        this.callback = callback;
        // The music knob is placed again with a default of 0.3 rather than the 1 used at creation,
        // so with nothing stored it sits at centerX - 80. The effects knob is placed again with
        // the same default of 1.
        this.musicSlider.b(centerX - 200 +
                (this.prefs.getFloat("sound_music", 0.3f) * 400));
        this.effectsSlider.b(centerX - 200 + (this.prefs.getFloat("sound_effects", 1) * 400));
        parent.aL = true;

        // The shared camera gets a() with null and its p cleared, as the result buttons also clear
        // p before loading a level.
        camera.a((org.andengine.b.a.a.a_2) null);
        camera.p = null;
        // Create music and effects labels.
        this.mfxLabel = new b_2(centerX - 160, baseY + 172, GameManager.getInstance().font,
                "MFX",
                new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
                GameManager.getInstance().bufferManager);
        mfxLabel.g(0.55f);
        background.c(this.mfxLabel);

        this.sfxLabel = new b_2(centerX - 160, baseY + 336, GameManager.getInstance().font,
                "SFX",
                new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
                GameManager.getInstance().bufferManager);
        sfxLabel.g(0.55f);
        background.c(this.sfxLabel);

            b(
                    camera.m(),
                    camera.n() + 20);
    }
}
