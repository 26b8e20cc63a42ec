/*
 * Hidden panel with two buttons that clear saved level progress or go back. The play button wipes
 * the "levels" preferences file, releases the menu scene and reloads the menu; the back button
 * hands ResultScene.returnToMenu and a call on the parent scene to the engine in a Runnable. Both
 * buttons are also passed to menuScene.a, and each checks this panel's visibility before acting.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;

public final class LevelScene extends org.andengine.c.b.b {
	
	private String score = "0";
	
	private float halfWidth;
	private float halfHeight;
	
	private org.andengine.c.a_2 parentScene;

	public LevelScene(org.andengine.opengl.d.e spriteBatchVBO, final org.andengine.c.c.e menuScene, org.andengine.c.a_2 parScene) {
		super(0.0f, 0.0f, GameManager.getInstance().width, GameManager.getInstance().width, spriteBatchVBO);
		
		this.a(org.andengine.g.a.c.a_2.i);

		final float width = GameManager.getInstance().width;
		final float height =GameManager.getInstance().height;
		// Button positions come from these halves: for a 1200 by 704 screen, halfWidth 600 and
		// halfHeight 352 put play at (720, -48) and back at (480, -48).
		this.halfWidth = width / 2.0f;
		this.halfHeight = height / 2.0f;
		
		org.andengine.c.b.b scene = new org.andengine.c.b.b(this.B() / 2.0f,
                  this.D() / 2.0f,
                  width,
                  height,
                  spriteBatchVBO);
		scene.a(org.andengine.g.a.c.a_2.b_3);
		scene.h(0.5f);
		
		this.c(scene);
		
		// Kept for the back button, which calls c(0.0f) on it after returning to the menu.
		this.parentScene = parScene;
		
		final GameManager game = GameManager.getInstance();
		final org.andengine.opengl.d.e sceneBatchVBO = game.bufferManager;
        
		org.andengine.c.e.c playButton = new org.andengine.c.e.c(this.halfWidth + 120, this.halfHeight - 400, game.playButtonRegion, sceneBatchVBO) {
			
			boolean pressed = false;
			
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				// While the panel is hidden the handler returns false and does nothing, so an
				// invisible button neither acts nor reports the event handled.
				if (!LevelScene.this.isVisible())
					return false;

				if(touchEvent.f())
				{					
					// clear() drops every key in "levels", not just one level's entry, and
					// commit() writes it before the menu is rebuilt.
					GameManager.getInstance().activity.getSharedPreferences("levels", 0).edit().clear().commit();
					GameManager.getInstance().releaseScene(menuScene);
					SceneLoader.getInstance().loadMenu(game.engine);
				} else if(touchEvent.e()) {
					if(GameManager.getInstance().clickSound != null)
				        GameManager.getInstance().clickSound.e();
				}
					
				// While shown, returns true for every event, so this button consumes all touches it gets.
				return true;
			}
		};
		
		org.andengine.c.e.c backButton = new org.andengine.c.e.c(this.halfWidth - 120, this.halfHeight - 400, game.backButtonRegion, sceneBatchVBO) {
			@Override
			public boolean a(org.andengine.e.b.a_2 touchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				super.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (!LevelScene.this.isVisible())
					return false;
				
				if(touchEvent.f())
				{					
					game.engine.a(new Runnable()
					{
						@Override
						public void run()
						{
							ResultScene.returnToMenu(LevelScene.this);
							parentScene.c(0.0f);
						}
					});
				} else if(touchEvent.e()) {
					if(GameManager.getInstance().clickSound != null)
				        GameManager.getInstance().clickSound.e();
				}
				return true;
			}
		};
		
		this.c(playButton);
		this.c(backButton);
		menuScene.a((org.andengine.c.c.d)playButton);
		menuScene.a((org.andengine.c.c.d)backButton);
		// Hidden until world select's reset button shows it; the buttons act only while it shows.
		this.b(false);
	}
}
