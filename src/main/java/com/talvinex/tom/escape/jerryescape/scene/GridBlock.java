/*
 * Handles a player hitting a grid block and carries out what the block's tag list asks for. a()
 * accepts a hit only when a(camera) is false, gameScene.canHitBlock is true, the block is
 * untriggered and still at startY, and the player passes the position and velocity tests. A coin
 * tag pays a coin on each hit while waiting is true, then one last coin. A star, diamond, mush or
 * baloon tag spawns an item. An untagged block breaks for a player with a positive form and bumps
 * for anyone else.
 */
package com.talvinex.tom.escape.jerryescape.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvinex.tom.escape.jerryescape.physics.Block;
import com.talvinex.tom.escape.jerryescape.physics.pickups.CoinPopup;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

final class GridBlock extends Block
{

	@Override
	public final void a()
	{
		if ( ! this.a( gameScene.camera ) )
		{
			if ( gameScene.canHitBlock )
			{
	
				// Both halves need an untriggered block at startY, so every form meets the same
				// test. The exact float comparison rejects hits while A() differs from startY.
				if ( ( ( gameScene.player.form > 0 && ! triggered && A() == startY ) || ( gameScene.player.form == 0 && ! triggered && A() == startY ) )
						&& gameScene.player.a( this ) 
						&& gameScene.player.body.getLinearVelocity().y >= 0
						&& gameScene.player.A() < A()
						&& Math.abs( gameScene.player.z() - this.z() ) < this.B() / 2
						&& ! gameScene.player.removed )
				{
					org.andengine.d.b.i<org.andengine.d.b.g> tags = this.info.e;
					
					// Every accepted hit clears canHitBlock, so no GridBlock accepts another hit
					// until it is true again.
					gameScene.canHitBlock = false;
					
					// A player with a positive form hitting a block with a single tag marks it
					// triggered before the block breaks below.
					if ( gameScene.player.form > 0 && tags.size() == 1 )
						triggered = true;
					
					// if the hit block has a second tag
					if ( tags.size() > 1 )
					{
						// if its a column coin
						if ( tags.get( 1 ).a.equals( "coin" ) )
						{
							// While waiting is true, each hit pays one coin and 50 points and
							// leaves triggered false, so the block can be hit again.
							if ( waiting )
							{
									if ( gameScene.game.bumpSound != null )
										gameScene.game.bumpSound.e();
									
									gameScene.coins++;
									gameScene.addCoin();
									
									// The callback of GridBlockCoinTimerListener only plays
									// coinSound.
									org.andengine.b.b.b.b t = new org.andengine.b.b.b.b(  0.1f, new GridBlockCoinTimerListener( this ) );
									this.a( t );
									// Popup y is A() + D()/2 + 20 + coinRegion.c()/2; for example
									// A() 300, D() 64 and c() 32 give 300 + 32 + 20 + 16 = 368.
									gameScene.c( new CoinPopup( this.z(), (this.A() + this.D() / 2) + 20 + (gameScene.game.coinRegion.c()/2), gameScene.game.coinRegion, gameScene.bufferManager ) );
									
									gameScene.addScore(50);
							}
							else
							{
								// Once waiting is false, this hit ends the coin run. (blockType +
								// 1) * 3 - 2 equals blockType * 3 + 1, so blockType 2 gives
								// tileIndex 7.
								this.tileIndex = ( this.blockType + 1 ) * 3 - 2;
								this.triggered = true;
								
									// coinDropped limits this last coin to a single payout.
									if ( ! coinDropped )
									{
								
									gameScene.coins++;
									gameScene.addCoin();
									
									if ( gameScene.game.bumpSound != null )
										gameScene.game.bumpSound.e();
									
									org.andengine.b.b.b.b t = new org.andengine.b.b.b.b(  0.1f, new GridBlockLastCoinTimerListener( this ) );
									this.a( t );
								
									gameScene.c( new CoinPopup( this.z(), (this.A() + this.D() / 2) + 20 + (gameScene.game.coinRegion.c()/2), gameScene.game.coinRegion, gameScene.bufferManager ) );
									
									gameScene.addScore(50);
									
									coinDropped = true;
									}
							}
						}
						else
						{
							if ( gameScene.game.bumpSound != null )
								gameScene.game.bumpSound.e();
							
							// The bump sound above plays for every second tag that is not coin, so
							// star and diamond hits play both it and powerUpSound.
							if ( tags.get( 1 ).a.equals( "star" ) )
							{
								if ( gameScene.game.powerUpSound != null )
									gameScene.game.powerUpSound.e();
								
								float x = z() + 1;
								float y = A() + 11;

								// The star is placed at z() + 1 and A() + 11 and goes into
								// itemLayer, while the diamond below is added to gameScene itself.
								FixtureDef f = org.andengine.d.a.a.d.a( 0, 1, 0, false, (short) 4,
										(short) 129 );
								GridBlockStarItem t =
									new GridBlockStarItem( this, x, y, gameScene.game.starRegion,
										gameScene.bufferManager, gameScene.physicsWorld, f );
								gameScene.itemLayer.c( t );
							}
							else if ( tags.get( 1 ).a.equals( "diamond" ) )
							{
								if ( gameScene.game.powerUpSound != null )
									gameScene.game.powerUpSound.e();
								
								float x = z() + 1;
								// Example: A() 300 and D() 64 give a diamond y of 300 + 32 + 20 =
								// 352.
								float y = this.A() + this.D() / 2 + 20;
	
								FixtureDef f = org.andengine.d.a.a.d.a( 0, 0.6f, 0, false,
										(short) 4, (short) 129 );
								GridBlockDiamondItem t =
									new GridBlockDiamondItem( this, x, y, gameScene.game.diamondRegion,
										gameScene.bufferManager, gameScene.physicsWorld, f );
								gameScene.c( t );
							}
							else if ( tags.get( 1 ).a.equals( "mush" ) )
							{
								if ( gameScene.game.mushroomSound != null ) 
									gameScene.game.mushroomSound.e();
								
								// A form 0 player gets a mushroom. Any other form gets a flower,
								// which is built with no physics world or fixture.
								if ( gameScene.player.form == 0 )
								{
									float x = z();
									float y = A() + 10;
	
									FixtureDef m =
										org.andengine.d.a.a.d.a( 0, 0, 0, false, (short) 4,
													(short) 129 );

									GridBlockMushroomItem t =
											new GridBlockMushroomItem( this, x, y,
													gameScene.game.mushroomRegion,
													gameScene.bufferManager,
													gameScene.physicsWorld, m );
									gameScene.itemLayer.c( t );
								}
								else
								{
									float x = z();
									float y = 11 + A();
	
									GridBlockFlowerItem t =
										new GridBlockFlowerItem( this, x, y, gameScene.game.upgradeRegion,
											gameScene.bufferManager );
									gameScene.itemLayer.c( t );
								}
							}
							else if ( tags.get( 1 ).a.equals( "baloon" ) )
							{
								float x = z();
								
								// The balloon starts at y 800. The l modifier below moves it from
								// that value to this block's A() + 160 and notifies GridBlockBalloonModifierListener.
								org.andengine.c.e.e t =
									new org.andengine.c.e.e( x, 800, gameScene.game.balloonRegion, gameScene.bufferManager );
								t.J();
								
								if ( gameScene.game.balloonSound != null )
									gameScene.game.balloonSound.e();

								l m =
										new l( 2, t
												.A(), A() + 160,
												new GridBlockBalloonModifierListener( this,t ) );
								t.a( m );
								
								// Two o instances with swapped 0.95f and 1.05f ranges are chained
								// in a p and wrapped in an i. That i is given to the balloon in
								// addition to the l modifier.
								org.andengine.c.a.h mf1 = new o( 1, 0.95f, 1.05f );
								org.andengine.c.a.h mf2 = new o( 1, 1.05f, 0.95f );
								p mtl = new p( new org.andengine.c.a.h[] { mf1, mf2 } );
								org.andengine.c.a.i repeat = new org.andengine.c.a.i( mtl );
								t.a( repeat );
								
								gameScene.c( t );
							}
						}
					}
					
					// Runs after the spawn branch for every block with a second tag. A coin block
					// calls a(false) and, on each hit, passes a() a new org.andengine.b.b.b.b with
					// 3.0f and a GridBlockCoinWaitTimerListener. Any other second tag, even one
					// matching none of the names above, triggers the block and sets tileIndex to
					// blockType * 3 + 1.
					if ( tags.size() > 1 )
					{
						if ( tags.get( 1 ).a.equals( "coin" ) )
						{
							this.a( false );
							this.a( new org.andengine.b.b.b.b( 3.0f, new GridBlockCoinWaitTimerListener( this ) ) );
						}
						else
						{
							this.triggered = true;
							this.a( false );
							this.tileIndex = this.blockType * 3 + 1;
						}
					}
					// if theres no second tag for the hit block
					else
					{
						// if gamescene.player is large
						if ( gameScene.player.form > 0 )
						{
							// Breaking counts the brick, scores 10 and calls a(true), while the
							// other outcomes here call a(false).
							gameScene.bricksBroken++;
							gameScene.addScore(10);
							
							this.a( true );
							
							if ( gameScene.game.breakSound != null )
								gameScene.game.breakSound.e();
	
							GameScene.breakBrick( gameScene, this.z(), this.A(), blockType );

							gameScene.updateBlockBodies( this, false );
								
							// gridX > 1 keeps gridX - 2 from going below zero. When that cell is
							// null, a static 64 by 32 body tagged enemy_obstacle is made at z()
							// and A() + B()/2 + 16.
							if ( gridX > 1 && gameScene.blockGrid[ gridX - 2 ][ gridY ] == null )
							{
								Body obstacle = org.andengine.d.a.a.d.a(
										gameScene.physicsWorld,
										z(),
										A()
												+ B()
												/ 2 + 16, 64, 32,
										BodyDef.BodyType.StaticBody, GameScene.obstacleFixture );
								obstacle.setUserData( "enemy_obstacle" );
							}
						}
						else
						{
							if ( gameScene.game.bumpSound != null )
								gameScene.game.bumpSound.e();
							
							this.a( false );
						}
					}
				}
			}
		}
	}

	private boolean coinDropped = false;
	
	/**
	 * True from construction. GridBlockCoinWaitTimerListener sets it false, which turns the next
	 * coin hit into the final payout.
	 */
	boolean waiting = true;
	/**
	 * Once true, a() accepts no more hits on this block.
	 */
	private boolean triggered = false;
	final int gridX, gridY;
	/**
	 * Captured from A() in the constructor and compared exactly on every hit.
	 */
	private float startY;
	final GameScene gameScene;
	final org.andengine.d.b.d info;
	
	GridBlock(GameScene gameScene, float piX, float piY,
			org.andengine.opengl.c.c.c pPBritionRegion,
			org.andengine.opengl.d.e pvbom, org.andengine.d.a.a.e mPhysicsWorld, FixtureDef createFixtureDef, org.andengine.d.b.d info, int x, int y )
	{
		super( piX, piY, pPBritionRegion, pvbom, mPhysicsWorld, createFixtureDef );
		this.gameScene = gameScene;
		this.info = info;

		this.gridX = x;
		this.gridY = y;
		
		this.startY = A();
	}
}
