/*
 * Holds the reversed swoop path built by AttackHandler. When its a(g, Object) callback runs and
 * the target is not removed, it attaches an m over that path with PathLeftEndCallback. Once the
 * target is removed, the return swoop is no longer started.
 */
package com.talvinex.tom.escape.jerryescape.entities;

final class PathLeftHandler implements org.andengine.c.a.h.a_2 
{															
	final AttackHandler 		handler;
	final org.andengine.c.a.m.b 	path;
	
	PathLeftHandler(AttackHandler handler, org.andengine.c.a.m.b path) 
	{
		this.handler = handler;
		this.path = path;
	}

	@Override
	public void a(Object pModifier) {}

	@Override
	public void a(org.andengine.g.g.g sprite, Object pathModifier)
	{		
		if(!handler.enemy.target.removed)
		{
			handler.enemy.a(new org.andengine.c.a.m(this.path, new PathLeftEndCallback(this)));																										
		}
	}	
}
