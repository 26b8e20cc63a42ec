/*
 * Holds the forward swoop path built by AttackHandler. When its a(g, Object) callback runs and the
 * target is not removed, it attaches an m over that path with PathRightEndCallback.
 */
package com.talvinex.tom.escape.jerryescape.entities;

final class PathRightHandler implements org.andengine.c.a.h.a_2 
{
	final AttackHandler		handler;
	final org.andengine.c.a.m.b 	path;
	
	PathRightHandler(AttackHandler handler, org.andengine.c.a.m.b path) 
	{
		this.handler = handler;
		this.path = path;
	}

	@Override
	public void a(Object arg0) {}

	@Override
	public void a(org.andengine.g.g.g pSprite, Object arg1) 
	{															
		if(!handler.enemy.target.removed)
		{
			handler.enemy.a(new org.andengine.c.a.m(this.path, new PathRightEndCallback(this)));
		}
	}																			
}
