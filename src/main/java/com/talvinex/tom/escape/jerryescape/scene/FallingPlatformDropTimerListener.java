package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Timer callback that FallingPlatform queues 0.05 seconds after its landing check passes.
 */
final class FallingPlatformDropTimerListener implements org.andengine.b.b.b.a_2
{
	@Override
	public final void a( org.andengine.b.b.b.b timerHandler )
	{
		this.platform.R();
		// R() runs first, then the body is set to DynamicBody so Box2D moves it under physics from
		// this point on.
		this.platform.body.setType( BodyDef.BodyType.DynamicBody );
	}

	FallingPlatformDropTimerListener( FallingPlatform platform )
	{
		this.platform = platform;
	}

	final FallingPlatform platform;
}
