/*
 * Diamond that GridBlock spawns for a diamond tag. On the first call where player.a(this) is true
 * and the player is not removed, checkPickup() removes it and sets collected. It then plays
 * powerUpSound when that sound is non-null and adds 350 points.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Gem;

final class GridBlockDiamondItem extends Gem
{
	@Override
	public final void checkPickup()
	{
		if ( ! collected && this.hitterController.gameScene.player.a( this ) && ! this.hitterController.gameScene.player.removed )
		{
			remove();
			collected = true;
			
			// A null powerUpSound is skipped, so scoring still happens without sound.
			if ( this.hitterController.gameScene.game.powerUpSound != null )
				this.hitterController.gameScene.game.powerUpSound.e();
			
			this.hitterController.gameScene.addScore(350);
		}
	}

	GridBlockDiamondItem(GridBlock hitterController, float f, float f1,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pRectangularVertexBufferObjectManager,
			org.andengine.d.a.a.e mPhysicsWorld, FixtureDef fixturedef)
	{
		super( f, f1, pTextureRegion, pRectangularVertexBufferObjectManager, mPhysicsWorld, fixturedef );
		this.hitterController = hitterController;
	}

	boolean collected = false;

	final GridBlock hitterController;
}
