/*
 * Used with the forward swoop path. a(Object) plays swoopSound if it is loaded, and a(g, Object)
 * sets the body velocity to (0.001, 0).
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class PathRightEndCallback implements org.andengine.c.a.h.a_2 
{
	final PathRightHandler	pathRightHandler;

	PathRightEndCallback(PathRightHandler pathRightHandler) 
	{
		this.pathRightHandler = pathRightHandler;
	}

	@Override
	public void a(Object pathModifier)
	{
		if(GameManager.getInstance().swoopSound != null)
		{
			GameManager.getInstance().swoopSound.e();
		}
	}
	@Override
	public void a(org.andengine.g.g.g pSprite, Object pathModifier)
	{
		pathRightHandler.handler.enemy.body.setLinearVelocity(0.001f, 0);
	}																			
}
