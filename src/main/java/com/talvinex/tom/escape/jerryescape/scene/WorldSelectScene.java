package com.talvinex.tom.escape.jerryescape.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.games.Games;
import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.base.BaseScene;
import com.talvinex.tom.escape.jerryescape.data.LevelScene;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

import org.andengine.c.f.b_2;

/**
 * Scene that allows player to select their level and world
 */
public final class WorldSelectScene extends BaseScene
{

    public org.andengine.c.a_2 levelLayer;			// Layer for level selection
    private org.andengine.c.a_2 rootLayer;		// Root layer, contains the buttons and the level layer
    /**
     * One slot per world, each holding that world's first button (row 0, column 0).
     */
    public org.andengine.c.e.c[] levelButtons;		// Level buttons
    /**
     * Cleared when an arrow starts a shift, and set again by the callback on the background's
     * shift.
     */
    boolean canScroll = true;			// If the player can scroll between areas
    /**
     * Kept within 0 to worlds - 1, because the first world gets no previous arrow and the last
     * world no next arrow.
     */
    int currentWorld;									// Variable for current world
    org.andengine.a.b.a_2 bgMusic;						// Background music
    public SharedPreferences billingPrefs;	// Shared preferences for billing
    private LevelScene resetDialog;			// The reset-progress dialog
    org.andengine.c.e.e mapBackground;			// Map background

    /**
     * Override of scene creation
     */
    @Override
    public final void onCreateScene()
    {
        // The sound player is optional; when it is null the call is skipped.
        if (this.game.clickSound != null)
            this.game.clickSound.e();
        com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().unloadTextures();
        com.talvinex.tom.escape.jerryescape.manager.SceneLoader.getInstance().resumeGame(this.engine);
    }

    /**
     * Override of resource creation
     */
    @Override
    public final void onCreateResources()
    {
        // Connect the game helper
        com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().googleApiClient.connect();

        // Init shared preferences to check if a world has been unlocked using money
        this.billingPrefs = this.game.activity.getSharedPreferences("in_app_billing_prefs", 0);

        this.currentWorld = 0;
        this.game.paused = true;
        this.rootLayer = new org.andengine.c.a_2();

        this.resetDialog = new LevelScene(this.bufferManager, this, this.rootLayer);
        // Its buttons lie 400 below its centre line, so this puts them near the bottom of the screen
        this.resetDialog.b(600f, 800f);
        this.c(this.resetDialog);

        // Add the scrollable background
        this.mapBackground = new MapBackground(this, this.game.mapTexture, this.bufferManager);
        this.c(this.mapBackground);

        // This layer stores the level buttons and the world arrows
        this.levelLayer = new org.andengine.c.a_2();

        // Add the back button
        BackButton backBtn = new BackButton(this, this.game.backTexture, this.bufferManager);
        this.rootLayer.c(backBtn);
        this.a((org.andengine.c.c.d) backBtn);

        // Add the options button
        OptionsButton upgradeBtn = new OptionsButton(this, this.game.optionsTexture, this.bufferManager);
        this.rootLayer.c(upgradeBtn);
        this.a((org.andengine.c.c.d) upgradeBtn);

        // Add the reset button: it shows the reset-progress dialog and moves the worlds out of view
        org.andengine.c.e.c resetBtn = new org.andengine.c.e.c(120f, 600f, this.game.resetButtonTexture, this.bufferManager)
        {
            @Override
            public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.f())
                {
                    WorldSelectScene.this.resetDialog.b(true);
                    WorldSelectScene.this.rootLayer.c(-1000f);
                }
                else if (pSceneTouchEvent.e() && WorldSelectScene.this.game.clickSound != null)
                {
                    WorldSelectScene.this.game.clickSound.e();
                }
                return true;
            }
        };
        this.rootLayer.c(resetBtn);
        this.a((org.andengine.c.c.d) resetBtn);

        // Retrieve the levels count
        com.talvinex.tom.escape.jerryescape.GameActivity curActivity = com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().activity;
        SharedPreferences prefs = curActivity.getSharedPreferences("levels", 0);
        // The resource must parse as an integer, or parseInt throws NumberFormatException.
        int levels = Integer.parseInt(this.game.activity.getString(R.string.show_levels_count));
        // Twenty levels per world, rounded up: 45 levels give 3 worlds, the last holding 5
        // buttons.
        int worlds = levels / 20;
        if (levels % 20 > 0)
        {
            worlds++;
        }

        // Set size of level buttons list
        this.levelButtons = new org.andengine.c.e.c[worlds];

        // Check if all levels unlocked
        boolean unlockAll = this.game.activity.getString(R.string.unlock_all_levels).equals("true");

        // Stays 0 when a world is pending, since the loop only raises it when pendingWorld is
        // negative.
        int maxUnlockedWorld = 0;

        // Cycle through worlds and add buttons
        for (int w = 0; w < worlds; ++w)
        {
            // Add previous button for current world
            if (w > 0)
            {
                // Each world spans 1200 units, with arrows at its left (80) and right (1120)
                // edges.
                PrevWorldButton btnPrev = new PrevWorldButton(this, w * 1200.0f + 80.0f, this.game.arrowTexture, this.bufferManager);
                this.levelLayer.c(btnPrev);
                this.a((org.andengine.c.c.d) btnPrev);
            }

            // Add next button for current world
            if (w < worlds - 1)
            {
                NextWorldButton btnNext = new NextWorldButton(this, w * 1200.0f + 1120.0f, this.game.arrowTexture, this.bufferManager);
                btnNext.d(true);
                this.levelLayer.c(btnNext);
                this.a((org.andengine.c.c.d) btnNext);
            }

            // Add title for current world
            b_2 levelTitle = new b_2(w * 1200.0f + 385.0f, 640f, this.game.font, ((w * 20) + 1) + " - " + ((w * 20) + 20), this.bufferManager);
            levelTitle.g(0.75f);
            this.levelLayer.c(levelTitle);

            // Retrieve ratings
            String ratings = prefs.getString("points" + w, "");
            // An empty string splits into one empty element, not zero, so "no ratings" shows up as
            // split.length 1 with split[0] equal to "".
            String[] split = ratings.split(";");

            // Determine unlocked world
            if (w != worlds - 1 && this.game.pendingWorld < 0 && split.length >= 20)
            {
                // A saved list with at least 20 entries makes the next world the furthest reached;
                // the last world has no next.
                maxUnlockedWorld = w + 1;
            }

            // Cycle through rows and columns of level buttons
            for (int row = 0; row < 4; ++row)
            {
                for (int col = 0; col < 5; ++col)
                {
                    // When no levels are left, stop adding buttons
                    if (levels == 0)
                    {
                        break;
                    }

                    // Create the level button
                    LevelButton btn = new LevelButton(this, w * 1200.0f + 300f + (col * 150f), 590f - (row * 150f), this.game.levelButtonTexture, this.bufferManager, w, col, row);
                    if (row == 0 && col == 0)
                    {
                        this.levelButtons[w] = btn;
                    }
                    this.levelLayer.c(btn);

                    // Check if level is locked
                    boolean locked = (w * 20) + (col + 1) + (row * 5) != (w * 20) + 1 && split.length == 1 && split[0].equals("") && !unlockAll && ((w * 20) + (col + 1) + (row * 5)) > 0 || split.length + (w * 20) + 1 < (w * 20) + (col + 1) + (row * 5) && !unlockAll && ((w * 20) + (col + 1) + (row * 5)) > 0 || w != 0 && !prefs.getBoolean("world_unlocked" + w, false) && !this.billingPrefs.getBoolean("world_unlocked" + w, false) && !unlockAll;
                    if (locked)
                    {
                        // Set graphic to locked
                        btn.aM = 2;
                    }
                    else
                    {
                        // Make the button touchable
                        this.a((org.andengine.c.c.d) btn);

                        // Add level number or star
                        if ((((w * 20) + (col + 1) + (row * 5))) % 20 == 0 || (((w * 20) + (col + 1) + (row * 5))) % 20 == 10)
                        {
                            org.andengine.c.e.e castle = new org.andengine.c.e.e(btn.z(), btn.A(), this.game.castleTexture, this.bufferManager);
                            this.levelLayer.c(castle);
                        }
                        else
                        {
                            // Create level number text
                            b_2 levelNum = new b_2(btn.z(), btn.A() - 5f, this.game.font, "" + ((w * 20) + (col + 1) + (row * 5)), this.bufferManager);
                            levelNum.g(0.75f);
                            this.levelLayer.c(levelNum);
                        }

                        // Add rating of a completed level
                        if (split.length + (w * 20) >= (w * 20) + (col + 1) + (row * 5) && !split[0].equals(""))
                        {
                            org.andengine.c.e.f lvlSelectRatingSprite = new org.andengine.c.e.f(btn.z(), btn.A() - 50f, this.game.ratingTexture, this.bufferManager);
                            // Each entry is comma-separated, and its second field holds the
                            // rating; an entry without a comma throws
                            // ArrayIndexOutOfBoundsException.
                            String lvlRating = split[row * 5 + col].split(",")[1];

                            // Select proper graphic
                            if (lvlRating.equals("1"))
                            {
                                // Ratings "1" to "3" give 0 to 2; any other value leaves aM as it
                                // was.
                                lvlSelectRatingSprite.aM = 0;
                            }
                            else if (lvlRating.equals("2"))
                            {
                                lvlSelectRatingSprite.aM = 1;
                            }
                            else if (lvlRating.equals("3"))
                            {
                                lvlSelectRatingSprite.aM = 2;
                            }

                            this.levelLayer.c(lvlSelectRatingSprite);
                        }

                    }
                    levels--;
                }
            }
        }

        // Shift layers to the selected world
        if (this.game.pendingWorld < 0)
        {
            // The level layer moves 1200 and the background 1250 per world, the same steps the
            // arrows use; world 2 gives -2400 and -2500.
            this.levelLayer.b(this.levelLayer.z() - 1200.0f * maxUnlockedWorld);
            this.mapBackground.b(this.mapBackground.z() - 1250.0f * maxUnlockedWorld);
            this.currentWorld = maxUnlockedWorld;
            new StringBuilder("curr ").append(this.currentWorld);
        }
        else if (this.game.pendingWorld >= 0)
        {
            new StringBuilder("dd").append(this.game.pendingWorld);
            // Here pendingWorld is used as a world index, not a level number.
            this.levelLayer.b(this.levelLayer.z() - 1200.0f * this.game.pendingWorld);
            this.mapBackground.b(this.mapBackground.z() - 1250.0f * this.game.pendingWorld);
            this.currentWorld = this.game.pendingWorld;
        }

        // Reset so the next build opens on the furthest reached world, unless a world is requested
        // again.
        this.game.pendingWorld = -1;

        this.rootLayer.c(this.levelLayer);
        this.c(this.rootLayer);

        // Determine if background music should play
        this.aL = true;
        this.bgMusic = com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().music;
        // Music may be null, in which case the scene runs without it.
        if (this.bgMusic != null)
        {
            if (!this.bgMusic.k())
            {
                this.bgMusic.l();
                this.bgMusic.e();
            }
        }

        // Unlock achievement
        if (com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().googleApiClient != null && com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().googleApiClient.isConnected())
        {
            // Runs on every build of this scene, and only with a non-null, connected client.
            Games.Achievements.unlock(com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().googleApiClient, com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
        }

        // Set last, once the scene is fully built; BackButton and LevelButton clear it before
        // release.
        this.game.worldSelectScene = this;
    }

    /**
     * Back goes to the main menu, as onCreateScene does
     */
    @Override
    public final void onBackKeyPressed()
    {
        onCreateScene();
    }

    /**
     * Override of scene destruction
     */
    @Override
    public final void onDestroyScene()
    {
    }

    /**
     * Override of getting scene type
     *
     * @return Scene type
     */
    @Override
    public final int getSceneType()
    {
        return SceneLoader.SceneType.OVER;
    }

    /**
     * Override of key down
     *
     * @param keyCode keyCode
     * @param event   event
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        return false;
    }

}
