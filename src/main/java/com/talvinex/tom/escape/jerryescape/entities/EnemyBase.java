/*
 * Base for a boss enemy, from its construction to its defeat. The constructor sizes a polygon body
 * for the type and leaves it inactive. onActivate turns the body on, switches the music to the
 * boss track and schedules AttackHandler. The attack helper classes share the package fields type,
 * direction, lunging, onGround, animationState, frameTimes and target. playHitSound counts hits
 * through stunFrames, and at zero it plays a per-type defeat animation whose DeathListener calls
 * the subclass's onDefeated.
 */
package com.talvinex.tom.escape.jerryescape.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.data.ScoreRecord;
import com.talvinex.tom.escape.jerryescape.physics.Player;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

import java.util.Random;

public abstract class EnemyBase extends Enemy
{
	private GameScene			controller;												
	/**
	 * Every attack helper checks target.removed and stops scheduling new moves once it is set.
	 */
	Player		target;	
	/**
	 * Selects scale, collision polygon, attack pattern and defeat timings; values 1 to 8 are
	 * handled.
	 */
	int 					type;
	private boolean 			blinkEnabled;	
	/**
	 * Frame timings of the defeat animation, chosen by type in playHitSound.
	 */
	private long[]				frameDurations;
	/**
	 * Attack animation timings, set by AttackHandler and replayed on each landing.
	 */
	long[]						frameTimes;
	Random 						random3 	= new Random();

	/**
	 * Set to -1 or 1 by the lunge handlers, and it multiplies the lunge's horizontal speed; a
	 * value of 1 also triggers d(true) on landing.
	 */
	int							direction	= 1;
	
	boolean						lunging		= false;
	// onGround is false from a lunge until the landing check sees the boss at rest; animationState
	// 4 marks the jump; the subclass's attack clears movementEnabled.
	boolean						onGround	= true;
	int							animationState;
	public boolean				movementEnabled	= true;
	
	public EnemyBase(float pX, float pY, org.andengine.opengl.c.c.c regionIn, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.e pWorld, BodyType type, FixtureDef FDef, org.andengine.b.a.a_2 scene, int typeIn, com.talvinex.tom.escape.jerryescape.physics.Player playerIn, GameScene controllerIn)
	{
		super(pX, pY, regionIn, vbom, 5, pWorld, type, FDef, scene);
		controller 	= controllerIn;
		target		= playerIn;
		// Inside the constructor, type names the BodyType parameter, so the int type is read
		// through this.type.
		this.type	= typeIn;
		
		this.blinkEnabled = true;		
		J();	
		
		if(typeIn == 2 || typeIn == 4)
		{
			g(1.2F);
		}
		else if(typeIn == 7 || typeIn == 8)
		{
			g(0.8F);
		}
		
		// Both halves are divided by 32, the same factor PositionSyncUpdater divides z() and A()
		// by when it sets the body transform.
		float halfWidth = 0.5F * B() / 32F;
		float halfHeight = 0.5F * D() / 32F;
		// With halfWidth = halfHeight = 2: right = 1.2, bottom = -1.76, left = -1.2, top = 1.2.
		float right = 3*halfWidth / 5;
		float bottom = -4.4F* halfHeight / 5;
		float left = -3*halfWidth / 5;										
		float top = 3*halfHeight / 5;	
		
		Vector2[] vertices = null;
		
		// Collision polygon depends on the enemy type
		if(this.type == 1 || this.type == 2)
		{
			// Types 1 and 2 widen the box by 6/5 and lower its top; in the example above, x =
			// ±1.44 and top = 0.84, with bottom still -1.76.
			vertices = new Vector2[] {new Vector2(6*right / 5, bottom),new Vector2(right*6 / 5, 0.7F*top),new Vector2(6*left / 5, top*0.7F),new Vector2(left*6 / 5, bottom)};
		}
		else if(this.type == 3 || this.type == 4)
		{
			vertices = new Vector2[] {new Vector2(right, bottom),new Vector2(right, 0.7F*top),new Vector2(left, top*0.7F),new Vector2(left, bottom)};
		}
		else if(this.type == 5)
		{
			// Type 5 reaches twice as far down: bottom = -3.52 in the example.
			vertices = new Vector2[] {new Vector2(right, bottom*2),new Vector2(right, top),new Vector2(left, top),new Vector2(left, bottom*2)};
		}
		else if(this.type == 6)
		{
			vertices = new Vector2[] {new Vector2(right, bottom*0.9F),new Vector2(right, top*0.9F),new Vector2(left, top*0.9F),new Vector2(left, bottom*0.9F)};
		}
		else
		{
			// This branch covers types 7 and 8 and any other value: x = ±0.96 and bottom = -1.848
			// in the example.
			vertices = new Vector2[] {new Vector2(right*4/5, bottom*1.05F),new Vector2(right*4/5, 0.7F*top),new Vector2(4*left/5, top*0.7F),new Vector2(left*4/5, bottom*1.05F)};
		}

		
		// The body is always created static, whatever BodyType was passed in; onActivate and
		// playHitSound change the type later.
		body = org.andengine.d.a.a.d.a(pWorld, this, vertices, BodyType.StaticBody, FDef);
		
		pWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
		// Tags the body with a ScoreRecord labelled "enemy" that points back to this boss.
		body.setUserData(new ScoreRecord("enemy",this));
		// The body stays out of the simulation until onActivate, and with fixed rotation it cannot
		// rotate.
		body.setActive(false);
		body.setFixedRotation(true);
	}
	
	public abstract void pause();



	public abstract void onDefeated();

	/**
	 * The last step of the defeat: the body leaves the simulation and the boss is hidden, and with
	 * detach also taken out of the scene.
	 */
	public void destroy(boolean detach)
	{
		body.setActive(false);
		b(false);
		if(detach)
		{
			detachSelf();
		}
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e arg0, FixtureDef arg1) 
	{}

	@Override
	public final void onActivate()
	{
		// A kinematic body is not moved by gravity, so the type 6 path motion is not pulled down;
		// it becomes dynamic again at defeat.
		if(type == 6)
		{	
			body.setType(BodyType.KinematicBody);
		}
		body.setActive(true);
		GameManager.getInstance().bossActive = true;
		GameManager.getInstance().gameScene.music.f();
		GameManager.getInstance().gameScene.music = GameManager.getInstance().bossMusic;
		GameManager.getInstance().bossMusic.l();
		// The new music has e() called on it 0.6 s later, and only if it is not null.
		this.a(new org.andengine.b.b.b.b(0.6f, new org.andengine.b.b.b.a_2()
		{
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) 
			{			
				if(GameManager.getInstance().gameScene.music != null)
				{
					GameManager.getInstance().gameScene.music.e();	
				}
			}
		}));
		controller.bossStateChanged = true;
		// The first attack begins 0.8 s after activation.
		this.a(new org.andengine.b.b.b.b(0.8f, new AttackHandler(this)));			
	}
		
	@Override
	public final void playHitSound()
	{
		super.playHitSound();
		// spawned is true while the hit blink runs, so hits during the blink do not count toward
		// defeat.
		if(!spawned)
		{
			tickStunTimer();
		}
		
		if(stunFrames <= 0)
		{	
			if(GameManager.getInstance().enemySound != null)
			{
				GameManager.getInstance().enemySound.f();
			}
			if(type == 1 || type == 2)
			{
				// For types 1 and 2 the defeat animation is ten frames: five at 0, four at 150 and
				// a last one at 2000.
				GameManager.getInstance().chargeSound.h();
				frameDurations = new long[]{0, 0, 0, 0, 0, 150, 150, 150, 150, 2000};
			}
			else if(type == 3 || type == 4)
			{
				// Any exception from stepSound.h() is ignored so the defeat still goes ahead.
				try
				{
					GameManager.getInstance().stepSound.h();
				}
				catch( Exception e) 
				{
					
				}
				frameDurations = new long[]{0, 0, 0, 0, 0, 150, 150, 2000};
			}
			else if(type == 5 || type == 6)
			{
				// Switching to a dynamic body lets a flying boss fall under gravity during its
				// defeat.
				body.setType(BodyType.DynamicBody);
				frameDurations = new long[]{0, 0, 0, 0, 0, 150, 150, 2000};
			}
			else if(type == 7 || type == 8)
			{
				frameDurations = new long[]{0, 0, 0, 0, 0, 0, 0, 0, 150, 150, 150, 150, 2000};
			}
			// Setting dead stops PositionSyncUpdater from moving the body.
			dead = true;
			// Horizontal motion stops and the vertical velocity is kept, so the boss can still
			// drop.
			body.setLinearVelocity(0, body.getLinearVelocity().y);
			R();
			Q();
			h(1);
			controller.bossStateChanged = true;					
			onGround = false;
			// When the animation reaches c(), DeathListener calls onDefeated.
			b(frameDurations, new DeathListener(this));					
		}
		else
		{
			if(this.blinkEnabled)
			{
				spawned = true;
				// Two 0.1 s steps, from 1 to 0 and back, are wrapped in i with count 5; the
				// listener clears spawned at the end so hits count again.
				this.a(new org.andengine.c.a.i(
						new org.andengine.c.a.p
				                (
				                        new org.andengine.c.a.a_2(0.1f, 1, 0),
				                        new org.andengine.c.a.a_2(0.1f, 0, 1)
				                ),
				                5,
				                new org.andengine.c.a.h.a_2() {
									
									@Override
									public void a(Object arg0) 
									{}
									
									@Override
									public void a(org.andengine.g.g.g pSprite, Object arg1) 
									{
										spawned = false;
									}
								}));
			}
		}
	}	
}
