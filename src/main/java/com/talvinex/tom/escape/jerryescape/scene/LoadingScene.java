package com.talvinex.tom.escape.jerryescape.scene;

import android.view.KeyEvent;

import com.talvinex.tom.escape.jerryescape.R;
import com.talvinex.tom.escape.jerryescape.base.BaseScene;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

import org.andengine.c.f.b_2;

/**
 * Loading scene showing the map background and a loading text
 */
public final class LoadingScene extends BaseScene
{

    org.andengine.c.e.e background;		// Background for when the player is waiting

    /**
     * Override of scene creation, does nothing
     */
    @Override
    public final void onCreateScene()
    {

    }

    /**
     * Override of scene destruction, does nothing
     */
    @Override
    public final void onDestroyScene()
    {

    }

    /**
     * Override of resource creation
     */
    @Override
    public final void onCreateResources()
    {
        // Create background
        this.background = new org.andengine.c.e.e(2475f, 352f, 5000f, 720f, this.game.loadingBackgroundRegion, this.bufferManager)
        {
            /**
             * Override of draw content
             * @param pGLState GL state
             * @param pCamera  Camera
             */
            @Override
            protected final void b(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera)
            {
                super.b(pGLState, pCamera);
                pGLState.c();
            }
        };
        // Same size and starting centre as MapBackground. positionBackground relies on this field,
        // so it must only be called after onCreateResources.
        this.c(this.background);

        // Add loading text
        this.c(new b_2(600f, 352f, this.game.loadingFont, this.activity.getString(R.string.loading), this.bufferManager));
    }

    /**
     * Set background center based on current level
     */
    public final void positionBackground()
    {
        // Determine location of background in the current level
        int level = this.game.currentLevel;
        // One step of 1250 per twenty levels: 1–20 at 2475, 21–40 at 1225, 41–60 at -25, and
        // anything above at -1275. Zero or negative levels fall into the first branch.
        if (level <= 20)
        {
            this.background.b(2475f);
        }
        else if (level > 20 && level <= 40)
        {
            this.background.b(1225f);
        }
        else if (level > 40 && level <= 60)
        {
            this.background.b(-25f);
        }
        else
        {
            this.background.b(-1275f);
        }
    }

    /**
     * Override of scene type
     *
     * @return Scene type
     */
    @Override
    public final int getSceneType()
    {
        return SceneLoader.SceneType.BONUS;
    }

    /**
     * Override of key down
     *
     * @param keyCode keyCode
     * @param event   event
     *
     * @return false
     */
    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        // Key presses are never handled by this scene.
        return false;
    }
}
