/*
 * Four-face platform: this sprite and three extra faces, each with its own body, travel an
 * eight-waypoint loop around (originX, originY). The loop starts once a() sees movingPlatforms on
 * and the platform in range of camera.m(). On each call a() may start the motion and runs update()
 * to carry a standing rider. Then, for each face, it checks whether the face has passed its next
 * waypoint; if so, it snaps the body there and sets the velocity toward the following one.
 * ringBodies, sprites, indicators and phases share one index, with slot 0 holding this sprite.
 */
package com.talvinex.tom.escape.jerryescape.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

public class RotatingPlatform extends org.andengine.c.e.a_2 {

	public Body body;

	private float originX;
	private float originY;
	public boolean ready;
	private Player rider;
	private float lastY;
	
	private boolean triggered;
	private Body[] extraBodies = new Body[4];
	Body[] ringBodies = new Body[4];
	org.andengine.c.b.a_2[] indicators = new org.andengine.c.b.a_2[4];
	public boolean started;
	
	public boolean[] activated = new boolean[4];
	private org.andengine.c.e.f[] sprites = new org.andengine.c.e.f[4];
	private BodyDef.BodyType bodyType;
	private org.andengine.b.a.a_2 camera;
	int[] phases = new int[4];
	int stage=0;
	
	float radius=200f;
	private float speed=7f;
	private int phaseCount = 2;

	public RotatingPlatform(float x, final float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, Player rider, GameScene scene, int healthStage)
	{
		super(x, y, textureRegion, vbo);
		
		this.camera = camera;
		this.bodyType = bodyType;
		triggered = false;
		started = false;
		ready = true;
		this.aF = false;
		
		// hardMode gives 3, a multiple of 10 gives 4, otherwise healthStage / 20 in integer
		// division: 35 gives 1, 40 gives 4, and 0 or less leaves aM untouched.
		if (healthStage > 0)
			if (GameManager.getInstance().settings.hardMode)
				this.aM = 3;
			else if (healthStage % 10 == 0)
				this.aM = 4;
			else
				this.aM = healthStage / 20;
				
		
		// shift left by the radius
		this.b(this.z() - radius);

		this.g(0.8f);
		
		
		originX=x;
		originY=y;
		
		// All bodies start static; this one takes bodyType after the face loop, and the face
		// bodies only when a() starts the motion.
		body = org.andengine.d.a.a.d.a(physicsWorld,this,BodyDef.BodyType.StaticBody , fixtureDef);
	    physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
	    // With radius 200 the faces sit at (0, 200), (200, 0) and (0, -200) from (x, y).
	    float[] xValues = {0,radius,0};
		float[] yValues = {radius,0,-radius};
		ringBodies[0]=body;
		sprites[0]= this;
		
	    for (int i=0;i<3;i++)
	    {
	    	org.andengine.c.e.f face = new org.andengine.c.e.f(x + xValues[i], y + yValues[i], textureRegion, vbo)
	    	{
	    		boolean carried=false;
	    		float lastX = this.z();
	    		
	    		@Override
				protected final void a(float pSecondsElapsed) {
    	    		super.a(pSecondsElapsed);
    	    		
    	    		// carry a standing rider along with this face's horizontal movement
    	    		if (rider.isStandingOn(this)&&!rider.controlEnabled)
    	    		{
    	    			// Example: rider A() 100 and D() 40 with face D() 20 give 100 - 20 + 10 +
    	    			// 5 = 95, so the carry applies only while the face's A() is below 95.
    	    			if (rider.A()- rider.D()/2 + this.D()/2 +5> this.A() &&
    	    					!rider.removed)
    	    			{
    	    				rider.b(rider.z() + (this.z()-lastX));
    	    				
    	    				rider.body.setTransform(new Vector2((rider.z())/32f,
    								(rider.A())/32f),0);
    	    			}
    	    			
    	    		}
    	    		lastX=this.z();
	    		}
	    	};
	    	
	    	face.v();
	    	face.g(0.8f);
	    	sprites[i+1]=face;
		    Body faceBody = org.andengine.d.a.a.d.a(physicsWorld,face,BodyDef.BodyType.StaticBody , fixtureDef);
		    physicsWorld.a(new org.andengine.d.a.a.b(face, faceBody, true, false));
		    faceBody.setUserData("ground");
		    ringBodies[i+1]=faceBody;
		    
		    if (healthStage > 0)
				if (GameManager.getInstance().settings.hardMode)
	    	    	face.aM = 3;
	    	    else if (healthStage % 10 == 0)
		    	    face.aM = 4;
		    	else
		       	    face.aM = healthStage/20;
			    	

	    }
	    	

	    	org.andengine.c.e.e glow = new org.andengine.c.e.e(x,y,GameManager.getInstance().glowRegion,vbo);
	    	
	    	glow.a(new org.andengine.c.a.i(new org.andengine.c.a.n( 0.05f, 3f)));
	    	this.v();
	    	
	    body.setUserData("ground");
	    this.rider =rider;
	    lastY=0;
	    body.setType(bodyType);
	    // Each indicator is built from its sprite's z() and A() and the origin; faces 1 to 3 are
	    // added to the scene here, but this sprite is not.
	    for (int i =0;i<4;i++)
	    {
	    
	    org.andengine.c.b.a_2 timer = new org.andengine.c.b.a_2(sprites[i].z(),sprites[i].A(), originX,originY, 5f, vbo);
	    timer.a(org.andengine.g.a.c.a_2.b_3);
	    scene.c(timer);
	    if (i!=0)
	    	scene.c(sprites[i]);
	    indicators[i]=timer;
	    }
	    scene.c(glow);
	 }
	
	@Override
	public void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);
		// start the four faces circling once the platform comes near the camera
		if (!triggered && GameManager.getInstance().settings.movingPlatforms && this.z()-camera.m()<22*32 && this.z()-camera.m()>-600)
		{
			
			// The window needs z() - camera.m() strictly between -600 and 22*32 = 704, and
			// triggered makes this block run once.
			triggered=true;

			// With speed 7 the starting velocities are (2.33, 4.67), (4.67, -2.33), (-2.33, -4.67)
			// and (-4.67, 2.33), and phases 0, 2, 4, 6 place the faces a quarter loop apart.
			float[] xValues={speed*(1/3f),speed*(2/3f),speed*(-1/3f),speed*(-2/3f)};
			float[] yValues={speed*(2/3f),speed*(-1/3f),speed*(-2/3f),speed*(1/3f)};
			for (int i=0;i<4;i++)
			{
				if (GameManager.getInstance().settings.hardMode)
	    	        sprites[i].aM = 3;
				
				ringBodies[i].setType(bodyType);
				ringBodies[i].setLinearVelocity(xValues[i], yValues[i]);
				phases[i]=i*2;
			}
			started=true;
		}
		
		update();
		if (started)
		for (int i=0;i<4;i++)
		{
			indicators[i].a(sprites[i].z(),sprites[i].A(), originX,originY);
			
			// Waypoints in loop order, with r the radius: phase 0 ends at (originX - 2r/3, originY
			// + 2r/3), 1 at (originX, originY + r), 2 at (originX + 2r/3, originY + 2r/3), 3 at
			// (originX + r, originY), 4 at (originX + 2r/3, originY - 2r/3), 5 at (originX,
			// originY - r), 6 at (originX - 2r/3, originY - 2r/3) and 7 at (originX - r, originY).
			// Each branch also needs its own phase, so at most one fires per face per frame.
			if (sprites[i].A()>originY + radius && sprites[i].z()> originX && phases[i]==1)
			{
				// Snapping onto the exact waypoint, divided by 32 into body units, drops the
				// frame's overshoot so the loop does not drift; the new velocity of (2/3, -1/3)
				// times speed follows the segment toward (originX + 2r/3, originY + 2r/3).
				ringBodies[i].setTransform(originX/32f, (originY+radius)/32f,0);
				ringBodies[i].setLinearVelocity(speed*(2/3f),speed*(-1/3f));
				if (rider.isStandingOn(sprites[i]) && rider.grounded &&!rider.removed)
				{
					// A grounded rider standing on the face takes its new vertical speed and keeps
					// its own horizontal one; the branches entered from phases 0 to 4 do this, and
					// those entered from 5, 6 and 7 do not.
					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x,speed*(-1/3f)));
				}
				phases[i]=2;
			}
			else if (sprites[i].A()<originY && sprites[i].z()>originX + radius && phases[i]==3)
			{
				ringBodies[i].setTransform((originX+radius)/32f, (originY)/32f,0);
				ringBodies[i].setLinearVelocity(speed*(-1/3f),speed*(-2/3f));
				if (rider.isStandingOn(sprites[i]) && rider.grounded &&!rider.removed)
				{
					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x,speed*(-2/3f)));
				}
				phases[i]=4;
			}
			else if (sprites[i].A()<originY-radius && sprites[i].z()<originX && phases[i]==5)
			{
				ringBodies[i].setTransform((originX)/32f, (originY-radius)/32f,0);
				ringBodies[i].setLinearVelocity(speed*(-2/3f),speed*(1/3f));
				phases[i]=6;
			}
			else if (sprites[i].A()>originY && sprites[i].z()<originX-radius&& phases[i]==7)
			{
				ringBodies[i].setTransform((originX-radius)/32f, (originY)/32f,0);
				ringBodies[i].setLinearVelocity(speed*(1/3f),speed*(2/3f));
				phases[i]=0;
			}
			else if (sprites[i].A()>originY + radius*(2/3f) && sprites[i].z()> originX - radius*(2/3f) && phases[i]==0)
			{
				ringBodies[i].setTransform((originX-radius*(2/3f))/32f, (originY+radius*(2/3f))/32f,0);
				ringBodies[i].setLinearVelocity(speed*(2/3f),speed*(1/3f));
				if (rider.isStandingOn(sprites[i]) && rider.grounded &&!rider.removed)
				{
					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x,speed*(1/3f)));
				}
				phases[i]=1;
			}
			else if (sprites[i].A()<originY + radius*(2/3f) && sprites[i].z()> originX + radius*(2/3f)  && phases[i]==2)
			{
				ringBodies[i].setTransform((originX+radius*(2/3f))/32f, (originY+radius*(2/3f))/32f,0);
				ringBodies[i].setLinearVelocity(speed*(1/3f),speed*(-2/3f));
				if (rider.isStandingOn(sprites[i]) && rider.grounded &&!rider.removed)
				{
					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x,speed*(-2/3f)));
				}
				phases[i]=3;
			}
			else if (sprites[i].A()<originY - radius*(2/3f) && sprites[i].z()< originX + radius*(2/3f)  && phases[i]==4)
			{
				ringBodies[i].setTransform((originX+radius*(2/3f))/32f, (originY-radius*(2/3f))/32f,0);
				ringBodies[i].setLinearVelocity(speed*(-2/3f),speed*(-1/3f));
				if (rider.isStandingOn(sprites[i]) && rider.grounded &&!rider.removed)
				{
					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x,speed*(-1/3f)));
				}
				phases[i]=5;
			}
			else if (sprites[i].A()>originY - radius*(2/3f) && sprites[i].z()< originX - radius*(2/3f)  && phases[i]==6)
			{
				ringBodies[i].setTransform((originX-radius*(2/3f))/32f, (originY-radius*(2/3f))/32f,0);
				ringBodies[i].setLinearVelocity(speed*(-1/3f),speed*(2/3f));
				phases[i]=7;
			}
			
		}
	}
	
	private float lastX;

	// carry a standing rider along with this platform's horizontal movement, as the faces do
	public void update()
	{
		if (rider.isStandingOn(this)&&!rider.controlEnabled&&!rider.removed)
		{
			// The rider is shifted through b() by this sprite's change in z() since the last call,
			// and its body is then set from the rider's z() and A() divided by 32 to match.
			rider.b(rider.z() + (this.z()-lastX));
			rider.body.setTransform(new Vector2((rider.z())/32f, (rider.A())/32f),0);
		}
		lastX=this.z();
	}
}
