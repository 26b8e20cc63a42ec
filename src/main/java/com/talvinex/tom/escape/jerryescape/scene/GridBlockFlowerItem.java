/*
 * Flower that GridBlock spawns for a mush tag when the player's form is not 0. checkPickup() needs
 * player.a(this), a player A() no smaller than this A(), and the horizontal test below. It then
 * removes the flower, calls powerUp(), updateAnimation() and GameScene.resetPlayerState(), and
 * adds 100 points. The collected flag makes this happen once.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.talvinex.tom.escape.jerryescape.physics.pickups.Flower;

final class GridBlockFlowerItem extends Flower
{
	@Override
	public final void checkPickup()
	{
		if ( ! collected && this.hitterController.gameScene.player.a( this ) && ! this.hitterController.gameScene.player.removed )
		{
			float playerBottom = this.hitterController.gameScene.player.A();
			float thisTop = this.A();
			
			if ( playerBottom >= thisTop )
			{
				// Example: flower z() 100 and B() 32 give bounds of 84 and 116. Player z() 80
				// passes, since 90 > 84 and 70 < 116.
				float playerLeft = this.hitterController.gameScene.player.z() + 10;
				float thisLeft = this.z() - this.B() / 2;
				float playerRight = this.hitterController.gameScene.player.z() - 10;
				float thisRight = this.z() + this.B() / 2;
				
				
				if ( playerLeft > thisLeft && playerRight < thisRight )
				{
					remove();
					collected = true;
					// Form 0 calls powerUp(1) and a positive form calls powerUp(2). A negative
					// form calls neither, but still updates the animation, resets state and
					// scores.
					if ( this.hitterController.gameScene.player.form == 0 )
						this.hitterController.gameScene.player.powerUp( 1 );
					else if ( this.hitterController.gameScene.player.form > 0 )
						this.hitterController.gameScene.player.powerUp( 2 );
					
					this.hitterController.gameScene.player.updateAnimation();
					
					GameScene.resetPlayerState();
					this.hitterController.gameScene.addScore(100);
				}
			}
		}
	}
	

	GridBlockFlowerItem(GridBlock hitterController, float f, float f1,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pRectangularVertexBufferObjectManager)
	{
		super( f, f1, pTextureRegion, pRectangularVertexBufferObjectManager );
		this.hitterController = hitterController;
	}

	boolean collected = false;

	final GridBlock hitterController;
}
