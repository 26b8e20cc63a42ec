/*
 * Ends the short lunge wind-up 0.5 s after ShortLungeHandler starts it. It plays jumpSound and
 * launches the body at (direction × 8, 20).
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class ShortLungeEndHandler implements org.andengine.b.b.b.a_2 
{
	final ShortLungeHandler	shortLungeHandler;
	ShortLungeEndHandler(ShortLungeHandler shortLungeHandler) 
	{
		this.shortLungeHandler = shortLungeHandler;
	}

	@Override
	public void a(org.andengine.b.b.b.b arg0) 
	{
		if(GameManager.getInstance().jumpSound != null)
		{
			GameManager.getInstance().jumpSound.e();
		}	
		shortLungeHandler.handler.enemy.body.setLinearVelocity(shortLungeHandler.handler.enemy.direction*8, 20);
		// Clearing lunging lets GroundCheckUpdater report the landing once the vertical velocity
		// is back to 0.
		shortLungeHandler.handler.enemy.lunging = false;								
	}
}
