/*
 * Ends the long lunge wind-up 0.5 s after LongLungeHandler starts it. It plays jumpSound and sets
 * the velocity to (direction × 8, 26), higher than the short lunge's 20.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class LongLungeEndHandler implements org.andengine.b.b.b.a_2 
{
	final LongLungeHandler	longLungeHandler;
	
	LongLungeEndHandler(LongLungeHandler longLungeHandler) 
	{
		this.longLungeHandler = longLungeHandler;
	}

	@Override
	public void a(org.andengine.b.b.b.b arg0) 
	{
		if(GameManager.getInstance().jumpSound != null)
		{
			GameManager.getInstance().jumpSound.e();
		}
		longLungeHandler.handler.enemy.body.setLinearVelocity(longLungeHandler.handler.enemy.direction*8, 26);
		// Clearing lunging lets ApproachUpdater report the landing once the vertical velocity is 0
		// again.
		longLungeHandler.handler.enemy.lunging = false;								
	}
}
