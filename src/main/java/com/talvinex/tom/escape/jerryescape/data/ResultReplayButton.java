/*
 * Result-scene button at y -20 that replays the level just played. It follows the next-level
 * button step for step, with the same camera values, except that it does not call
 * GameManager.reset() and hands the same level number to SceneLoader.startLevel.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

final class ResultReplayButton extends org.andengine.c.e.c {
	final ResultScene resultScene;
	final GameManager manager;
	final GameScene gameScene;
	final int level;
	boolean pressed = false;

	ResultReplayButton(ResultScene resultScene,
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
				// While ready is false the tap is ignored and pressed stays set.
				if (this.resultScene.ready) {
					this.manager.camera.a(0,
							1200,
							704);
					this.manager.camera.p = null;
					this.manager.camera.a(600,
							352);
		    	    // Resources are released and paused is cleared before startLevel, so paused is
		    	    // already false when the level is started.
		    	    this.gameScene.releaseResources();
                    GameManager.getInstance().paused = false;
		    	    SceneLoader.getInstance().startLevel(this.manager.engine,
		    	    		this.level);
				}
			}
		}
		return true;
	}
}
