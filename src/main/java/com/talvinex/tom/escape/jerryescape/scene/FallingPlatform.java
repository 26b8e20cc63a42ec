/*
 * Makes a platform give way under the player. a() first needs player.a(this) to be true. It then
 * needs the player's adjusted bottom above this A(), a vertical velocity of zero or less, and a
 * player that is not removed. When all hold, it passes a() an org.andengine.b.b.b.b built from
 * 0.05f and a FallingPlatformDropTimerListener, whose callback calls R() and turns the body into a
 * DynamicBody.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.PlatformSprite;
import com.talvinex.tom.escape.jerryescape.physics.Player;

final class FallingPlatform extends PlatformSprite
{

	@Override
	public final void a()
	{
		if ( gameScene.player.a( this ) )
		{
			// Example: player A() 200, player D() 40 and this D() 20 give 200 - 20 + 10 + 5 = 195,
			// so the test passes when this A() is under 195.
			float playerBottom = gameScene.player.A() - gameScene.player.D() / 2
					+ this.D() / 2 + 5;
			float thisBlockTop = this.A();
			if ( playerBottom > thisBlockTop
					&& gameScene.player.body.getLinearVelocity().y <= 0
					&& ! gameScene.player.removed )
			{
				a( new org.andengine.b.b.b.b( 0.05f,
						new FallingPlatformDropTimerListener( this ) ) );
			}
		}
	}

	FallingPlatform(GameScene gameScene, float f, float f1,
			org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pRectangularVertexBufferObjectManager,
			org.andengine.d.a.a.e mPhysicsWorld, BodyDef.BodyType dynamicbody, FixtureDef fixturedef,
			org.andengine.b.a.a_2 pEntityMatcher, Player player, int j)
	{
		super( f, f1,  pTextureRegion,  pRectangularVertexBufferObjectManager,
				 mPhysicsWorld, dynamicbody, fixturedef,  pEntityMatcher,  2,
				 (com.talvinex.tom.escape.jerryescape.physics.Player) player,  0f,  j);
		this.gameScene = gameScene;
	}

	final GameScene gameScene;
}
