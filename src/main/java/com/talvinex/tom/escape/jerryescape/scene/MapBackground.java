package com.talvinex.tom.escape.jerryescape.scene;

/**
 * Class for scrolling level map background
 */
final class MapBackground extends org.andengine.c.e.e
{

    private final WorldSelectScene outer;

    /**
     * Constructor for scrolling level map background
     *
     * @param outer           Owning world select scene
     * @param pTextureRegion  Texture region
     * @param pVertexBufferObjectManager Vertex manager
     */
    MapBackground(final WorldSelectScene outer, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
        // Centre x 2475 with width 5000 puts the left edge at -25. Each world shift moves it by
        // 1250, the same step LoadingScene.positionBackground uses.
        super(2475f, 352f, 5000f, 720f, pTextureRegion, pVertexBufferObjectManager);
        this.outer = outer;
    }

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
}
