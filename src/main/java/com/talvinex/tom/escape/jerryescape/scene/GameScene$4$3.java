package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.physics.items.DiamondItem;

final class GameScene$4$3 extends DiamondItem
{
	@Override
	public final void c()
	{
		// collected limits the 350 points and the sound to one award; a removed player collects
		// nothing.
		if ( ! collected && this.hitterController.gameScene.player.a( this ) && ! this.hitterController.gameScene.player.removed )
		{
			b();
			collected = true;
			
			// powerUpSound may be null; the score is added either way.
			if ( this.hitterController.gameScene.game.powerUpSound != null )
				this.hitterController.gameScene.game.powerUpSound.e();
			
			this.hitterController.gameScene.addScore(350);
		}
	}

	GameScene$4$3(GameScene$4 gameSceneHitterController, float f, float f1,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pRectangularVertexBufferObjectManager)
	{
		super( f, f1, pTextureRegion, pRectangularVertexBufferObjectManager );
		this.hitterController = gameSceneHitterController;
	}

	boolean collected = false;

	final GameScene$4 hitterController;
}
