package com.talvinex.tom.escape.jerryescape.scene;

/**
 * Class defining behaviour of back button on world select screen
 */
final class BackButton extends org.andengine.c.e.c
{

    private final WorldSelectScene outer;
    /**
     * Default constructor
     *
     * @param outer           Owning world select scene
     * @param pTextureRegion  Texture region
     * @param pVertexBufferObjectManager Vertex manager
     */
    BackButton(final WorldSelectScene outer, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
        // Placed at (120, 120), mirroring OptionsButton at 1080 on the other side.
        super(120, 120, pTextureRegion, pVertexBufferObjectManager);
        this.outer = outer;
    }

    /**
     * Reacts to touches
     *
     * @param pSceneTouchEvent      Touch event
     * @param pTouchAreaLocalX      Touch event X location
     * @param pTouchAreaLocalY      Touch event Y location
     *
     * @return true
     */
    @Override
    public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.f())
        {
            com.talvinex.tom.escape.jerryescape.manager.GameManager.getInstance().unloadTextures();
            // game.worldSelectScene is cleared before release, undoing the assignment made at the end of
            // WorldSelectScene.onCreateResources.
            this.outer.game.worldSelectScene = null;
            this.outer.game.releaseScene(this.outer);
            com.talvinex.tom.escape.jerryescape.manager.SceneLoader.getInstance().resumeGame(this.outer.engine);
        }
        else if (pSceneTouchEvent.e())
        {
            if (this.outer.game.clickSound != null)
                this.outer.game.clickSound.e();
        }
        // Every event is reported as handled, whatever its kind.
        return true;
    }
}
