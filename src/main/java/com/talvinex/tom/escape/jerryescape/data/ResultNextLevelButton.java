/*
 * Result-scene button at y -20 that moves on to the next level. After an e() event, an f() event
 * with pressed set and the result scene's ready flag true does the following in order: it runs two
 * camera calls, resets the game manager, releases the game scene's resources, clears paused and
 * calls SceneLoader.loadLevel with level + 1.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

final class ResultNextLevelButton extends org.andengine.c.e.c {
		final ResultScene resultScene;
		final GameManager manager;
		final GameScene gameScene;
		/**
		 * Number of the level just played; the button asks for this plus one.
		 */
		final int level;
		boolean pressed = false;

		ResultNextLevelButton(ResultScene resultScene,
				float x,
				org.andengine.opengl.c.c.c region,
				org.andengine.opengl.d.e vbo,
				GameManager manager,
				GameScene gameScene,
				int level) {
			super(x,
					-20,
					region,
					vbo);
			this.resultScene = resultScene;
			this.manager = manager;
			this.gameScene = gameScene;
			this.level = level;
		}

		@Override
		public boolean a(org.andengine.e.b.a_2 touchEvent,
				float touchX,
				float touchY) {
			super.a(touchEvent,
					touchX,
			    	touchY);
			if (touchEvent.e()) {
                if (GameManager.getInstance().clickSound != null){
                    GameManager.getInstance().clickSound.e();
                }
                this.pressed = true;
			} else if (touchEvent.f()) {
				if (this.pressed) {
					// Taps that arrive before the result scene sets ready do nothing, and pressed
					// stays set.
					if (this.resultScene.ready) {
						this.manager.camera.a(0,
								1200,
								704);
						this.manager.camera.p = null;
						// 600 and 352 are half of the 1200 and 704 given to the first call.
						this.manager.camera.a(600,
								352);
						// This reset is the step the replay button does not take.
						GameManager.getInstance().reset();
			    	    this.gameScene.releaseResources();
                        GameManager.getInstance().paused = false;
                        SceneLoader.getInstance().loadLevel(this.manager.engine,
                                this.level + 1);
					}
				}
			}
			return true;
		}
	}
