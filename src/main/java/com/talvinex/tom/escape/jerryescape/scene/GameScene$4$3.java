/*
 * Gem tied to an ItemBlock through hitterController. On the first call where player.a(this) is
 * true and the player is not removed, checkPickup() removes it and marks it collected. It also
 * plays powerUpSound and adds 350 points.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.pickups.Gem;

final class GameScene$4$3 extends Gem
{
	@Override
	public final void checkPickup()
	{
		if ( ! collected && this.hitterController.scene.player.a( this ) && ! this.hitterController.scene.player.removed )
		{
			remove();
			collected = true;
			
			// A null powerUpSound is skipped, so the pickup still scores without sound.
			if ( this.hitterController.scene.game.powerUpSound != null )
				this.hitterController.scene.game.powerUpSound.e();
			
			this.hitterController.scene.addScore(350);
		}
	}

	GameScene$4$3(ItemBlock gameSceneHitterController, float f, float f1,
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pRectangularVertexBufferObjectManager,
			org.andengine.d.a.a.e mPhysicsWorld, FixtureDef fixturedef)
	{
		super( f, f1, pTextureRegion, pRectangularVertexBufferObjectManager, mPhysicsWorld, fixturedef );
		this.hitterController = gameSceneHitterController;
	}

	boolean collected = false;

	final ItemBlock hitterController;
}
