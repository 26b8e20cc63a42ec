package com.talvinex.tom.escape.jerryescape.scene;

import android.view.KeyEvent;

import com.talvinex.tom.escape.jerryescape.base.BaseScene;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

/**
 * Splash scene showing the splash picture while the game loads
 */
public final class SplashScene extends BaseScene
{

    org.andengine.c.e.e splash;		// Splash picture

    @Override
    public final void onCreateScene()
    {
    }

    /**
     * Shows the splash picture in the centre of the screen
     */
    @Override
    public final void onCreateResources()
    {
        this.splash = new org.andengine.c.e.e(600f, 352f, this.game.splashRegion, this.bufferManager);
        this.c(this.splash);
    }

    /**
     * Removes the splash picture once its texture is unloaded
     */
    @Override
    public final void onDestroyScene()
    {
        this.splash.detachSelf();
    }

    @Override
    public final int getSceneType()
    {
        return SceneLoader.SceneType.MENU;
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        return false;
    }
}
