/*
 * Next-level button at y -20: an event for which e() holds marks pressed and plays the click
 * sound; f() acts only after a press and once levelSelect.ready is set. It then makes the camera
 * calls, calls GameManager.reset(), releases the game scene's resources, unpauses and loads level
 * + 1, so from level 3 it loads level 4.
 */
package com.talvinex.tom.escape.jerryescape.data;

import com.talvinex.tom.escape.jerryescape.manager.GameManager;
import com.talvinex.tom.escape.jerryescape.manager.SceneLoader;
import com.talvinex.tom.escape.jerryescape.scene.GameScene;

final class NextLevelButton extends org.andengine.c.e.c {
  
  final ResultScene levelSelect;
  final GameManager game;
  final GameScene gameScene;
  final int level;
  
  boolean pressed = false;

  NextLevelButton(ResultScene levelSelect, float x, org.andengine.opengl.c.c.c r, org.andengine.opengl.d.e v, GameManager game, GameScene gameScene, int level) {
    super(x, -20, r, v);
    
    this.levelSelect = levelSelect;
    this.game = game;
    this.gameScene = gameScene;
    this.level = level;
  }

  @Override
  public boolean a(org.andengine.e.b.a_2 e, float x, float y) {

    super.a(e, x, y);
    
    if(e.e()) {
      if(GameManager.getInstance().clickSound != null)
        GameManager.getInstance().clickSound.e();
      pressed = true;
    }
    else if(e.f()) {
      if(pressed && levelSelect.ready) {
        game.camera.a(0.0f, 1200.0f, 704.0f);
        game.camera.p = null;
        // 600 and 352 are half of the 1200 and 704 passed two lines above.
        game.camera.a(600.0f, 352.0f);
        GameManager.getInstance().reset();
        gameScene.releaseResources();
        GameManager.getInstance().paused = false;
        SceneLoader.getInstance().loadLevel(game.engine, level+1);
      }
    }
    
    return true;
  }
}
