/*
 * Used with the reversed swoop path. a(Object) plays swoopSound if it is loaded, and a(g, Object)
 * sets the body velocity to (-0.001, 0).
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class PathLeftEndCallback implements org.andengine.c.a.h.a_2 
{
	final PathLeftHandler	pathLeftHandler;
	
	PathLeftEndCallback(PathLeftHandler pathLeftHandler) 
	{
		this.pathLeftHandler = pathLeftHandler;
	}

	@Override
	public void a(Object pModifier)
	{
		if(GameManager.getInstance().swoopSound != null)
		{
			GameManager.getInstance().swoopSound.e();
		}
	}
	@Override
	public void a(org.andengine.g.g.g sprite, Object pathModifier)
	{
		pathLeftHandler.handler.enemy.body.setLinearVelocity(-0.001f, 0);
	}																			
}
