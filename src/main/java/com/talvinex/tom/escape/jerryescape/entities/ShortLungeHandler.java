/*
 * Starts a type 3 lunge each time it runs while the target is not removed, and sets its own timing
 * to 4.5. It faces the boss toward the target, marks it airborne and lunging with animationState
 * 4, and calls h() on stepSound. ShortLungeEndHandler then launches the jump 0.5 s later.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class ShortLungeHandler implements org.andengine.b.b.b.a_2 
{
	final AttackHandler			handler;
	boolean						hitDone;
	
	ShortLungeHandler(AttackHandler handler) 
	{
		this.handler = handler;
		hitDone = false;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) 
	{																			
		if(!handler.enemy.target.removed)
		{
			pTimerHandler.a = 4.5f;
			// A target at a smaller z() gives direction -1; otherwise direction is 1 and d(true)
			// is called, and the sign carries into the jump's horizontal speed.
			if(handler.enemy.target.z() < handler.enemy.z())
			{
				handler.enemy.direction = -1;
			}
			else
			{
				handler.enemy.direction = 1;												
				handler.enemy.d(true);
			}													
			handler.enemy.onGround = false;
			handler.enemy.lunging = true;
			handler.enemy.animationState = 4;
																			
			if(GameManager.getInstance().stepSound != null)
			{
				GameManager.getInstance().stepSound.h();
			}
			
			if(GameManager.getInstance().lungeSound != null)
			{
				GameManager.getInstance().lungeSound.e();
			}	
			
			// The wind-up keeps the vertical velocity at 0. Because lunging is true,
			// GroundCheckUpdater does not read this as a landing before the jump.
			handler.enemy.body.setLinearVelocity(handler.enemy.direction*0.001f, 0);
			handler.enemy.a(new org.andengine.b.b.b.b(0.5f, new ShortLungeEndHandler(this)));
		}											
	}
}
