package com.talvinex.tom.escape.jerryescape.scene;

import org.andengine.c.a.k;

/**
 * Previous world button
 */
final class PrevWorldButton extends org.andengine.c.e.c
{

    final WorldSelectScene outer;

    /**
     * Constructor for previous world button
     *
     * @param outer           Owning world select scene
     * @param pX              The x-coordinate of the center of the shape.
     * @param pTextureRegion  The texture to be used.
     * @param pVertexBufferObjectManager The VertexBufferObjectManager to be used.
     */
    PrevWorldButton(final WorldSelectScene outer, final float pX, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
        // Same height as NextWorldButton; only x varies, computed from the world index.
        super(pX, 370f, pTextureRegion, pVertexBufferObjectManager);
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
            // Change current world and shift level layer to previous world
            this.outer.currentWorld--;
            // Stays false until the background's shift ends, when PrevWorldCallback sets it back.
            this.outer.canScroll = false;
            // +1200 for the layer and +1250 for the background are the per-world steps used when
            // the scene is built, which keeps both aligned with currentWorld. Only the
            // background's modifier carries the callback.
            this.outer.levelLayer.a(new k(this.outer.levelLayer.z(), this.outer.levelLayer.z() + 1200, org.andengine.g.g.a.e.a()));
            this.outer.mapBackground.a(new k(this.outer.mapBackground.z(), this.outer.mapBackground.z() + 1250, new PrevWorldCallback(this), org.andengine.g.g.a.e.a()));
        }
        else if (pSceneTouchEvent.e())
        {
            if (this.outer.game.clickSound != null)
                this.outer.game.clickSound.e();
        }
        return true;
    }
}
