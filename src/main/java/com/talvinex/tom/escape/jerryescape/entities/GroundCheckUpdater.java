/*
 * Watches the vertical velocity on each update for the type 3 boss. It marks the boss airborne
 * with animationState 4 when that velocity becomes nonzero. Once it is zero again and no lunge
 * wind-up is running, it marks a landing, plays the land and step sounds and restarts the
 * frameTimes animation.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class GroundCheckUpdater implements org.andengine.b.b.c 
{
	final AttackHandler	handler;
	
	GroundCheckUpdater(AttackHandler handler) 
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
			// lunging keeps the zero vertical velocity of the wind-up from counting as a landing.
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
