/*
 * Platform that, once in range of camera.m() with movingPlatforms on, moves at (6, 6) body units
 * per second. It reverses its horizontal direction each time A() crosses into the next 130-unit
 * band, over four bands as A() grows and four as it shrinks. step, from 0 to 7, records which
 * crossing comes next. placeBody snaps the body onto one of two columns at each crossing, and
 * update() then carries a standing rider along.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;

public class ZigzagPlatform extends org.andengine.c.e.a_2 {

	public Body body;

	private float startX;
	private float startY;
	public boolean atTop;
	private Player rider;
	private float baseline;

	private boolean triggered;
	public boolean started;
	private BodyDef.BodyType bodyType;
	private org.andengine.b.a.a_2 camera;
	private int lastStep=-1;
	int step=0;
	private int direction = 1;
	
	float width=200;
	float stepHeight=130;

	public ZigzagPlatform(float x,  org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, Player rider, int healthstage)
	{
		// The platform is pinned at 50, the same value later kept in startY, so the bands count
		// from there.
		super(x, 50, textureRegion, vbo);

		this.camera = camera;
		this.bodyType = bodyType;
		this.lastStep=healthstage;
		triggered = false;
		started = false;
		atTop=true;
		
		this.aF = false;
		this.aM= 0;
		
		// hardMode gives 3, multiples of 10 give 4, otherwise healthstage / 20, so 45 gives 2; 0
		// or less keeps aM at 0.
		if (healthstage > 0)
			if (GameManager.getInstance().settings.hardMode)
				this.aM = 3;
			else if (healthstage % 10 == 0)
				this.aM = 4;
			else
				this.aM = healthstage / 20;
		
		startX=x;
		startY = 50;
		
		body = org.andengine.d.a.a.d.a(physicsWorld,this,bodyType , fixtureDef);
		
		this.v();
	    physicsWorld.a(new org.andengine.d.a.a.b(this, body));

	    body.setUserData("ground");
	    this.rider =rider;
	    baseline=0;
	    // After the half-step shift startX is re-read, so the two columns are startX and startX +
	    // 130, and the body is moved onto the sprite.
	    this.b(this.z()-stepHeight/2);
	    startX=this.z();
	    body.setTransform(this.z()/32f, this.A()/32f,0);
	    
	 }
	
	@Override
	public void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);
		// Runs once, while z() - camera.m() lies strictly between -600 and 704 (22*32); the body
		// then takes bodyType and velocity (6, 6).
		if (GameManager.getInstance().settings.movingPlatforms && !triggered && this.z()-camera.m()<22*32 && this.z()-camera.m()>-600)
		{
			
			triggered=true;
			body.setType(bodyType);

				if (GameManager.getInstance().settings.hardMode)
	    			  this.aM = 3;
				
			started=true;
			body.setLinearVelocity(6,6);
	    
		}
		
		// each step band reverses the horizontal direction; the top and bottom bands also reverse the vertical one
		if (started)
		{
			// With startY 50, the turns come as A() passes 180, 310, 440 and 570 while growing,
			// then 440, 310, 180 and 50 while shrinking; each branch needs both its band and its
			// step value, so it fires once per pass.
			if (this.A()>startY + stepHeight && this.A()<startY + stepHeight*2 && step==0)
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				step=1;
				placeBody(false);
			}
			else if (this.A()>startY + stepHeight*2 && this.A()<startY + stepHeight*3 && step==1)
			
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				step=2;
				placeBody(true);
			}
			else if (this.A()>startY + stepHeight*3 && this.A()<startY + stepHeight*4 && step==2)
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				step=3;
				placeBody(false);
			}
			else if (this.A()>startY + stepHeight*4 && this.A()<startY + stepHeight*5 && step==3)
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				atTop=false;
				step=4;
				placeBody(true);
			}
			else if (this.A()<startY + stepHeight*3 && this.A()>startY + stepHeight*2 && step==4)
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				step=5;
				placeBody(false);
			}
			else if (this.A()<startY + stepHeight*2 && this.A()>startY + stepHeight*1 && step==5)
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				step=6;
				placeBody(true);
			}
			else if (this.A()<startY + stepHeight*1 && this.A()>startY + stepHeight*0 && step==6)
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
				step=7;
				placeBody(false);
			}
			else if (this.A()<startY && this.A()>startY + -1*stepHeight && step==7)
			{
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
				atTop=true;
				step=0;
				placeBody(true);
			}
		}
		
		update();
	}
	
	// moves the body to the start column or one step height to the right of it
	private void placeBody(boolean top)
	{
		// Both velocity components are 6 in size, so crossing one 130 band also moves the body 130
		// sideways; the turns therefore alternate between startX and startX + stepHeight, keeping
		// the current A().
		if (top)
			body.setTransform(startX/32f, this.A()/32f,0);
		else
			body.setTransform((startX+stepHeight)/32f, this.A()/32f,0);
	}

	private float lastX;

	// carry a standing rider along with this platform's horizontal movement
	public void update()
	{
		if (rider.isStandingOn(this)&&!rider.controlEnabled&&!rider.removed)
		{
			rider.b(rider.z() + (this.z()-lastX));
			rider.body.setTransform(rider.z()/32f, rider.A()/32f,0);
		}
		lastX=this.z();
	}
}
