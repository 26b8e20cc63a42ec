/*
 * Used by ShootHandler: a(Object) calls the subclass's pause(), and a(g, Object) does nothing.
 */
package com.talvinex.tom.escape.jerryescape.entities;

final class ShootEndCallback implements org.andengine.c.a.h.a_2 
{
	final ShootHandler		shootHandler;
	
	ShootEndCallback(ShootHandler shootHandler) 
	{
		this.shootHandler = shootHandler;
	}

	@Override
	public void a(Object pathModifier)
	{
		shootHandler.handler.enemy.pause();
	}
	@Override
	public void a(org.andengine.g.g.g sprite, Object pathModifier){}
}
