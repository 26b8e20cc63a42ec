package com.talvinex.tom.escape.jerryescape.scene;

import android.view.MotionEvent;

import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

/**
 * Class defining behaviour of level button on level select screen
 */
final class LevelButton extends org.andengine.c.e.c
{

    private final WorldSelectScene outer;
    /**
     * Set on a down over this button, so that a later up can start the level.
     */
    boolean selected = false;				// Indicates if the user selected this button
    private final int worldIndex;				// Index of current world
    private final int columnIndex;				// Index of current column
    private final int rowIndex;				// Index of current row

    /**
     * Default constructor
     *
     * @param outer           Owning world select scene
     * @param pX              X
     * @param pY              Y
     * @param pTextureRegion  Texture region
     * @param pVertexBufferObjectManager Vertex manager
     * @param pWorld          World index
     * @param pColumn         Column index
     * @param pRow            Row index
     */
    LevelButton(final WorldSelectScene outer, final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager, final int pWorld, final int pColumn, final int pRow)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.outer = outer;
        this.worldIndex = pWorld;
        this.columnIndex = pColumn;
        this.rowIndex = pRow;
    }

    /**
     * Reacts to touches
     *
     * @param pSceneTouchEvent      Touch event
     * @param pTouchAreaLocalX      Touch event X location
     * @param pTouchAreaLocalY      Touch event Y location
     *
     * @return true for down and up actions, false otherwise
     */
    @Override
    public final boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        switch(pSceneTouchEvent.d())
        {
            case MotionEvent.ACTION_DOWN:
                if (this.outer.game.clickSound != null)
                    this.outer.game.clickSound.e();
                this.selected = true;
                break;
            case MotionEvent.ACTION_UP:
                // An up without a prior down on this button does nothing.
                if (this.selected)
                {
                    this.outer.bgMusic.f();
                    // The scene is cleared and released before the level loads.
                    this.outer.game.worldSelectScene = null;
                    this.outer.game.releaseScene(this.outer);
                    // Level number from grid position: world 1, row 2, column 3 gives 20 + 10 + 4
                    // = 34. The same value goes to loadLevel.
                    this.outer.game.currentLevel = (this.worldIndex * 20) + (this.columnIndex + 1) + (this.rowIndex * 5);
                    SceneLoader.getInstance().loadLevel(this.outer.engine, (this.worldIndex * 20) + (this.columnIndex + 1) + (this.rowIndex * 5));
                }
                break;
            default:
                // Any other action is reported as not handled.
                return false;
        }
        return true;
    }
}
