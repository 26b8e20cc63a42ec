/*
 * Detects when the boss leaves the ground and when it lands, called with the seconds elapsed on
 * every a_ update. A nonzero vertical velocity while on the ground marks it airborne with
 * animationState 4. A zero vertical velocity while airborne and not lunging marks a landing, which
 * plays the land and step sounds and restarts the frameTimes animation.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class ApproachUpdater implements org.andengine.b.b.c 
{													
	final AttackHandler 		handler;
	
	ApproachUpdater(AttackHandler handler) 
	{
		this.handler = handler;
	}

	@Override
	public void a_() {}

	@Override
	public void a_(float pSecondsElapsed) 
	{															
		if(handler.enemy.body.getLinearVelocity().y != 0)
		{
			if(handler.enemy.onGround)
			{
				handler.enemy.onGround = false;
				handler.enemy.animationState = 4;
			}
		}
		else
		{
			// The lunge wind-up holds the vertical velocity at 0 while onGround is already false,
			// so without the lunging test a landing would be detected before the jump starts.
			if(!handler.enemy.onGround && !handler.enemy.lunging)
			{
				handler.enemy.onGround = true;
				if(handler.enemy.direction == 1)
				{
					handler.enemy.d(true);
				}
				if(!handler.enemy.target.removed)
				{
					if(GameManager.getInstance().landSound != null)
					{
						GameManager.getInstance().landSound.e();
					}
					if(GameManager.getInstance().stepSound != null)
					{
						GameManager.getInstance().stepSound.e();
					}
				}
				
				handler.enemy.a(handler.enemy.frameTimes, null);
			}
		}
	}
}
