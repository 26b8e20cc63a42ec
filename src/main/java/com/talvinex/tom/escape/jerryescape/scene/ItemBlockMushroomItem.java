/*
 * Mushroom tied to an ItemBlock through hitterController. On the first call where player.a(this)
 * is true and the player is not removed, checkPickup() removes it and calls powerUp(1). It then
 * calls GameScene.resetPlayerState() and adds 100 points.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Mushroom;

final class ItemBlockMushroomItem extends Mushroom
{
	@Override
	public final void checkPickup()
	{
		if ( ! collected && this.hitterController.scene.player.a( this ) && ! this.hitterController.scene.player.removed )
		{
			remove();
			collected = true;
			
			// Unlike the flower, it calls powerUp(1) without looking at the player's form.
			this.hitterController.scene.player.powerUp( 1 );
			GameScene.resetPlayerState();
			this.hitterController.scene.addScore(100);
		}
	}

	ItemBlockMushroomItem(ItemBlock gameSceneHitterController, float f, float f1,
			org.andengine.opengl.c.c.b pTiledTextureRegion,
			org.andengine.opengl.d.e pRectangularVertexBufferObjectManager, org.andengine.d.a.a.e mPhysicsWorld, FixtureDef fixturedef) 
	{
		super( f, f1, pTiledTextureRegion, pRectangularVertexBufferObjectManager, mPhysicsWorld, fixturedef );
		this.hitterController = gameSceneHitterController;
	}

	boolean collected = false;

	final ItemBlock hitterController;
}
