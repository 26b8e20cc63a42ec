/*
 * On each update until the boss is dead, sets the body transform to z()/32 and A()/32 with angle
 * 0. This keeps the kinematic type 6 body on the sprite as the sprite moves along its path.
 */
package com.talvinex.tom.escape.jerryescape.entities;

final class PositionSyncUpdater implements org.andengine.b.b.c 
{
	final AttackHandler	handler;
	
	PositionSyncUpdater(AttackHandler handler) 
	{
		this.handler = handler;
	}

	@Override
	public void a_() {}
	@Override
	public void a_(float pSecondsElapsed) 
	{																			
		if(!handler.enemy.dead)
		{
			handler.enemy.body.setTransform(handler.enemy.z()/32, handler.enemy.A()/32, 0);
		}
	}
}
