/*
 * Starts the attack pattern of the boss, chosen by enemy.type from 1 to 8; any other type does
 * nothing. Each case sets stunFrames and frameTimes, starts the animation with a(frameTimes,
 * null), and points enemySound at the sound that playHitSound calls f() on at defeat. Types 1 and
 * 2 charge left, types 3 and 4 walk and schedule repeating lunges with a landing watcher, and type
 * 5 flies left. Type 6 swoops along a nine-point path and back, and types 7 and 8 schedule
 * repeating handlers that call pause() on the subclass. EnemyBase.onActivate schedules this
 * handler 0.8 s after activation.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.math.Vector2;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

final class AttackHandler implements org.andengine.b.b.b.a_2 
{
	final EnemyBase enemy;
	
	AttackHandler(EnemyBase enemyBase) 
	{
		this.enemy = enemyBase;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) 
	{
		switch(enemy.type)
		{
			case 1:
				// playHitSound defeats the boss once stunFrames is at or below zero, so each case
				// sets how much hitting its type takes.
				enemy.stunFrames = 7;
				enemy.frameTimes = new long[] {100, 100, 100, 100, 100};
				enemy.a(enemy.frameTimes, null);
				
				enemy.body.setLinearVelocity(new Vector2(-9, 0));
				// Held by the update, which turns it where a wall stops it.
				enemy.speed = 9;
				
				// enemySound is reassigned in every case that plays a sound, so defeat acts on the
				// sound of the current attack.
				GameManager.getInstance().enemySound = GameManager.getInstance().chargeSound;
				if(GameManager.getInstance().chargeSound != null)
				{
					GameManager.getInstance().chargeSound.a(true);																	
					GameManager.getInstance().chargeSound.e();	
				}
				break;
				
			case 2:
				enemy.stunFrames = 10;
				enemy.frameTimes = new long[] {100, 100, 100, 100, 100};
				enemy.a(enemy.frameTimes, null);										
				
				enemy.body.setLinearVelocity(new Vector2(-13, 0));
				// Held by the update, which turns it where a wall stops it.
				enemy.speed = 13;
				
				GameManager.getInstance().enemySound = GameManager.getInstance().chargeSound;
				if(GameManager.getInstance().chargeSound != null)
				{
					GameManager.getInstance().chargeSound.a(true);
					GameManager.getInstance().chargeSound.e();												
				}
				break;
			
			case 3:
				enemy.stunFrames = 8;
				enemy.frameTimes = new long[] {80, 80, 80, 80};
				enemy.a(enemy.frameTimes, null);	
				
				enemy.body.setLinearVelocity(new Vector2(-8, 0));
				
				GameManager.getInstance().enemySound = GameManager.getInstance().stepSound;
				if(GameManager.getInstance().stepSound != null)
				{
					GameManager.getInstance().stepSound.e();
				}
				
				// For type 3, GroundCheckUpdater watches for landings, and ShortLungeHandler
				// starts a lunge and then sets its own timing to 4.5.
				enemy.a(new GroundCheckUpdater(this));
				
				enemy.a(new org.andengine.b.b.b.b(1.5f, true, new ShortLungeHandler(this)));
				break;
			
			case 4:
				enemy.stunFrames = 12;
				enemy.frameTimes = new long[] {80, 80, 80, 80};
				enemy.a(enemy.frameTimes, null);
				
				GameManager.getInstance().enemySound = GameManager.getInstance().stepSound;
				if(GameManager.getInstance().stepSound != null)
				{
					GameManager.getInstance().stepSound.e();
				}
				
				enemy.body.setLinearVelocity(new Vector2(-8, 0));
				
				// Type 4 uses the same landing logic through ApproachUpdater, and LongLungeHandler
				// sets its own timing to 3.5 with a higher jump.
				enemy.a(new ApproachUpdater(this));
				
				enemy.a(new org.andengine.b.b.b.b(1.5f, true, new LongLungeHandler(this)));										
				break;
			
			case 5:
				enemy.stunFrames = 8;
				GameManager.getInstance().enemySound = GameManager.getInstance().flySound;
				if(GameManager.getInstance().flySound != null)
				{
					GameManager.getInstance().flySound.a(true);
					GameManager.getInstance().flySound.e();												
				}
				enemy.frameTimes = new long[] {60, 60, 60, 60, 60};
				// Only the horizontal part is replaced; the current vertical velocity is kept.
				enemy.body.setLinearVelocity(new Vector2(-8, 
						enemy.body.getLinearVelocity().y));
				enemy.speed = 8;
				enemy.a(enemy.frameTimes, null);										
				break;
			
			case 6:
				enemy.stunFrames = 8;
				enemy.frameTimes = new long[] {80, 80, 80, 80};
				
				GameManager.getInstance().enemySound = GameManager.getInstance().swoopSound;
				
				// The path is relative to z() and A() at the start of the attack. With a centre of
				// (1000, 400), the points run from (1000, 400) through (650, 50) to (300, 400).
				final float centerX = enemy.z();
				final float centerY = enemy.A();															
				org.andengine.c.a.m.b pathPointsWaft = new org.andengine.c.a.m.b(9)
										.a(centerX, centerY)
										.a(centerX - 50, centerY - 100)
										.a(centerX - 100, centerY - 200)
										.a(centerX - 200, centerY - 300)
										.a(centerX - 350, centerY - 350)
										.a(centerX - 500, centerY - 300)
										.a(centerX - 600, centerY - 200)
										.a(centerX - 650, centerY - 100)
										.a(centerX - 700, centerY);
				
				// The copy is filled from the last index down to 0, so it starts at (centerX -
				// 700, centerY) and ends at the starting point.
				org.andengine.c.a.m.b pathPointsWaftReversed = new org.andengine.c.a.m.b(pathPointsWaft.a.length);
				for (int i = pathPointsWaftReversed.a.length - 1; i >= 0; i--) 
				{
					pathPointsWaftReversed.a(pathPointsWaft.a[i], pathPointsWaft.b[i]);
				}
			
				// PathRightHandler gets the forward path and PathLeftHandler the reversed one,
				// each inside a c with 4.0f. Each of them starts its path only while the target is
				// not removed.
				enemy.a(
	                    new org.andengine.c.a.i(
	                            new org.andengine.c.a.p(
	                            		new org.andengine.c.a.c(4.0f, new PathRightHandler(this, pathPointsWaft)),
	                            		new org.andengine.c.a.c(4.0f, new PathLeftHandler(this, pathPointsWaftReversed))
	                            )
	                    )
	            );
				
				// onActivate makes the type 6 body kinematic, and the path moves the sprite, so
				// this updater copies the sprite position into the body on each update.
				enemy.a(new PositionSyncUpdater(this));
				
				enemy.a(enemy.frameTimes, null);										
				break;
			
			case 7:
				enemy.frameTimes = new long[] {160, 160};
				enemy.a(enemy.frameTimes, null);
				
				enemy.stunFrames = 8;										
			
				enemy.a(new org.andengine.b.b.b.b(1.5f, true, new DashHandler(this)));										
				break;
			
			case 8:
				enemy.frameTimes = new long[] {160, 160};
				enemy.a(enemy.frameTimes, null);
				
				enemy.stunFrames = 10;										
				enemy.a(new org.andengine.b.b.b.b(1.5f, true, new ShootHandler(this)));										
				break;
		}										
	}
}
