/*
 * Runs for type 8 while the target is not removed. It sets the passed handler's a to 4.8 and
 * attaches an i with count 3 around a 0.8 s c whose callback is ShootEndCallback.
 */
package com.talvinex.tom.escape.jerryescape.entities;

final class ShootHandler implements org.andengine.b.b.b.a_2 
{
	final AttackHandler	handler;
	
	ShootHandler(AttackHandler handler) 
	{
		this.handler = handler;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) 
	{
		if(!handler.enemy.target.removed)
		{						
		pTimerHandler.a = 4.8f;
		
		handler.enemy.a(		
				new org.andengine.c.a.i
				(
						new org.andengine.c.a.c(0.8f, new ShootEndCallback(this)),
						3
				)
		);
		}				
	}
}
