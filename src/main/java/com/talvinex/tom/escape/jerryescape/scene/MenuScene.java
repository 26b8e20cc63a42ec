package com.talvinex.tom.escape.jerryescape.scene;

import android.view.KeyEvent;

import com.talvinex.tom.escape.jerryescape.base.BaseScene;
import com.talvinex.tom.escape.jerryescape.base.CookieConsentDialog;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

/**
 * Main menu: play opens the world select, exit closes the game
 */
public final class MenuScene extends BaseScene
{

    @Override
    public final void onCreateScene()
    {
    }

    /**
     * Builds the play and exit buttons, starts the menu music and shows the cookie notice
     */
    @Override
    public final void onCreateResources()
    {
        // Play opens the world select
        org.andengine.c.e.e play = new org.andengine.c.e.e(600f, 420f, this.game.playRegion, this.bufferManager)
        {
            @Override
            public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                if (pSceneTouchEvent.f())
                {
                    SceneLoader.getInstance().loadMenu(MenuScene.this.engine);
                }
                else if (pSceneTouchEvent.e() && MenuScene.this.game.clickSound != null)
                {
                    MenuScene.this.game.clickSound.e();
                }
                return true;
            }
        };
        this.c(play);
        this.a((org.andengine.c.c.d) play);

        // Exit closes the game
        org.andengine.c.e.e exit = new org.andengine.c.e.e(600f, 180f, this.game.exitRegion, this.bufferManager)
        {
            @Override
            public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                if (pSceneTouchEvent.f())
                {
                    MenuScene.this.onBackKeyPressed();
                }
                else if (pSceneTouchEvent.e() && MenuScene.this.game.clickSound != null)
                {
                    MenuScene.this.game.clickSound.e();
                }
                return true;
            }
        };
        this.c(exit);
        this.a((org.andengine.c.c.d) exit);

        // The menu music plays here and on the world select
        if (this.game.music != null && !this.game.music.k())
        {
            this.game.music.e();
        }

        // Shown on the first start only, until its close button is pressed
        new CookieConsentDialog(this.activity);
    }

    /**
     * Back closes the game, as exit does
     */
    @Override
    public final void onBackKeyPressed()
    {
        this.activity.finish();
    }

    @Override
    public final void onDestroyScene()
    {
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
