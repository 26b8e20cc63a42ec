/*
 * While the target is not removed, sets the passed handler's a to 4 and calls the subclass's
 * pause(). AttackHandler schedules it for type 7.
 */
package com.talvinex.tom.escape.jerryescape.entities;

final class DashHandler implements org.andengine.b.b.b.a_2 
{
	final AttackHandler handler;
	DashHandler(AttackHandler handler) 
	{
		this.handler = handler;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) 
	{
		if(!handler.enemy.target.removed)
		{															
			pTimerHandler.a = 4f;
			handler.enemy.pause();
		}

	}
}
