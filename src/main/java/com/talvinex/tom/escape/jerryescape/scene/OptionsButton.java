package com.talvinex.tom.escape.jerryescape.scene;

/**
 * Class defining behaviour of options button on level select screen
 */
final class OptionsButton extends org.andengine.c.e.c
{

    private final WorldSelectScene outer;
    /**
     * Default constructor
     *
     * @param outer           Owning world select scene
     * @param pTextureRegion  Texture region
     * @param pVertexBufferObjectManager Vertex manager
     */
    OptionsButton(final WorldSelectScene outer, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
        // Placed at (1080, 120), mirroring BackButton at 120 on the other side.
        super(1080, 120, pTextureRegion, pVertexBufferObjectManager);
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
            new StringBuilder().append(this.outer.currentWorld);
            // The store is given currentWorld, the world scrolled to at the moment of the tap,
            // along with this scene as its owner.
            this.outer.a(new StoreScene(this.outer.camera, this.outer.game, this.outer.bufferManager, this.outer, this.outer.engine, false, this.outer.currentWorld, null, false), false, true, true);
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
